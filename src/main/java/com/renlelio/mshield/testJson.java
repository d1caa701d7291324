/*
 * Builds sample request and response JSON envelopes from the Head and Body beans and prints them,
 * so the serialized shapes can be inspected.
 */
package com.renlelio.mshield;

import com.renlelio.mshield.ca.web.vo.BodySynCertRecordReq;
import com.renlelio.mshield.ca.web.vo.BodySynCertRecordRes;
import com.renlelio.mshield.ca.web.vo.HeadParames;

import net.sf.json.JSONObject;

public class testJson {

	public static void main(String[] args) {
		
		//设置请求JSON
		JSONObject jsonObjreq = new JSONObject();
		
		//设置头信息的
		HeadParames head = new HeadParames();
		head.setActionCode("0");
		head.setMessageName("securityPolicySyn");
		head.setProcessTime("23434");
		head.setTestAppFlag("true");
		head.setTransactionId("123256");
		head.setVersion("1.0.0");
		JSONObject jsonHead = JSONObject.fromObject(head);
		
		//设置请求体的body
		BodySynCertRecordReq bodyreq = new BodySynCertRecordReq();
		// Head and Body are stored as JSON strings, matching how request envelopes are built
		// elsewhere.
		jsonObjreq.put("Head", jsonHead.toString());
		JSONObject jsonBody = JSONObject.fromObject(bodyreq);
		jsonObjreq.put("Body", jsonBody.toString());
		System.out.println("jsonObjreq:"+jsonObjreq.toString());
		
		//接收的jsonbody
		BodySynCertRecordRes bodyres = new BodySynCertRecordRes();
		// Uses a response bean with default field values, so the printed Body shows only the field
		// names and their empty defaults.
		JSONObject jsonBodyres = JSONObject.fromObject(bodyres);
		//设置返回的总json
		JSONObject jsonObjres = new JSONObject();
		jsonObjres.put("Head", jsonHead.toString());
		jsonObjres.put("Body", jsonBodyres.toString());
		
		System.out.println("jsonObjres:"+jsonObjres.toString());
	}

}
