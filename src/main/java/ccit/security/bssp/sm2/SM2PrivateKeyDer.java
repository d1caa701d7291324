package ccit.security.bssp.sm2;

public class SM2PrivateKeyDer {
    public static byte[] sm2PrivateKeyDerEncode(byte[] pubKey, byte[] priKey) { return null; }
    public static byte[] sm2PrivateKeyDerDecode(byte[] der) throws Exception { return null; }
}
