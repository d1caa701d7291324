/*
 * Tests the demo helpers against key and certificate files read from the test classpath. They
 * check that a password-protected private key opens and signs, that a wrong password is refused,
 * and that the hex, serial-number and substring helpers give the expected values. The last test
 * also checks that the platform private key is read from a fixed folder on disk.
 */
package ccit.security.bssp.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ccit.security.Encrypt;
import ccit.security.bssp.CAUtility;
import ccit.security.bssp.util.MiscTools;
import ccit.security.key.RSAKey;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;

public class DemosTest {

    static byte[] read(String name) throws Exception {
        // The name is resolved from the classpath root; a missing resource gives a null stream, so
        // the test fails with NullPointerException at readAllBytes.
        InputStream in = DemosTest.class.getResourceAsStream("/" + name);
        byte[] b = in.readAllBytes();
        in.close();
        return b;
    }

    @Test
    public void keyOpensPasswordProtectedPrivateKey() throws Exception {
        byte[] cert = read("p7/a.cer");
        // The raw key is first encrypted under "12345678", so Key.key must open it with that
        // password and pair it with the certificate.
        byte[] keyData = new Encrypt().encrypt("12345678", read("p7/a.key"));
        RSAKey key = Key.key(keyData, cert);
        byte[] sd = CAUtility.sign(259, key.getPrivatekey(), "data".getBytes());
        // Code 259 is used for signing and both checks; 0 means the signature holds, so it must
        // verify both against the certificate and against the recovered public key.
        assertEquals(0, CAUtility.verifyWithCert(259, cert, "data".getBytes(), sd));
        assertEquals(0, CAUtility.verify(259, key.getPublickey(), "data".getBytes(), sd));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        byte[] keyData = new Encrypt().encrypt("12345678", read("p7/a.key"));
        try {
            new RSAKey().setPrivatekey(keyData, "87654321");
            // AssertionError is an Error, not an Exception, so the catch below does not swallow
            // it.
            throw new AssertionError("opened with a wrong password");
        } catch (Exception e) {
            assertEquals("wrong password!", e.getMessage());
        }
    }

    @Test
    public void hexStringToBase64() {
        // The bytes 0x0a 0xff split into 6-bit groups 000010, 101111 and 1111 padded to 111100,
        // giving C, v, 8 and one "=".
        assertEquals("Cv8=", ByteTest.hexStringToBase64("0aff"));
    }

    @Test
    public void serialNumberOfCertInfoTestsCertificate() throws Exception {
        String cert = "MIICqzCCAhSgAwIBAgIDAMM8MA0GCSqGSIb3DQEBBQUAMGsxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCZWlqaW5nMRAwDgYDVQQHDAdCZWlqaW5nMR0wGwYDVQQKDBRDaGluYSBNb2JpbGUgQ29tcGFueTEZMBcGA1UEAwwQTW9iaWxlIENsYXNzNiBDQTAeFw0wODA4MDcwNzUyNDhaFw0wOTA4MDcwNzUyNDhaMF8xCzAJBgNVBAYTAkNOMQ8wDQYDVQQIDAbljJfkuqwxDzANBgNVBAcMBuWMl+S6rDENMAsGA1UEAwwEcXltYzEfMB0GCSqGSIb3DQEJARYQY29kZUBjY2l0LmNvbS5jbjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEA3hho9bUjF6PzGh9QL0vhSsiM7PJ5b3657S2yz1Xrh8dM4083hH2DTELLeLPrG9ghmBnOOaDKbh9VVePzexuZV8qHFaj2BYKf48gvu31ZTwT2U+ZQIgMuhP1MczYKlPynlAt73z+8uHoZTOZUqa1i3VkHxnyGnqqeNANRF+LOt6UCAwEAAaNpMGcwDgYDVR0PAQH/BAQDAgTwMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDAzAcBgorBgEEAalDZAUCBA4WDDFRMlczRTRSNVQ2WTAYBgorBgEEAalDZAUNBAoWCHF5enpqZ2RtMA0GCSqGSIb3DQEBBQUAA4GBAFSUBzoMcxfK60L3gAVlPIvE4tK9eL1P43qVwDnT3vkflbashPcf2ORMBKEVf6X2Ex+20IzFePGU/faKpfxj7yOWRpIHBfIMpViKveTP3RgeRTa8iyViyWy74aw90yF5WFVpyWW9XrtlC08AwsaXSo0Bhb79muUTr9+xEZSZz1BP";
        // Expected serials are lowercase hex with leading zero bytes kept, such as "00c33c" and
        // "02".
        assertEquals("00c33c", CertStringUtil.getSerialNumberCertString(cert));
        assertEquals("02", CertStringUtil.getSerialNumberCertString(new String(MiscTools.checkPEM(read("core/user.pem")))));
        assertEquals("0102030405060708090a0b0c",
                CertStringUtil.getSerialNumberCertString(new String(MiscTools.checkPEM(read("serial12.pem")))));
    }

    @Test
    public void octetStringCharacterNotFound() {
        OctetString s = new OctetString("a.b.12");
        assertEquals("12", s.afterLast('.').toString());
        assertEquals("a.b.12", s.afterLast('x').toString());
        assertEquals("a.b", s.beforeLast('.').toString());
        // A missing character makes afterLast return the whole string, but beforeLast returns
        // null.
        assertNull(s.beforeLast('x'));
        // Indices are start-inclusive and end-exclusive: characters 4 and 5 of "a.b.12" are "12".
        assertEquals(12, s.getIntSubString(4, 6));
    }

    // the demo reads its fixed path, relative to the working folder here
    @Test
    public void platPrivateKeyIsTheWholeFile() throws Exception {
        File dir = new File("C:/\u6d4b\u8bd5"), key = new File(dir, "plantprivate.key");
        byte[] data = read("p7/a.key");
        dir.mkdirs();
        try {
            Files.write(key.toPath(), data);
            assertArrayEquals(Base64.encode(data), Envelop.getPlatPrivateKey());
        } finally {
            key.delete();
            dir.delete();
            // File.delete fails on a non-empty folder, so the parent is removed only if nothing
            // else is in it.
            dir.getParentFile().delete();
        }
    }
}
