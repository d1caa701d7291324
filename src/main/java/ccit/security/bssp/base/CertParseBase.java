/*
 * Checks certificates against a CA certificate by delegating to BaseSoft, and against a revocation
 * list using the JDK X.509 CertificateFactory.
 */
package ccit.security.bssp.base;

import ccit.security.bssp.ex.CCITSecurityException;
import ccit.security.bssp.util.BaseSoft;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;

public class CertParseBase {

    /**
     * Codes of BaseSoft.VerifyCert: 0 good, 1 bad signature, 2 expired, 3 other issuer.
     */
    public int VerifyCert(byte[] cert, byte[] caCert) {
        return BaseSoft.VerifyCert(cert, caCert);
    }

    /**
     * True when the certificate is not on the CRL.
     */
    public static boolean verifyCertificateByCrl(byte[] cert, byte[] crl) throws CCITSecurityException {
        try {
            // One X.509 factory parses both inputs and isRevoked tests the certificate against the
            // CRL entries; any parse or cast failure, such as CRL bytes that are not X.509,
            // surfaces as CCITSecurityException.
            CertificateFactory fact = CertificateFactory.getInstance("X.509");
            Certificate certobj = fact.generateCertificate(new ByteArrayInputStream(cert));
            X509CRL crlobj = (X509CRL) fact.generateCRL(new ByteArrayInputStream(crl));
            return !crlobj.isRevoked(certobj);
        } catch (Exception e) {
            throw new CCITSecurityException("Operation failed! Parse certificate or CRL error" + e.getMessage());
        }
    }
}
