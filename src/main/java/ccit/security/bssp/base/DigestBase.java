package ccit.security.bssp.base;

import ccit.security.bssp.ex.CrypException;

public class DigestBase {
    public static byte[] digest(byte[] data, int algorithm) throws CrypException { return null; }
}
