package ccit.security.bssp.test;

import ccit.security.bssp.ex.CryptionException;
import ccit.security.CryptionFactory;
import ccit.security.key.PasswordKey;
import ccit.security.key.RSAKey;

public class Key {

	// Builds an RSA key from the certificate and the password-protected private key data.
	public static RSAKey key(byte[] keyData, byte[] cert) throws CryptionException,
			Exception {
		RSAKey key = new RSAKey();

		key.setCert(cert);
		PasswordKey pw = new PasswordKey();
		pw.setPassword("12345678");
		CryptionFactory.invoke("SOFT");
		key.setPrivatekey(CryptionFactory.getInstance().decrypt("SDBI", pw, keyData), null);

		return key;

	}

}
