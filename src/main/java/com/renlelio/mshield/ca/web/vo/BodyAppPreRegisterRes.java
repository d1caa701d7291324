package com.renlelio.mshield.ca.web.vo;

/**  
 * App预注册  
 */
public class BodyAppPreRegisterRes extends BodyRes{
         
}
