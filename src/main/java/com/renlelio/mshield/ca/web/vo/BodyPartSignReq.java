package com.renlelio.mshield.ca.web.vo;

/**
 * 分割签名请求
 */
public class BodyPartSignReq {
	
	/** 密码设备ID */
	private String cipherEquipmentId;
	
	/** 密钥容器ID */
	private String containerId;
	
	/** q1 */
	private String q1;
	
	/**
	 * Has no doc comment of its own. Its accessors are getE and setE, so the mapped property name
	 * is e.
	 */
	private String e;
	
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
	 * @return q1
	 */
	public String getQ1() {
		return q1;
	}

	/**
	 * @param q1 要设置的 q1
	 */
	public void setQ1(String q1) {
		this.q1 = q1;
	}

	/**
	 * @return e
	 */
	public String getE() {
		return e;
	}

	/**
	 * @param e 要设置的 e
	 */
	public void setE(String e) {
		this.e = e;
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
	 * Output follows the declaration order of all five fields, and unset ones print as null.
	 */
	@Override
	public String toString() {
		return "BodyPartSignReq [cipherEquipmentId=" + cipherEquipmentId
				+ ", containerId=" + containerId + ", q1=" + q1 + ", e=" + e
				+ ", pin=" + pin + "]";
	}
}
