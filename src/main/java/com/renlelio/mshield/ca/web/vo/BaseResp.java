/*
 * Carries the four common response header strings. The public fields and the getters and setters
 * reach the same state, and nothing is validated, so unset fields stay null.
 */
package com.renlelio.mshield.ca.web.vo;

import java.io.Serializable;

public class BaseResp implements Serializable {


	private static final long serialVersionUID = -6609048630413270291L;
   
	public String actionCode;

	/**
	 * Spelled transactionID here but transactionId in BaseReq, so name-based mapping treats the
	 * two as different keys.
	 */
	public String transactionID;
	public String messageName;
	/** 测试应用标识 */
	public String testAppFlag;

	public BaseResp() {
		super();
	}

	/**
	 * All four parameters are Strings bound by position, in this order: action code, transaction
	 * id, message name, test app flag.
	 */
	public BaseResp(String actionCode, String transactionID,
			String messageName, String testAppFlag) {
		super();
		this.actionCode = actionCode;
		this.transactionID = transactionID;
		this.messageName = messageName;
		this.testAppFlag = testAppFlag;
	}

	@Override
	public String toString() {
		return "BaseResp [actionCode=" + actionCode + ", transactionID="
				+ transactionID + ", messageName=" + messageName
				+ ", testAppFlag=" + testAppFlag + "]";
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getTestAppFlag() {
		return testAppFlag;
	}

	public void setTestAppFlag(String testAppFlag) {
		this.testAppFlag = testAppFlag;
	}
	
	
	
}
