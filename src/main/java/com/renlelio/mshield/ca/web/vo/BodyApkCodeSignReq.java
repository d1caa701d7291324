/*
 * Request body holding two strings, an app id and an unsigned apk, read and written only through
 * accessors.
 */
package com.renlelio.mshield.ca.web.vo;

public class BodyApkCodeSignReq {
	/**
	 * The field names start upper-case, while the accessors expose the properties appID and
	 * unSignApk.
	 */
	private String AppID;
	private String UnSignApk;
	public String getAppID() {
		return AppID;
	}
	public void setAppID(String appID) {
		AppID = appID;
	}
	public String getUnSignApk() {
		return UnSignApk;
	}
	public void setUnSignApk(String unSignApk) {
		UnSignApk = unSignApk;
	}
	@Override
	public String toString() {
		return "BodyApkCodeSignReq [AppID=" + AppID + ", UnSignApk="
				+ UnSignApk + "]";
	}
	
	
}
