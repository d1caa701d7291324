/*
 * Prints the Base64 form and length of two CAUtility.digest results: one over a UTF-8 string with
 * type 0x403, and one over a file named by path with type 0x405.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CrypException;

import java.io.UnsupportedEncodingException;

/**
 * 摘要方法测试类
 */
public class DigestTest {

	public static void main(String[] args) {
		try {
			// The UTF-8 bytes are what gets digested, so the result depends on this charset.
			byte[] src = "示例客户端测试字符串".getBytes("UTF-8"); //待摘要的数据
			byte[] res = CAUtility.digest(src, 0x403); //获取数据的摘要
			System.out.println("digest result :"+
					new String(CAUtility.base64Encode(res))); //将摘要数据进行base64编码后打印
			System.out.println("digest result length :"+res.length); //打印摘要数据长度
		} catch (CrypException e) { 
			e.printStackTrace(); //获取摘要时异常时的处理
		} catch (UnsupportedEncodingException e) {
		}
		
		String filepath = "F:/CA/securityAPI/controlled/CI/SRC/Code/java/v1/build/build.xml"; //待摘要的文件路径
		try {
			// This overload takes a file path. Each block has its own try, so a failure in the
			// first still lets this one run.
			byte[] res = CAUtility.digest(filepath, 0x405);//获取文件的摘要
			System.out.println("digest result :"+
					new String(CAUtility.base64Encode(res))); //将摘要数据进行base64编码后打印
			System.out.println("digest result length :"+res.length);
		} catch (CrypException e) {
			e.printStackTrace();
		}
		
	}

}
