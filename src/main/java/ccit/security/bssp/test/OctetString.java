/*
 * Wraps a byte array and offers String-like slicing, searching, decimal parsing and concatenation
 * on raw bytes. Slicing and appending build new instances, while the single-array constructor
 * keeps the given array without copying it.
 */
package ccit.security.bssp.test;

public class OctetString {

	byte[] data;

	public OctetString(byte[] data) {
		this.data = data;
	}

	public OctetString(byte[] data, int offset, int len) {
		this.data = new byte[len];
		java.lang.System.arraycopy(data, offset, this.data, 0, len);
	}

	public OctetString(String text) {
		// Uses the platform default charset, as do toString and hashCode.
		data = text.getBytes();
	}

	@Override
	public String toString() {
		return new String(data);
	}

	public byte[] getBytes() {
		return data;
	}

	@Override
	public int hashCode() {
		return new String(data).hashCode();
	}

	public int size() {
		return data.length;
	}

	/**
	 * Compares len bytes starting at pos1 and pos2. Running past the end of either array gives
	 * false, and len 0 gives true.
	 */
	public static boolean equals(OctetString s1, int pos1, OctetString s2,
			int pos2, int len) {
		for (int i = 0; i < len; i++) {
			if (pos1 + i >= s1.data.length)
				return false;
			if (pos2 + i >= s2.data.length)
				return false;
			if (s1.data[pos1 + i] != s2.data[pos2 + i])
				return false;
		}
		return true;
	}

	public int indexOf(char c) {
		// The char is narrowed to its low 8 bits before matching.
		byte b = (byte) c;
		for (int i = 0; i < data.length; i++)
			if (data[i] == b)
				return i;
		return -1;
	}

	public int lastIndexOf(char c) {
		byte b = (byte) c;
		for (int i = data.length - 1; i >= 0; i--)
			if (data[i] == b)
				return i;
		return -1;
	}

	public OctetString substring(int start, int end) {
		return new OctetString(data, start, end - start);
	}

	public OctetString substring(int start) {
		return substring(start, size());
	}

	public OctetString afterLast(char c) {
		int pos = data.length;
		// Compares the char with the signed byte, so only bytes 0 to 127 can match. With no match,
		// pos ends at -1, becomes 0, and the whole content is copied.
		while ((--pos >= 0) && ((c != data[pos])))
			;
		pos++;
		return substring(pos);
	}

	public OctetString before(char c) {
		int idx = indexOf(c);
		if (idx < 0)
			return null;
		return substring(0, idx);
	}

	public OctetString beforeLast(char c) {
		int len = data.length;
		while ((--len >= 0) && ((c != data[len])))
			;
		// Returns null when c is absent, unlike afterLast.
		if (len < 0)
			return null;
		return substring(0, len);
	}

	public int getIntSubString(int start, int end) {
		int val = 0;
		for (int i = start; i < end; i++) {
			val *= 10;
			// Reads decimal digits from start to end-1: for "123", val goes 1, 12, 123. A
			// non-digit adds -1, and large values wrap.
			val += Character.digit((char) data[i], 10);
		}

		return val;
	}

	public OctetString append(String s) {
		return append(s.getBytes());
	}

	public OctetString append(OctetString s) {
		return append(s.data);
	}

	public OctetString append(byte[] b) {
		int len = data.length + b.length;
		byte ret[] = new byte[len];
		System.arraycopy(data, 0, ret, 0, data.length);
		System.arraycopy(b, 0, ret, data.length, b.length);
		return new OctetString(ret);
	}
}
