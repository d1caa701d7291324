package ccit.security.bssp.bean;

import ccit.security.bssp.ex.CrypException;

public class CERT_INFO {
    public CERT_INFO(byte[] cert) throws CrypException { }
    public String getSerialNumber() { return null; }
    public String getIssuerDN() { return null; }
    public String getSubjectDN() { return null; }
    public String getNotBefore() { return null; }
    public String getNotAfter() { return null; }
    public byte[] getPublicKey() { return null; }
}
