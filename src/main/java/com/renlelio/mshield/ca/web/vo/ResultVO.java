/*
 * Holds two String values, entcyInfo and signInfo, with plain accessors.
 */
package com.renlelio.mshield.ca.web.vo;

import java.io.Serializable;

public class ResultVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits.
	 * Changing it makes Java deserialization reject them.
	 */
	private static final long serialVersionUID = -5282071065749361158L;
	/*** 加密信息 */
	private String entcyInfo;
	/*** 签名信息 */
	private String signInfo;

	public String getEntcyInfo() {
		return entcyInfo;
	}

	public void setEntcyInfo(String entcyInfo) {
		this.entcyInfo = entcyInfo;
	}

	public String getSignInfo() {
		return signInfo;
	}

	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}
}
