/*
 * Runs a round trip through CAUtility.cryption. testEncrypt encrypts indata with pubkey and keeps
 * the Base64 of the result in encryptresult, and testDecrypt decrypts that text with prikey.
 * Because the two methods share encryptresult, testDecrypt must run after testEncrypt, which is
 * the order main uses.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CrypException;

/**
 * 加解密测试类
 *
 */
public class CryptionTest {
	//加密数据存放变量
	 String encryptresult="";
	//公钥信息
	byte[] pubkey="MIGJAoGBANVg+uG8Tg64MddF4GBguBisCrYo/G9+2t8jbIgTEmXYAuWTif5befp+JNqmMB0QjRLIJNgWu3KpGhVtAQGexbm1UdaUfgTUVjTmNxQJ6GeiwNicoOCaqWxjFu+0h20hibpSeBUPaATFeHMOjT48XA7DgQKXqr3AfUNDLb2DOMbFAgMBAAE=".getBytes();
	//私钥信息
    byte[] prikey="MIICXgIBAAKBgQDVYPrhvE4OuDHXReBgYLgYrAq2FRskbfzeA6cVDmTf8ALnt3x+E1j5bvWnnhBsON0FmSYTMjvhsHlEmPAHvuX0kIUOoN8C4PQ31uhAGsixexWFvUVgncsoPqprbXpwAOq7KtqEO3hUbVilYi1+PRtTa9DLe2h7lN8QIe53zmbKyENKTUQWOuSSPTAG+RQlrjtCiJuR14kkajtgz1b6lERCPb9xXODYOhwaOIrTH1QN2Pc4udHpB/kdl9ieLmROvNBJe+os3drhLV7d8e3C4HEP0pgmWrbC13Ty23Fx8vyEp/fNmk3FmCRn8AdFkAwHXOsGbFElsdj1o2SckGpCvkmPagoPmRd4qHFNCcFA1JDNPKKqCRW83oEyNdmkrlCKRU9Eg8KGIywv1ybkERQ3sJWho6HGET2OXz4gJER5DMQvjsocB7pILb4A1O76SjTGCNCemgCTTwDwP7q7VFAIGN0YTKcscyNJZD9lKECSViCJtah+6vjrsVlksoNVwKqTBLfXKnsRkk/5978n2Hz+Sk8LTPPVSfo/u2MRiMENhYe8LzpHCf5f2bkZvnSndHfjEPrZEjsHN0q34GC3Tp9t+mG+VYwmTAEb7WWCSGHr4JGg2S9qGlOBhWpbXtpxUd2XNn8NOwefE7A+pQw2jWSTuYPpKYkgdeltXac4RIRBp4oNONzwkzJDg35oxihmjXUQSoO6ooHKHVEXUrdpheC4hykzCplDIdHCQ5ou7/O17L0qzEPHDgwkD6uBgffrHwfX+KYaQ65Yiy4VPLRFUaXQbe11YCXWRXgSIZ==".getBytes();
	//明文数据
	byte[] indata = "1234".getBytes();

	/**
	 * 加密方法
	 * @return 返回加密后的数据
	 */
	public byte[] testEncrypt() {
		// Both methods pass type 1; only the boolean flag chooses encryption (true) or decryption
		// (false).
		int type = 1; //加密算法类型
		boolean b = true; //加密标志符
		byte[] in = indata; //待加密数据
		byte[] key = pubkey; //用于加密的密钥
		byte[] ret = null;//加密后的数据信息
		try {
			// If cryption throws, the next line is skipped, encryptresult stays empty and null is
			// returned.
			ret = CAUtility.cryption(type, key, b, in);//加密
		    encryptresult= new String(CAUtility.base64Encode(ret));

			System.out.println("testEncrypt ret :"+new String(CAUtility.base64Encode(ret)));
		} catch (CrypException e) {
			e.printStackTrace();
		}
		return ret;

	}//end testEncrypt

	/**
	 * 解密方法
	 * @return 返回解密后的数据
	 */
	public byte[] testDecrypt() {
		int type = 1; //加密算法类型信息
		// Decryption gets the bytes of the Base64 text saved by testEncrypt, not the raw
		// ciphertext that testEncrypt returned.
		byte[] in = encryptresult.getBytes(); //加密数据
		boolean b = false; //false为解密，true为加密
		byte[] key = prikey; //用于解密的密钥信息
		byte[] ret = null; //返回的解密后的明文数据
		try {
			ret = CAUtility.cryption(type, key, b, in); //调用CAUtility提供的加解密方法
			// new String uses the platform charset, the same one getBytes used to build indata
			// from "1234".
			System.out.println("testDecrypt ret :"+new String(ret));
		} catch (CrypException e) {
			e.printStackTrace();
		}
		return ret;
	}//end testDecrypt

	/**
	 * 测试方法
	 * @param args
	 */
	public static void main(String[] args) {
		CryptionTest test = new CryptionTest(); //加解密方法实例
		test.testEncrypt(); //执行加密
		test.testDecrypt(); //执行解密
	}//end main

}
