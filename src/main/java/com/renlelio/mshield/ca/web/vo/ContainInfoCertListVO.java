/*
 * Pairs a containId with a certStatus, both unchecked Strings. Without equals or hashCode, two
 * entries holding the same values still count as different objects.
 */
package com.renlelio.mshield.ca.web.vo;

public class ContainInfoCertListVO {
    /*** 容器ID */
    private String containId;
    /*** 证书状态 */
    private String certStatus;

    public String getContainId() {
        return containId;
    }

    public void setContainId(String containId) {
        this.containId = containId;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }
}
