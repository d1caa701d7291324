package ccit.security.bssp.util;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERString;
import org.bouncycastle.asn1.x509.X509Extension;
import org.bouncycastle.asn1.x509.X509Extensions;

public class ParseCertExtUtil {

    private X509Extensions extensions;

    public ParseCertExtUtil(X509Extensions extensions) {
        this.extensions = extensions;
    }

    /**
     * The value of the extension: the text of a string value as bytes, else the extension's value octets; null
     * when the certificate has no such extension.
     */
    public byte[] getExtSelfDefineExt(String oid) throws Exception {
        X509Extension ext = extensions == null ? null : extensions.getExtension(new DERObjectIdentifier(oid));
        if (ext == null) {
            return null;
        }
        byte[] octets = ext.getValue().getOctets();
        ASN1Object value = ASN1Object.fromByteArray(octets);
        return value instanceof DERString ? ((DERString) value).getString().getBytes() : octets;
    }
}
