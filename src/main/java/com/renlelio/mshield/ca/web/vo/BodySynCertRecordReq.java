package com.renlelio.mshield.ca.web.vo;

/**
 * 证书同步往APP记录表同步
 */
public class BodySynCertRecordReq {
	
	/** 应用ID */
	private String appId;
	
	/** 密码设备序列号  */
	private String serialNumber;
	
	/** 密码设备ID */
	private String cipherEquipmentId;
	
	/** 密钥容器ID */
	private String containerId;
	
	/**  设备系统版本 */
	private String oSVersion;
	
	/** 手机厂商  */
	private String manufacturers;
	
	/** 手机型号 */
	private String phoneModels;
	
	/** 操作类型   */
	private String operaType;
	
	/** 操作时间  */
	private String operaTime;
	
	/** 证书序列号  */
	private String certSn;
	
	/**
	 * Prints all ten fields in declaration order, and unset ones show as null.
	 */
	@Override
	public String toString() {
		return "BodySynCertRecordReq [appId=" + appId
			+ ", serialNumber=" + serialNumber
			+ ", cipherEquipmentId=" + cipherEquipmentId
			+ ", containerId=" + containerId
			+ ", oSVersion=" + oSVersion
			+ ", manufacturers=" + manufacturers
			+ ", phoneModels=" + phoneModels
			+ ", operaType=" + operaType
			+ ", operaTime=" + operaTime
			+ ", certSn=" + certSn
			+ "]";
	}

	/**
	 * @return appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId 要设置的 appId
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @param serialNumber 要设置的 serialNumber
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return cipherEquipmentId
	 */
	public String getCipherEquipmentId() {
		return cipherEquipmentId;
	}

	/**
	 * @param cipherEquipmentId 要设置的 cipherEquipmentId
	 */
	public void setCipherEquipmentId(String cipherEquipmentId) {
		this.cipherEquipmentId = cipherEquipmentId;
	}

	/**
	 * @return containerId
	 */
	public String getContainerId() {
		return containerId;
	}

	/**
	 * @param containerId 要设置的 containerId
	 */
	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	/**
	 * @return oSVersion
	 */
	public String getoSVersion() {
		// The lowercase o after get gives the bean property oSVersion, matching the field.
		// Renaming the method to getOSVersion would expose OSVersion instead, because a name whose
		// first two letters are capitals keeps its case.
		return oSVersion;
	}

	/**
	 * @param oSVersion 要设置的 oSVersion
	 */
	public void setoSVersion(String oSVersion) {
		this.oSVersion = oSVersion;
	}

	/**
	 * @return manufacturers
	 */
	public String getManufacturers() {
		return manufacturers;
	}

	/**
	 * @param manufacturers 要设置的 manufacturers
	 */
	public void setManufacturers(String manufacturers) {
		this.manufacturers = manufacturers;
	}

	/**
	 * @return phoneModels
	 */
	public String getPhoneModels() {
		return phoneModels;
	}

	/**
	 * @param phoneModels 要设置的 phoneModels
	 */
	public void setPhoneModels(String phoneModels) {
		this.phoneModels = phoneModels;
	}

	/**
	 * @return operaType
	 */
	public String getOperaType() {
		// operaType and operaTime are free Strings. No allowed types or time format are checked
		// here.
		return operaType;
	}

	/**
	 * @param operaType 要设置的 operaType
	 */
	public void setOperaType(String operaType) {
		this.operaType = operaType;
	}

	/**
	 * @return operaTime
	 */
	public String getOperaTime() {
		return operaTime;
	}

	/**
	 * @param operaTime 要设置的 operaTime
	 */
	public void setOperaTime(String operaTime) {
		this.operaTime = operaTime;
	}

	/**
	 * @return certSn
	 */
	public String getCertSn() {
		return certSn;
	}

	/**
	 * @param certSn 要设置的 certSn
	 */
	public void setCertSn(String certSn) {
		this.certSn = certSn;
	}
}
