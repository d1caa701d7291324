package ccit.security.bssp.sm2;

public class SM2PublicKeyDer {
    public static byte[] sm2PubKeyDerEncode(byte[] pubKey) { return null; }
    public static byte[] sm2PubkeyDerDecode(byte[] der) throws Exception { return null; }
}
