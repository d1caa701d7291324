package com.renlelio.mshield.ca.web.vo;

public class BodyRes {
    private String businessCode;
    public String getBusinessCode() { return businessCode; }
    public void setBusinessCode(String businessCode) { this.businessCode = businessCode; }
}
