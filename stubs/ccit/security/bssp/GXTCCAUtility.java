package ccit.security.bssp;

import ccit.security.bssp.ex.CrypException;

public class GXTCCAUtility {
    public static GXTCCAUtility getInstance() { return null; }
    public byte[] symCryptoECB(byte[] key, boolean enc, byte[] data) throws CrypException { return null; }
    public byte[] symCryptoCBC(byte[] key, boolean enc, byte[] data, byte[] iv) throws CrypException { return null; }
    public int login(String keyIndex, String password, int length) { return -1; }
    public int logout(String keyIndex) { return -1; }
    public int Initialize(String iniFilePath) { return -1; }
    public int ImportCertificate(String keyIndex, int signFlag, String cert) { return -1; }
    public String ExportCertificate(String keyIndex, int signFlag) { return null; }
    public int genInternalEccKeyPair(int keyno, int usage) throws CrypException { return -1; }
    public byte[] getEccPublicKey(int keyno, int usage) throws CrypException { return null; }
    public byte[] internalEccSign(int type, int keyno, byte[] data) throws CrypException { return null; }
    public byte[] externalEccPublicKeyEnc(int alg, String pubkey, byte[] data) throws CrypException { return null; }
    public byte[] internalEccPrivateKeyDec(int type, int keyIndex, byte[] data) throws CrypException { return null; }
    public byte[] externalEccPublicKeyEncByCert(int alg, String cert, byte[] data) throws CrypException { return null; }
}
