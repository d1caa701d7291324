/*
 * Request body with a single field, the cipher equipment id, which is set and read through one
 * setter and one getter. toString wraps the value in a bracketed label.
 */
package com.renlelio.mshield.ca.web.vo;

/**
 * App擦除结果同步
 */
public class BodyEraseResultSynReq {
	
	/** 密码设备ID */
	private String cipherEquipmentId;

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

	@Override
	public String toString() {
		return "BodyEraseResultSynReq [cipherEquipmentId=" + cipherEquipmentId
				+ "]";
	}
}
