package sun.misc;

public class BASE64Encoder {
    public String encode(byte[] data) { return null; }
}
