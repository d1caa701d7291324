package com.renlelio.mshield.ca.web.vo;

/**
 * 签名服务证书同步
 */
public class BodySynCertReq {
	
	/** 应用ID   */
	private String appId;
	
	/** 密码设备序列号  */
	private String serialNumber;
	
	/**  应用唯一识别码  */
	private String androidId;
	
	/** 应用sn  */
	private String serial;
	
	/** 客户端时间  */
	private String time;
	
	/** 密码设备ID   */
	private String cipherEquipmentId;
	
	/**  设备系统版本 */
	private String oSVersion;
	
	/** 手机厂商  */
	private String manufacturers;
	
	/** 手机型号 */
	private String phoneModels;
	
	/** 密钥容器ID   */
	private String containerId;
	
	/** 密码算法实现   */
	private String isSoftorHard;
	
	/** 密码算法标识   */
	private String alg;
	
	/** 密钥算法实现  */
	private String algImpl;
	
	/** 证书用途标识  */
	private String caFlag;
	
	/** 签名证书   */
	private String signCert;
	
	/** 加密证书   */
	private String encryptCert;

	/**
	 * Prints all sixteen fields in declaration order, including the full signCert and encryptCert
	 * text. Unset fields show as null.
	 */
	@Override
	public String toString() {
		return "BodySynCertReq [appId=" + appId
			+ ", serialNumber=" + serialNumber
			+ ", androidId=" + androidId
			+ ", serial=" + serial
			+ ", time=" + time
			+ ", cipherEquipmentId=" + cipherEquipmentId
			+ ", oSVersion=" + oSVersion
			+ ", manufacturers=" + manufacturers
			+ ", phoneModels=" + phoneModels
			+ ", containerId=" + containerId	
			+ ", isSoftorHard=" + isSoftorHard
			+ ", alg=" + alg
			+ ", algImpl=" + algImpl
			+ ", caFlag=" + caFlag
			+ ", signCert=" + signCert
			+ ", encryptCert=" + encryptCert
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
	 * @return androidId
	 */
	public String getAndroidId() {
		return androidId;
	}

	/**
	 * @param androidId 要设置的 androidId
	 */
	public void setAndroidId(String androidId) {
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
		this.time = time;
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
	 * @return oSVersion
	 */
	public String getoSVersion() {
		// getoSVersion yields the bean property oSVersion, matching the field. getOSVersion would
		// expose OSVersion instead, because a name starting with two capitals keeps its case. Keep
		// this spelling in step with BodySynCertRecordReq.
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
	 * @return isSoftorHard
	 */
	public String getIsSoftorHard() {
		return isSoftorHard;
	}

	/**
	 * @param isSoftorHard 要设置的 isSoftorHard
	 */
	public void setIsSoftorHard(String isSoftorHard) {
		this.isSoftorHard = isSoftorHard;
	}

	/**
	 * @return alg
	 */
	public String getAlg() {
		// alg, algImpl and isSoftorHard are separate free-form Strings. No combination of them and
		// no allowed value is checked here.
		return alg;
	}

	/**
	 * @param alg 要设置的 alg
	 */
	public void setAlg(String alg) {
		this.alg = alg;
	}

	/**
	 * @return algImpl
	 */
	public String getAlgImpl() {
		return algImpl;
	}

	/**
	 * @param algImpl 要设置的 algImpl
	 */
	public void setAlgImpl(String algImpl) {
		this.algImpl = algImpl;
	}

	/**
	 * @return caFlag
	 */
	public String getCaFlag() {
		// caFlag is stored as given. Nothing here ties it to which certificate fields must be set.
		return caFlag;
	}

	/**
	 * @param caFlag 要设置的 caFlag
	 */
	public void setCaFlag(String caFlag) {
		this.caFlag = caFlag;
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
		// The certificate text is kept as the given String, with no parsing or encoding check.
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
}
