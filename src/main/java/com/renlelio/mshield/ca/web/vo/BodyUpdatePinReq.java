/*
 * Carries cipherEquipmentId, containerId, the new pin and the previous oldPin as unchecked Strings
 * with plain accessors.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyUpdatePinReq {

    private String cipherEquipmentId;
    private String containerId;
    /**
     * Holds the new value, while oldPin holds the value being replaced. Nothing here compares the
     * two or tests their format.
     */
    private String pin;
    private String oldPin;

    /**
     * Prints all four fields in declaration order, with null for any unset field.
     */
    @Override
    public String toString() {
        return "BodyUpdatePinReq [cipherEquipmentId=" + cipherEquipmentId + ", containerId=" + containerId + ", pin=" + pin + ", oldPin=" + oldPin + "]";
    }
    
    public String getCipherEquipmentId() {
        return cipherEquipmentId;
    }
    
    public void setCipherEquipmentId(String cipherEquipmentId) {
        this.cipherEquipmentId = cipherEquipmentId;
    }
    
    public String getContainerId() {
        return containerId;
    }
    
    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
    
    public String getPin() {
        return pin;
    }
    
    public void setPin(String pin) {
        this.pin = pin;
    }
    
    public String getOldPin() {
        return oldPin;
    }
    
    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }


}
