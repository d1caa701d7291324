package ccit.security.bssp;

public class ZWSignVerify {
    public static String printHexString(byte[] b) { return null; }
}
