/*
 * Runs CAUtility.getCertInfo on a certificate file and prints its serial number, issuer, validity
 * bounds, subject and public key. It then prints a serial number that CertStringUtil takes from
 * Base64 certificate text. main only builds the instance and runs this one test, and any exception
 * is printed, not rethrown.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.bean.CERT_INFO;

import java.io.FileInputStream;

/**
 * 测试类
 * CAUtility类中方法的测试
 */
public class CertInfoTest {

	/**
	 * 测试获取证书信息方法
	 */
	public void testGetCertInfo() {
		try {
				FileInputStream cerf =
				new FileInputStream("c:/测试/1.cer"); //测试证书

			// The buffer is sized by available(), and the single read is taken to fill it before
			// the bytes go to getCertInfo.
			byte[] cer = new byte[cerf.available()];
			cerf.read(cer);
			cerf.close();
			CERT_INFO certinfo = CAUtility.getCertInfo(cer); //获取证书信息
			System.out.println(certinfo.getSerialNumber()); //获取证书序列号信息
			System.out.println(certinfo.getIssuerDN()); //获取证书颁发者信息
			System.out.println(certinfo.getNotAfter());  //获取证书到期时间
			System.out.println(certinfo.getNotBefore());//获取证书开始生效时间
			System.out.println(certinfo.getSubjectDN()); //获取证书使用者信息
			System.out.println(certinfo.getPublicKey()); //获取证书公钥信息
			
			// The serial number is also read from this Base64 certificate text by fixed positions.
			// It prints null if the length field is 0.
			String test7="MIICqzCCAhSgAwIBAgIDAMM8MA0GCSqGSIb3DQEBBQUAMGsxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCZWlqaW5nMRAwDgYDVQQHDAdCZWlqaW5nMR0wGwYDVQQKDBRDaGluYSBNb2JpbGUgQ29tcGFueTEZMBcGA1UEAwwQTW9iaWxlIENsYXNzNiBDQTAeFw0wODA4MDcwNzUyNDhaFw0wOTA4MDcwNzUyNDhaMF8xCzAJBgNVBAYTAkNOMQ8wDQYDVQQIDAbljJfkuqwxDzANBgNVBAcMBuWMl+S6rDENMAsGA1UEAwwEcXltYzEfMB0GCSqGSIb3DQEJARYQY29kZUBjY2l0LmNvbS5jbjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEA3hho9bUjF6PzGh9QL0vhSsiM7PJ5b3657S2yz1Xrh8dM4083hH2DTELLeLPrG9ghmBnOOaDKbh9VVePzexuZV8qHFaj2BYKf48gvu31ZTwT2U+ZQIgMuhP1MczYKlPynlAt73z+8uHoZTOZUqa1i3VkHxnyGnqqeNANRF+LOt6UCAwEAAaNpMGcwDgYDVR0PAQH/BAQDAgTwMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDAzAcBgorBgEEAalDZAUCBA4WDDFRMlczRTRSNVQ2WTAYBgorBgEEAalDZAUNBAoWCHF5enpqZ2RtMA0GCSqGSIb3DQEBBQUAA4GBAFSUBzoMcxfK60L3gAVlPIvE4tK9eL1P43qVwDnT3vkflbashPcf2ORMBKEVf6X2Ex+20IzFePGU/faKpfxj7yOWRpIHBfIMpViKveTP3RgeRTa8iyViyWy74aw90yF5WFVpyWW9XrtlC08AwsaXSo0Bhb79muUTr9+xEZSZz1BP";
			// The text is decoded, and each byte becomes a two-digit hex string. Element 14 is
			// read as a count, so a count of 3 returns elements 15 to 17 joined as six hex digits
			// with no separators. Fewer than 15 elements give an empty string.
			System.out.println(CertStringUtil.getSerialNumberCertString(test7));
		} catch (Exception e) { //异常处理，打印异常信息
			e.printStackTrace();
		}

	}
	/**
	 * 测试方法
	 * @param args
	 */
	public static void main(String[] args) {
		CertInfoTest test = new CertInfoTest();
		test.testGetCertInfo();//执行获取证书信息
		}

}
