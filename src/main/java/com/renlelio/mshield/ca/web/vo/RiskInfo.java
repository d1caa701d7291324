/*
 * Groups riskType, appId, cipherEquipmentId, serialNumber and frequency as unchecked Strings with
 * plain accessors and no toString, equals or hashCode.
 */
package com.renlelio.mshield.ca.web.vo;

public class RiskInfo {

	private String riskType;
	private String appId;
	private String cipherEquipmentId;
	private String serialNumber;
	/**
	 * Kept as a String, so a caller needing a number must parse it. Integer.parseInt throws
	 * NumberFormatException for null or non-numeric text.
	 */
	private String frequency;
	
	public String getRiskType() {
		return riskType;
	}
	public void setRiskType(String riskType) {
		this.riskType = riskType;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getCipherEquipmentId() {
		return cipherEquipmentId;
	}
	public void setCipherEquipmentId(String cipherEquipmentId) {
		this.cipherEquipmentId = cipherEquipmentId;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	
	
}
