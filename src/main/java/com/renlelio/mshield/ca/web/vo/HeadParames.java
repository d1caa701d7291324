package com.renlelio.mshield.ca.web.vo;

public class HeadParames {
    public void setActionCode(String s) { }
    public void setMessageName(String s) { }
    public void setProcessTime(String s) { }
    public void setTestAppFlag(String s) { }
    public void setTransactionId(String s) { }
    public void setVersion(String s) { }
}
