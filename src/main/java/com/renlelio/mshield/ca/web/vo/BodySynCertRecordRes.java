package com.renlelio.mshield.ca.web.vo;

/**
 * 证书同步往APP记录表同步
 */
public class BodySynCertRecordRes extends BodyRes{

}
