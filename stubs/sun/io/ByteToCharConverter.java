package sun.io;

public class ByteToCharConverter {
    public static ByteToCharConverter getConverter(String encoding) { return null; }
    public char[] convertAll(byte[] data) { return null; }
}
