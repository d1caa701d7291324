package ccit.security.bssp.util;

import org.bouncycastle.asn1.x509.X509Extensions;

public class ParseCertUtil {
    public ParseCertUtil(byte[] cert) throws Exception { }
    public X509Extensions getExtensions() { return null; }
}
