/*
 * Sends a VerifySign request to a configured server and returns the business code from its reply.
 * The request JSON is signed with the configured private key and encrypted with SMS4 ECB under
 * RandomKey. RandomKey itself is then encrypted with the configured public key and sent along with
 * the ciphertext and signature. The reply is decrypted with the same RandomKey and its signature
 * is checked against the same public key. All connection and key settings are static and read once
 * from ConfigPath when the class loads.
 */
package com.renlelio.mshield.api;

import ccit.security.bssp.CAUtility;

import com.renlelio.mshield.ca.web.vo.BodyVerifySignReq;
import com.renlelio.mshield.ca.web.vo.HeadParames;
import com.renlelio.mshield.common.util.ConfigPath;
import com.renlelio.mshield.common.util.JsonHelper;
import com.renlelio.mshield.common.util.StringUtil;
import com.renlelio.sm2util.GMUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.sf.json.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONException;

public class AlgorithmUtil {

	   /**
	    * 头部HEad参数
	    */
		public static String actionCode="0";
		public static String transactionID = "1213654681256";
		public static String messageName="VerifySign";
		public static String testAppFlag="false";
		public static String version="2.1.0";

		/**
		 * pubkey and privatekey are Base64 text that is decoded at each use. RandomKey serves both
		 * as the SMS4 key and as the plaintext encrypted for the server.
		 */
		static String url=ConfigPath.getInstance().getConfigPath("url");
		
		//公钥
		static String  pubkey=ConfigPath.getInstance().getConfigPath("pubkey");
		//私钥
		static String  privatekey=ConfigPath.getInstance().getConfigPath("privatekey");
		static String RandomKey=ConfigPath.getInstance().getConfigPath("RandomKey");

