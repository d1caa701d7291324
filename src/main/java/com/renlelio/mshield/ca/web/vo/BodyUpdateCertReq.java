/*
 * Carries the request body for a certificate update as nine independent String fields with plain
 * getters and setters. Nothing validates or normalizes the values, so null, empty or duplicate
 * data passes through unchanged. Apart from the accessors, toString is the only behavior.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyUpdateCertReq {

    private String appId;
    private String serialNumber;
    private String cipherEquipmentId;
    private String containerId;
    private String alg;
    /**
     * Accessor names follow this exact spelling, getSubjectpubkey and setSubjectpubkey, so
     * JavaBean-based mapping sees a property named subjectpubkey.
     */
    private String subjectpubkey;
    private String certSn;
    private String caFlag;
    private String pubkeyno;

    /**
     * Joins all nine fields in declaration order. String concatenation renders an unset field as
     * null, so this never throws. A new field must be added here by hand to appear in the output.
     */
    @Override
    public String toString() {
        return "BodyUpdateCertReq [appId=" + appId + ", serialNumber=" + serialNumber + ", cipherEquipmentId=" + cipherEquipmentId + ", containerId="
                + containerId + ", alg=" + alg + ", subjectpubkey=" + subjectpubkey + ", certSn=" + certSn + ", caFlag=" + caFlag + ", pubkeyno=" + pubkeyno + "]";
    }
    
    public String getAppId() {
        return appId;
    }
    
    public void setAppId(String appId) {
        this.appId = appId;
    }
    
    public String getSerialNumber() {
        return serialNumber;
    }
    
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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
    
    public String getAlg() {
        return alg;
    }
    
    public void setAlg(String alg) {
        this.alg = alg;
    }
    
    public String getSubjectpubkey() {
        return subjectpubkey;
    }
    
    public void setSubjectpubkey(String subjectpubkey) {
        this.subjectpubkey = subjectpubkey;
    }
    
    public String getCertSn() {
        return certSn;
    }
    
    public void setCertSn(String certSn) {
        this.certSn = certSn;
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
