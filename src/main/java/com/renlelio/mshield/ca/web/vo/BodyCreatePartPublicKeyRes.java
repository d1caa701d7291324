package com.renlelio.mshield.ca.web.vo;

public class BodyCreatePartPublicKeyRes extends BodyRes{
	
	private String p1;
	
	private String pubkeyno;

	/**
	 * @return p1
	 */
	public String getP1() {
		return p1;
	}

	/**
	 * @param p1 要设置的 p1
	 */
	public void setP1(String p1) {
		this.p1 = p1;
	}
	
	/**
	 * @return pubkeyno
	 */
	public String getPubkeyno() {
		return pubkeyno;
	}

	/**
	 * @param pubkeyno  要设置的 pubkeyno
	 */
	public void setPubkeyno(String pubkeyno) {
		this.pubkeyno = pubkeyno;
	}

	/**
	 * Shows only p1 and pubkeyno. Inherited BodyRes state is left out because super.toString is
	 * not called.
	 */
	@Override
	public String toString() {
		return "BodyCreatePartPublicKeyRes [p1=" + p1 + ", pubkeyno=" + pubkeyno +"]";
	}

	
}
