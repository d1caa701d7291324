/*
 * Builds and reads DER CMS messages with the Bouncy Castle CMS generators and the BC provider
 * registered at class load. encodeSign embeds content and signer certificate, decodeSign verifies
 * the first signer against a certificate carried inside, and the envelope methods wrap or unwrap
 * content for certificate holders. The signed-and-enveloped pair nests a SignedData inside an
 * EnvelopedData, which decodeEnvelope detects and unwraps again.
 */
package ccit.security.bssp.util;

import ccit.security.bssp.bean.DecP7SignOutInfo;
import ccit.security.bssp.ex.CCITSecurityException;
import ccit.security.bssp.ex.CrypException;

import java.io.ByteArrayInputStream;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.RecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * PKCS#7 (CMS) SignedData and EnvelopedData, DER encoded.
 */
public class P7Tool {

    static {
        // Must run before the alias put, which looks up the BC provider by name.
        Security.addProvider(new BouncyCastleProvider());
        // CMS names MD2, a digest it has no name for, by its OID: "<oid>withRSA"
        Security.getProvider("BC").put("Alg.Alias.Signature.1.2.840.113549.2.2withRSA", "MD2WithRSAEncryption");
    }

    public static byte[] encodeSign(PrivateKey key, byte[] cert, int type, byte[] inData) throws CCITSecurityException {
        String digest;
        // Type 257 uses the MD2 OID, 258 MD5, 259 SHA1; any other type throws CrypException before
        // the key or certificate is touched.
        if (type == 257) {
            digest = "1.2.840.113549.2.2";
        } else if (type == 258) {
            digest = CMSSignedDataGenerator.DIGEST_MD5;
        } else if (type == 259) {
            digest = CMSSignedDataGenerator.DIGEST_SHA1;
        } else {
            throw new CrypException(-2147483643, "Algorithm unsupported!");
        }
        try {
            X509Certificate signer = toCert(cert);
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            gen.addSigner(key, signer, digest);
            // The signer certificate travels inside the message, which lets decodeSign find the
            // verifying key without outside input.
            gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
                    new CollectionCertStoreParameters(Collections.singletonList(signer)), "BC"));
            // true encapsulates the content, so the result carries the data itself and not a
            // detached signature.
            return gen.generate(new CMSProcessableByteArray(inData), true, "BC").getEncoded();
        } catch (Exception e) {
            throw new CCITSecurityException("encodeSign failed: " + e.getMessage(), e);
        }
    }

    public static DecP7SignOutInfo decodeSign(byte[] p7) throws CCITSecurityException {
        try {
            CMSSignedData sd = new CMSSignedData(p7);
            // Only the first signer is checked; a message without signers or without a matching
            // embedded certificate fails with a wrapped exception.
            SignerInformation signer = (SignerInformation) sd.getSignerInfos().getSigners().iterator().next();
            X509Certificate cert = (X509Certificate) sd.getCertificatesAndCRLs("Collection", "BC")
                    .getCertificates(signer.getSID()).iterator().next();
            if (signer.verify(cert.getPublicKey(), "BC")) {
                // Reached only when the signature verifies; the content is read as a byte array,
                // as CMSProcessableByteArray produces.
                return new DecP7SignOutInfo((byte[]) sd.getSignedContent().getContent(), cert.getEncoded());
            }
        } catch (Exception e) {
            throw new CCITSecurityException("decodeSign failed: " + e.getMessage(), e);
        }
        throw new CCITSecurityException("decodeSign failed: the signature does not verify");
    }

    public static byte[] encodeEnvelopWithEncCerts(List<byte[]> certs, int symmAlgorithm, byte[] inData)
            throws CCITSecurityException {
        String symm;
        if (symmAlgorithm == 513) {
            // 513 and 514 select the content cipher by OID; other codes throw before any
            // certificate is parsed.
            symm = "1.3.14.3.2.7";
        } else if (symmAlgorithm == 514) {
            symm = CMSEnvelopedDataGenerator.DES_EDE3_CBC;
        } else {
            throw new CrypException(-2147483643, "Algorithm unsupported!");
        }
        try {
            CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
            for (byte[] cert : certs) {
                // Each certificate becomes a key-transport recipient, so any one of their private
                // keys can open the result.
                gen.addKeyTransRecipient(toCert(cert));
            }
            return gen.generate(new CMSProcessableByteArray(inData), symm, "BC").getEncoded();
        } catch (Exception e) {
            throw new CCITSecurityException("encodeEnvelope failed: " + e.getMessage(), e);
        }
    }

    /** Signs the data, then envelopes the SignedData to the recipients. */
    public static byte[] encodeSignedEnvelopWithEncCerts(PrivateKey key, byte[] signerCert, int type, List<byte[]> certs,
            int symmAlgorithm, byte[] inData) throws CCITSecurityException {
        // Signing happens first, so the SignedData, content and certificate included, is what gets
        // encrypted.
        return encodeEnvelopWithEncCerts(certs, symmAlgorithm, encodeSign(key, signerCert, type, inData));
    }

    /** Opens the envelope for the recipient cert; a SignedData inside is verified and its content returned. */
    public static byte[] decodeEnvelope(byte[] p7, PrivateKey key, byte[] cert) throws CCITSecurityException {
        byte[] data;
        try {
            X509Certificate recipientCert = toCert(cert);
            RecipientId rid = new RecipientId();
            // The recipient is matched by the issuer and serial number of the given certificate.
            rid.setIssuer(recipientCert.getIssuerX500Principal().getEncoded());
            rid.setSerialNumber(recipientCert.getSerialNumber());
            RecipientInformation recipient = new CMSEnvelopedData(p7).getRecipientInfos().get(rid);
            if (recipient == null) {
                // Thrown inside the try, so the catch below wraps it once more under the
                // decodeEnvelope prefix.
                throw new CCITSecurityException("the certificate is not a recipient");
            }
            data = recipient.getContent(key, "BC");
        } catch (Exception e) {
            throw new CCITSecurityException("decodeEnvelope failed: " + e.getMessage(), e);
        }
        try {
            // Parsing is only a probe: content that is not a SignedData is returned as decrypted,
            // while a SignedData is verified and unwrapped.
            new CMSSignedData(data);
        } catch (Exception e) {
            return data;
        }
        return decodeSign(data).getSignData();
    }

    private static X509Certificate toCert(byte[] cert) throws Exception {
        // The X.509 factory yields X509Certificate objects, so the cast holds for any input it
        // accepts.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
    }
}
