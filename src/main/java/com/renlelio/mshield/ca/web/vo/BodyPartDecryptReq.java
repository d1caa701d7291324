package com.renlelio.mshield.ca.web.vo;

/**
 * Holder without a constructor. All four fields start null, and the setters store values without
 * any check.
 */
public class BodyPartDecryptReq {
	
	/** 密码设备ID */
	private String cipherEquipmentId;
	
	/** 密钥容器ID */
	private String containerId;
	
	/** t1 */
	private String t1;
	
	/** PIN码 */
	private String pin;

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
	 * @return t1
	 */
	public String getT1() {
		return t1;
	}

	/**
	 * @param t1 要设置的 t1
	 */
	public void setT1(String t1) {
		this.t1 = t1;
	}

	/**
	 * @return pin
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * @param pin 要设置的 pin
	 */
	public void setPin(String pin) {
		this.pin = pin;
	}

	/**
	 * Output follows declaration order: cipherEquipmentId, containerId, t1, pin.
	 */
	@Override
	public String toString() {
		return "BodyPartDecryptReq [cipherEquipmentId=" + cipherEquipmentId
			+ ", containerId=" + containerId
			+ ", t1=" + t1
			+ ", pin=" + pin
			+ "]";
	}

	
}
