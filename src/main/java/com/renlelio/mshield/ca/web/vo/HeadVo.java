/*
 * Models the shared message header and turns it into an XML fragment. Callers fill the fields
 * through setters, then toXML writes them as child elements of a Head element in a fixed order.
 * Each non-null value passes through escapeXml, and a null value becomes an empty element. result
 * starts as "0", so a header built without calling setResult still carries that code.
 */
package com.renlelio.mshield.ca.web.vo;

/**
 * 统一报文头部
 */
public class HeadVo {
	
	private String actionCode;   //动作码
	private String transactionID;   //交易唯一标识
	private String version;   //接口版本号
	private String processTime;   //处理时间
	private String messageName;   //请求、响应报文名
	private String result="0";   //返回码，默认为“0”
	private String testAppFlag;   //是否测试终端标志
	private String safeKey;      //校验信息

	/**
	 * Omits safeKey, which only toXML writes out. The other seven fields appear in a different
	 * order from the XML.
	 */
	@Override
	public String toString() {
		return "HeadVo [actionCode=" + actionCode + ", messageName=" + messageName + ", processTime=" + processTime
				+ ", result=" + result + ", transactionID=" + transactionID + ", version=" + version
				+ ", testAppFlag=" + testAppFlag + "]";
	}
	
	/**
	 * Emits only the Head element, with no XML declaration. Element order is fixed: ActionCode,
	 * TransactionID, Version, ProcessTime, MessageName, testAppFlag, Result, SafeKey. Any reader
	 * that depends on position must match this order.
	 */
	public String toXML() {
		StringBuilder xml = new StringBuilder("<Head>");
		
		xml.append("<ActionCode>");
		// The null check is needed because escapeXml calls replace on its argument and would throw
		// NullPointerException for null. Every field below is guarded the same way.
		xml.append(actionCode == null ? "" : escapeXml(actionCode));
		xml.append("</ActionCode>");
		
		xml.append("<TransactionID>");
		xml.append(transactionID == null ? "" : escapeXml(transactionID));
		xml.append("</TransactionID>");
		
		xml.append("<Version>");
		xml.append(version == null ? "" : escapeXml(version));
		xml.append("</Version>");
		
		xml.append("<ProcessTime>");
		xml.append(processTime == null ? "" : escapeXml(processTime));
		xml.append("</ProcessTime>");
		
		xml.append("<MessageName>");
		xml.append(messageName == null ? "" : escapeXml(messageName));
		xml.append("</MessageName>");
		
		// Unlike its sibling tags, this one is spelled in lower camel case, so a parser of this
		// header must look for testAppFlag exactly.
		xml.append("<testAppFlag>");
		xml.append(testAppFlag == null ? "" : escapeXml(testAppFlag));
		xml.append("</testAppFlag>");
		
		xml.append("<Result>");
		xml.append(result == null ? "" : escapeXml(result));
		xml.append("</Result>");
		
		xml.append("<SafeKey>");
		xml.append(safeKey == null ? "" : escapeXml(safeKey));
		xml.append("</SafeKey>");
		
		xml.append("</Head>");
		
		return xml.toString();
	}

	// 转义XML特殊字符，防止字段值破坏报文结构
	private static String escapeXml(String value) {
		// "&" must be replaced first, or the entities added by later replacements get escaped
		// again, e.g. "<" would end up as "&amp;lt;". Example: a<b&c becomes a&lt;b&amp;c.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	public String getActionCode() {
		return actionCode;
	}
	public String getTransactionID() {
		return transactionID;
	}
	public String getVersion() {
		return version;
	}
	public String getProcessTime() {
		return processTime;
	}
	public String getMessageName() {
		return messageName;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTestAppFlag() {
		return testAppFlag;
	}

	public void setTestAppFlag(String testAppFlag) {
		this.testAppFlag = testAppFlag;
	}

	public String getSafeKey() {
		return safeKey;
	}

	public void setSafeKey(String safeKey) {
		this.safeKey = safeKey;
	}
}
