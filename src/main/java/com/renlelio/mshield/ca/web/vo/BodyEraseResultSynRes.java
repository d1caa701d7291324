package com.renlelio.mshield.ca.web.vo;

/**  
 * App擦除结果同步
 */
public class BodyEraseResultSynRes extends BodyRes{
        
}
