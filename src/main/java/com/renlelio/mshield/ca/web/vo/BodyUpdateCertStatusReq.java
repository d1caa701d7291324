/*
 * Carries the request body for changing a certificate's status as seven String fields with
 * unchecked getters and setters. It shares appId, cipherEquipmentId, containerId, certSn, caFlag
 * and pubkeyno with BodyUpdateCertReq, while crlReason appears only here.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyUpdateCertStatusReq {

    private String appId;
    private String cipherEquipmentId;
    private String containerId;
    private String certSn;
    /**
     * Kept as free text. Nothing here restricts it to a set of values, so any check must happen
     * where it is read.
     */
    private String crlReason;
    private String caFlag;
    private String pubkeyno;

    /**
     * Prints every field in declaration order, and an unset field shows as null rather than
     * causing an exception.
     */
    @Override
    public String toString() {
        return "BodyUpdateCertStatusReq [appId=" + appId + ", cipherEquipmentId=" + cipherEquipmentId + ", containerId=" + containerId + ", certSn=" + certSn
                + ", crlReason=" + crlReason + ", caFlag=" + caFlag + ", pubkeyno=" + pubkeyno + "]";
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
    
    public String getContainerId() {
        return containerId;
    }
    
    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
    
    public String getCertSn() {
        return certSn;
    }
    
    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }
    
    public String getCrlReason() {
        return crlReason;
    }
    
    public void setCrlReason(String crlReason) {
        this.crlReason = crlReason;
    }
    
    public String getCaFlag() {
        return caFlag;
    }
    
    public void setCaFlag(String caFlag) {
        this.caFlag = caFlag;
    }
    
    public String getPubkeyno() {
        return pubkeyno;
    }
    
    public void setPubkeyno(String pubkeyno) {
        this.pubkeyno = pubkeyno;
    }
    
}
