package ccit.security.bssp.bean;

import ccit.security.bssp.ex.CrypException;

import java.util.Date;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.util.encoders.Hex;

/**
 * The main fields of a certificate, parsed with Bouncy Castle so that SM2 certificates are read too.
 */
public class CERT_INFO {

    private X509CertificateStructure cert;

    public CERT_INFO(byte[] cert) throws CrypException {
        try {
            this.cert = new X509CertificateStructure((ASN1Sequence) new ASN1InputStream(cert).readObject());
        } catch (Exception e) {
            throw new CrypException(-2147483647, "Operation Fail!Certificate parse failed!");
        }
    }

    /**
     * The serial number as the hex of its DER content bytes, e.g. "00c33c".
     */
    public String getSerialNumber() {
        return new String(Hex.encode(cert.getSerialNumber().getValue().toByteArray()));
    }

    public String getIssuerDN() {
        return cert.getIssuer().toString();
    }

    public String getSubjectDN() {
        return cert.getSubject().toString();
    }

    public Date getNotBefore() {
        return cert.getStartDate().getDate();
    }

    public Date getNotAfter() {
        return cert.getEndDate().getDate();
    }

    /**
     * The SubjectPublicKeyInfo DER.
     */
    public byte[] getPublicKey() {
        return cert.getSubjectPublicKeyInfo().getDEREncoded();
    }
}
