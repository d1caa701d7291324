package ccit.security.bssp.util;

import ccit.security.bssp.ex.CCITSecurityException;

public class MAC {
    public MAC(int algorithmType, String key) throws CCITSecurityException { }
    public void update(byte[] data) { }
    public byte[] doFinal() { return null; }
}
