package com.renlelio.mshield.ca.web.vo;

/**  
 * App风险信息上报  
 */
public class BodyPostLogRes extends BodyRes{
        
}
