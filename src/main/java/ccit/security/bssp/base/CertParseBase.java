package ccit.security.bssp.base;

import ccit.security.bssp.ex.CCITSecurityException;

public class CertParseBase {
    public int VerifyCert(byte[] cert, byte[] caCert) { return -1; }
    public static boolean verifyCertificateByCrl(byte[] cert, byte[] crl) throws CCITSecurityException { return false; }
}
