/*
 * Holds one process-wide CryptionFactory that invoke creates and getInstance returns, so
 * getInstance yields null until invoke has run; decrypt hands password-keyed data to the SDBI
 * cipher in EcryptBase.
 */
package ccit.security;

import ccit.security.bssp.base.EcryptBase;
import ccit.security.key.KeyData;
import ccit.security.key.PasswordKey;

/**
 * 加解密实现的工厂；只有软件实现（"SOFT"）
 */
public class CryptionFactory {

    private static CryptionFactory instance;

    public static void invoke(String mode) {
        instance = new CryptionFactory();
    }

    public static CryptionFactory getInstance() {
        return instance;
    }

    /**
     * 用口令密钥解密，alg为"SDBI"
     */
    public byte[] decrypt(String alg, KeyData key, byte[] data) throws Exception {
        // key must be a PasswordKey, otherwise the cast throws ClassCastException before any
        // decryption starts.
        return EcryptBase.SymCryptoSDBI(alg, ((PasswordKey) key).getPassword(), false, data);
    }
}
