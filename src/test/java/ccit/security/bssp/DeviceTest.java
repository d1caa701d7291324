package ccit.security.bssp;

import static org.junit.Assert.*;

import ccit.security.bssp.ex.CrypException;
import ccit.security.bssp.sm2.SM2PrivateKeyDer;
import ccit.security.bssp.util.MiscTools;

import com.tencent.kona.crypto.provider.SM2PrivateKey;

import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Before;
import org.junit.Test;

// the crypto device stand-in, through CAUtility; index 1 logged in and given fresh keys before each test
public class DeviceTest {

    private static final byte[] DATA = "device data".getBytes();

    @Before
    public void init() throws Exception {
        assertEquals(0, CAUtility.Initialize("stubs/device.ini"));
        assertEquals(0, CAUtility.login("1", "11111111", 8));
        CAUtility.genInternalEccKeyPair(1, 1);
        CAUtility.genInternalEccKeyPair(1, 0);
    }

    @Test
    public void missingIniLeavesDeviceUnusable() {
        assertNotEquals(0, CAUtility.Initialize("missing.ini"));
        assertNotEquals(0, CAUtility.login("1", "11111111", 8));
        try {
            CAUtility.getEccPublicKey(1, 1);
            fail();
        } catch (CrypException expected) {
        }
    }

    @Test
    public void loginChecksThePasswordOfTheIndex() {
        assertNotEquals(0, CAUtility.login("1", "22222222", 8));
        assertEquals(0, CAUtility.login("2", "22222222", 8));
        assertEquals(0, CAUtility.logout("2"));
    }

    @Test(expected = CrypException.class)
    public void privateKeyNeedsLogin() throws Exception {
        assertEquals(0, CAUtility.logout("1"));
        CAUtility.internalEccSign(260, 1, DATA);
    }

    @Test
    public void genMakesNewKeyPairPerUsage() throws Exception {
        byte[] sign = CAUtility.getEccPublicKey(1, 1);
        CAUtility.genInternalEccKeyPair(1, 1);
        assertFalse(Arrays.equals(sign, CAUtility.getEccPublicKey(1, 1)));
        assertFalse(Arrays.equals(CAUtility.getEccPublicKey(1, 0), CAUtility.getEccPublicKey(1, 1)));
    }

    @Test
    public void signatureVerifies() throws Exception {
        byte[] sig = CAUtility.internalEccSign(260, 1, DATA);
        assertEquals(0, CAUtility.EccVerifySign(260, CAUtility.getEccPublicKey(1, 1), DATA, Base64.encode(sig)));
        assertEquals(1, CAUtility.EccVerifySign(260, CAUtility.getEccPublicKey(1, 1), "other".getBytes(),
                Base64.encode(sig)));
    }

    @Test
    public void publicKeyEncryptionDecryptsAtIndex() throws Exception {
        String pub = new String(Base64.encode(CAUtility.getEccPublicKey(1, 0)));
        byte[] cipher = CAUtility.externalEccPublicKeyEnc(0, pub, DATA);
        assertArrayEquals(DATA, CAUtility.internalEccPrivateKeyDec(0, 1, cipher));
    }

    @Test
    public void certificateEncryptionDecryptsWithItsKey() throws Exception {
        InputStream in = getClass().getResourceAsStream("/sm2cert.pem");
        String cert = new String(MiscTools.checkPEM(in.readAllBytes()));
        byte[] data = CAUtility.externalEccPublicKeyEncByCert(0, cert, DATA);
        Cipher cipher = Cipher.getInstance("SM2", "KonaCrypto");
        cipher.init(Cipher.DECRYPT_MODE,
                new SM2PrivateKey(SM2PrivateKeyDer.sm2PrivateKeyDerDecode(Base64.decode(SM2Test.KEY))));
        assertArrayEquals(DATA, cipher.doFinal(data));
    }

    @Test
    public void certificateKeptPerIndexAndFlag() {
        assertEquals(0, CAUtility.ImportCertificate("3", 0, "enc cert"));
        assertNull(CAUtility.ExportCertificate("3", 1));
        assertEquals("enc cert", CAUtility.ExportCertificate("3", 0));
    }

    @Test
    public void sm4EcbMatchesStandardVectorAndCbcRoundTrips() throws Exception {
        byte[] key = Hex.decode("0123456789abcdeffedcba9876543210");
        byte[] ecb = CAUtility.SymEncOrDec(1025, key, true, key, null);
        assertArrayEquals(Hex.decode("681edf34d206965e86b3e94f536e4246"), ecb);
        assertArrayEquals(key, CAUtility.SymEncOrDec(1025, key, false, ecb, null));
        byte[] data = "32 bytes of data for SM4-CBC...!".getBytes();
        byte[] cbc = CAUtility.SymEncOrDec(1026, key, true, data, ecb);
        assertArrayEquals(data, CAUtility.SymEncOrDec(1026, key, false, cbc, ecb));
    }
}
