/*
 * Calls CAUtility.sealEnvelop with type 513, a null key and four ASCII bytes. The result is
 * discarded, and any CrypException is printed.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CrypException;

public class EnvelopTest {
	public static void main(String args[]) {
		int type = 513;
		byte[] key = null;
		byte[] indata = "1234".getBytes();

		try {
			CAUtility.sealEnvelop(type, key, indata);
		} catch (CrypException e1) {
			e1.printStackTrace();
		}
	}

}
