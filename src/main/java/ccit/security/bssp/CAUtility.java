/*
 * Static entry points for cryptographic work: RSA and SM2 key generation, digests, RSA and SM2
 * signing and verification, RSA and symmetric encryption, length-prefixed digital envelopes,
 * certificate and CRL checks, PKCS#7 signing and enveloping, and forwarding to
 * GXTCCAUtility.getInstance(). Most methods follow one path: reject null inputs, run key,
 * certificate or signature bytes through MiscTools.checkPEM and Base64-decode any payload it
 * returns, map an integer type code to an algorithm name, then hand off to a Base, Tool or Util
 * class. Failures surface as CrypException or CCITSecurityException with negative codes. SM2 key
 * generation reports failure by returning null and setting the shared static
 * ErrCode.mKeyPairLastError.
 */
package ccit.security.bssp;

import ccit.security.bssp.base.CertParseBase;
import ccit.security.bssp.base.DigestBase;
import ccit.security.bssp.base.EcryptBase;
import ccit.security.bssp.base.RandomBase;
import ccit.security.bssp.base.SignBase;
import ccit.security.bssp.bean.CERT_INFO;
import ccit.security.bssp.bean.DecP7SignOutInfo;
import ccit.security.bssp.bean.ECCKeyPair;
import ccit.security.bssp.bean.RSAKeyPair;
import ccit.security.bssp.common.ErrCode;
import ccit.security.bssp.ex.CCITSecurityException;
import ccit.security.bssp.ex.CrypException;
import ccit.security.key.RSAKey;
import ccit.security.bssp.sm2.SM2PrivateKeyDer;
import ccit.security.bssp.sm2.SM2PublicKeyDer;
import ccit.security.bssp.sm2.Signature;
import ccit.security.bssp.util.BaseSoft;
import ccit.security.bssp.util.Constants;
import ccit.security.bssp.util.DERToObj;
import ccit.security.bssp.util.Digest;
import ccit.security.bssp.util.EccPoint;
import ccit.security.bssp.util.MAC;
import ccit.security.bssp.util.MiscTools;
import ccit.security.bssp.util.P7Tool;
import ccit.security.bssp.util.ParseCertExtUtil;
import ccit.security.bssp.util.ParseCertUtil;
import ccit.security.bssp.util.PrivateKeyFromDER;
import ccit.security.bssp.util.RandomTool;
import ccit.security.bssp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.util.encoders.Base64;

/**
 * Every member is static and there are no instance fields, so callers use the class without
 * creating an instance.
 */
public class CAUtility {

    /**
     * Generates an RSA pair with the JDK KeyPairGenerator, modulusLen being the key size in bits
     * (for example 2048), and fills RSAKeyPair with the inner key bytes rather than the standard
     * wrappers: the public key's SubjectPublicKeyInfo is unwrapped to the bit string it carries,
     * the PKCS#8 private key to its octet string. The JDK RSAPublicKey object is also stored. An
     * unsupported size surfaces as code -2147483642, any other failure as -2147483647.
     */
    public static RSAKeyPair generateRSAKeyPair(int modulusLen) throws CrypException {
        RSAKeyPair keypair = new RSAKeyPair();

        KeyPairGenerator keygen = null;

        try {
            keygen = KeyPairGenerator.getInstance("RSA");
            // initialize throws InvalidParameterException for a size the provider refuses, which
            // the first catch turns into its own error code.
            keygen.initialize(modulusLen);

            KeyPair keys = keygen.generateKeyPair();
            RSAPublicKey pubkey = (RSAPublicKey) keys.getPublic();
            RSAPrivateKey prikey = (RSAPrivateKey) keys.getPrivate();

            byte[] pubkeybyte = pubkey.getEncoded();
            byte[] prikeybyte = prikey.getEncoded();

            // SubjectPublicKeyInfo: the key itself is the bit string at index 1
            ByteArrayInputStream bIn = new ByteArrayInputStream(pubkeybyte);
            // Reads a single ASN.1 object; the cast that follows assumes a SEQUENCE, and any other
            // shape fails into the generic catch.
            ASN1InputStream ais = new ASN1InputStream(bIn);
            DERObject dobj = ais.readObject();
            DERSequence ass = (DERSequence) dobj;
            bIn.close();
            bIn = null;
            org.bouncycastle.asn1.DERBitString pubOct = org.bouncycastle.asn1.DERBitString
                    .getInstance(ass.getObjectAt(1));

            // PKCS#8 PrivateKeyInfo: the key itself is the octet string at index 2
            bIn = new ByteArrayInputStream(prikeybyte);
            ASN1InputStream ais1 = new ASN1InputStream(bIn);
            DERObject dobj1 = ais1.readObject();
            DERSequence ass1 = (DERSequence) dobj1;
            bIn.close();
            bIn = null;
            ASN1OctetString priOct = DEROctetString.getInstance(ass1.getObjectAt(2));
            // getOctets yields the PKCS#1 RSAPrivateKey DER and getBytes on the bit string the
            // PKCS#1 RSAPublicKey DER; these inner encodings are what the DER-string setters
            // receive.
            keypair.setPrikeyDERString(priOct.getOctets());

            keypair.setPubkeyDERString(pubOct.getBytes());

            keypair.setPubkey(pubkey);
        } catch (InvalidParameterException ex) {
            // Placed before the Exception handler so a rejected key size keeps its own code
            // instead of the generic one.
            throw new CrypException(-2147483642, "Don't Support Your Modulus Length!" + ex.getMessage());
        } catch (Exception exc) {
            throw new CrypException(-2147483647, "Operation Fail!" + exc.getMessage());
        }

        return keypair;
    }

    /**
     * Rejects only a null array; an empty array and the algorithm code both go to
     * DigestBase.digest unchecked, so an unsupported code is reported there.
     */
    public static byte[] digest(byte[] src, int algorithm) throws CrypException {
        byte[] digestdata = null;

        if (src == null) {
            throw new CrypException(-2147450877, "Digest failed! Data to be digested cann't be null!");
        }

        digestdata = DigestBase.digest(src, algorithm);

        return digestdata;

    }

