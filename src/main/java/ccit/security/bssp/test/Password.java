/*
 * Holds a password given at construction and hands the same array to Bouncy Castle's PEM readers.
 */
package ccit.security.bssp.test;

import org.bouncycastle.openssl.PasswordFinder;

public class Password implements PasswordFinder {
	char[] password;

	Password(char[] word) {
		this.password = word;
	}

	@Override
	public char[] getPassword() {
		return password;
	}
}
