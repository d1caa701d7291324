package ccit.security.bssp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ccit.security.Encrypt;
import ccit.security.bssp.bean.CERT_INFO;
import ccit.security.bssp.bean.RSAKeyPair;
import ccit.security.bssp.ex.CrypException;
import ccit.security.key.RSAKey;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class CAUtilityCoreTest {

    static byte[] read(String name) throws Exception {
        try (InputStream in = CAUtilityCoreTest.class.getResourceAsStream("/core/" + name)) {
            return in.readAllBytes();
        }
    }

    static byte[] userPublicKey() throws Exception {
        RSAKey key = new RSAKey();
        key.setCert(read("user.pem"));
        return key.getPublickey();
    }

    @Test
    public void generatedRsaKeyPairSignsAndEncrypts() throws Exception {
        RSAKeyPair pair = CAUtility.generateRSAKeyPair(1024);
        byte[] sig = CAUtility.sign(259, pair.getPrikeyDERString(), "data".getBytes());
        assertEquals(0, CAUtility.verify(259, pair.getPubkeyDERString(), "data".getBytes(), sig));
        byte[] cipher = CAUtility.cryption(1, pair.getPubkeyDERString(), true, "secret".getBytes());
        assertEquals("secret", new String(CAUtility.cryption(1, pair.getPrikeyDERString(), false, cipher)));
    }

    @Test
    public void digestsOfEachCode() throws Exception {
        String[] expected = {"da853b0d3f88d99b30283a69e6ded6bb", "900150983cd24fb0d6963f7d28e17f72",
                "a9993e364706816aba3e25717850c26c9cd0d89d",
                "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], new String(Hex.encode(CAUtility.digest("abc".getBytes(), 0x401 + i))));
        }
        File file = File.createTempFile("digest", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        assertEquals(expected[2], new String(Hex.encode(CAUtility.digest(file.getPath(), 0x403))));
        assertThrows(CrypException.class, () -> CAUtility.digest("abc".getBytes(), 0x406));
        assertThrows(CrypException.class, () -> CAUtility.digest((byte[]) null, 0x403));
    }

    @Test
    public void randomStringsOfTheNamedClass() throws Exception {
        assertTrue(CAUtility.generateRandomNumeric(20).matches("[0-9]{20}"));
        assertTrue(CAUtility.generateRandomAlphabetic(20).matches("[A-Za-z]{20}"));
        assertTrue(CAUtility.generateRandomAlphanumeric(20).matches("[A-Za-z0-9]{20}"));
        assertTrue(CAUtility.generateRandomAscii(20).matches("[\\x20-\\x7e]{20}"));
        assertTrue(new String(CAUtility.genRandom(12)).matches("[A-Za-z0-9]{12}"));
    }

    @Test
    public void rsaSignaturesVerifyByKeyAndCertificate() throws Exception {
        byte[] pem = read("user.key");
        byte[] der = Base64.decode(ccit.security.bssp.util.MiscTools.checkPEM(pem));
        byte[] cert = read("user.pem");
        for (int type = 257; type <= 259; type++) {
            byte[] sig = CAUtility.RsaSign(type, type == 258 ? der : pem, "data".getBytes());
            byte[] sigText = Base64.encode(sig);
            assertEquals(0, CAUtility.RsaVerifySign(type, userPublicKey(), "data".getBytes(), sigText));
            assertEquals(1, CAUtility.verify(type, userPublicKey(), "date".getBytes(), sig));
            assertEquals(0, CAUtility.verifyWithCert(type, cert, "data".getBytes(), sig));
            assertEquals(1, CAUtility.RsaVerifySignByCert(type, cert, "date".getBytes(), sigText));
        }
        assertThrows(CrypException.class, () -> CAUtility.sign(260, pem, "data".getBytes()));
        assertThrows(CrypException.class, () -> CAUtility.verifyWithCert(260, cert, "data".getBytes(), new byte[1]));
    }

    @Test
    public void addSeatSignPrefixesTheSha1DigestInfo() throws Exception {
        byte[] sig = CAUtility.addSeatSign(ccit.security.bssp.util.MiscTools.checkPEM(read("user.key")), "abc");
        RSAPublicKeyStructure pub = new RSAPublicKeyStructure(
                (ASN1Sequence) new ASN1InputStream(userPublicKey()).readObject());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(pub.getModulus(), pub.getPublicExponent())));
        byte[] plain = cipher.doFinal(sig);
        assertEquals(0x30, plain[0]);
        assertEquals("abc", new String(plain, 15, 3));
        assertThrows(CrypException.class, () -> CAUtility.addSeatSign(
                ccit.security.bssp.util.MiscTools.checkPEM(read("user.key")), new String(new char[200])));
    }

    @Test
    public void asymmetricEncryptionRoundTrips() throws Exception {
        byte[] key = read("user.key");
        byte[] cipher = CAUtility.ASymEncOrDec(1, userPublicKey(), true, "secret".getBytes());
        assertEquals("secret", new String(CAUtility.ASymEncOrDec(1, key, false, Base64.encode(cipher))));
        byte[] block = new byte[128];
        block[127] = 7;
        byte[] raw = CAUtility.cryption(2, userPublicKey(), true, block);
        assertArrayEquals(block, CAUtility.cryption(2, key, false, raw));
        assertThrows(CrypException.class, () -> CAUtility.cryption(3, key, false, cipher));
    }

    @Test
    public void symmetricCiphersRoundTrip() throws Exception {
        byte[] data = "0123456789abcdef".getBytes();
        byte[] iv8 = "12345678".getBytes();
        byte[] iv16 = "1234567812345678".getBytes();
        int[] types = {1282, 1313, 1314, 1315, 1281, 1297, 1298, 1299, 1285, 1361, 1362, 1363, 1284};
        for (int type : types) {
            byte[] key = (type < 1297 && type > 1281 || type > 1312 && type < 1316 ? "123456781234567812345678"
                    : type > 1296 && type < 1300 || type == 1281 ? "12345678" : "1234567812345678").getBytes();
            byte[] iv = type > 1360 ? iv16 : iv8;
            byte[] cipher = CAUtility.symCrypto(type, key, true, data, iv);
            assertArrayEquals(data, CAUtility.symCrypto(type, key, false, cipher, iv));
        }
        for (int type = 2049; type <= 2053; type++) {
            byte[] cipher = CAUtility.SymEncOrDec(type, iv16, true, data, iv16);
            assertArrayEquals(data, CAUtility.SymEncOrDec(type, iv16, false, cipher, iv16));
        }
        byte[] sdbi = CAUtility.symCrypto(1283, "password".getBytes(), true, data, null);
        assertArrayEquals(data, CAUtility.symCrypto(1283, "password".getBytes(), false, sdbi, null));
        assertThrows(CrypException.class, () -> CAUtility.symCrypto(1283, "passw0rd".getBytes(), false, sdbi, null));
        assertThrows(CrypException.class, () -> CAUtility.symCrypto(1286, iv16, true, data, null));
    }

    @Test
    public void certificatesVerifyAgainstTheirIssuer() throws Exception {
        byte[] user = read("user.pem");
        byte[] ca = read("ca.pem");
        assertEquals(0, CAUtility.verifyCert(user, ca));
        assertEquals(0, CAUtility.verifyCert(user, read("ca.p7b")));
        assertEquals(1, CAUtility.verifyCert(user, read("fakeca.pem")));
        assertEquals(3, CAUtility.verifyCert(ca, user));
    }

    @Test
    public void crlRevokesItsCertificates() throws Exception {
        assertTrue(CAUtility.verifyCertificateByCrl(read("ca.pem"), read("crl.pem")));
        assertFalse(CAUtility.verifyCertificateByCrl(read("user.pem"), read("crl.pem")));
    }

    @Test
    public void envelopesOpenToTheData() throws Exception {
        byte[] key = read("user.key");
        byte[] cert = read("user.pem");
        for (int type = 513; type <= 514; type++) {
            byte[] envelop = CAUtility.sealEnvelop(type, userPublicKey(), "data".getBytes());
            assertEquals("data", new String(CAUtility.openEnvelop(type, key, envelop)));
            envelop = CAUtility.sealEnvelopWithCert(type, cert, "data".getBytes());
            assertEquals("data", new String(CAUtility.openEnvelop(type, key, Base64.encode(envelop))));
            envelop = CAUtility.sealEnvelopWithCertBJ(type, cert, "data".getBytes());
            assertEquals("data", new String(CAUtility.openEnvelopBJ(type, key, envelop)));
        }
        assertThrows(CrypException.class, () -> CAUtility.sealEnvelop(515, userPublicKey(), "data".getBytes()));
    }

    @Test
    public void certificateInfoAndExtension() throws Exception {
        CERT_INFO info = CAUtility.getCertInfo(read("user.pem"));
        assertEquals("02", info.getSerialNumber());
        assertEquals("CN=Test CA", info.getIssuerDN());
        assertEquals("CN=Test User", info.getSubjectDN());
        assertTrue(info.getNotBefore().before(info.getNotAfter()));
        assertEquals(162, info.getPublicKey().length);
        assertEquals("1Q2W3E4R5T6Y", new String(CAUtility.getCertExtInfoString(read("user.pem"),
                "1.3.6.1.4.1.5315.100.5.2")));
        assertNull(CAUtility.getCertExtInfoString(read("ca.pem"), "1.3.6.1.4.1.5315.100.5.2"));
    }

    @Test
    public void macsOfEachDigestCode() throws Exception {
        byte[] data = "The quick brown fox jumps over the lazy dog".getBytes();
        assertEquals("80070713463e7749b90c2dc24911e275", new String(Hex.encode(CAUtility.mac(0x402, "key", data))));
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                new String(Hex.encode(CAUtility.mac(0x403, "key", data))));
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                new String(Hex.encode(CAUtility.mac(0x405, "key", data))));
        assertEquals(16, CAUtility.mac(0x401, "key", data).length);
        assertEquals(32, CAUtility.mac(0x404, "key", data).length);
        assertThrows(CrypException.class, () -> CAUtility.mac(0x406, "key", data));
    }

    @Test
    public void rsaKeyFileChangesItsPassword() throws Exception {
        File file = File.createTempFile("key", ".bin");
        Files.write(file.toPath(), new Encrypt().encrypt("old", read("user.key")));
        assertFalse(new RSAKey().changePWD(file.getPath(), "bad", "new"));
        assertTrue(new RSAKey().changePWD(file.getPath(), "old", "new"));
        RSAKey key = new RSAKey();
        key.setPrivatekey(Files.readAllBytes(file.toPath()), "new");
        assertArrayEquals(read("user.key"), key.getPrivatekey());
    }

    @Test
    public void base64AndHex() throws Exception {
        assertEquals("Cv8=", new String(CAUtility.base64Encode(new byte[] {10, -1})));
        assertArrayEquals(new byte[] {10, -1}, CAUtility.base64Decode("Cv8=".getBytes()));
    }
}
