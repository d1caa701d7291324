/*
 * Runs two independent demonstrations against CAUtility's envelope calls, each in its own try
 * block so that a failure in the first does not stop the second. The first seals a short literal
 * for a certificate with sealEnvelopWithCertBJ and prints the result. The second digests a string,
 * seals the digest for a certificate with sealEnvelopWithCert, and opens it with a private key
 * through openEnvelop under the same type code. It then prints whether the round trip gave back
 * identical bytes. A separate static helper reads a key file and returns it Base64-encoded; main
 * does not call it.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.ex.CrypException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.Arrays;

import org.bouncycastle.util.encoders.Base64;

public class Envelop {
	public static void main(String args[]) {
		String signData = "AAACAQAACCgfVhACWt+pd77ILGRLFDnJqoXRlZGRx8d2RBbDM67Cd/g9kcOwC0cqyaHMb60NZBsKjx+2rVWDfqRH/UNt9Dh9JiMiKbp63st/7WQK8kxXSlDrcKSkE2cYzYRn2Da4kTAqSi47Nd406b5j9NAp9agbKv2f3YeW9B7cC/yLH0PiSP7I0PRhoeBX6fkRwvhHNn9fIrZ0OE8ImKg0xBiPHaBV9D54NaF6E+Bq2wndD3bq1X7W0MWJ/3VfOEHYblL2CTT20OO6wyic2jBmSlZOaNudxo9o3WiAXS6KZV4uEIX7EwVRK7LersiNy36eZ66YN45KSfRBnRkMHYpHAPW+qHS1IJQPOK18Qcw1Bp+/OKI0oDyVj9atNle/ygqXTCgZdtTQX4CFui28kKbdlGx//M2RKutPcw1TG4NAvc4o67hdVc1/zffv+nkmbrjzyxlBbztIVnltJcGmAPo06ylBH5nE1i9n4wyQUNQpPLFyDmsmW8o+3UU+tO2DjVqOLbGTVe8/VLHGWP99pbGZF+GOLoEGgLTHJQ6+x1uL7Eiv2XEUxA+o/jSM50gRJaeKlIFOseROY4ZdLG0W1AMXwHKqkM6ccduZBJ4WPct/N0d0FLsIBddLp65WhhwN3BSatH9tnq0M+2vV2gmE4ZvXR5g6NziN3BSatH9tnq0vQ/K8TJ7fswR+H4j1xN7JbWjG0lIQ3pPUWMr+EBpUjNDlXI6DrvFgBvw/7uO02NXKhiatJNRIyd3mn1WBIs7JJEmxWUKvWgJ9NvbTUd7gkZ0JeSffT+ZWaFgZ44ZCY13G1uy6yoRMGMtjKZzd/5YQ2d3nLc6e6/YTFXuOGe0UohQ6hEej6LHiZqqTkEmwDM5wafMbjr05gWTSCk5cVF/pXX5tQiaxAH37mHJCHYFb6sqGJq0k1EjJMlnKgaxe25uZr5hqL03h96aolC0S9zVCvTop5xf+oWodTHIhFttK1Q+fFBu4fmXV4v4j7UbIlx+/QGTfuXBQ/YaRXoRIpXn+sNXueUUkJRHlq11LHWFUH0BxkL0f7WcRxxLmDTXLaBb0BDTw7ZxpmyZmUT+OKf33ONZoIZSKLq8lKWhanX/RrXCROU9YmjvXpcqGxNzm8upJGuBJZIpE++jbg8e+WNV87yoNMgVG+i4i2Qi0KZBdloJU/gHfwjYh5d4oMcLx196bKiG3nKuBlpEKoDpQap+lkexOXoT0sXjWd9eE5eZSFIztbtTlxfaSzdO8U1J8v995OdnuXUX85bbQj7v2Ph4W5pQ6GQMv5w+5pL/G4uOZY5d0TcusblToi3J5uqyqm2okGYCmRrKPSJ5hAf3FISMRHzuvovb7ZZ13s5tgZUQJ47lo4um9DzLImfJmbK8nogRRJyQRtQzo6Sy8zNpcld0uuFY5SadMINEj33Spxd2ywuOLJKR2f+rjswGBD9L/PpH7dHdSwnrt5R1vufHrGlxcN/I/3ucRwpn7VV7HRF5z8cOujlg2Nnt+Zv0d/o9XDPhvkqOov346XO9nOxViNCimXvO2k6kP6KvhU+acsw+eIXlI+sI/VmFJj+NfDHsQzQflLkk6BPC1V3Zn8q2K30IXVBsjHsUZIjOY8lTPx51KYaqIzHmpAlORJalOzF1gXOAD0LtPvo3gqdvSNM92Y2CAp6xnBqtiColIgerMaGrezSVx1Y5OyZpoAd7z0dJmDEUTcDiBicOFQZZoB8j8JKuyXT8zkpZZLf5K/0vyTOu6FpzfP/o0dexfKL/vxFwjrj368Fqgx6/J2x0hVwJeuKpRC9Nby/E87aWc3z/6NHXsX0NCHwvZX3NvLMoWmxnbOGhki5dH8YTr5j4y+s8ZsB0nuGBwiVmPO7tQ/dsnoNiemHymSveeM4C9Z/zufocr2bQ2NxEixecPwuqKhUNLht86HW+58esaXFztDnJfNfkgS/tVXsdEXnPxw66OWDY2e35m/R3+j1cM+G+So6i/fjpc72c7FWI0KKYi8U7X4/HVhRpDK+Dmkww9TmOGXSxtFtQDF8ByqpDOnMQn1JiEZBNS0tS1Epq/v7UGMNEHkDjkOl6C27zIX9B07l8UDd+OoZCytkfkgM5kHiZDY2tuBjzcs0wF6uf0t7+Q2O4OTN5e6p1Lj73HPss7lVxLRnYBRBQ9X5VD2EU5PMdGZOFfuth9qsRJAQXD7padImgjsKck6l2rqGNlKmzDYLMxNMtCfZEMj4WVIfM5LMpdvBxc6G4mAhi45GtmPYPfztI0WDNcCvZZQ7hBbVp9Qmw38SlQ0SDz0+ppt/5UkUk1qHXWxo2B4EGlK51dpbpqP/+YioGpL4c3oxXOdL2dXdcm7Ao6by8KLoDRJdLW/PVvtdfv2w5Xbz+13QtImT02fmt6QGOLOQOm9MqrqS9WaaA66UmpBSWOI8IMlZMoGWD2ZEOyAHAxQkeMiJBrQs5sXh2R5V49i45JNFbYNsIuFGfQG0f4U1aYwadp3It2i8rILepVafgspIgwdohbBzmSEaUbFbBPBE7lZH4aQF4ntm4taxhFsCHQAJeBLmCa+TDKP2Z1550nLU1pzJg9Mpr9gBRWMGMK5zxLWK0IWFzpkz62/jAMbrhG+wWRO8BK77xel86Ln6ToEfkYe7B0a2nsiwt2Us+4m3GUPki0OF0y4O9UVzr566nNZAB3RQYpLQENiEx7HoM9q5HMNny8kMreUETYSTwFdVJulZKWI2gLY3wxE6azKZeKUpbFNydFg3W501sIfpwTTSctaKn29HcCQ6sADfzj5Mr+xg7ylfmAV4dUEtvwS5IAAACAd4MjgI+mPr4r/l2UF1l071TYkJ96P801WiFVH863cDV3UCpzj3Bb4VMOWJvnV2EiqF9GG9P8PVEFgCbWHMzGN4Qm+jwIeSj2z7jAoVnD85IpPwvNIcobZc56YbwhyEA5S7hBNVHLMSmcclq5hSAiMy7PnBwNeD4ejj5ms1vl710=";
		
		try {
			// The certificate text is run through CAUtility.base64Decode, so this call receives
			// decoded certificate bytes. The payload goes in as the raw bytes of a literal string.
			byte[] envelopSrc1 = CAUtility.sealEnvelopWithCertBJ(513, CAUtility
					.base64Decode("MIIDJTCCAo6gAwIBAgIDBZURMA0GCSqGSIb3DQEBBQUAMIGbMQswCQYDVQQGEwJDTjEPMA0GA1UECAwG5rmW5Y2XMQ8wDQYDVQQHDAbplb/mspkxLzAtBgNVBAoMJuWNk+acm+aVsOeggeaKgOacryjmt7HlnLMp5pyJ6ZmQ5YWs5Y+4MTkwNwYDVQQDDDDljZPmnJvmlbDnoIHmioDmnK8o5rex5ZyzKeaciemZkOWFrOWPuCBDbGFzczIgQ0EwHhcNMDkwNTEwMTYwMDAwWhcNMTAwNTI4MTYwMDAwWjBGMRUwEwYDVQQDDAzkuIrlnLDkuIPooZcxDzANBgNVBAcMBuS4iua1tzEPMA0GA1UECAwG5LiK5rW3MQswCQYDVQQGEwJDTjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAh2Dy97lEfU70zzCmETT2Wu8YXln8veDoU3cEPLafE+gYuXzS458TSWRyGQzTm1OiFjcsokArq3f7OYtXccMKfDmMujX4iee8DfXi3SynQVGhsF9igAxaIzVTesh0v8YWOQCqD+LA8nwIYxdr4LCwaAzXJi2GCrXoPuF5ywbLD8kCAwEAAaOByjCBxzAOBgNVHQ8BAf8EBAMCBPAwOQYDVR0fBDIwMDAuoCygKoYoaHR0cDovL2NhLmFzcGlyZS10ZWNoLmNvbS9kb3dubG9hZC8yLmNybDA1BggrBgEFBQcBAQQpMCcwJQYIKwYBBQUHMAGGGWh0dHA6Ly81OS4xNTEuMTA2Ljg0OjkyMDUwQwYDVR0gBDwwOjA4BgQqAwQFMDAwLgYIKwYBBQUHAgEWImh0dHA6Ly9jYS5hc3BpcmUtdGVjaC5jb20vY3BzLmh0bWwwDQYJKoZIhvcNAQEFBQADgYEAAwf21OAfDc9Z9Hl0cNkQgAogNx9PzFuboKzFDjEcF+c6u1WsGc18N6ariiDcGU/P7RwlYgEcY+QwneVMDGP3NBGuD0VbFjzfe3eKIIJ42ujLeWumH/X+bvZJfI/0Oe+yycPZWYpIl57JyS7vmJJUTVPnsRRsekTW2kM8zshLlc8="
							.getBytes()), "hellobaby".getBytes());
			// new String uses the platform default charset, so the printout is readable only when
			// the returned envelope bytes are themselves text.
			System.out.println(new String(envelopSrc1));

		}catch(CrypException e)
		{
			// A CrypException from sealing is only printed, and execution falls through to the
			// second demonstration.
			e.printStackTrace();
		}

		try {
			// getBytes on the next line encodes this literal with the platform default charset, so
			// hash1 can differ between machines that use different default encodings.
			String string1 = "\u5f85\u6458\u8981\u7684\u6570\u636e1";
			// The digest bytes serve twice: as the plaintext sealed below and as the reference
			// value the opened envelope is compared against.
			byte[] hash1 = CAUtility.digest(string1.getBytes(), 1027);
			String userCert = "MIIDBzCCAe+gAwIBAgIRAIbc1QEr6yXTkwR2dLiGQ+YwDQYJKoZIhvcNAQEFBQAwaDELMAkGA1UEBhMCQ04xDTALBgNVBAoMBGNjaXQxEDAOBgNVBAMMB2NhZ3JvdXAxFDASBgNVBAsMC2RldmVsb3BtZW50MRAwDgYDVQQHDAdoYWlkaWFuMRAwDgYDVQQIDAdiZWlqaW5nMB4XDTA3MTEyMzA1Mzg1MVoXDTA4MTEyMzA1Mzg1MVowfjELMAkGA1UEBhMCQ04xHDAaBgkqhkiG9w0BCQEWDTExMUBnbWFpbC5jb20xCzAJBgNVBAgMAkhCMQ0wCwYDVQQKDARjY2l0MRAwDgYDVQQLDAdkZXZlbG9wMSMwIQYDVQQDDBowNTAwMDAwMDAwMDAwMDAwMDAwMDAwMDEzMzCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAxbnst1jKUZkhDmi46/wsVrUdjUIcMrrJeO3O8+uT1gWTdffHv3VKweXRgUoAeTHDs546zlNeoT8jEVFPzcsDAInTQhA63WXcK9Z38eu38tABFP5+yB2dlmOxTpoipoQf2JLCgZErfQKG/+UA2+FBcVcQyik4BNI9PFGH8IADyWMCAwEAAaMaMBgwCwYDVR0PBAQDAgEGMAkGA1UdEwQCMAAwDQYJKoZIhvcNAQEFBQADggEBAKo3XXN2eqUDlHoNGgU2W6EvEypnIrU42TMS2QJPXgXqUJIZSbYF1QWyMpBRFrWftk6zBHf+zTCgVfOF1uBL5y3YUT82JCHVe2UxW3v7G34LnX5pzArC1BinlyhGdBzmPMKA8U1C8JP0RXO7kA//NaOmKd4oE+cEPvjO6I01qzmHw0ipsA/pyHhl4Ll+jBW+7LpGx0T34I0JOM8Z8Uvkg7TtLd2VjZvmWeLmS0TAzdk46b1JyzL0WlMGdWf1gFE2zhFm4zqdN+eG6fnDI6XvkdP1qJVzNR7bmk7zWgQF6VsQCOskfuF4UxXJ6D0puDME2T9NjVQZVww9PrLeKs6QYws=";
			String userPrivateKey = "MIICXAIBAAKBgQDFuey3WMpRmSEOaLjr/CxWtR2NPefxlbj84j9z86JTVME134e/yBiI8iRMYeA6GqOgkmbQU25nAnFHHI/XpcZLysHWUEjdIpsp3uno57hv5YRM/u6HAB1BM6JPlkGvpR/FyiXAdYc9Mkd/3VAu1GZpLzZVGJwO8l40ZHpmuMLGYjNLFELCGzLIZeHb0+kdKFidWBnPx96HnXQNQNs+xjn3apCFtfp9nz+52Iov4IDypeuY/N08qPxBMx0/yHQk9Mid5ENY8+Wpdoqw+SD9VX3XCgHgMIfgpZKW6GzKEi7ERpEqDCQjkzf8llnnknw5ntems4cQY8CRgL72u+ZE9IpcwW4qh9KgSiGHGBW+QcD3FXzmBziu97nxpgiCwBkbhg8kd20M7QEXrKp3QQyHGyip7C3LBHgeuodq6DU7IYfu/gynscup8LKqSoW5TbQLz6AIneiP15Uc/tBjkZezNRc4QCKbCVTNl1F/VZr06BFtuo6gwvp5MG3bpH1SegFPR4gwvT+LGOHYaEsSgmOAfoERUFOUGvEv8pilEBBUrww6K7/ATEBGfJSa5atj81Xj2bJHuYdZaHCDeiZ8C8xyHbWnlLuohIH6jXIhtHKxMxHypYERPGjXTKKq1uZ510FbE5iMAgHzNHvKaU+CTumVDQGU2BnctxH++yWR3Cv/SVT0PX9u+0f0mwg0v0HoppABF4pEWAxLRWzN5MpjvONO++7GWu9ZJKnYsTQHABd7BJqAeJiSS4iN7YlAOQqn31tQI4UJxgX8IvGcvpBEqUXjxwTRJxB/hEN=";
			// Sealing and opening must use the same type code, 514 here. Unlike the first block,
			// the certificate and key are passed as the bytes of their Base64 text and are not run
			// through base64Decode.
			byte[] envelop = CAUtility.sealEnvelopWithCert(514, userCert.getBytes(), hash1);
			// The opened bytes can reproduce hash1 only if this private key pairs with the
			// certificate used for sealing.
			byte[] envelopSrc = CAUtility.openEnvelop(514, userPrivateKey.getBytes(), envelop);
			boolean flag = false;
			// Arrays.equals compares lengths and then elements, so flag is true only when the
			// opened bytes match the digest byte for byte.
			flag = Arrays.equals(hash1, envelopSrc);
			// The label is written in Unicode escapes; only the boolean appended after it carries
			// the result.
			System.out.println("\u6570\u5b57\u4fe1\u5c01(\u8bc1\u4e66) \u539f\u6587\u548c\u89e3\u6570\u5b57\u4fe1\u5c01\u503c\u662f\u5426\u76f8\u540c:" + flag);
		} catch (CrypException e) {
			// CrypException is matched first. Any other exception, including runtime errors from
			// the library, falls to the general handler. Both handlers only print, so main returns
			// normally.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole key file and returns its Base64 encoding. Returns null if opening or reading
	 * the file throws.
	 */
	public static byte[] getPlatPrivateKey() {
		FileInputStream in = null;
		byte[] platPrivateKey = null;
		try {
			// platPrivateKey was set to null just above, so this check always passes and the file
			// is read again on every call; nothing is cached between calls.
			if (platPrivateKey == null) {
				// 读取密钥文件并进行Base64编码
				in = new FileInputStream("C:/测试/plantprivate.key");
				// The file is read in chunks of up to 2048 bytes, so a file of any length works.
				// For example, a 5000-byte file could come back as reads of 2048, 2048 and 904
				// bytes, followed by -1.
				byte[] c = new byte[2048];
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int clen = in.read(c);
				while (clen != -1) {
					// Only the first clen bytes of c are valid after each read. Writing the whole
					// array would append stale bytes from the previous chunk on the final partial
					// read.
					out.write(c, 0, clen);
					clen = in.read(c);
				}
				byte[] s = out.toByteArray();
				// The encoded output is about four thirds of the input size. For example, a
				// 5000-byte file becomes 1667 groups of 4, which is 6668 bytes. An empty file
				// yields an empty array rather than null.
				platPrivateKey = Base64.encode(s);
			}
		} catch (Exception ex) {
			// Failures are only printed. platPrivateKey is assigned only after the whole file is
			// read, so it is still null here and null is returned.
			System.out.println(ex);
		} finally {
			try {

				// in stays null if the FileInputStream constructor threw, so close is guarded.
				// Errors from close are swallowed so they cannot replace the return value.
				if (in != null) {
					in.close();
				}
			} catch (Exception ie) {
			}
		}
		return platPrivateKey;
	}
}
