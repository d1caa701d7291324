/*
 * Groups the eight common request header strings, which can be set through the constructor,
 * through the setters or directly, because every field is public. Nothing is validated or
 * defaulted, so any field left unset stays null.
 */
package com.renlelio.mshield.ca.web.vo;

import java.io.Serializable;

public class BaseReq implements Serializable{


	/**
	 * A fixed version id keeps Java serialization compatible across rebuilds as long as the field
	 * set stays compatible.
	 */
	private static final long serialVersionUID = -5876237296054175203L;
	/** 动作码 **/
	public String actionCode;

	/** 传输报文唯一标识 **/
	public String transactionId;
	/** 消息名称 **/
	public String messageName;
	/** 系统类型 **/
	public String systemType;
	/** 系统版本 **/
	public String systemVersion;
	/** 应用类型 */
	public String appType;
	/** 跟踪日志Id **/
	public String traceLogId;
	/** 测试应用标志 */
	public String testAppFlag;
   
	/**
	 * All eight parameters are Strings bound only by position, so swapping two arguments still
	 * compiles and fills the wrong fields.
	 */
	public BaseReq(String actionCode, String transactionId, String messageName,
			String systemType, String systemVersion, String appType,
			String traceLogId, String testAppFlag) {
		super();
		this.actionCode = actionCode;
		this.transactionId = transactionId;
		this.messageName = messageName;
		this.systemType = systemType;
		this.systemVersion = systemVersion;
		this.appType = appType;
		this.traceLogId = traceLogId;
		this.testAppFlag = testAppFlag;
	}

	/**
	 * Leaves every field null, for callers that create the object first and then fill it through
	 * the setters or the public fields.
	 */
	public BaseReq() {
		super();
	}

	@Override
	public String toString() {
		// String concatenation prints unset fields as null, and the text is labelled BaseDto.
		return "BaseDto [actionCode=" + actionCode + ", transactionId="
				+ transactionId + ", messageName=" + messageName
				+ ", systemType=" + systemType + ", systemVersion="
				+ systemVersion + ", appType=" + appType + ", traceLogId="
				+ traceLogId + ", testAppFlag=" + testAppFlag + "]";
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getTraceLogId() {
		return traceLogId;
	}

	public void setTraceLogId(String traceLogId) {
		this.traceLogId = traceLogId;
	}

	public String getTestAppFlag() {
		return testAppFlag;
	}

	public void setTestAppFlag(String testAppFlag) {
		this.testAppFlag = testAppFlag;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	



	
}
