package ccit.security.bssp.util;

public class MiscTools {
    public static byte[] checkPEM(byte[] data) { return null; }
}
