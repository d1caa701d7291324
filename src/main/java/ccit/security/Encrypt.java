/*
 * Wraps the SDBI password cipher of EcryptBase; each encrypt call draws a fresh random salt, so
 * equal inputs give different bytes.
 */
package ccit.security;

import ccit.security.bssp.base.EcryptBase;
import ccit.security.bssp.ex.CrypException;

/**
 * 口令加解密（SDBI）
 */
public class Encrypt {

    public byte[] encrypt(String password, byte[] data) throws Exception {
        return EcryptBase.SymCryptoSDBI("SDBI", password, true, data);
    }

    /**
     * 口令错误时返回null
     */
    public byte[] decrypt(String password, byte[] data) throws Exception {
        // Only CrypException, the wrong-password case, becomes null; other failures, such as data
        // shorter than the 8-byte salt, still propagate.
        try {
            return EcryptBase.SymCryptoSDBI("SDBI", password, false, data);
        } catch (CrypException e) {
            return null;
        }
    }
}
