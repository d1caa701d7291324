package ccit.security.bssp.util;

import ccit.security.bssp.ex.CrypException;

import java.security.PrivateKey;

public class PrivateKeyFromDER {
    public static PrivateKey getRPKS(byte[] der) throws CrypException { return null; }
}
