package ccit.security.bssp.util;

import org.bouncycastle.asn1.x509.X509Extensions;

public class ParseCertExtUtil {
    public ParseCertExtUtil(X509Extensions extensions) { }
    public byte[] getExtSelfDefineExt(String oid) throws Exception { return null; }
}
