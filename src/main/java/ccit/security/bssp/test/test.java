/*
 * Runs a small check from main: constructing the instance prints "ok", then testDigest digests a
 * fixed string through CAUtility and prints the length of the result.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CrypException;

public class test {
	public test(){
		try{
			System.out.println("ok");
		}catch (Exception e) {
		}
	}
	public void testDigest(){
		try {
			byte[] b = CAUtility.digest("kienei".getBytes(), 1027);
			System.out.println(b.length);
		} catch (CrypException e) {
			
			e.printStackTrace();
		}
		
	}

public static void main(String[] args) {
	test test1 = new test();
	test1.testDigest();
}
}
