/*
 * Computes HMAC through JCE, naming the algorithm Hmac plus the DigestBase digest name, e.g. code
 * 0x403 gives HmacSHA1.
 */
package ccit.security.bssp.util;

import ccit.security.bssp.base.DigestBase;
import ccit.security.bssp.ex.CCITSecurityException;
import ccit.security.bssp.ex.CrypException;

import java.security.Security;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * HMAC over the digest codes of DigestBase; the key is the bytes of the key text.
 */
public class MAC {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    private Mac mac;

    public MAC(int algorithmType, String key) throws CCITSecurityException {
        // An unsupported code fails in digestName with its CrypException before any Mac is looked
        // up.
        String name = "Hmac" + DigestBase.digestName(algorithmType);
        try {
            mac = Mac.getInstance(name);
            // getBytes uses the platform default charset, so non-ASCII keys may give different key
            // bytes on other platforms.
            mac.init(new SecretKeySpec(key.getBytes(), name));
        } catch (Exception e) {
            throw new CrypException(-2147483647, "Operation Fail!" + e.getMessage());
        }
    }

    public void update(byte[] data) {
        mac.update(data);
    }

    public byte[] doFinal() {
        return mac.doFinal();
    }
}
