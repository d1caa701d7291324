package ccit.security.bssp.util;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.X509Extensions;

public class ParseCertUtil {

    private X509CertificateStructure cert;

    public ParseCertUtil(byte[] cert) throws Exception {
        this.cert = new X509CertificateStructure((ASN1Sequence) new ASN1InputStream(cert).readObject());
    }

    public X509Extensions getExtensions() {
        return cert.getTBSCertificate().getExtensions();
    }
}
