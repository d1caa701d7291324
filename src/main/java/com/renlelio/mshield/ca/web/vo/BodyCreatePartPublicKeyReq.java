/*
 * Request body holding four strings: a container id, a pin, a cipher equipment id and a serial
 * number. They are exposed through getters and setters, none of which validate or default their
 * values.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyCreatePartPublicKeyReq {
	
	private String containerId;
	
	private String pin;
	
	private String cipherEquipmentId;
	
	private String serialNumber;

	@Override
	public String toString() {
		// Includes the pin verbatim along with the other three fields, so the string carries
		// everything the request holds.
		return "BodyCreatePartPublicKeyReq [containerId=" + containerId + ", pin="
				+ pin + ", cipherEquipmentId=" + cipherEquipmentId
				+ ", serialNumber=" + serialNumber + "]";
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
	 * @return pin
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * @param pin 要设置的 pin
	 */
	public void setPin(String pin) {
		// Stored as given, null included.
		this.pin = pin;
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
	
}