		/**
		 * 验签方法
		 * @return 服务端返回的businessCode，异常或应答签名不符时返回"3"
		 */
		public static String verifySign(String appId,String certsn,String indata,String signdata,int type){
			HttpClient client = new HttpClient();
			PostMethod method = new PostMethod(url);
			try {
				 int maxp=9999, minp=1000;
			      Random randomp = new Random();
			      // nextInt(9999) yields 0..9998, the modulo by 9000 reduces this to 0..8999, and
			      // adding 1000 gives 1000..9999; for example, 9500 becomes 500, which becomes
			      // 1500.
			      int sp = randomp.nextInt(maxp)%(maxp-minp+1) + minp;
			      // The long plus int is added before string concatenation, so the ID is their
			      // numeric sum. For example, 1700000000000 plus 1500 gives "1700000001500". The
			      // same value fills both processTime and transactionId.
			      String transactionID = System.currentTimeMillis()+sp + "";
				 System.out.println("transactionID="+transactionID);
				 //设置请求参数的head
				 HeadParames head = new HeadParames();
					head.setActionCode(actionCode);
					head.setMessageName(messageName);
					head.setProcessTime(transactionID);
					head.setTestAppFlag(testAppFlag);
					head.setTransactionId(transactionID);
					head.setVersion(version);
					//Body
				 BodyVerifySignReq verifySignReq = new BodyVerifySignReq();
				 //AppID
				 verifySignReq.setAppID(appId);
				 //certSn
				 verifySignReq.setCertSn(certsn);
				 //数字签名原文，使用base64编码
				 verifySignReq.setIndata(indata);
				 //数字签名结果，使用base64编码
				 verifySignReq.setSigndata(signdata);
				 //数字签名算法标识
				 verifySignReq.setType(type);
				 JSONObject jsonhead = JSONObject.fromObject(head);
					JSONObject jsonbody = JSONObject.fromObject(verifySignReq);
				//接口加密
					//设置请求JSON
					JSONObject jsonObjreq = new JSONObject();
					// Head and Body go in as JSON strings rather than nested objects, so the
					// signed text contains them escaped.
					jsonObjreq.put("Head",jsonhead.toString() );
					jsonObjreq.put("Body", jsonbody.toString());
					String jsonString = jsonObjreq.toString(); 
					//setp1：用私钥对请求json签名
			        String signvalue =new String(org.bouncycastle.util.encoders.Base64.encode(
	    			  CAUtility.sign(259, 
	    				 		org.bouncycastle.util.encoders.Base64.decode(privatekey), jsonString.getBytes())));
	        		 //setp2： 设置sms4 ECB加密
	        			String entcyInfo = null;
	        			// Returns null without contacting the server when the key or the request
	        			// text is empty.
	        			if(StringUtil.isEmpty(RandomKey) || StringUtil.isEmpty(jsonString)){
	        				return entcyInfo;
	        			}
	        				try {
								// The first argument true selects encryption; a failure here ends
								// the call with "3".
								entcyInfo = GMUtil.SMS4_ECB(true, RandomKey, jsonString);
							} catch (Exception e) {
								e.printStackTrace();
								return "3";
							}//encode
	        			//setp3:rsa公钥加密sms4密钥
	        			String keyInfo = new String(org.bouncycastle.util.encoders.Base64.encode(
		    			  CAUtility.cryption(1, org.bouncycastle.util.encoders.Base64.decode(pubkey), 
		    				 		true, RandomKey.getBytes())));
	        			//打包到数组
	        			Map<String, Object> mapxml = new HashMap<String,Object>();
	        			mapxml.put("entcyInfo", entcyInfo);
	        			mapxml.put("kInfo", keyInfo);
	        			mapxml.put("signInfo", signvalue);
	        			//封装到request中
	        			Map<String, Object> reqMap = new HashMap<String, Object>();
	        			// The envelope is {"Request":{entcyInfo,kInfo,signInfo}}.
	        			reqMap.put("Request",mapxml);
	        			JSONObject jsonObjectxml = JSONObject.fromObject(reqMap);
	    				long ca=System.currentTimeMillis();
	    					System.out.println(jsonObjectxml.toString());

	    					method.setRequestBody(jsonObjectxml.toString());
	    					method.setRequestHeader("Content-type",	"text/xml; charset=UTF-8");
		    			//发送post请求
	    					int statusCode = client.executeMethod(method);
	    						System.out.println("statusCode="+statusCode);
	    					byte[] responseBody = method.getResponseBody();
	    					String result = new String(responseBody,"UTF-8");
	    						System.out.println(result);
	    						System.out.println("申请证书花费时间=======>"+(System.currentTimeMillis()-ca));
	    					JSONObject obj = JSONObject.fromObject(result);
	    					String Response =obj.getString("Response");
	    					Map<String, String> jmap = new HashMap<String, String>();
	    					try {
	    						// The Response value is itself JSON text; if it cannot be turned
	    						// into a map, the call returns "3".
	    						jmap = JsonHelper.toMap(Response);
	    					} catch (JSONException e) {
	    						e.printStackTrace();
	    						return "3";
	    					}
	    					String entcyInfores=jmap.get("entcyInfo");
	    					System.out.println("entcyInfores="+entcyInfores);
	    					 String jiemi=null;
	    					 // Returns null when the reply carries no entcyInfo.
	    					 if(StringUtil.isEmpty(RandomKey) || StringUtil.isEmpty(entcyInfores)){
	    					    	return jiemi;
	    					 }
	    					try {
								// If decryption throws, jiemi stays null, the next line throws
								// NullPointerException, and the outer catch returns "3".
								jiemi= GMUtil.SMS4_ECB(false, RandomKey, entcyInfores);
							} catch (Exception ev) {
								ev.printStackTrace();
							}//decode
	    					// The decrypted text is Base64 again, and decoding it yields the reply
	    					// JSON.
	    					jiemi=new String(org.bouncycastle.util.encoders.Base64.decode(jiemi.getBytes())); 
	    					System.out.println("jiemi="+jiemi);
	    					//防篡改：用服务端公钥验应答的签名
	    					String signInfores=jmap.get("signInfo");
	    					// A missing signInfo, or any nonzero result from verify over the
	    					// decoded reply, returns "3" before the body is read.
	    					if(StringUtil.isEmpty(signInfores) || CAUtility.verify(259, org.bouncycastle.util.encoders.Base64.decode(pubkey),
	    							jiemi.getBytes(), org.bouncycastle.util.encoders.Base64.decode(signInfores))!=0){
	    						return "3";
	    					}
	    					JSONObject jsonobj = JSONObject.fromObject(jiemi);  
	    					JSONObject body = jsonobj.getJSONObject("Body");
	    					// The businessCode is returned exactly as the server sent it.
	    					String errorMsg = (String) body.get("businessCode");
	    					System.out.println(errorMsg);
	    					return errorMsg;
			} catch (Exception e) {
				e.printStackTrace();
				return "3";
			}finally {
				// Runs on every exit, including the early null and "3" returns.
				method.releaseConnection();
			}
		}
		
		
		
	
		/**
		 * Sends one sample verification with algorithm type 260 and discards the result.
		 */
		public static void main(String[] args) {
			 String appId="12312313";
			 int type=260;
			 String indata="12345678";
			 String certsn="027b54";
			 String signdata="Qyo1VLHjzAt3mYnx9eQWWdfObJSS+NRVp60YpLhzgjZ/OAZQ+lQxnd2PwTkWC4oT1wzVk7SoHtsJlZP9DDX+Kg==";
			 verifySign(appId, certsn, indata, signdata, type);
		}

}
