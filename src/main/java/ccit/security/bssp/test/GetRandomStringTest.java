/*
 * Wraps four CAUtility random-string generators in instance methods that forward the requested
 * length unchanged. main calls each one with length 10 and prints the labelled result. The calls
 * run in sequence inside one try block, so a CCITSecurityException from any generator skips the
 * ones after it. Runtime exceptions are not caught and end main.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CCITSecurityException;

/**
 * 生成随机字符串测试
 * 
 */
public class GetRandomStringTest {
	/**
	 * The wrappers add no checks: any length, including zero or a negative value, goes straight to
	 * CAUtility, and its exception propagates to the caller.
	 */
	public String testGenerateRandomAscii(int characters)throws CCITSecurityException {
        String sequenceAscii = CAUtility.generateRandomAscii( characters );
        return sequenceAscii;
    }
    
    public String testGenerateRandomNumeric(int characters)throws CCITSecurityException {
        String sequenceNumeric = CAUtility.generateRandomNumeric( characters );
        return sequenceNumeric;
    }
    
    public String testGenerateRandomAlphanumeric(int characters)throws CCITSecurityException {
        String sequenceAlphanumeric = CAUtility.generateRandomAlphanumeric( characters );
        return sequenceAlphanumeric;
    }
    
    public String testGenerateRandomAlphabetic(int characters)throws CCITSecurityException {
        String sequenceAlphabetic = CAUtility.generateRandomAlphabetic( characters );   
        return sequenceAlphabetic;
    }
    public static void main(String[] args) {
    	GetRandomStringTest test = new GetRandomStringTest();
    	// One shared length is used, so all four outputs should be the same size if the generators
    	// honour the requested character count.
    	int length = 10;
    	 try{
    		 String sequenceAscii =test.testGenerateRandomAscii(length);
    		 System.out.println("sequenceAscii :"+sequenceAscii);
    		 
    		 String sequenceNumeric =test.testGenerateRandomNumeric(length);
    		 System.out.println("sequenceNumeric :"+sequenceNumeric);
    		 
    		 String sequenceAlphanumeric = test.testGenerateRandomAlphanumeric(length);
    		 System.out.println("sequenceAlphanumeric :"+sequenceAlphanumeric);
    		 
    		 String sequenceAlphabetic = test.testGenerateRandomAlphabetic(length);
    		 System.out.println("sequenceAlphabetic :"+sequenceAlphabetic);
    	 
    	 }catch(CCITSecurityException e){
    		 // Printing the trace ends main without running the generators that come after the
    		 // failing one.
    		 e.printStackTrace();
    	 }
	}

}
