package ccit.security;

import ccit.security.key.KeyData;

public class CryptionFactory {
    public static void invoke(String mode) { }
    public static CryptionFactory getInstance() { return null; }
    public byte[] decrypt(String alg, KeyData key, byte[] data) throws Exception { return null; }
}
