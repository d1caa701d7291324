/*
 * Thin alias that loads a DER private key through PrivateKeyFromDER.getRPKS.
 */
package ccit.security.bssp.util;

import ccit.security.bssp.ex.CrypException;

import java.security.PrivateKey;

public class DERToObj {
    public static PrivateKey getPrivateKeyFromDer(byte[] der) throws CrypException { return PrivateKeyFromDER.getRPKS(der); }
}
