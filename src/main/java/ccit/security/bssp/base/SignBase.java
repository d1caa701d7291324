/*
 * Signs with a DER private key through JCA Signature and verifies either with a raw public key or
 * a certificate via BaseSoft, reporting 0 for a good and 1 for a bad signature.
 */
package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;
import ccit.security.bssp.util.BaseSoft;
import ccit.security.bssp.util.PrivateKeyFromDER;

import java.security.Signature;

public class SignBase {

    public static byte[] sign(String alg, byte[] privateKey, byte[] data) throws CrypException {
        try {
            Signature signature = Signature.getInstance(alg);
            signature.initSign(PrivateKeyFromDER.getRPKS(privateKey));
            signature.update(data);
            return signature.sign();
        } catch (CrypException e) {
            throw e;
        } catch (Exception e) {
            throw new CrypException(-2147450878, "Sign failed!" + e.getMessage());
        }
    }

    /**
     * Returns 0 when the signature holds and 1 when it does not.
     */
    public static int verify(String alg, byte[] publicKey, byte[] data, byte[] sign) throws CrypException {
        try {
            return BaseSoft.verify(alg, publicKey, data, sign) ? 0 : 1;
        } catch (Exception e) {
            throw new CrypException(-2147483641, "Verify failed!" + e.getMessage());
        }
    }

    /**
     * Returns 0 when the signature holds and 1 when it does not.
     */
    public static int verifyWithCert(String alg, byte[] cert, byte[] data, byte[] sign) throws CrypException {
        // Names are matched case-sensitively: SHA1WITHRSA gives 1, MD5WITHRSA 2, and any other
        // name, including sha1withrsa, falls to 3.
        int algorithm = alg.equals("SHA1WITHRSA") ? 1 : alg.equals("MD5WITHRSA") ? 2 : 3;
        int code = BaseSoft.VerifySignature(sign, data, cert, algorithm);
        // BaseSoft codes above 1 are errors rather than a verdict, so they are thrown.
        if (code > 1) {
            throw new CrypException(-2147483641, "Verify failed! error code " + code);
        }
        return code;
    }
}
