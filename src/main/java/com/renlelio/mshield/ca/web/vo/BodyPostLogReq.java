/*
 * Wraps a list of RiskInfo entries for a request body. The setter keeps the caller's list itself,
 * not a copy.
 */
package com.renlelio.mshield.ca.web.vo;

import java.util.List;

/**  
 * App风险信息上报  
 */
public class BodyPostLogReq {
	
    private List<RiskInfo> RiskInfoList;
    
	
   @Override
	public String toString() {
		return "BodyPostLogReq [RiskInfoList=" + RiskInfoList + "]";
	}


public List<RiskInfo> getRiskInfoList() {
	return RiskInfoList;
}


public void setRiskInfoList(List<RiskInfo> riskInfoList) {
	RiskInfoList = riskInfoList;
}


}