    /**
     * Reads the whole file into memory and digests it in one DigestBase call, so memory use grows
     * with file size. Reads go into a 1,024,000-byte buffer; each read is copied into its own
     * chunk and the chunks are then joined. A 2,500,000-byte file may arrive as chunks of
     * 1,024,000, 1,024,000 and 452,000 bytes and is joined into one 2,500,000-byte array. For an
     * empty file size stays 0, data remains null, and that null is what DigestBase.digest
     * receives.
     */
    public static byte[] digest(String filePath, int algorithm) throws CrypException {
        byte[] digestdata = null;

        // Only null is rejected here; a path to a missing file is reported later as a read failure
        // with the same code and message.
        if (filePath == null) {
            throw new CrypException(-2147450877, "Digest failed! Data to be digested cann't be null!");
        }
        byte[] data = null;
        // try-with-resources closes the file stream on every exit, including the error paths
        // mapped below.
        try (InputStream inStream = new FileInputStream(filePath)) {
            Collection chunks = new ArrayList();
            byte[] buffer = new byte[1000 * 1024];
            int read = -1;
            int size = 0;
            while ((read = inStream.read(buffer)) != -1) {
                if (read > 0) {
                    // The shared buffer is overwritten by the next read, so each read's bytes must
                    // be copied out before looping again.
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    chunks.add(chunk);
                    size += chunk.length;
                }
            }
            if (size > 0) {
                ByteArrayOutputStream bos = null;
                try {
                    // Sized to the known total so the joined array is built without the stream
                    // having to grow.
                    bos = new ByteArrayOutputStream(size);
                    Iterator itr = chunks.iterator();
                    while (itr.hasNext()) {
                        byte[] chunk = (byte[]) itr.next();
                        bos.write(chunk);
                    }
                    data = bos.toByteArray();
                } finally {
                    if (bos != null) {
                        bos.close();
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            throw new CrypException(-2147450877, "Digest failed! read the file fail!");
        } catch (IOException ex) {
            throw new CrypException(-2147450877, "Digest failed! read the file fail!");
        }

        digestdata = DigestBase.digest(data, algorithm);

        return digestdata;

    }

    /**
     * These four generators forward to RandomTool unchanged; the meaning of length, the character
     * sets and the exceptions thrown all come from RandomTool.
     */
    public static String generateRandomAscii(int length) throws CCITSecurityException {
        String randomStr = RandomTool.generateRandomAscii(length);
        return randomStr;
    }

    public static String generateRandomNumeric(int length) throws CCITSecurityException {
        String randomStr = RandomTool.generateRandomNumeric(length);
        return randomStr;
    }

    public static String generateRandomAlphabetic(int length) throws CCITSecurityException {
        String randomStr = RandomTool.generateRandomAlphabetic(length);
        return randomStr;
    }

    public static String generateRandomAlphanumeric(int length) throws CCITSecurityException {
        String randomStr = RandomTool.generateRandomAlphanumeric(length);
        return randomStr;
    }

    /**
     * Signs indata with an RSA private key through SignBase.sign. type 257 selects MD2WITHRSA, 258
     * MD5WITHRSA and 259 SHA1WITHRSA; any other code is rejected with -2147483643. indata is
     * signed exactly as given, with no PEM handling; only the key is unwrapped.
     */
    public static byte[] sign(int type, byte[] privateKey, byte[] indata) throws CrypException {
        byte[] signdata = null;
        String Algorithms = "";

        if (privateKey == null) {
            throw new CrypException(-2147450878, "Sign failed! Key cann't be null!");
        }

        if (indata == null) {
            throw new CrypException(-2147450878, "Sign failed! The data to be signed cann't be null!");
        }

        // MiscTools.checkPEM returns a non-null payload when the bytes are PEM text, and that
        // payload is Base64-decoded to DER; a null result means the input is taken as DER already.
        // The same two-step unwrapping recurs throughout this class.
        byte[] signaturepem = MiscTools.checkPEM(privateKey);
        if (signaturepem != null) {
            privateKey = Base64.decode(signaturepem);
        }

        if (type == 257) {
            Algorithms = "MD2WITHRSA";
        } else if (type == 258) {
            Algorithms = "MD5WITHRSA";
        } else if (type == 259) {
            Algorithms = "SHA1WITHRSA";
        } else {
            // Thrown before SignBase is reached, so no key parsing happens for an unknown code.
            throw new CrypException(-2147483643, "Algorithm unsupported!");
        }

        signdata = SignBase.sign(Algorithms, privateKey, indata);

        return signdata;
    }

    /**
     * Builds an RSA signature by hand: the fixed prefix is joined to inData as a String, the
     * result is turned back into bytes with the platform default charset, and those bytes are
     * encrypted with the private key under PKCS#1 padding. privateKey is Base64-decoded
     * unconditionally, so it is expected as Base64 text, unlike sign, which takes DER or PEM.
     * Cipher failures are printed and rethrown with code -2147450878.
     */
    public static byte[] addSeatSign(byte[] privateKey, String inData) throws CrypException {
        byte[] signdata = null;

        if (privateKey == null) {
            throw new CrypException(-2147450878, "Sign failed! Key cann't be null!");
        }

        if (inData == null) {
            throw new CrypException(-2147450878, "Sign failed! The data to be signed cann't be null!");
        }

        // DER DigestInfo prefix for SHA-1
        byte[] parameter = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x05, 0x00, 0x04, 0x14};
        String addSeat = new String(parameter);
        inData = addSeat + inData;
        // PrivateKeyFromDER.getRPKS turns the decoded key bytes into a JCE PrivateKey for the
        // Cipher below.
        PrivateKey prikey = PrivateKeyFromDER.getRPKS(Base64.decode(privateKey));

        try {
            // Encrypting with a private key under PKCS1Padding produces a block that the matching
            // public key decrypts back to the joined bytes, which is how an RSA PKCS#1 v1.5
            // signature is checked.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, prikey);
            signdata = cipher.doFinal(inData.getBytes());
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            throw new CrypException(-2147450878, "Sign failed!" + e.getMessage());
        }
        return signdata;
    }

    /**
     * Checks an RSA signature with a public key through SignBase.verify, using the same
     * 257/258/259 mapping as sign. Both the key and the signature may be DER or PEM; indata is
     * used verbatim. The int result is returned exactly as SignBase.verify produces it, so the
     * values for pass and fail are defined there.
     */
    public static int verify(int type, byte[] publicKey, byte[] indata, byte[] sd) throws CrypException {

        String Algorithms = "";

        if (publicKey == null) {
            throw new CrypException(-2147483641, "Verify failed! Key cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }
        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(publicKey);
        if (signaturepem != null) {
            publicKey = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(sd);
        if (signaturepem != null) {
            sd = Base64.decode(signaturepem);
        }

        if (type == 257) {
            Algorithms = "MD2WITHRSA";
        } else if (type == 258) {
            Algorithms = "MD5WITHRSA";
        } else if (type == 259) {
            Algorithms = "SHA1WITHRSA";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        int nFlag = SignBase.verify(Algorithms, publicKey, indata, sd);

        return nFlag;

    }

    /**
     * Same flow as verify, but the key comes from a certificate that SignBase.verifyWithCert
     * parses; the certificate and the signature may each be DER or PEM.
     */
    public static int verifyWithCert(int type, byte[] cert, byte[] indata, byte[] sd) throws CrypException {

        String Algorithms = "";

        if (cert == null) {
            throw new CrypException(-2147483641, "Verify failed! Key cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }
        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(sd);
        if (signaturepem != null) {
            sd = Base64.decode(signaturepem);
        }

        if (type == 257) {
            Algorithms = "MD2WITHRSA";
        } else if (type == 258) {
            Algorithms = "MD5WITHRSA";
        } else if (type == 259) {
            Algorithms = "SHA1WITHRSA";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        int nFlag = SignBase.verifyWithCert(Algorithms, cert, indata, sd);

        return nFlag;
    }

    /**
     * RSA encryption or decryption through EcryptBase.crypto: type 1 selects RSA/ECB/PKCS1Padding,
     * type 2 RSA/ECB/NoPadding, anything else is refused. Whether key is treated as a public or a
     * private key is decided inside EcryptBase. The envelope methods below call this with type 1
     * to move their symmetric key material.
     */
    public static byte[] cryption(int type, byte[] key, boolean bEncryption, byte[] inData) throws CrypException {
        byte[] outdata = null;
        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! Key cann't be null!");
        }
        if (inData == null) {
            throw new CrypException(-2147483641,
                    "Operation failed! The data to be encrypted or decrypted cann't be null!");
        }
        // Only input to decryption may arrive as PEM; plaintext is encrypted exactly as given,
        // even if it happens to look like PEM.
        if (!bEncryption) {
            byte[] signaturepem = MiscTools.checkPEM(inData);
            if (signaturepem != null) {
                inData = Base64.decode(signaturepem);
            }

        }
        byte[] signaturepem = MiscTools.checkPEM(key);
        if (signaturepem != null) {
            key = Base64.decode(signaturepem);
        }

        String alg = "";
        if (type == 1) {
            alg = "RSA/ECB/PKCS1Padding";
        } else if (type == 2) {
            alg = "RSA/ECB/NoPadding";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        outdata = EcryptBase.crypto(alg, key, bEncryption, inData);
        return outdata;
    }

    /**
     * Symmetric encryption or decryption chosen by type: 1281, 1297, 1298 and 1299 pick DES; 1282,
     * 1313, 1314 and 1315 pick DESede; 1285, 1361, 1362 and 1363 pick AES, each in ECB or CBC with
     * PKCS5 or no padding; 1283 and 1284 go to the SDBI and IDEA helpers. For example type 1314
     * becomes DESede/CBC/PKCS5Padding and reaches EcryptBase.symCrypto3DES with the caller's
     * parameter. key is used as given, with no PEM unwrapping.
     */
    public static byte[] symCrypto(int type, byte[] key, boolean bEncrypto, byte[] inData, byte[] parameter)
            throws CrypException {
        byte[] outdata = null;

        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! Key cann't be null!");
        }
        if (inData == null) {
            throw new CrypException(-2147483641,
                    "Operation failed! The data to be encrypted or decrypted cann't be null!");
        }

        if (!bEncrypto) {
            byte[] signaturepem = MiscTools.checkPEM(inData);
            if (signaturepem != null) {
                inData = Base64.decode(signaturepem);
            }

        }
        String alg = "";

        try {

            if (type == 1282) {
                alg = "DESede/ECB/PKCS5Padding";
                // ECB takes no IV, so any parameter the caller passed is discarded for the ECB
                // types; the CBC types hand it on unchanged.
                parameter = null;
                outdata = EcryptBase.symCrypto3DES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1313) {
                alg = "DESede/ECB/NoPadding";
                parameter = null;
                outdata = EcryptBase.symCrypto3DES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1314) {
                alg = "DESede/CBC/PKCS5Padding";
                outdata = EcryptBase.symCrypto3DES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1315) {
                alg = "DESede/CBC/NoPadding";
                outdata = EcryptBase.symCrypto3DES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1281) {
                alg = "DES/ECB/PKCS5Padding";
                parameter = null;
                outdata = EcryptBase.symCryptoDES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1297) {
                alg = "DES/ECB/NoPadding";
                parameter = null;
                outdata = EcryptBase.symCryptoDES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1298) {
                alg = "DES/CBC/PKCS5Padding";
                outdata = EcryptBase.symCryptoDES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1299) {
                alg = "DES/CBC/NoPadding";
                outdata = EcryptBase.symCryptoDES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1285) {

                alg = "AES/ECB/PKCS5Padding";
                parameter = null;
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1361) {

                alg = "AES/ECB/NoPadding";
                parameter = null;
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1362) {
                alg = "AES/CBC/PKCS5Padding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1363) {
                alg = "AES/CBC/NoPadding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1283) {
                alg = "SDBI";
                // The key bytes become a String through the platform default charset before SDBI
                // sees them; SDBI and IDEA receive no parameter at all.
                outdata = EcryptBase.SymCryptoSDBI(alg, new String(key), bEncrypto, inData);
            } else if (type == 1284) {
                alg = "IDEA";
                outdata = EcryptBase.SymCryptoIDEA(alg, key, bEncrypto, inData);
            } else {
                throw new CrypException(-2147483643, "Don't Support Your Algorithms");
            }

        } catch (CrypException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new CrypException(-2147483640, "Encryption or decryption failed!" + exc.getMessage());
        }

        return outdata;
    }

    /**
     * Checks cert against the issuer certificate caCert through a new CertParseBase; both may be
     * DER or PEM. The VerifyCert result is returned as is, and the initial -1 is always replaced
     * by it.
     */
    public static int verifyCert(byte[] cert, byte[] caCert) throws CrypException {
        if (cert == null) {
            throw new CrypException(-2147483641, "Operation failed! certificat to be verified cann't be null!");
        }
        if (caCert == null) {
            throw new CrypException(-2147483641, "Operation failed! The verify cert cann't be null!");
        }

        byte[] certpem = MiscTools.checkPEM(cert);
        if (certpem != null) {
            cert = Base64.decode(certpem);
        }

        byte[] rcertpem = MiscTools.checkPEM(caCert);
        if (rcertpem != null) {
            caCert = Base64.decode(rcertpem);
        }

        int nFlag = -1;
        CertParseBase certbase = new CertParseBase();
        nFlag = certbase.VerifyCert(cert, caCert);

        return nFlag;

    }

    /**
     * Unlike most methods here, no null check precedes the PEM unwrapping; the boolean outcome and
     * any exception come from CertParseBase.verifyCertificateByCrl.
     */
    public static boolean verifyCertificateByCrl(byte[] cert, byte[] crl) throws CCITSecurityException {

        byte[] certpem = MiscTools.checkPEM(cert);
        if (certpem != null) {
            cert = Base64.decode(certpem);
        }
        byte[] crlpem = MiscTools.checkPEM(crl);
        if (crlpem != null) {
            crl = Base64.decode(crlpem);
        }
        boolean ret = CertParseBase.verifyCertificateByCrl(cert, crl);
        return ret;
    }

    /**
     * Builds a length-prefixed digital envelope. type 513 picks DES with an 8-byte key, 514 DESEDE
     * with a 24-byte key. A 50-character random string from RandomBase supplies the key material:
     * its first 8 or 24 bytes key the cipher over inData, and the whole byte array is
     * RSA-encrypted with the certificate's public key. Under the SunJCE defaults "DES" and
     * "DESEDE" mean ECB with PKCS5 padding, so 10 bytes of inData give 16 bytes of ciphertext and
     * an envelope of 4 + 4 + 16 + 4 bytes plus the encrypted key.
     */
    public static byte[] sealEnvelopWithCert(int type, byte[] cert, byte[] inData) throws CrypException {
        byte[] btArr = null;
        if (cert == null) {
            throw new CrypException(-2147483641, "Operation failed! certificat cann't be null!");
        }

        if (inData == null) {
            throw new CrypException(-2147483641, "Operation failed! Data to be seal envelop cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        int alglen = 0;
        String Algorithms = "DES";
        if (type == 513) {
            alglen = 8;
            Algorithms = "DES";
        } else if (type == 514) {
            alglen = 24;
            Algorithms = "DESEDE";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        try {
            RandomBase radomBase = new RandomBase();
            // getBytes uses the platform default charset; the 8- or 24-byte copy below relies on
            // this array being at least that long.
            byte t_randomkey[] = radomBase.getRandomString(50).getBytes();

            byte rankey[] = new byte[alglen];
            System.arraycopy(t_randomkey, 0, rankey, 0, alglen);
            SecretKey deskey2 = new SecretKeySpec(rankey, Algorithms);
            Cipher c1 = Cipher.getInstance(Algorithms);
            c1.init(Cipher.ENCRYPT_MODE, deskey2);
            byte[] cipherByte = c1.doFinal(inData);

            java.security.PublicKey k = null;
            try {
                ByteArrayInputStream bIn = new ByteArrayInputStream(cert);
                CertificateFactory fact = CertificateFactory.getInstance("X.509");
                // Any parse failure, including a certificate that is not X.509, becomes code
                // -2147483647; that CrypException is then rethrown unchanged by the outer catch.
                X509Certificate certobj = (X509Certificate) fact.generateCertificate(bIn);
                bIn.close();
                bIn = null;
                k = certobj.getPublicKey();
            } catch (Exception e) {
                throw new CrypException(-2147483647, "Operation Fail!Certificate parse failed!");
            }

            // Same unwrapping as in generateRSAKeyPair: the bit string inside SubjectPublicKeyInfo
            // holds the PKCS#1 public key that RSAKey.setPublickey takes.
            ByteArrayInputStream bIn1 = new ByteArrayInputStream(k.getEncoded());
            ASN1InputStream ais = new ASN1InputStream(bIn1);
            DERObject dobj = ais.readObject();
            DERSequence ass = (DERSequence) dobj;
            org.bouncycastle.asn1.DERBitString pubOct = org.bouncycastle.asn1.DERBitString
                    .getInstance(ass.getObjectAt(1));
            RSAKey key = new RSAKey();
            key.setPublickey(pubOct.getBytes());

            // BaseSoft.encrypt with "RSAPubKey" encrypts the whole random array, not only the key
            // bytes, under the certificate key; the padding used is chosen inside BaseSoft.
            byte[] outdata = BaseSoft.encrypt("RSAPubKey", key, t_randomkey);

            // envelope layout: type, cipher length, cipher, encrypted key length, encrypted key
            ByteArrayOutputStream btOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(btOut);
            // DataOutputStream writes each int as four big-endian bytes, the layout the opening
            // methods read back with readInt.
            dataOut.writeInt(type);
            dataOut.writeInt(cipherByte.length);
            dataOut.write(cipherByte);
            dataOut.writeInt(outdata.length);
            dataOut.write(outdata);
            dataOut.flush();
            btArr = btOut.toByteArray();
        } catch (CrypException xe) {
            throw xe;
        } catch (Exception xe) {
            // Other failures, such as cipher or ASN.1 errors, become -2147483647 with the cause's
            // message appended.
            throw new CrypException(-2147483647, "Operation Fail!" + xe.getMessage());
        }
        return btArr;
    }

    /**
     * Same envelope layout as sealEnvelopWithCert, but the RSA key is given directly (DER or PEM)
     * and the random key material is encrypted through cryption type 1, RSA/ECB/PKCS1Padding.
     * openEnvelop reverses it through the same cryption path with the matching private key.
     */
    public static byte[] sealEnvelop(int type, byte[] key, byte[] inData) throws CrypException {
        byte[] btArr = null;
        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! Public key cann't be null!");
        }

        if (inData == null) {
            throw new CrypException(-2147483641, "Operation failed! Data to be seal envelop cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(key);
        if (signaturepem != null) {
            key = Base64.decode(signaturepem);
        }

        int alglen = 0;
        String Algorithms = "DES";
        if (type == 513) {
            alglen = 8;
            Algorithms = "DES";
        } else if (type == 514) {
            alglen = 24;
            Algorithms = "DESEDE";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        try {
            RandomBase radomBase = new RandomBase();
            byte t_randomkey[] = radomBase.getRandomString(50).getBytes();

            byte rankey[] = new byte[alglen];
            System.arraycopy(t_randomkey, 0, rankey, 0, alglen);
            SecretKey deskey2 = new SecretKeySpec(rankey, Algorithms);
            Cipher c1 = Cipher.getInstance(Algorithms);
            c1.init(Cipher.ENCRYPT_MODE, deskey2);
            byte[] cipherByte = c1.doFinal(inData);

            // The full random array is encrypted, not only the 8 or 24 key bytes; the opener keeps
            // just the leading alglen bytes of what it recovers.
            byte[] outdata = cryption(1, key, true, t_randomkey);

            ByteArrayOutputStream btOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(btOut);
            dataOut.writeInt(type);
            dataOut.writeInt(cipherByte.length);
            dataOut.write(cipherByte);
            dataOut.writeInt(outdata.length);
            dataOut.write(outdata);
            dataOut.flush();
            btArr = btOut.toByteArray();
        } catch (CrypException xe) {
            throw xe;
        } catch (Exception xe) {
            xe.printStackTrace();
            throw new CrypException(-2147483647, "Operation Fail!" + xe.getMessage());
        }
        return btArr;
    }


    /**
     * Opens an envelope written by sealEnvelop: reads the header, RSA-decrypts the key block with
     * cryption type 1, takes its first 8 or 24 bytes as the DES or DESEDE key and decrypts the
     * ciphertext. Algorithm and key length follow the caller's type, chosen before the envelope is
     * read. Both key and envelope may be DER or PEM.
     */
    public static byte[] openEnvelop(int type, byte[] key, byte[] envelop) throws CrypException {
        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! certificat cann't be null!");
        }
        if (envelop == null) {
            throw new CrypException(-2147483641, "Operation failed! Data to be open envelop cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(key);
        if (signaturepem != null) {
            key = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(envelop);
        if (signaturepem != null) {
            envelop = Base64.decode(signaturepem);
        }

        int cipLen = 0, specLen = 0;
        byte[] clearByte = null;
        String Algorithms = "DES";
        int alglen = 0;
        if (type == 513) {
            alglen = 8;
            Algorithms = "DES";
        } else if (type == 514) {
            alglen = 24;
            Algorithms = "DESEDE";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        try {
            byte[] cipherByte = null;
            byte[] secdata = null;

            try {
                ByteArrayInputStream btIn = new ByteArrayInputStream(envelop);
                DataInputStream dataIn = new DataInputStream(btIn);
                // Decryption follows Algorithms and alglen, already fixed from the caller's type;
                // the value read here only replaces the parameter variable.
                type = dataIn.readInt();
                cipLen = dataIn.readInt();
                // Lengths come from the envelope itself; a negative length or a header cut short
                // fails inside this block and is reported as a parse failure with code
                // -2147483647.
                cipherByte = new byte[cipLen];
                dataIn.read(cipherByte);

                specLen = dataIn.readInt();
                secdata = new byte[specLen];
                dataIn.read(secdata);
            } catch (Exception e) {
                throw new CrypException(-2147483647, "Operation Fail!Parse envelop data failed!");
            }

            byte[] pSecdata = cryption(1, key, false, secdata);

            byte rankey[] = new byte[alglen];
            // For type 514 the first 24 bytes of the recovered block form the DESede key, the same
            // bytes the sealing side copied from its random array; a recovered block shorter than
            // alglen fails the copy and surfaces as the generic failure below.
            System.arraycopy(pSecdata, 0, rankey, 0, alglen);
            Cipher c1 = Cipher.getInstance(Algorithms);
            SecretKey deskey = new SecretKeySpec(rankey, Algorithms);
            c1.init(Cipher.DECRYPT_MODE, deskey);
            clearByte = c1.doFinal(cipherByte);

        } catch (CrypException xe) {
            throw xe;
        } catch (Exception xe) {
            xe.printStackTrace();
            // The cause is printed but not carried in the exception message.
            throw new CrypException(-2147483647, "Operation Fail!");
        }
        return clearByte;
    }

    /**
     * Same steps and output layout as sealEnvelopWithCert: random key material, DES or DESEDE over
     * inData, BaseSoft RSA encryption of the key material with the certificate's public key, then
     * the length-prefixed envelope.
     */
    public static byte[] sealEnvelopWithCertBJ(int type, byte[] cert, byte[] inData) throws CrypException {
        byte[] btArr = null;
        if (cert == null) {
            throw new CrypException(-2147483641, "Operation failed! certificat cann't be null!");
        }

        if (inData == null) {
            throw new CrypException(-2147483641, "Operation failed! Data to be seal envelop cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        int alglen = 0;
        String Algorithms = "DES";
        if (type == 513) {
            alglen = 8;
            Algorithms = "DES";
        } else if (type == 514) {
            alglen = 24;
            Algorithms = "DESEDE";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        try {
            RandomBase radomBase = new RandomBase();
            byte t_randomkey[] = radomBase.getRandomString(50).getBytes();

            byte rankey[] = new byte[alglen];
            System.arraycopy(t_randomkey, 0, rankey, 0, alglen);
            SecretKey deskey2 = new SecretKeySpec(rankey, Algorithms);
            Cipher c1 = Cipher.getInstance(Algorithms);
            c1.init(Cipher.ENCRYPT_MODE, deskey2);
            byte[] cipherByte = c1.doFinal(inData);

            java.security.PublicKey k = null;
            try {
                ByteArrayInputStream bIn = new ByteArrayInputStream(cert);
                CertificateFactory fact = CertificateFactory.getInstance("X.509");
                X509Certificate certobj = (X509Certificate) fact.generateCertificate(bIn);
                bIn.close();
                bIn = null;
                k = certobj.getPublicKey();
            } catch (Exception e) {
                throw new CrypException(-2147483647, "Operation Fail!Certificate parse failed!");
            }

            ByteArrayInputStream bIn1 = new ByteArrayInputStream(k.getEncoded());
            ASN1InputStream ais = new ASN1InputStream(bIn1);
            DERObject dobj = ais.readObject();
            DERSequence ass = (DERSequence) dobj;
            org.bouncycastle.asn1.DERBitString pubOct = org.bouncycastle.asn1.DERBitString
                    .getInstance(ass.getObjectAt(1));
            RSAKey key = new RSAKey();
            key.setPublickey(pubOct.getBytes());

            byte[] outdata = BaseSoft.encrypt("RSAPubKey", key, t_randomkey);

            ByteArrayOutputStream btOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(btOut);
            dataOut.writeInt(type);
            dataOut.writeInt(cipherByte.length);
            dataOut.write(cipherByte);
            dataOut.writeInt(outdata.length);
            dataOut.write(outdata);
            dataOut.flush();
            btArr = btOut.toByteArray();
        } catch (CrypException xe) {
            throw xe;
        } catch (Exception xe) {
            throw new CrypException(-2147483647, "Operation Fail!" + xe.getMessage());
        }
        return btArr;
    }

    /**
     * Parses and decrypts like openEnvelop: the caller's type fixes the cipher and key length, the
     * key block is RSA-decrypted through cryption type 1, and the leading 8 or 24 bytes of the
     * result key the symmetric decryption.
     */
    public static byte[] openEnvelopBJ(int type, byte[] key, byte[] envelop) throws CrypException {

        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! certificat cann't be null!");
        }
        if (envelop == null) {
            throw new CrypException(-2147483641, "Operation failed! Data to be open envelop cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(key);
        if (signaturepem != null) {
            key = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(envelop);
        if (signaturepem != null) {
            envelop = Base64.decode(signaturepem);
        }

        int cipLen = 0, specLen = 0;
        byte[] clearByte = null;
        String Algorithms = "DES";
        int alglen = 0;
        if (type == 513) {
            alglen = 8;
            Algorithms = "DES";
        } else if (type == 514) {
            alglen = 24;
            Algorithms = "DESEDE";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        try {
            byte[] cipherByte = null;
            byte[] secdata = null;

            try {
                ByteArrayInputStream btIn = new ByteArrayInputStream(envelop);
                DataInputStream dataIn = new DataInputStream(btIn);
                type = dataIn.readInt();
                cipLen = dataIn.readInt();
                cipherByte = new byte[cipLen];
                dataIn.read(cipherByte);

                specLen = dataIn.readInt();
                secdata = new byte[specLen];
                dataIn.read(secdata);
            } catch (Exception e) {
                throw new CrypException(-2147483647, "Operation Fail!Parse envelop data failed!");
            }

            byte[] pSecdata = cryption(1, key, false, secdata);

            Digest.digestWithMD5(pSecdata);

            byte rankey[] = new byte[alglen];
            System.arraycopy(pSecdata, 0, rankey, 0, alglen);
            Cipher c1 = Cipher.getInstance(Algorithms);
            SecretKey deskey = new SecretKeySpec(rankey, Algorithms);
            c1.init(Cipher.DECRYPT_MODE, deskey);
            clearByte = c1.doFinal(cipherByte);
        } catch (CrypException xe) {
            throw xe;
        } catch (Exception xe) {
            xe.printStackTrace();
            throw new CrypException(-2147483647, "Operation Fail!");
        }
        return clearByte;
    }

    /**
     * Unwraps PEM if present and lets the CERT_INFO constructor parse the certificate; parse
     * errors surface from that constructor.
     */
    public static CERT_INFO getCertInfo(byte[] cert) throws CrypException {
        if (cert == null) {
            throw new CrypException(-2147483647, "Operation failed! certificat cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }
        CERT_INFO certinfo = new CERT_INFO(cert);

        return certinfo;
    }

    /**
     * Looks up a certificate extension by its dotted OID string: the certificate is parsed with
     * ParseCertUtil, its extensions handed to ParseCertExtUtil, and getExtSelfDefineExt returns
     * the bytes for oid. What an absent oid yields is decided there; any exception is wrapped with
     * the cause attached.
     */
    public static byte[] getCertExtInfoString(byte[] cert, String oid) throws CrypException {
        byte[] ret = null;
        if (cert == null) {
            throw new CrypException(-2147483647, "Operation failed! certificat cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        try {
            ParseCertUtil parseCertUtil = new ParseCertUtil(cert);
            X509Extensions x509Extensions = parseCertUtil.getExtensions();
            ParseCertExtUtil parseCertExtUtil = new ParseCertExtUtil(x509Extensions);
            ret = parseCertExtUtil.getExtSelfDefineExt(oid);
        } catch (Exception e) {
            throw new CrypException("Operation failed! Parse Certificate Extension error", e);
        }

        return ret;
    }


    /**
     * One-shot MAC: a MAC is built from the algorithm code and key string, fed inData in a single
     * update, and finished. The meaning of algorithmType and the handling of null or empty input
     * belong to MAC.
     */
    public static byte[] mac(int algorithmType, String key, byte[] inData) throws CCITSecurityException {
        MAC mac = new MAC(algorithmType, key);
        mac.update(inData);
        byte[] ret = mac.doFinal();
        return ret;
    }

    /**
     * Plain BouncyCastle Base64 with no PEM header handling, unlike the checkPEM unwrapping used
     * elsewhere in this class.
     */
    public static byte[] base64Encode(byte[] inData) throws CrypException {
        return Base64.encode(inData);
    }

    public static byte[] base64Decode(byte[] inData) throws CrypException {
        return Base64.decode(inData);
    }

    /**
     * Parses PKCS#7 SignedData given as DER or PEM with P7Tool.decodeSign; the returned
     * DecP7SignOutInfo is passed back as is.
     */
    public static DecP7SignOutInfo decodeSign(byte[] derP7SignedData) throws CCITSecurityException {

        if (derP7SignedData == null) {
            throw new CCITSecurityException("Operation failed! derP7SignedData cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(derP7SignedData);
        if (signaturepem != null) {
            derP7SignedData = Base64.decode(signaturepem);
        }

        DecP7SignOutInfo info;
        info = P7Tool.decodeSign(derP7SignedData);
        return info;

    }

    /**
     * Envelopes inData for a single recipient by wrapping the certificate in a one-element list
     * for encodeEnvelopWithEncCerts; that method runs checkPEM again on the already-decoded bytes
     * before P7Tool builds the envelope.
     */
    public static byte[] encodeEnvelopedData(byte[] encCertificate, int symmAlgorithm, byte[] inData)
            throws CCITSecurityException {

        if (encCertificate == null) {
            throw new CCITSecurityException("Operation failed! encCertificate cann't be null!");
        }

        if (inData == null) {
            throw new CCITSecurityException("Operation failed! inData cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(encCertificate);
        if (signaturepem != null) {
            encCertificate = Base64.decode(signaturepem);
        }

        List<byte[]> list = new ArrayList<byte[]>(1);
        list.add(encCertificate);
        byte[] ret = encodeEnvelopWithEncCerts(list, symmAlgorithm, inData);
        return ret;
    }

    /**
     * Builds a new list of DER certificates, unwrapping each element separately, so the caller's
     * list is left untouched and its order kept; P7Tool.encodeEnvelopWithEncCerts then envelopes
     * inData for all of them with symmAlgorithm. A null list is rejected, an empty one is passed
     * on.
     */
    public static byte[] encodeEnvelopWithEncCerts(List<byte[]> encCertificate, int symmAlgorithm, byte[] inData)
            throws CCITSecurityException {

        if (encCertificate == null) {
            throw new CCITSecurityException("Operation failed! encCertificate cann't be null!");
        }

        if (inData == null) {
            throw new CCITSecurityException("Operation failed! inData cann't be null!");
        }

        List<byte[]> derobjlist = new ArrayList<byte[]>(encCertificate.size());
        for (int i = 0; i < encCertificate.size(); i++) {
            byte[] element = encCertificate.get(i);
            byte[] signaturepem = MiscTools.checkPEM(element);
            if (signaturepem != null) {
                element = Base64.decode(signaturepem);
            }
            derobjlist.add(element);
        }

        byte[] ret;
        ret = P7Tool.encodeEnvelopWithEncCerts(derobjlist, symmAlgorithm, inData);
        return ret;
    }

    /**
     * Signs and envelopes inData in one PKCS#7 structure for a single recipient certificate, with
     * no null checks here. All four byte inputs, inData included, go through PEM unwrapping, so
     * data that looks like PEM is processed as its decoded bytes. The key is parsed with
     * PrivateKeyFromDER.getRPKS and P7Tool.encodeSignedEnvelopWithEncCerts does the work.
     * CrypException is rethrown unchanged; other failures become CCITSecurityException with the
     * message.
     */
    public static byte[] encodeSignedEnvelopWithEncCert(byte[] prikey, byte[] signerCertificate, int algorithmType,
            byte[] encCertificate, int symmAlgorithm, byte[] inData) throws CCITSecurityException {

        byte[] signaturepem = MiscTools.checkPEM(prikey);
        if (signaturepem != null) {
            prikey = Base64.decode(signaturepem);
        }

        byte[] signaturepem1 = MiscTools.checkPEM(signerCertificate);
        if (signaturepem1 != null) {
            signerCertificate = Base64.decode(signaturepem1);
        }

        byte[] signaturepem2 = MiscTools.checkPEM(encCertificate);
        if (signaturepem2 != null) {
            encCertificate = Base64.decode(signaturepem2);
        }

        byte[] signaturepem3 = MiscTools.checkPEM(inData);
        if (signaturepem3 != null) {
            inData = Base64.decode(signaturepem3);
        }

        byte[] outData = null;
        List<byte[]> list = new ArrayList<byte[]>();
        list.add(encCertificate);
        try {
            // getRPKS builds the JCE key here, whereas openEnvelopPkcs7 and PKCS7Signature use
            // DERToObj.getPrivateKeyFromDer.
            PrivateKey prk = PrivateKeyFromDER.getRPKS(prikey);
            outData = P7Tool.encodeSignedEnvelopWithEncCerts(prk, signerCertificate, algorithmType, list,
                    symmAlgorithm, inData);
        } catch (CrypException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
            throw new CCITSecurityException("encodeSignedEnvelopWithEncCert has error:" + ex.getMessage());
        }
        return outData;
    }

    /**
     * List variant of encodeSignedEnvelopWithEncCert: key, signer certificate and inData are
     * unwrapped, but the recipient certificates are handed to P7Tool as given. Every failure,
     * CrypException included, is wrapped in a CCITSecurityException carrying only the message.
     */
    public static byte[] encodeSignedEnvelopWithEncCerts(byte[] prikey, byte[] signerCertificate, int algorithmType,
            List<byte[]> encCertificate, int symmAlgorithm, byte[] inData) throws CCITSecurityException {

        byte[] signaturepem = MiscTools.checkPEM(prikey);
        if (signaturepem != null) {
            prikey = Base64.decode(signaturepem);
        }

        byte[] signaturepem1 = MiscTools.checkPEM(signerCertificate);
        if (signaturepem1 != null) {
            signerCertificate = Base64.decode(signaturepem1);
        }

        byte[] signaturepem2 = MiscTools.checkPEM(inData);
        if (signaturepem2 != null) {
            inData = Base64.decode(signaturepem2);
        }

        byte[] outData = null;
        try {
            PrivateKey prk = PrivateKeyFromDER.getRPKS(prikey);
            outData = P7Tool.encodeSignedEnvelopWithEncCerts(prk, signerCertificate, algorithmType, encCertificate,
                    symmAlgorithm, inData);
        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
            throw new CCITSecurityException("encodeSignedEnvelopWithEncCerts has error:" + ex.getMessage());
        }
        return outData;
    }

    /**
     * Opens a PKCS#7 envelope: the three inputs may be DER or PEM, the private key is rebuilt with
     * DERToObj.getPrivateKeyFromDer, and P7Tool.decodeEnvelope receives the envelope, that key and
     * the recipient certificate. Exceptions from those calls propagate unwrapped.
     */
    public static byte[] openEnvelopPkcs7(byte[] encCertificate, byte[] derP7Data, byte[] priKey)
            throws CCITSecurityException, CrypException {

        byte[] signaturepem1 = MiscTools.checkPEM(encCertificate);
        if (signaturepem1 != null) {
            encCertificate = Base64.decode(signaturepem1);
        }

        byte[] signaturepem = MiscTools.checkPEM(derP7Data);
        if (signaturepem != null) {
            derP7Data = Base64.decode(signaturepem);
        }

        byte[] signaturepem2 = MiscTools.checkPEM(priKey);
        if (signaturepem2 != null) {
            priKey = Base64.decode(signaturepem2);
        }

        byte[] ret1 = null;
        PrivateKey key = DERToObj.getPrivateKeyFromDer(priKey);
        ret1 = P7Tool.decodeEnvelope(derP7Data, key, encCertificate);
        return ret1;
    }

    /**
     * Produces PKCS#7 signed data through P7Tool.encodeSign, passing type on unchecked; the key is
     * parsed with DERToObj.getPrivateKeyFromDer and inData is signed as given. Failures are
     * printed and rewrapped with the message only.
     */
    public static byte[] PKCS7Signature(int type, byte[] privateKey, byte[] inData, byte[] cert)
            throws CCITSecurityException {
        byte[] rs = null;

        byte[] signaturepem = MiscTools.checkPEM(privateKey);
        if (signaturepem != null) {
            privateKey = Base64.decode(signaturepem);
        }

        byte[] signaturepem1 = MiscTools.checkPEM(cert);
        if (signaturepem1 != null) {
            cert = Base64.decode(signaturepem1);
        }

        try {
            PrivateKey prikey = DERToObj.getPrivateKeyFromDer(privateKey);
            rs = P7Tool.encodeSign(prikey, cert, type, inData);

        } catch (Exception e) {
            e.printStackTrace();
            throw new CCITSecurityException(e.getMessage());
        }

        return rs;
    }


    /**
     * Prints each byte on its own line as two upper-case hex digits. Masking with 0xFF maps
     * negative bytes to 0-255: byte -1 gives 255, "ff", printed FF; byte 10 gives "a", padded to
     * "0a", printed 0A. An empty array prints nothing.
     */
    public static void printHexString(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            System.out.println(hex.toUpperCase());
        }
    }


    /**
     * Returns the bytes of an alphanumeric string from RandomTool, converted with the platform
     * default charset, so every value is a character code rather than an arbitrary byte.
     */
    public static byte[] genRandom(int uiRandLen) throws CCITSecurityException {
        byte[] rand = RandomTool.generateRandomAlphanumeric(uiRandLen).getBytes();

        return rand;
    }

    /**
     * Same null checks, PEM handling, 257/258/259 mapping and SignBase.verify call as verify.
     */
    public static int RsaVerifySign(int type, byte[] publicKey, byte[] indata, byte[] sd) throws CrypException {

        String Algorithms = "";

        if (publicKey == null) {
            throw new CrypException(-2147483641, "Verify failed! Key cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }
        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(publicKey);
        if (signaturepem != null) {
            publicKey = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(sd);
        if (signaturepem != null) {
            sd = Base64.decode(signaturepem);
        }

        if (type == 257) {
            Algorithms = "MD2WITHRSA";
        } else if (type == 258) {
            Algorithms = "MD5WITHRSA";
        } else if (type == 259) {
            Algorithms = "SHA1WITHRSA";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        int nFlag = SignBase.verify(Algorithms, publicKey, indata, sd);

        return nFlag;

    }

    /**
     * Same flow as verifyWithCert, ending in SignBase.verifyWithCert.
     */
    public static int RsaVerifySignByCert(int type, byte[] cert, byte[] indata, byte[] sd) throws CrypException {

        String Algorithms = "";

        if (cert == null) {
            throw new CrypException(-2147483641, "Verify failed! Key cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }
        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        signaturepem = MiscTools.checkPEM(sd);
        if (signaturepem != null) {
            sd = Base64.decode(signaturepem);
        }

        if (type == 257) {
            Algorithms = "MD2WITHRSA";
        } else if (type == 258) {
            Algorithms = "MD5WITHRSA";
        } else if (type == 259) {
            Algorithms = "SHA1WITHRSA";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        int nFlag = SignBase.verifyWithCert(Algorithms, cert, indata, sd);

        return nFlag;
    }

    /**
     * Same steps as cryption: PEM unwrapping of the key, and of inData only when decrypting, then
     * type 1 or 2 mapped to an RSA transformation for EcryptBase.crypto.
     */
    public static byte[] ASymEncOrDec(int type, byte[] key, boolean bEncryption, byte[] inData) throws CrypException {
        byte[] outdata = null;
        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! Key cann't be null!");
        }
        if (inData == null) {
            throw new CrypException(-2147483641,
                    "Operation failed! The data to be encrypted or decrypted cann't be null!");
        }
        if (!bEncryption) {
            byte[] signaturepem = MiscTools.checkPEM(inData);
            if (signaturepem != null) {
                inData = Base64.decode(signaturepem);
            }

        }
        byte[] signaturepem = MiscTools.checkPEM(key);
        if (signaturepem != null) {
            key = Base64.decode(signaturepem);
        }

        String alg = "";
        if (type == 1) {
            alg = "RSA/ECB/PKCS1Padding";
        } else if (type == 2) {
            alg = "RSA/ECB/NoPadding";
        } else {
            throw new CrypException(-2147483643, "Don't Support Your Algorithms");
        }

        outdata = EcryptBase.crypto(alg, key, bEncryption, inData);
        return outdata;
    }

    /**
     * Alias for sign, with the same type codes and checks.
     */
    public static byte[] RsaSign(int type, byte[] privateKey, byte[] indata) throws CrypException {
        return sign(type, privateKey, indata);
    }

    /**
     * Generates an SM2 key pair on the curve whose parameters are read as hex from Constants.
     * GenSM2KeyPair returns the public point and the private scalar; each is left-padded to 64 hex
     * digits and turned into 32 bytes, and the public key is laid out as X followed by Y in 64
     * bytes. On failure null is returned and ErrCode.mKeyPairLastError records the reason, so
     * callers check for null before reading the pair.
     */
    public static ECCKeyPair generateECCKeyPair(int modulusLen) throws CrypException {

        ECCKeyPair eccKeyPair = new ECCKeyPair();
        BigInteger[] big_keyPair = new BigInteger[3];

        BigInteger big_a = new BigInteger(Constants.SM2_A, 16);
        BigInteger big_b = new BigInteger(Constants.SM2_B, 16);
        BigInteger big_n = new BigInteger(Constants.SM2_N, 16);
        BigInteger big_p = new BigInteger(Constants.SM2_P, 16);
        BigInteger big_Xg = new BigInteger(Constants.SM2_G_X, 16);
        BigInteger big_Yg = new BigInteger(Constants.SM2_G_Y, 16);
        BigInteger big_rand = null;

        // big_rand is passed as null, so GenSM2KeyPair takes its branch that draws a fresh random
        // scalar each round.
        big_keyPair = GenSM2KeyPair(big_Xg, big_Yg, big_a, big_b, big_n, big_p, big_rand);

        if (big_keyPair == null) {
            return null;
        }

        BigInteger big_Xa = big_keyPair[0];
        BigInteger big_Ya = big_keyPair[1];
        BigInteger big_pri_Da = big_keyPair[2];

        String strXa = big_Xa.toString(16);
        String strYa = big_Ya.toString(16);
        String strPriDa = big_pri_Da.toString(16);

        // left-pad each value to 64 hex digits (32 bytes)
        while (strXa.length() < 64) {
            strXa = "0" + strXa;
        }

        // Example: a Y coordinate whose top byte is 0x0A prints as 63 hex digits, gains one
        // leading "0" and converts to exactly 32 bytes.
        while (strYa.length() < 64) {
            strYa = "0" + strYa;
        }

        while (strPriDa.length() < 64) {
            strPriDa = "0" + strPriDa;
        }

        byte[] bytXa = Util.StringToByteArray(strXa);
        byte[] bytYa = Util.StringToByteArray(strYa);
        byte[] bytPriDa = Util.StringToByteArray(strPriDa);

        // Guards the 32-byte layout: a value needing more than 64 hex digits would give more
        // bytes, and the pair is then refused with UNKNOWN_ERR instead of being truncated.
        if ((bytXa.length + bytYa.length == 64) && (bytPriDa.length == 32)) {

            byte[] pubKey = new byte[64];
            byte[] priKey = new byte[32];

            System.arraycopy(bytXa, 0, pubKey, 0, 32);
            System.arraycopy(bytYa, 0, pubKey, 32, 32);
            System.arraycopy(bytPriDa, 0, priKey, 0, 32);

            eccKeyPair.setPrikeyDERString(SM2PrivateKeyDer.sm2PrivateKeyDerEncode(pubKey, priKey));
            // The public key is stored DER-encoded by SM2PublicKeyDer from the 64-byte X||Y form.
            eccKeyPair.setPubkeyDERString(SM2PublicKeyDer.sm2PubKeyDerEncode(pubKey));
            eccKeyPair.setPrikeyDERString(priKey);

        } else {
            ErrCode.mKeyPairLastError = ErrCode.UNKNOWN_ERR;
            return null;
        }

        return eccKeyPair;
    }

    /**
     * Core of SM2 key generation over the prime field p. Each round draws a scalar k, computes P =
     * k·G, and accepts P only if it lies on the curve and n·P comes back as (0, 0), the value this
     * code treats as the point at infinity. A round that passes the curve test but not the order
     * test counts toward a limit of 100; on success keyPair holds X, Y and k. Every failure sets
     * ErrCode.mKeyPairLastError and returns null.
     */
    private static BigInteger[] GenSM2KeyPair(BigInteger Xg, BigInteger Yg, BigInteger big_a, BigInteger big_b,
            BigInteger big_n, BigInteger big_p, BigInteger big_rand) {

        if (Xg.equals(null) || Yg.equals(null) || big_a.equals(null) || big_b.equals(null) || big_n.equals(null)
                || big_p.equals(null)) {

            ErrCode.mKeyPairLastError = ErrCode.KEY_GENKEY_BIG_PARAM_ERR;
            return null;
        }

        BigInteger[] keyPair = new BigInteger[3];

        int iter = 0;
        int[] iRandom = null;
        int i = 0;
        byte[] bytGenRand = null;
        BigInteger big_pri_Da;
        BigInteger[] pubKeyXY = null;
        BigInteger Xa, Ya;
        do {
            BigInteger big_rand_k;
            if (big_rand == null) {
                // Eight SecureRandom ints, each written as four bytes, give a 32-byte random
                // value; it is rendered with Util.ByteArrayToString and parsed back in base 16.
                iRandom = new int[8];
                bytGenRand = new byte[32];

                for (i = 0; i < 8; i++) {
                    SecureRandom random = new SecureRandom();
                    iRandom[i] = random.nextInt();
                }

                for (i = 0; i < 8; i++) {
                    System.arraycopy(Util.Int2ByteArray(iRandom[i], 4), 0, bytGenRand, i * 4, 4);
                }

                String strGenRand = Util.ByteArrayToString(bytGenRand, 0);

                big_rand_k = new BigInteger(strGenRand, 16);
                // Adding -n and then taking mod n leaves k mod n, since BigInteger.mod returns a
                // non-negative result: with k = 5 and n = 7, -2 mod 7 is 5; with k = 9, 2 mod 7 is
                // 2.
                big_rand_k = big_rand_k.add(big_n.negate()).mod(big_n);

            } else {

                big_rand_k = big_rand;
                big_rand_k = big_rand_k.add(big_n.negate()).mod(big_n);
            }

            big_pri_Da = big_rand_k;

            // Scalar multiplication of the base point (Xg, Yg) by k gives the public point; the
            // same k becomes the private key.
            pubKeyXY = EccPoint.EccPointMul(Xg, Yg, big_rand_k, big_a, big_p);

            if (pubKeyXY == null) {
                ErrCode.mKeyPairLastError = ErrCode.KEY_GENKEY_POINT_MUL_ERR;
                return null;
            }

            Xa = pubKeyXY[0];
            Ya = pubKeyXY[1];

            boolean isXaYaOnCurve = EccPoint.IsXYOnSM2Curve(Xa, Ya, big_a, big_b, big_p);

            if (!isXaYaOnCurve) {
                // An off-curve result records the error and the loop draws a new scalar; this case
                // does not advance iter.
                ErrCode.mKeyPairLastError = ErrCode.KEY_GENKEY_POINT_NOT_ON_CURVE_ERR;
            } else {

                // A valid public point multiplied by the group order n gives the point at
                // infinity; this second multiplication checks that.
                BigInteger[] XY = EccPoint.EccPointMul(Xa, Ya, big_n, big_a, big_p);

                if (XY == null) {
                    ErrCode.mKeyPairLastError = ErrCode.KEY_GENKEY_POINT_MUL_ERR;
                    return null;
                }

                BigInteger big_inf_X = XY[0];
                BigInteger big_inf_Y = XY[1];
                // Both coordinates zero is taken as the identity; the break leaves iter below 100,
                // so the failure branch after the loop is skipped.
                if (big_inf_X.equals(BigInteger.ZERO) && big_inf_Y.equals(BigInteger.ZERO)) {
                    break;
                }

                iter++;
            }

        } while (iter < 100);

        // iter reaches 100 only after 100 scalars produced on-curve points that failed the order
        // test.
        if (iter == 100) {

            ErrCode.mKeyPairLastError = ErrCode.KEY_GENKEY_FAILED_ERR;
            return null;
        }

        keyPair[0] = Xa;
        keyPair[1] = Ya;
        keyPair[2] = big_pri_Da;

        return keyPair;
    }

    /**
     * SM2-signs indata with a DER or PEM private key: only type 260 is accepted, the key is
     * decoded by SM2PrivateKeyDer, and the signer's ID is Constants.UserID encoded in GB2312.
     * Signature.Sm2Sign yields raw r||s, which is returned as a DER SEQUENCE of two INTEGERs. The
     * unsupported-type exception is raised inside the try, so the catch rewraps it with its
     * message and cause, like any other failure.
     */
    public static byte[] EccSign(int type, byte[] privateKey, byte[] indata) throws CrypException {
        if (privateKey == null) {
            throw new CrypException(-2147483641, "Verify failed! privateKey cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }

        byte[] signatureRS = null;
        Signature signature = new Signature();

        byte[] signaturepem = MiscTools.checkPEM(privateKey);
        if (signaturepem != null) {
            privateKey = Base64.decode(signaturepem);
        }

        try {
            if (type == 260) {
                // getBytes("GB2312") can throw UnsupportedEncodingException, which the catch below
                // also rewraps.
                signatureRS = signature.Sm2Sign(indata, Constants.UserID.getBytes("GB2312"),
                        SM2PrivateKeyDer.sm2PrivateKeyDerDecode(privateKey), null);
            } else {
                throw new CrypException(-2147483643, "Algorithm unsupported!");
            }
        } catch (java.lang.Exception e) {
            throw new CrypException(e.getMessage(), e);
        }

        // signatureRS is the 64-byte r||s that sm2SignatureDerEncode splits at byte 32.
        return sm2SignatureDerEncode(signatureRS);
    }

    static int intr = 0;
    static int ints = 0;

    // encodes the raw 64-byte r||s as a DER SEQUENCE of two INTEGERs
    private static byte[] sm2SignatureDerEncode(byte[] signature_RS) {

        // Expects at least 64 bytes: the first 32 are r, the next 32 are s.
        byte[] byte_r, byte_s;
        byte_r = new byte[32];
        byte_s = new byte[32];

        System.arraycopy(signature_RS, 0, byte_r, 0, 32);
        System.arraycopy(signature_RS, 32, byte_s, 0, 32);

        ASN1EncodableVector v = new ASN1EncodableVector();
        // BigInteger(1, ...) reads the bytes as unsigned, and DER keeps INTEGERs minimal: r
        // starting 0x80 becomes a 33-byte INTEGER with a leading 0x00, r starting 0x00 0x01 a
        // 31-byte one.
        v.add(new DERInteger(new BigInteger(1, byte_r)));
        v.add(new DERInteger(new BigInteger(1, byte_s)));
        return new DERSequence(v).getDEREncoded();
    }

    /**
     * Checks an SM2 signature with a DER or PEM public key, accepting only type 260. sd is always
     * Base64-decoded and then reduced to raw r||s by sm2SignatureDerDecode, so it is expected as
     * the Base64 text of a DER signature, the form main passes in. The result of
     * VerifySm2SignatureByPubKey is returned as is; the initial 1 is replaced whenever no
     * exception is thrown.
     */
    public static int EccVerifySign(int type, byte[] publicKey, byte[] indata, byte[] sd) throws CrypException {
        int ret = 1;

        if (publicKey == null) {
            throw new CrypException(-2147483641, "Verify failed! publicKey cann't be null!");
        }

        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }

        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        Signature signature = new Signature();

        byte[] signaturepem = MiscTools.checkPEM(publicKey);
        if (signaturepem != null) {
            publicKey = Base64.decode(signaturepem);
        }

        if (sd != null) {
            sd = Base64.decode(sd);
            sd = sm2SignatureDerDecode(sd);
        }

        try {
            if (type == 260) {
                ret = signature.VerifySm2SignatureByPubKey(SM2PublicKeyDer.sm2PubkeyDerDecode(publicKey), sd, indata);
            } else {
                throw new CrypException(-2147483643, "Algorithm unsupported!");
            }
        } catch (java.lang.Exception e) {
            throw new CrypException(e.getMessage(), e);
        }

        return ret;
    }

    /**
     * Checks an SM2 signature with the public key taken from a certificate through
     * CERT_INFO.getPublicKey and SM2PublicKeyDer. If checkPEM recognises sd, sd itself is
     * Base64-decoded; otherwise it is taken as DER. Either way it is reduced to r||s before
     * verification, and only type 260 is accepted.
     */
    public static int EccVerifySignByCert(int type, byte[] cert, byte[] indata, byte[] sd) throws CrypException {
        int ret = 1;

        if (cert == null) {
            throw new CrypException(-2147483641, "Verify failed! Key cann't be null!");
        }
        if (indata == null) {
            throw new CrypException(-2147483641, "Verify failed! The data to be signed cann't be null!");
        }
        if (sd == null) {
            throw new CrypException(-2147483641, "Verify failed! The signed data cann't be null!");
        }

        byte[] signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = Base64.decode(signaturepem);
        }

        byte[] signaturepem1 = MiscTools.checkPEM(sd);
        if (signaturepem1 != null) {
            sd = Base64.decode(sd);
        }
        sd = sm2SignatureDerDecode(sd);

        try {
            Signature signature = new Signature();
            // CERT_INFO parses the certificate inside the try, so a certificate that fails to
            // parse is rewrapped the same way as a verification error.
            CERT_INFO certINFO = new CERT_INFO(cert);
            if (type == 260) {
                ret = signature.VerifySm2SignatureByPubKey(SM2PublicKeyDer.sm2PubkeyDerDecode(certINFO.getPublicKey()),
                        sd, indata);
            } else {
                throw new CrypException(-2147483643, "Algorithm unsupported!");
            }
        } catch (java.lang.Exception e) {
            throw new CrypException(e.getMessage(), e);
        }
        return ret;
    }

    // extracts the raw 64-byte r||s from a DER-encoded signature
    private static byte[] sm2SignatureDerDecode(byte[] derSig) {

        byte[] Signature_RS = new byte[64];
        try {
            // Reads short-form DER only: byte 0 is the SEQUENCE tag, 1 its length, 2 the INTEGER
            // tag for r, 3 r's length, r's content from 4, then the s tag at 4 + rLen, s's length
            // at 5 + rLen and s's content from 6 + rLen.
            int rLen = derSig[3];
            int sLen = derSig[5 + rLen];

            // INTEGERs are minimal: a leading zero byte to drop or fewer than 32 bytes to right-align
            System.arraycopy(derSig, 4 + Math.max(0, rLen - 32), Signature_RS, Math.max(0, 32 - rLen),
                    Math.min(32, rLen));
            // Worked example: rLen 33 copies 32 bytes from offset 5 into Signature_RS[0..31]; rLen
            // 31 copies 31 bytes from offset 4 into Signature_RS[1..31], leaving index 0 zero;
            // sLen 32 copies 32 bytes from 6 + rLen into Signature_RS[32..63].
            System.arraycopy(derSig, 6 + rLen + Math.max(0, sLen - 32), Signature_RS, 32 + Math.max(0, 32 - sLen),
                    Math.min(32, sLen));
        } catch (RuntimeException e) {
            // not a DER signature: r and s stay zero, which does not verify
        }

        return Signature_RS;
    }

    /**
     * Second symmetric table: 2049 and 2050 select AES in ECB without or with PKCS5 padding, 2051
     * and 2052 AES in CBC, 2053 AES/CTR/NoPadding, each through EcryptBase.symCryptoAES, while
     * 1025 and 1026 go to GXTCCAUtility's ECB and CBC routines. As in symCrypto, ECB types drop
     * parameter, the key is used without PEM unwrapping, and only decryption input is
     * PEM-unwrapped. Errors other than CrypException are wrapped with -2147483640.
     */
    public static byte[] SymEncOrDec(int type, byte[] key, boolean bEncrypto, byte[] inData, byte[] parameter)
            throws CrypException {
        byte[] outdata = null;

        if (key == null) {
            throw new CrypException(-2147483641, "Operation failed! Key cann't be null!");
        }
        if (inData == null) {
            throw new CrypException(-2147483641,
                    "Operation failed! The data to be encrypted or decrypted cann't be null!");
        }

        if (!bEncrypto) {
            byte[] signaturepem = MiscTools.checkPEM(inData);
            if (signaturepem != null) {
                inData = Base64.decode(signaturepem);
            }

        }
        String alg = "";

        try {
            if (type == 2050) {
                alg = "AES/ECB/PKCS5Padding";
                parameter = null;
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 2049) {
                alg = "AES/ECB/NoPadding";
                parameter = null;
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 2052) {
                alg = "AES/CBC/PKCS5Padding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 2051) {
                alg = "AES/CBC/NoPadding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 2053) {
                alg = "AES/CTR/NoPadding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 2053) {
                alg = "AES/CTR/NoPadding";
                outdata = EcryptBase.symCryptoAES(alg, key, bEncrypto, inData, parameter);
            } else if (type == 1025) {

                // Codes 1025 and 1026 are served by the object GXTCCAUtility.getInstance()
                // returns; only the CBC call receives parameter.
                GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();

                outdata = gxtccaUtility.symCryptoECB(key, bEncrypto, inData);
            } else if (type == 1026) {

                GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();

                outdata = gxtccaUtility.symCryptoCBC(key, bEncrypto, inData, parameter);
            } else {
                throw new CrypException(-2147483643, "Don't Support Your Algorithms");
            }

        } catch (CrypException exc) {
            throw exc;
        } catch (java.lang.Exception exc) {
            throw new CrypException(-2147483640, "Encryption or decryption failed!" + exc.getMessage());
        }

        return outdata;
    }


    /**
     * This and the remaining forwarders fetch GXTCCAUtility.getInstance() on each call and return
     * its result unchanged, adding no checks or conversions of their own.
     */
    public static int login(String keyIndex, String pucPassword, int uiPwdLength) {
        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        int b = gxtccaUtility.login(keyIndex, pucPassword, uiPwdLength);
        return b;
    }

    public static int logout(String keyIndex) {
        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        int b = gxtccaUtility.logout(keyIndex);
        return b;
    }

    /**
     * The ini file path is forwarded as given; no file check happens here, and the int status
     * comes from GXTCCAUtility.
     */
    public static int Initialize(String iniFilePath) {
        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        int b = gxtccaUtility.Initialize(iniFilePath);
        return b;
    }

    public static int ImportCertificate(String keyIndex, int uiSignFlag, String Cert) {
        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        int b = gxtccaUtility.ImportCertificate(keyIndex, uiSignFlag, Cert);
        return b;
    }

    public static String ExportCertificate(String keyIndex, int uiSignFlag) {
        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        String b = gxtccaUtility.ExportCertificate(keyIndex, uiSignFlag);
        return b;
    }

    /**
     * keyno and KeyUsage pass straight through, and a CrypException raised by GXTCCAUtility
     * reaches the caller unchanged.
     */
    public static int genInternalEccKeyPair(int keyno, int KeyUsage) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        int b = gxtccaUtility.genInternalEccKeyPair(keyno, KeyUsage);
        return b;
    }

    public static byte[] getEccPublicKey(int keyno, int KeyUsage) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        byte[] b = gxtccaUtility.getEccPublicKey(keyno, KeyUsage);
        return b;
    }

    public static byte[] internalEccSign(int type, int keyno, byte[] indata) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        byte[] b = gxtccaUtility.internalEccSign(type, keyno, indata);
        return b;
    }

    /**
     * pubkey arrives as a String and is forwarded as is; unlike the byte-array methods above, no
     * PEM unwrapping or null check is done.
     */
    public static byte[] externalEccPublicKeyEnc(int uiAlgID, String pubkey, byte[] data) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        byte[] b = gxtccaUtility.externalEccPublicKeyEnc(uiAlgID, pubkey, data);
        return b;
    }

    public static byte[] internalEccPrivateKeyDec(int type, int keyIndex, byte[] data) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        byte[] b = gxtccaUtility.internalEccPrivateKeyDec(type, keyIndex, data);
        return b;
    }

    public static byte[] externalEccPublicKeyEncByCert(int uiAlgID, String cert, byte[] data) throws CrypException {

        GXTCCAUtility gxtccaUtility = GXTCCAUtility.getInstance();
        byte[] b = gxtccaUtility.externalEccPublicKeyEncByCert(uiAlgID, cert, data);
        return b;
    }

    /**
     * Round-trip demo: generates an SM2 pair, signs "11111111" with code 260, and verifies it. The
     * signature is handed to EccVerifySign as Base64 text because that method Base64-decodes sd
     * itself; the printed int is whatever Signature reports.
     */
    public static void main(String[] args) throws Exception {
        ECCKeyPair keyPair = generateECCKeyPair(7);
        System.out.println("\u516c\u94a5=" + new String(Base64.encode(keyPair.getPubkeyDERString())));
        byte[] sign = EccSign(260, keyPair.getPrikeyDERString(), "11111111".getBytes());
        System.out.println(new String(Base64.encode(sign)));
        int i = EccVerifySign(260, keyPair.getPubkeyDERString(), "11111111".getBytes(),
                new String(Base64.encode(sign)).getBytes());
        System.out.println(i);
    }

}
