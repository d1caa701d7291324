package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;

public class SignBase {
    public static byte[] sign(String alg, byte[] privateKey, byte[] data) throws CrypException { return null; }
    public static int verify(String alg, byte[] publicKey, byte[] data, byte[] sign) throws CrypException { return 1; }
    public static int verifyWithCert(String alg, byte[] cert, byte[] data, byte[] sign) throws CrypException { return 1; }
}
