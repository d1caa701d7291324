package ccit.security.bssp.util;

import ccit.security.bssp.ex.CrypException;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.RSAPrivateCrtKeySpec;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;

public class PrivateKeyFromDER {

    /**
     * Makes an RSA private key of a PKCS#1 RSAPrivateKey DER.
     */
    public static PrivateKey getRPKS(byte[] der) throws CrypException {
        try {
            RSAPrivateKeyStructure key = new RSAPrivateKeyStructure(
                    (ASN1Sequence) new ASN1InputStream(der).readObject());
            RSAPrivateCrtKeySpec spec = new RSAPrivateCrtKeySpec(key.getModulus(), key.getPublicExponent(),
                    key.getPrivateExponent(), key.getPrime1(), key.getPrime2(), key.getExponent1(),
                    key.getExponent2(), key.getCoefficient());
            return KeyFactory.getInstance("RSA").generatePrivate(spec);
        } catch (Exception e) {
            throw new CrypException(-2147483647, "Operation Fail!Private key parse failed!" + e.getMessage());
        }
    }
}
