package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;

public class EcryptBase {
    public static byte[] crypto(String alg, byte[] key, boolean enc, byte[] data) throws CrypException { return null; }
    public static byte[] symCrypto3DES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv) throws CrypException { return null; }
    public static byte[] symCryptoDES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv) throws CrypException { return null; }
    public static byte[] symCryptoAES(String alg, byte[] key, boolean enc, byte[] data, byte[] iv) throws CrypException { return null; }
    public static byte[] SymCryptoSDBI(String alg, String password, boolean enc, byte[] data) throws CrypException { return null; }
    public static byte[] SymCryptoIDEA(String alg, byte[] key, boolean enc, byte[] data) throws CrypException { return null; }
}
