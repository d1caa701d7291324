/*
 * Maps the package's digest codes to JCA algorithm names and hashes byte arrays with
 * MessageDigest, raising CrypException with one code for an unknown algorithm and another for null
 * data or a failing digest.
 */
package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;

import java.security.MessageDigest;
import java.security.Security;

import com.tencent.kona.crypto.KonaCryptoProvider;

public class DigestBase {

    static {
        // Registers the Kona provider once at class load, which supplies SM3 to
        // MessageDigest.getInstance.
        Security.addProvider(new KonaCryptoProvider());
    }

    /**
     * Name of the digest of a digest code: 0x401 MD2, 0x402 MD5, 0x403 SHA-1, 0x404 SM3, 0x405 SHA-256.
     */
    public static String digestName(int algorithm) throws CrypException {
        switch (algorithm) {
        case 0x401:
            return "MD2";
        case 0x402:
            return "MD5";
        case 0x403:
            return "SHA1";
        case 0x404:
            return "SM3";
        case 0x405:
            return "SHA256";
        default:
            throw new CrypException(-2147483643, "Algorithm unsupported!");
        }
    }

    public static byte[] digest(byte[] data, int algorithm) throws CrypException {
        // The code is checked before the data, so digest(null, 0x999) reports the unsupported
        // algorithm, not the null data.
        String name = digestName(algorithm);
        if (data == null) {
            throw new CrypException(-2147450877, "Digest failed! Data to be digested cann't be null!");
        }
        try {
            return MessageDigest.getInstance(name).digest(data);
        } catch (Exception e) {
            throw new CrypException(-2147450877, "Digest failed!" + e.getMessage());
        }
    }
}
