package ccit.security.bssp;

import static org.junit.Assert.*;

import ccit.security.bssp.bean.CERT_INFO;
import ccit.security.bssp.bean.ECCKeyPair;
import ccit.security.bssp.ex.CrypException;
import ccit.security.bssp.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SM2Test {

    private static final byte[] DATA = "abc".getBytes();
    // made by openssl: the key (SEC 1 DER), its public key, and its signature of "abc" (r is 31 bytes long)
    static final String KEY = "MHcCAQEEIJXtaGSEq1v7LZg1usePvhYw4AuAg+tRquiI7I/nTJXBoAoGCCqBHM9VAYItoUQDQgAEgO64OpUvZ/6DulztNFItIO7oVYDK2hRTsQddAb60rEm6paLJcc1R4yfBaI0cCqZ30YS0KPOf2dH+TJd0MmisTw==";
    private static final String PUB = "MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEgO64OpUvZ/6DulztNFItIO7oVYDK2hRTsQddAb60rEm6paLJcc1R4yfBaI0cCqZ30YS0KPOf2dH+TJd0MmisTw==";
    private static final String SIG = "MEQCH00ioCJXlM9IT8lLGP7McGTU5l/zwR00crhZ5+tVRs4CIQCD7V+O0nbehzrAuggBgJjnFMhf3x45r2XzwPAAH2qARw==";

    private static byte[] cert() throws Exception {
        return Files.readAllBytes(new File("src/test/resources/sm2cert.pem").toPath());
    }

    @Test
    public void keyPairIsDTimesG() throws Exception {
        ECCKeyPair kp = CAUtility.generateECCKeyPair(256);
        ECCurve.Fp curve = new ECCurve.Fp(new BigInteger(Constants.SM2_P, 16), new BigInteger(Constants.SM2_A, 16),
                new BigInteger(Constants.SM2_B, 16));
        byte[] dG = curve.createPoint(new BigInteger(Constants.SM2_G_X, 16), new BigInteger(Constants.SM2_G_Y, 16), false)
                .multiply(new BigInteger(1, kp.getPrikeyDERString())).getEncoded();
        byte[] pub = kp.getPubkeyDERString();
        assertEquals(32, kp.getPrikeyDERString().length);
        assertArrayEquals(dG, SubjectPublicKeyInfo.getInstance(ASN1Object.fromByteArray(pub)).getPublicKeyData().getBytes());
        assertArrayEquals(Arrays.copyOf(Base64.decode(PUB), 27), Arrays.copyOf(pub, 27));
    }

    @Test
    public void signAndVerify() throws Exception {
        ECCKeyPair kp = CAUtility.generateECCKeyPair(256);
        byte[] sig = CAUtility.EccSign(260, kp.getPrikeyDERString(), DATA);
        assertEquals(0, CAUtility.EccVerifySign(260, kp.getPubkeyDERString(), DATA, Base64.encode(sig)));
        assertEquals(1, CAUtility.EccVerifySign(260, kp.getPubkeyDERString(), "abd".getBytes(), Base64.encode(sig)));
        sig[sig.length - 1] ^= 1;
        assertEquals(1, CAUtility.EccVerifySign(260, kp.getPubkeyDERString(), DATA, Base64.encode(sig)));
        try {
            CAUtility.EccSign(259, kp.getPrikeyDERString(), DATA);
            fail();
        } catch (CrypException expected) {
        }
        try {
            CAUtility.EccVerifySign(259, kp.getPubkeyDERString(), DATA, Base64.encode(sig));
            fail();
        } catch (CrypException expected) {
        }
    }

    @Test
    public void opensslSignatureAndKeyWork() throws Exception {
        assertEquals(0, CAUtility.EccVerifySign(260, PUB.getBytes(), DATA, SIG.getBytes()));
        assertEquals(0, CAUtility.EccVerifySignByCert(260, cert(), DATA, SIG.getBytes()));
        byte[] sig = CAUtility.EccSign(260, KEY.getBytes(), DATA);
        assertEquals(0, CAUtility.EccVerifySignByCert(260, cert(), DATA, Base64.encode(sig)));
        assertEquals(0, CAUtility.EccVerifySignByCert(260, cert(), DATA, sig));
    }

    @Test
    public void opensslVerifiesEccSign() throws Exception {
        ECCKeyPair kp = CAUtility.generateECCKeyPair(256);
        File pub = File.createTempFile("sm2", ".der"), sig = File.createTempFile("sm2", ".sig"),
                data = File.createTempFile("sm2", ".txt");
        Files.write(pub.toPath(), kp.getPubkeyDERString());
        Files.write(sig.toPath(), CAUtility.EccSign(260, kp.getPrikeyDERString(), DATA));
        Files.write(data.toPath(), DATA);
        Process p = new ProcessBuilder("openssl", "dgst", "-sm3", "-verify", pub.getPath(), "-keyform", "DER",
                "-sigopt", "distid:" + Constants.UserID, "-signature", sig.getPath(), data.getPath()).start();
        assertEquals("Verified OK", new String(p.getInputStream().readAllBytes()).trim());
    }

    @Test
    public void certInfo() throws Exception {
        CERT_INFO info = CAUtility.getCertInfo(cert());
        assertEquals("3c", info.getSerialNumber());
        assertEquals("CN=sm2", info.getIssuerDN());
        assertEquals("CN=sm2", info.getSubjectDN());
        assertEquals(new Date(1797525169000L), info.getNotBefore());
        assertEquals(new Date(1797525169000L + 86400000L), info.getNotAfter());
        assertArrayEquals(Base64.decode(PUB), info.getPublicKey());
    }

    @Test
    public void sm3Digest() throws Exception {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                new String(Hex.encode(CAUtility.digest(DATA, 0x404))));
    }

    @Test
    public void mainPrintsKeyAndZero() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            CAUtility.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = buf.toString("UTF-8").split("\\R");
        assertEquals(91, Base64.decode(lines[0].substring(lines[0].indexOf('=') + 1)).length);
        assertEquals("0", lines[2]);
    }
}
