package com.renlelio.mshield.ca.web.vo;

import java.util.List;

/**
 * App安全策略同步
 */
public class BodySecurityPolicySynRes extends BodyRes {

	/** app状态 */
	private String appStatus;
	
	/** 密码设备状态 */
	private String cipherEquipmentStatus;

	/** 设备状态 */
	private String devStatus;
	
	/** App的证书信息列表 */
	private List<ContainInfoCertListVO> containInfocertList;
	
	/** 新Agent的版本号  */
	private String agentVersion;
	
	/** 强制升级标志  */
	private String isForceUpdate;
	
	/** 版本更新地址*/
	private String updateURL;
	
	/** 密码设备ID*/
	private String cipherEquipmentId;
	
	/** app证书验证标志  */
	private String veriftyFlag;


	/**
	 * Covers only the nine fields declared here. super.toString is not called, so BodyRes state is
	 * absent, and the list prints through its own toString.
	 */
	@Override
	public String toString() {
		return "BodySecurityPolicySynRes [appStatus=" + appStatus
				+ ", cipherEquipmentStatus=" + cipherEquipmentStatus
				+ ", devStatus=" + devStatus
				+ ", containInfocertList=" + containInfocertList
				+ ", agentVersion=" + agentVersion
				+ ", isForceUpdate=" + isForceUpdate 
				+ ", updateURL=" + updateURL
				+ ", cipherEquipmentId=" + cipherEquipmentId
				+ ", veriftyFlag=" + veriftyFlag
				+ "]";
	}

	/**
	 * @return veriftyFlag
	 */
	public String getVeriftyFlag() {
		// The property name follows the field spelling veriftyFlag exactly, so a mapper keyed on
		// any other spelling will not fill it.
		return veriftyFlag;
	}

	/**
	 * @param veriftyFlag 要设置的 veriftyFlag
	 */
	public void setVeriftyFlag(String veriftyFlag) {
		this.veriftyFlag = veriftyFlag;
	}

	/**
	 * @return appStatus
	 */
	public String getAppStatus() {
		return appStatus;
	}

	/**
	 * @param appStatus 要设置的 appStatus
	 */
	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}

	/**
	 * @return cipherEquipmentStatus
	 */
	public String getCipherEquipmentStatus() {
		return cipherEquipmentStatus;
	}

	/**
	 * @param cipherEquipmentStatus 要设置的 cipherEquipmentStatus
	 */
	public void setCipherEquipmentStatus(String cipherEquipmentStatus) {
		this.cipherEquipmentStatus = cipherEquipmentStatus;
	}

	/**
	 * @return devStatus
	 */
	public String getDevStatus() {
		return devStatus;
	}

	/**
	 * @param devStatus 要设置的 devStatus
	 */
	public void setDevStatus(String devStatus) {
		this.devStatus = devStatus;
	}

	/**
	 * @return agentVersion
	 */
	public String getAgentVersion() {
		return agentVersion;
	}

	/**
	 * @param agentVersion 要设置的 agentVersion
	 */
	public void setAgentVersion(String agentVersion) {
		this.agentVersion = agentVersion;
	}

	/**
	 * @return isForceUpdate
	 */
	public String getIsForceUpdate() {
		return isForceUpdate;
	}

	/**
	 * @param isForceUpdate 要设置的 isForceUpdate
	 */
	public void setIsForceUpdate(String isForceUpdate) {
		// isForceUpdate is a String flag, and no allowed values are enforced here.
		this.isForceUpdate = isForceUpdate;
	}

	/**
	 * @return updateURL
	 */
	public String getUpdateURL() {
		return updateURL;
	}

	/**
	 * @param updateURL 要设置的 updateURL
	 */
	public void setUpdateURL(String updateURL) {
		this.updateURL = updateURL;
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
	 * @return containInfocertList
	 */
	public List<ContainInfoCertListVO> getContainInfocertList() {
		// Returns the stored list itself, so changes the caller makes alter this response.
		return containInfocertList;
	}

	/**
	 * @param containInfocertList 要设置的 containInfocertList
	 */
	public void setContainInfocertList(
			List<ContainInfoCertListVO> containInfocertList) {
		// Stores the caller's list reference without copying, and null is kept as null.
		this.containInfocertList = containInfocertList;
	}
	
}
