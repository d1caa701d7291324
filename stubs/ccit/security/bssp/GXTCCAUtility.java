package ccit.security.bssp;

import ccit.security.bssp.bean.CERT_INFO;
import ccit.security.bssp.ex.CrypException;
import ccit.security.bssp.sm2.SM2PublicKeyDer;

import com.tencent.kona.crypto.KonaCryptoProvider;
import com.tencent.kona.crypto.provider.SM2PublicKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Base64;

/**
 * Stand-in for the hardware crypto device that CAUtility drives (the device itself is not part of this project):
 * it does the device's work in software with kona-crypto. SM2 key pairs live in memory per key index and usage
 * (1 signing, 0 encryption), certificates per key index and sign flag; a key index given as int or as String is
 * one index. Initialize reads the settings file, plain key=value lines "key index=private-key access password"
 * (sample: stubs/device.ini); every call fails before it. internalEccSign and internalEccPrivateKeyDec need their
 * index logged in (login's length is that of the String, not looked at). The device does SM2 only: type and alg
 * are not looked at. Signatures are DER SEQUENCE{r, s} over SM3 with Z_A of the default ID 1234567812345678;
 * SM2 cipher text is ASN.1 C1C3C2. SM4 has no padding: data must be a multiple of 16 bytes.
 */
public class GXTCCAUtility {

    private static final GXTCCAUtility instance = new GXTCCAUtility();

    static {
        Security.addProvider(new KonaCryptoProvider());
    }

    private Properties passwords;
    private final Set<String> loggedIn = new HashSet<String>();
    private final Map<String, KeyPair> keys = new HashMap<String, KeyPair>();
    private final Map<String, String> certs = new HashMap<String, String>();

    public static GXTCCAUtility getInstance() {
        return instance;
    }

    public byte[] symCryptoECB(byte[] key, boolean enc, byte[] data) throws CrypException {
        return crypt("SM4/ECB/NoPadding", new SecretKeySpec(key, "SM4"), enc, data, null);
    }

    public byte[] symCryptoCBC(byte[] key, boolean enc, byte[] data, byte[] iv) throws CrypException {
        return crypt("SM4/CBC/NoPadding", new SecretKeySpec(key, "SM4"), enc, data, iv);
    }

    public int login(String keyIndex, String password, int length) {
        if (passwords == null || !password.equals(passwords.getProperty(keyIndex))) {
            return -1;
        }
        loggedIn.add(keyIndex);
        return 0;
    }

    public int logout(String keyIndex) {
        return loggedIn.remove(keyIndex) ? 0 : -1;
    }

    public int Initialize(String iniFilePath) {
        passwords = null;
        loggedIn.clear();
        try (InputStream in = new FileInputStream(iniFilePath)) {
            Properties p = new Properties();
            p.load(in);
            passwords = p;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int ImportCertificate(String keyIndex, int signFlag, String cert) {
        if (passwords == null) {
            return -1;
        }
        certs.put(keyIndex + "/" + signFlag, cert);
        return 0;
    }

    public String ExportCertificate(String keyIndex, int signFlag) {
        return passwords == null ? null : certs.get(keyIndex + "/" + signFlag);
    }

    public int genInternalEccKeyPair(int keyno, int usage) throws CrypException {
        check();
        try {
            keys.put(keyno + "/" + usage, KeyPairGenerator.getInstance("SM2", "KonaCrypto").generateKeyPair());
        } catch (Exception e) {
            throw new CrypException(e.getMessage(), e);
        }
        return 0;
    }

    public byte[] getEccPublicKey(int keyno, int usage) throws CrypException {
        byte[] point = keyPair(keyno, usage).getPublic().getEncoded();
        return SM2PublicKeyDer.sm2PubKeyDerEncode(Arrays.copyOfRange(point, 1, point.length));
    }

    public byte[] internalEccSign(int type, int keyno, byte[] data) throws CrypException {
        PrivateKey key = privateKey(keyno, 1);
        try {
            Signature signature = Signature.getInstance("SM2", "KonaCrypto");
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new CrypException(e.getMessage(), e);
        }
    }

    public byte[] externalEccPublicKeyEnc(int alg, String pubkey, byte[] data) throws CrypException {
        return encrypt(Base64.decode(pubkey), data);
    }

    public byte[] internalEccPrivateKeyDec(int type, int keyIndex, byte[] data) throws CrypException {
        return crypt("SM2", privateKey(keyIndex, 0), false, data, null);
    }

    public byte[] externalEccPublicKeyEncByCert(int alg, String cert, byte[] data) throws CrypException {
        return encrypt(new CERT_INFO(Base64.decode(cert)).getPublicKey(), data);
    }

    private void check() throws CrypException {
        if (passwords == null) {
            throw new CrypException(-1, "The device is not initialized!");
        }
    }

    private KeyPair keyPair(int keyno, int usage) throws CrypException {
        check();
        KeyPair keyPair = keys.get(keyno + "/" + usage);
        if (keyPair == null) {
            throw new CrypException(-1, "No key pair at index " + keyno + " for usage " + usage + "!");
        }
        return keyPair;
    }

    private PrivateKey privateKey(int keyno, int usage) throws CrypException {
        check();
        if (!loggedIn.contains(String.valueOf(keyno))) {
            throw new CrypException(-1, "Key index " + keyno + " is not logged in!");
        }
        return keyPair(keyno, usage).getPrivate();
    }

    // SM2 encryption with a public key given as DER SubjectPublicKeyInfo
    private byte[] encrypt(byte[] publicKey, byte[] data) throws CrypException {
        SM2PublicKey key;
        try {
            byte[] xy = SM2PublicKeyDer.sm2PubkeyDerDecode(publicKey);
            key = new SM2PublicKey(ByteBuffer.allocate(65).put((byte) 4).put(xy).array());
        } catch (Exception e) {
            throw new CrypException(e.getMessage(), e);
        }
        return crypt("SM2", key, true, data, null);
    }

    private byte[] crypt(String alg, Key key, boolean enc, byte[] data, byte[] iv) throws CrypException {
        check();
        try {
            Cipher cipher = Cipher.getInstance(alg, "KonaCrypto");
            int mode = enc ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv == null) {
                cipher.init(mode, key);
            } else {
                cipher.init(mode, key, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CrypException(e.getMessage(), e);
        }
    }
}
