/*
 * Carries appID, certSn, an int type, and the indata and signdata Strings with plain accessors.
 * There is no toString override, so printing it shows Object's default form.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyVerifySignReq {

    private String appID;
    private String certSn;
    /**
     * As a primitive, type reads as 0 when never set, so an unset value cannot be told apart from
     * an explicit 0.
     */
    private int type;
    private String indata;
    private String signdata;

    public String getAppID() {
        return appID;
    }
    
    public void setAppID(String appID) {
        this.appID = appID;
    }
    
    public String getCertSn() {
        return certSn;
    }
    
    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public String getIndata() {
        return indata;
    }
    
    public void setIndata(String indata) {
        this.indata = indata;
    }
    
    public String getSigndata() {
        return signdata;
    }
    
    public void setSigndata(String signdata) {
        this.signdata = signdata;
    }
    
}
