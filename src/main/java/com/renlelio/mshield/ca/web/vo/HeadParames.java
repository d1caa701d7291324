package com.renlelio.mshield.ca.web.vo;

/**
 * Head of the JSON messages: the six fields are written by their getters.
 */
public class HeadParames {

    private String actionCode;
    private String messageName;
    private String processTime;
    private String testAppFlag;
    private String transactionId;
    private String version;

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getTestAppFlag() {
        return testAppFlag;
    }

    public void setTestAppFlag(String testAppFlag) {
        this.testAppFlag = testAppFlag;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
