package ccit.security.bssp.util;

import ccit.security.bssp.bean.DecP7SignOutInfo;
import ccit.security.bssp.ex.CCITSecurityException;

import java.security.PrivateKey;
import java.util.List;

public class P7Tool {
    public static DecP7SignOutInfo decodeSign(byte[] p7) throws CCITSecurityException { return null; }
    public static byte[] encodeEnvelopWithEncCerts(List<byte[]> certs, int symmAlgorithm, byte[] inData) throws CCITSecurityException { return null; }
    public static byte[] encodeSignedEnvelopWithEncCerts(PrivateKey key, byte[] signerCert, int type, List<byte[]> certs, int symmAlgorithm, byte[] inData) throws CCITSecurityException { return null; }
    public static byte[] decodeEnvelope(byte[] p7, PrivateKey key, byte[] cert) throws CCITSecurityException { return null; }
    public static byte[] encodeSign(PrivateKey key, byte[] cert, int type, byte[] inData) throws CCITSecurityException { return null; }
}
