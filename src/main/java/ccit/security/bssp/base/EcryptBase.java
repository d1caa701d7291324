/*
 * Runs RSA and symmetric ciphers through JCE with Bouncy Castle registered, and builds the salted
 * SDBI password format on the AES path. Symmetric calls all funnel into symCrypto, which pairs a
 * key algorithm with a full transformation; crypto picks the RSA key side from the enc flag and
 * turns failures into CrypException.
 */
package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;
import ccit.security.bssp.util.PrivateKeyFromDER;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EcryptBase {

    static {
        // Registration makes names such as IDEA and PKCS7Padding resolvable, which the default JDK
        // providers do not offer.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * RSA: encrypts with a PKCS#1 public key, decrypts with a PKCS#1 private key.
     */
    public static byte[] crypto(String alg, byte[] key, boolean enc, byte[] data) throws CrypException {
        try {
            Key rsaKey;
            if (enc) {
                // Encryption takes a PKCS#1 RSAPublicKey sequence rebuilt into a JCA key from
                // modulus and exponent; decryption loads the private key through
                // PrivateKeyFromDER.getRPKS.
                RSAPublicKeyStructure pub = new RSAPublicKeyStructure(
                        (ASN1Sequence) new ASN1InputStream(key).readObject());
                rsaKey = KeyFactory.getInstance("RSA").generatePublic(
                        new RSAPublicKeySpec(pub.getModulus(), pub.getPublicExponent()));
            } else {
                rsaKey = PrivateKeyFromDER.getRPKS(key);
            }
            Cipher cipher = Cipher.getInstance(alg);
            cipher.init(enc ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, rsaKey);
            return cipher.doFinal(data);
        } catch (CrypException e) {
            throw e;
        } catch (Exception e) {
            throw new CrypException(-2147483640, "Encryption or decryption failed!" + e.getMessage());
        }
    }

    public static byte[] symCrypto3DES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv)
            throws Exception {
        // The key algorithm is fixed per wrapper while alg is the full transformation; a null iv
        // initialises the cipher with the key alone.
        return symCrypto("DESede", alg, key, enc, data, iv);
    }

    public static byte[] symCryptoDES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv) throws Exception {
        return symCrypto("DES", alg, key, enc, data, iv);
    }

    public static byte[] symCryptoAES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv) throws Exception {
        return symCrypto("AES", alg, key, enc, data, iv);
    }

    /**
     * IDEA with a 16-byte key, ECB and PKCS7 padding.
     */
    public static byte[] SymCryptoIDEA(String alg, byte[] key, boolean enc, byte[] data) throws Exception {
        // alg serves as both key algorithm and transformation prefix, so IDEA becomes
        // IDEA/ECB/PKCS7Padding with no IV.
        return symCrypto(alg, alg + "/ECB/PKCS7Padding", key, enc, data, null);
    }

    /**
     * The password cipher SDBI: salt (8 bytes) || AES-128-CBC(SHA-1(data) || data), key and IV being the two
     * halves of SHA-256(salt || password). Decrypting with a wrong password throws.
     */
    public static byte[] SymCryptoSDBI(String alg, String password, boolean enc, byte[] data) throws Exception {
        // The salt is random when encrypting and read from the first 8 bytes when decrypting;
        // input shorter than 8 bytes makes arraycopy throw.
        byte[] salt = new byte[8];
        if (enc) {
            new SecureRandom().nextBytes(salt);
        } else {
            System.arraycopy(data, 0, salt, 0, 8);
        }
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(salt);
        // The digest covers the salt then the UTF-8 password, giving 32 bytes split into a 16-byte
        // AES key and a 16-byte IV, so a new salt yields a new key for the same password.
        byte[] keyIv = sha256.digest(password.getBytes("UTF-8"));
        byte[] key = Arrays.copyOf(keyIv, 16);
        byte[] iv = Arrays.copyOfRange(keyIv, 16, 32);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        if (enc) {
            // Example: 3 data bytes make a 23-byte plaintext, padded to 32 by CBC, so the output
            // is 8 + 32 = 40 bytes; empty data also gives 40.
            byte[] plain = new byte[20 + data.length];
            System.arraycopy(sha1.digest(data), 0, plain, 0, 20);
            System.arraycopy(data, 0, plain, 20, data.length);
            byte[] cipher = symCryptoAES("AES/CBC/PKCS5Padding", key, true, plain, iv);
            byte[] out = new byte[8 + cipher.length];
            System.arraycopy(salt, 0, out, 0, 8);
            System.arraycopy(cipher, 0, out, 8, cipher.length);
            return out;
        }
        byte[] plain;
        try {
            plain = symCryptoAES("AES/CBC/PKCS5Padding", key, false, Arrays.copyOfRange(data, 8, data.length), iv);
        } catch (Exception e) {
            plain = new byte[0];
        }
        // Math.min keeps the range valid when fewer than 20 bytes were recovered; such input is
        // then rejected by the length test.
        byte[] out = Arrays.copyOfRange(plain, Math.min(20, plain.length), plain.length);
        if (plain.length < 20 || !MessageDigest.isEqual(sha1.digest(out), Arrays.copyOf(plain, 20))) {
            throw new CrypException(-2147483640, "Decryption failed! wrong password!");
        }
        return out;
    }

    private static byte[] symCrypto(String keyAlg, String alg, byte[] key, boolean enc, byte[] data, byte[] iv)
            throws Exception {
        Cipher cipher = Cipher.getInstance(alg);
        SecretKeySpec secretKey = new SecretKeySpec(key, keyAlg);
        int mode = enc ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        if (iv == null) {
            cipher.init(mode, secretKey);
        } else {
            cipher.init(mode, secretKey, new IvParameterSpec(iv));
        }
        return cipher.doFinal(data);
    }
}
