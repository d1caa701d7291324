package com.renlelio.mshield.ca.web.vo;

/**
 * 数字信封解析
 */
public class BodyDigitalEnvelopeAnalysisReq {
	
	/** 对称密钥 */
	private String symKey;
	
	/** 公钥 */
	private String publicKey;
	
	/** 密文 */
	private String ciphertext;

	/**
	 * @return symKey
	 */
	public String getSymKey() {
		return symKey;
	}

	/**
	 * @param symKey 要设置的 symKey
	 */
	public void setSymKey(String symKey) {
		// Stores the value as given, with no decoding or format check. Null is accepted.
		this.symKey = symKey;
	}

	/**
	 * @return publicKey
	 */
	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * @param publicKey 要设置的 publicKey
	 */
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	/**
	 * @return ciphertext
	 */
	public String getCiphertext() {
		return ciphertext;
	}

	/**
	 * @param ciphertext 要设置的 ciphertext
	 */
	public void setCiphertext(String ciphertext) {
		this.ciphertext = ciphertext;
	}

	/**
	 * Lists all three fields, and unset ones print as null.
	 */
	@Override
	public String toString() {
		return "BodyDigitalEnvelopeAnalysisReq [symKey=" + symKey
			+ ", publicKey=" + publicKey
			+ ", ciphertext=" + ciphertext
			+ "]";
	}
	
}
