/*
 * Holds the result body of a certificate update: four String values added on top of whatever
 * BodyRes declares, with plain accessors and no checks.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyUpdateCertRes extends BodyRes {

    private String signCert;
    private String encryptCert;
    private String encryptedPrivateKey;
    private String encryptedSymKey;

    /**
     * Lists only the four fields declared here and does not call super.toString, so nothing
     * inherited from BodyRes appears in the output.
     */
    @Override
    public String toString() {
        return "BodyUpdateCertRes [signCert=" + signCert + ", encryptCert=" + encryptCert + ", encryptedPrivateKey=" + encryptedPrivateKey + ", encryptedSymKey=" + encryptedSymKey + "]";
    }
    
    public String getSignCert() {
        return signCert;
    }
    
    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }
    
    public String getEncryptCert() {
        return encryptCert;
    }
    
    public void setEncryptCert(String encryptCert) {
        this.encryptCert = encryptCert;
    }
    
    public String getEncryptedPrivateKey() {
        return encryptedPrivateKey;
    }
    
    public void setEncryptedPrivateKey(String encryptedPrivateKey) {
        this.encryptedPrivateKey = encryptedPrivateKey;
    }
    
    public String getEncryptedSymKey() {
        return encryptedSymKey;
    }
    
    public void setEncryptedSymKey(String encryptedSymKey) {
        this.encryptedSymKey = encryptedSymKey;
    }
    
}
