/*
 * Response body that extends BodyRes and adds four strings: a signing certificate, an encryption
 * certificate, an encrypted private key and an encrypted symmetric key. Each is set and read
 * through a plain accessor that does no checks.
 */
package com.renlelio.mshield.ca.web.vo;

/**
 * App证书生成
 */
public class BodyApplyCertRes extends BodyRes{
        
        /** 签名证书 */
        private String signCert;
        
        /** 加密证书 */
        private String encryptCert;
        
        /** 加密私钥 */
        private String encryptedPrivateKey;
        
        /** 加密的对称密钥 */
        private String encryptedSymKey;

		
        /**
         * Prints only the four fields declared here, each in full. Nothing inherited from BodyRes
         * appears, because super.toString is not called.
         */
        @Override
		public String toString() {
			return "BodyApplyCertRes [signCert=" + signCert
			+ ", encryptCert=" + encryptCert
			+ ", encryptedPrivateKey=" + encryptedPrivateKey
			+ ", encryptedSymKey=" + encryptedSymKey
			+ "]";
		}

		/**
		 * @return signCert
		 */
		public String getSignCert() {
			return signCert;
		}

		/**
		 * @param signCert 要设置的 signCert
		 */
		public void setSignCert(String signCert) {
			// Stores the value as given, so null is accepted and leaves the field unset.
			this.signCert = signCert;
		}

		/**
		 * @return encryptCert
		 */
		public String getEncryptCert() {
			return encryptCert;
		}

		/**
		 * @param encryptCert 要设置的 encryptCert
		 */
		public void setEncryptCert(String encryptCert) {
			this.encryptCert = encryptCert;
		}

		/**
		 * @return encryptedPrivateKey
		 */
		public String getEncryptedPrivateKey() {
			return encryptedPrivateKey;
		}

		/**
		 * @param encryptedPrivateKey 要设置的 encryptedPrivateKey
		 */
		public void setEncryptedPrivateKey(String encryptedPrivateKey) {
			this.encryptedPrivateKey = encryptedPrivateKey;
		}

		/**
		 * @return encryptedSymKey
		 */
		public String getEncryptedSymKey() {
			return encryptedSymKey;
		}

		/**
		 * @param encryptedSymKey 要设置的 encryptedSymKey
		 */
		public void setEncryptedSymKey(String encryptedSymKey) {
			this.encryptedSymKey = encryptedSymKey;
		}
}
