package ccit.security.bssp.util;

public class Digest {
    public static byte[] digestWithMD5(byte[] data) throws Exception { return null; }
}
