/*
 * Converts hexadecimal text to Base64, and in main prints the hex form of two Base64 strings
 * decoded by CAUtility.base64Decode.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ZWSignVerify;
import ccit.security.bssp.ex.CrypException;

import org.bouncycastle.util.encoders.Base64;

import sun.misc.BASE64Encoder;

public class ByteTest {

	public static String hexStringToBase64(String in){
		System.out.println(in.length());
		// Each pair of hex digits becomes one byte, so "0aff" gives {0x0a, (byte)0xff}; an odd
		// trailing digit is dropped because length/2 rounds down.
		byte[] temp = new byte[in.length()/2] ;
		for(int i=0;i<temp.length;i++){
			String tempstr = in.substring(i*2, 2*(i+1));
			byte b = (byte)Integer.parseInt(tempstr, 16);
			temp[i]=b;
			
		}
		// Both the Bouncy Castle and sun.misc encodings are printed, but only the Bouncy Castle
		// one is returned.
		System.out.println("1--"+new String(Base64.encode(temp)));
		System.out.println("2--"+new String(new BASE64Encoder().encode(temp)));
		return new String(Base64.encode(temp));
	}
	public static void main(String[] args) {
		try{
			System.out.println(ZWSignVerify.printHexString(CAUtility.base64Decode("vPi4H/69hKH14EOGA6CM7lKizRn2C0vGIr/sBdT6KJs7kLp5warD5gkVmwpZ+cAp/FlwLaeBpSjycEl81f+h0G+HrKzO6btrpgZJPUA2r+Yr6s55xEzJWN2KblT4lF4KfbGsbXtp+gmwjCyEgz0/dZThbB46JoDfICRzXWLHWGM=".getBytes())));
			System.out.println(ZWSignVerify.printHexString(CAUtility.base64Decode("AQAB".getBytes())));
		}catch(CrypException e){
			e.printStackTrace();
		}
		
		
	}
}
