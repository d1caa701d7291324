package ccit.security.bssp.sm2;

public class Signature {
    public byte[] Sm2Sign(byte[] data, byte[] userId, byte[] priKey, byte[] random) throws Exception { return null; }
    public int VerifySm2SignatureByPubKey(byte[] pubKey, byte[] signatureRS, byte[] data) throws Exception { return 1; }
}
