package com.renlelio.mshield.ca.web.vo;

/**
 * App安全策略同步
 */
public class BodySecurityPolicySynReq {

	/** 应用ID */
	private String appId;
	
	/** 密码设备ID */
	private String cipherEquipmentId;
	
	/** 密码设备序列号  */
	private String serialNumber;
	
	/**  应用唯一识别码  */
	private String androidId;
	
	/** 应用sn  */
	private String serial;
	
	/** 客户端时间  */
	private String time;
	
	/** 应用是否为篡改Agent  */
	private String isAgent;
	
	/** 密码算法实现 */
	private String isSoftorHard;
	
	/** App包名  */
	private String appPackageName;

	/**
	 * Prints all nine fields in declaration order, and an unset field shows as null.
	 */
	@Override
	public String toString() {
		return "BodySecurityPolicySynReq [appId=" + appId
			+ ", cipherEquipmentId=" + cipherEquipmentId
			+ ", serialNumber=" + serialNumber
			+ ", androidId=" + androidId
			+ ", serial=" + serial
			+ ", time=" + time
			+ ", isAgent=" + isAgent
			+ ", isSoftorHard=" + isSoftorHard
			+ ", appPackageName=" + appPackageName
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
	 * @return androidId
	 */
	public String getAndroidId() {
		return androidId;
	}

	/**
	 * @param androidId 要设置的 androidId
	 */
	public void setAndroidId(String androidId) {
		// Kept separate from serial and serialNumber. These are three distinct identifiers, each
		// set on its own.
		this.androidId = androidId;
	}

	/**
	 * @return serial
	 */
	public String getSerial() {
		return serial;
	}

	/**
	 * @param serial 要设置的 serial
	 */
	public void setSerial(String serial) {
		this.serial = serial;
	}

	/**
	 * @return time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time 要设置的 time
	 */
	public void setTime(String time) {
		// time is held as an unparsed String, and no format or range is checked here.
		this.time = time;
	}

	/**
	 * @return isAgent
	 */
	public String getIsAgent() {
		return isAgent;
	}

	/**
	 * @param isAgent 要设置的 isAgent
	 */
	public void setIsAgent(String isAgent) {
		// isAgent is a String, not a boolean, so any text is accepted. No set of values is
		// enforced here.
		this.isAgent = isAgent;
	}

	/**
	 * @return isSoftorHard
	 */
	public String getIsSoftorHard() {
		return isSoftorHard;
	}

	/**
	 * @param isSoftorHard 要设置的 isSoftorHard
	 */
	public void setIsSoftorHard(String isSoftorHard) {
		// Stored as given. This class defines no allowed values for isSoftorHard.
		this.isSoftorHard = isSoftorHard;
	}

	/**
	 * @return appPackageName
	 */
	public String getAppPackageName() {
		return appPackageName;
	}

	/**
	 * @param appPackageName 要设置的 appPackageName
	 */
	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

}
