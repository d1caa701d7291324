/*
 * Tests CAUtility's PKCS#7 signing, signature decoding and enveloping with the key and certificate
 * files under src/test/resources/p7, and cross-checks the results with the openssl cms command.
 * CAUtility's signatures are verified by openssl, openssl's signature ossl.p7 is decoded by
 * CAUtility, and envelopes are opened by each recipient and by openssl with b.key. The failure
 * cases expect CCITSecurityException for altered content, for a certificate or key that is not a
 * recipient, for a certificate passed where a private key goes, and for algorithm codes that are
 * not accepted.
 */
package ccit.security.bssp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.bean.DecP7SignOutInfo;
import ccit.security.bssp.ex.CCITSecurityException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class P7ToolTest {

    private static final byte[] DATA = "p7 data!".getBytes();

    private static byte[] res(String name) throws Exception {
        // The path is relative, so the tests must run with the project folder as the working
        // directory.
        return Files.readAllBytes(Paths.get("src/test/resources/p7", name));
    }

    /** Runs openssl cms on the p7 and returns what it prints. */
    private static byte[] openssl(byte[] p7, String... args) throws Exception {
        // openssl reads its input from a file, so the DER bytes are written to a temporary file
        // first.
        File in = File.createTempFile("p7_", ".der");
        in.deleteOnExit();
        Files.write(in.toPath(), p7);
        String[] cmd = {"openssl", "cms", "-inform", "DER", "-in", in.getPath()};
        // Builds the command as the fixed cms arguments followed by the caller's arguments, in
        // order.
        String[] all = Arrays.copyOf(cmd, cmd.length + args.length);
        System.arraycopy(args, 0, all, cmd.length, args.length);
        Process p = new ProcessBuilder(all).start();
        byte[] out = p.getInputStream().readAllBytes();
        // Standard output has already been read to its end here, and a nonzero exit fails the test
        // with openssl's error output as the message.
        assertEquals(new String(p.getErrorStream().readAllBytes()), 0, p.waitFor());
        return out;
    }

    private static void assertRefused(byte[] p7, byte[] cert, byte[] key) throws Exception {
        try {
            CAUtility.openEnvelopPkcs7(cert, p7, key);
            // fail() throws AssertionError, which the catch below does not take, so a call that is
            // accepted fails the test.
            fail();
        } catch (CCITSecurityException expected) {
        }
    }

    @Test
    public void signVerifiedByOpensslAndDecoded() throws Exception {
        byte[] p7 = CAUtility.PKCS7Signature(259, res("a.key"), DATA, res("a.cer"));
        // With -noverify, openssl still checks the signature but skips the certificate chain, and
        // it prints the embedded content.
        assertArrayEquals(DATA, openssl(p7, "-verify", "-noverify"));
        DecP7SignOutInfo info = CAUtility.decodeSign(p7);
        assertArrayEquals(DATA, info.getSignData());
        assertArrayEquals(res("a.cer"), info.getSignerCert());
    }

    @Test
    public void decodeSignOfOpenssl() throws Exception {
        DecP7SignOutInfo info = CAUtility.decodeSign(res("ossl.p7"));
        assertArrayEquals("signed by openssl".getBytes(), info.getSignData());
        assertArrayEquals(res("a.cer"), info.getSignerCert());
    }

    @Test(expected = CCITSecurityException.class)
    public void changedContentRefused() throws Exception {
        byte[] p7 = res("ossl.p7");
        String text = new String(p7, "ISO-8859-1");
        // ISO-8859-1 maps each byte to one char, so indexOf gives the byte offset, and the first
        // content byte gets its lowest bit flipped ('s' becomes 'r').
        p7[text.indexOf("signed by openssl")] ^= 1;
        CAUtility.decodeSign(p7);
    }

    @Test
    public void envelopeOpenedByEachRecipient() throws Exception {
        byte[] p7 = CAUtility.encodeEnvelopWithEncCerts(Arrays.asList(res("a.cer"), res("b.cer")), 514, DATA);
        assertArrayEquals(DATA, CAUtility.openEnvelopPkcs7(res("a.cer"), p7, res("a.key")));
        assertArrayEquals(DATA, CAUtility.openEnvelopPkcs7(res("b.cer"), p7, res("b.key")));
        // openssl must get the same bytes out of the envelope as CAUtility does.
        assertArrayEquals(DATA, openssl(p7, "-decrypt", "-inkey", "src/test/resources/p7/b.key"));
    }

    @Test
    public void envelopeRefusesNonRecipient() throws Exception {
        byte[] p7 = CAUtility.encodeEnvelopedData(res("a.cer"), 513, DATA);
        assertRefused(p7, res("b.cer"), res("b.key"));
        // The right recipient certificate paired with another key is refused as well.
        assertRefused(p7, res("a.cer"), res("b.key"));
    }

    @Test
    public void signedEnvelope() throws Exception {
        byte[] p7 = CAUtility.encodeSignedEnvelopWithEncCert(res("a.key"), res("a.cer"), 258, res("b.cer"), 513, DATA);
        assertArrayEquals(DATA, CAUtility.openEnvelopPkcs7(res("b.cer"), p7, res("b.key")));
        try {
            // a.cer is passed where the signing private key goes, so the call must fail.
            CAUtility.encodeSignedEnvelopWithEncCert(res("a.cer"), res("a.cer"), 258, res("b.cer"), 513, DATA);
            fail();
        } catch (CCITSecurityException expected) {
        }
        p7 = CAUtility.encodeSignedEnvelopWithEncCerts(res("a.key"), res("a.cer"), 257,
                Arrays.asList(res("a.cer"), res("b.cer")), 514, DATA);
        assertArrayEquals(DATA, CAUtility.openEnvelopPkcs7(res("a.cer"), p7, res("a.key")));
    }

    @Test
    public void unknownAlgorithmsRefused() throws Exception {
        try {
            CAUtility.PKCS7Signature(260, res("a.key"), DATA, res("a.cer"));
            fail();
        } catch (CCITSecurityException expected) {
        }
        try {
            CAUtility.encodeEnvelopedData(res("a.cer"), 515, DATA);
            fail();
        } catch (CCITSecurityException expected) {
        }
    }
}
