package com.renlelio.mshield.ca.web.vo;

/**
 * 签名服务证书同步
 */
public class BodySynCertRes extends BodyRes{

}
