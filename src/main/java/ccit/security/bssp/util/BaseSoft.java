/*
 * Static software RSA helpers built on Bouncy Castle and the JCA: signature checks against a raw
 * DER public key or an X.509 certificate, validation of a certificate against a root, random key
 * material, and single-block PKCS#1 v1.5 RSA encryption and decryption. The methods share no
 * state. Keys arrive as DER-encoded PKCS#1 structures read with ASN1InputStream. Results are
 * reported as a boolean or an exception in verify and in the cipher methods, and as integer status
 * codes in VerifySignature and VerifyCert.
 */
package ccit.security.bssp.util;

import ccit.security.bssp.ex.CryptionException;
import ccit.security.key.KeyData;
import ccit.security.key.RSAKey;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPublicKeySpec;
import java.util.Random;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.jce.provider.JDKDigestSignature;
import org.bouncycastle.util.encoders.Base64;

public class BaseSoft {
	/**
	 * Expects pubkey to be a DER sequence whose first two integers are the modulus and the public
	 * exponent (PKCS#1 RSAPublicKey). Any other structure fails with a cast or index exception,
	 * thrown to the caller. alg is matched case-sensitively, so "SHA1WithRSA" reaches the
	 * CryptionException branch. Otherwise the method returns the verifier's boolean result.
	 */
	public static boolean verify(String alg, byte[] pubkey, byte[] plain,
			byte[] signdata) throws Exception {
		boolean rc = false;
		ByteArrayInputStream bIn = new ByteArrayInputStream(pubkey);
		ASN1InputStream ais = new ASN1InputStream(bIn);
		DERObject dobj = ais.readObject();
		ASN1Sequence ass = (ASN1Sequence) dobj;
		bIn.close();
		bIn = null;
		DERInteger dermod = DERInteger.getInstance(ass.getObjectAt(0));
		// Get The modulus data
		BigInteger mod = dermod.getValue();

		DERInteger derexp = DERInteger.getInstance(ass.getObjectAt(1));
		// Get The public exponent data
		BigInteger exp = derexp.getValue();

		RSAPublicKeySpec pubkeyspec = new RSAPublicKeySpec(mod, exp);

		KeyFactory pubkeyfact = KeyFactory.getInstance("RSA");

		PublicKey publickey = pubkeyfact.generatePublic(pubkeyspec);
		// When checkPEM returns a body, that body is Base64-decoded to get the signature bytes.
		// Otherwise signdata is used as given.
		byte[] signaturepem = MiscTools.checkPEM(signdata);
		if (signaturepem != null) {
			signdata = Base64.decode(signaturepem);
		}
		if (alg.equals("MD5WITHRSA")) {
			JDKDigestSignature.MD5WithRSAEncryption jd = new JDKDigestSignature.MD5WithRSAEncryption();
			jd.initVerify(publickey);
			jd.update(plain);
			rc = jd.verify(signdata);
		} else if (alg.equals("SHA1WITHRSA")) {
			JDKDigestSignature.SHA1WithRSAEncryption jd = new JDKDigestSignature.SHA1WithRSAEncryption();
			jd.initVerify(publickey);
			jd.update(plain);
			rc = jd.verify(signdata);
		} else if (alg.equals("MD2WITHRSA")) {
			JDKDigestSignature.MD2WithRSAEncryption jd = new JDKDigestSignature.MD2WithRSAEncryption();
			jd.initVerify(publickey);
			jd.update(plain);
			rc = jd.verify(signdata);
		} else {
			throw new CryptionException(4,
					"wrong sign algorithm or key type not match");
		}

		return rc;
	}

	/**
	 * Reads the public key from a DER X.509 certificate, with no PEM handling, and maps algorithm
	 * 1 to SHA-1, 2 to MD5 and 3 to MD2. Returns 0 on a matching signature, 1 on a mismatch, 4 for
	 * any other algorithm value, and 5 when parsing or verification throws. The certificate's
	 * validity dates are not consulted.
	 */
	public static int VerifySignature(byte[] signature, byte[] plain,
			byte[] cert, int algorithm) {
		boolean rc = false;
		ByteArrayInputStream bIn = new ByteArrayInputStream(cert);
		try {
			CertificateFactory fact = CertificateFactory.getInstance("X.509");
			X509Certificate certobj = (X509Certificate) fact
					.generateCertificate(bIn);
			PublicKey k = certobj.getPublicKey();
			bIn.close();
			bIn = null;
			if (algorithm == 2) {
				JDKDigestSignature.MD5WithRSAEncryption jd = new JDKDigestSignature.MD5WithRSAEncryption();
				jd.initVerify(k);
				jd.update(plain);
				rc = jd.verify(signature);
			} else if (algorithm == 1) {
				JDKDigestSignature.SHA1WithRSAEncryption jd = new JDKDigestSignature.SHA1WithRSAEncryption();
				jd.initVerify(k);
				jd.update(plain);
				rc = jd.verify(signature);
			} else if (algorithm == 3) {
				JDKDigestSignature.MD2WithRSAEncryption jd = new JDKDigestSignature.MD2WithRSAEncryption();
				jd.initVerify(k);
				jd.update(plain);
				rc = jd.verify(signature);
			} else {
				return 4;
			}
			if (!rc) {
				return 1;
			}
		} catch (Exception e) {
			// Every failure, whether a malformed certificate, a wrong key or a bad signature
			// encoding, is reported as 5 after the stream is closed.
			try {
				if (bIn != null)
					bIn.close();
			} catch (Exception e1) {

			}
			e.printStackTrace();
			return 5;
		}
		return 0;

	}

	/**
	 * Returns 0 when the certificate is within its validity period, names the root's subject as
	 * its issuer, and carries a signature the root's key verifies. Returns 1 on a bad signature, 2
	 * when expired or not yet valid, 3 when the issuer and the root subject differ, 7 when the
	 * certificate itself cannot be parsed, 6 when no root certificate could be extracted, and 5
	 * for any other error. Either input may be PEM or DER.
	 */
	public static int VerifyCert(byte[] certToBeCheck, byte[] rootCert) {
		byte[] certpem = MiscTools.checkPEM(certToBeCheck);
		if (certpem != null) {
			certToBeCheck = Base64.decode(certpem);
		}
		byte[] rcertpem = MiscTools.checkPEM(rootCert);
		if (rcertpem != null) {
			rootCert = Base64.decode(rcertpem);
		}
		ByteArrayInputStream bIn = new ByteArrayInputStream(certToBeCheck);
		X509Certificate rcertobj = null;
		PublicKey k = null;
		CertificateFactory fact=null;
		// singlecert and p7list record which root format parsed, so each later attempt runs only
		// when the earlier ones failed.
		boolean singlecert = false;
		boolean p7list = false;
		X509Certificate certobj =null ;
		try {
			certobj = null;
			 fact = CertificateFactory.getInstance("X.509");
			try {
				certobj = (X509Certificate) fact
						.generateCertificate(bIn);
				bIn.close();
				bIn = null;
			} catch (Exception e) {
				if (bIn != null)
					bIn.close();
				bIn = null;
				return 7;
			}

			// The root may be a single certificate, a PKCS#7 bundle or a plain sequence of certificates.
			try {
				// First attempt: the whole root blob as one certificate. Any failure is swallowed
				// and leaves singlecert false.
				bIn = new ByteArrayInputStream(rootCert);
				rcertobj = (X509Certificate) fact
						.generateCertificate(bIn);
				k = rcertobj.getPublicKey();
				singlecert = true;				
				if (bIn!=null){
					bIn.close();
				} bIn=null;
			} catch (Exception ignore) {
				if (bIn!=null) bIn.close();
				bIn=null;
			}

			if(!singlecert){
				ASN1Sequence inSquen = null;
				try {					
					ContentInfo conobj=null;					
					// Second attempt: a PKCS#7 ContentInfo wrapping SignedData, whose certificates
					// set supplies the candidate roots. An empty or absent set throws inside this
					// block, which leaves p7list false.
					bIn = new ByteArrayInputStream(rootCert);
					ASN1InputStream asn1in=new ASN1InputStream(bIn);
					DERObject inobj = asn1in.readObject();
					inSquen = (ASN1Sequence) inobj;
					conobj = new ContentInfo(inSquen);
					SignedData asndata = SignedData.getInstance(conobj.getContent());
					ASN1Set listdata = asndata.getCertificates();
					bIn.close();
					bIn = null;					
					int certaccount=listdata.size();
					int certindex=0;
					X509Certificate[] objarray = new X509Certificate[certaccount];
					DERBitString listderbit =null;
					for(int i=0;i<certaccount;i++){
						// Wrapping each set element in a DERBitString and taking getBytes yields
						// its DER encoding, which the certificate factory then parses.
						listderbit = new DERBitString(listdata.getObjectAt(i));
						bIn = new ByteArrayInputStream(listderbit.getBytes());
						objarray[i]=(X509Certificate)fact.generateCertificate(bIn);
						bIn.close();
						bIn = null;
					}
					// Pick a certificate that has not issued any other in the list.
					for(int i=0;i<certaccount;i++){
						for(int j=0;j<certaccount;j++){
							if(objarray[i].getSubjectDN().equals(objarray[j].getIssuerDN())){
								break;
							}else if(j==certaccount-1){
								certindex=i;
							}
						}
					}
					// Example with [caCert, leaf], where leaf's issuer is caCert: i=0 breaks at
					// j=1 because caCert's subject is leaf's issuer, and i=1 matches nothing, so
					// it sets certindex=1 and leaf is chosen. Index 0 stays when every subject
					// matches some issuer, as a self-signed certificate matches itself.
					rcertobj = objarray[certindex];
					k = rcertobj.getPublicKey();
					p7list = true;
				} catch (Exception xe) {
					if (bIn != null)
						bIn.close();
					bIn = null;
				}

				if (!p7list) {
					if (!singlecert) {
						try {
							// Third attempt: the root blob as a plain ASN.1 sequence of
							// certificates, using the same selection rule. If this also fails,
							// rcertobj stays null and the method returns 6.
							bIn = new ByteArrayInputStream(rootCert);
							ASN1InputStream asn1in=new ASN1InputStream(bIn);
							DERObject inobj = asn1in.readObject();
							inSquen = (ASN1Sequence)inobj;
							bIn.close();
							bIn = null;
							int certaccount=inSquen.size();
							int certindex=0;
							X509Certificate[] objarray = new X509Certificate[certaccount];
							DERBitString listderbit =null;
							for(int i=0;i<certaccount;i++){
								listderbit = new DERBitString(inSquen.getObjectAt(i));
								bIn = new ByteArrayInputStream(listderbit.getBytes());								
								objarray[i]=(X509Certificate)fact.generateCertificate(bIn);
								bIn.close();
								bIn = null;
							}
							for(int i=0;i<certaccount;i++){
								for(int j=0;j<certaccount;j++){
									if(objarray[i].getSubjectDN().equals(objarray[j].getIssuerDN())){
										break;
									}else if(j==certaccount-1){
										certindex=i;
									}
								}
							}
							rcertobj = objarray[certindex];
							k = rcertobj.getPublicKey();
						} catch (Exception e) {
							if (bIn != null)
								bIn.close();
							bIn = null;
						}
					}
				}			
			}
			if (rcertobj != null) {
				// Validity is checked against the current time before the issuer comparison, so an
				// expired certificate reports 2 even when the root does not match.
				certobj.checkValidity();
				if (certobj.getIssuerDN().equals(rcertobj.getSubjectDN())) {
					// A bad signature throws SignatureException and maps to 1. Other failures,
					// such as an unsuitable key, end at 5.
					certobj.verify(k);
					return 0;
				} else {
					return 3;
				}
			}
		} catch (CertificateExpiredException e) {
			return 2;
		} catch (CertificateNotYetValidException e) {
			return 2;
		} catch (SignatureException e) {
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 5;
		}

		return 6;

	}

	/**
	 * Hashes 100 SecureRandom bytes with MD5 to get a 16-byte key.
	 */
	public static byte[] creatRandomKey1() {
		byte[] randomkey = new byte[16];
		byte[] randombytes = new byte[100];
		Random rad = new SecureRandom();
		rad.nextBytes(randombytes);
		try {
			randomkey = Digest.digestWithMD5(randombytes);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return randomkey;

	}

	/**
	 * Returns 100 fresh SecureRandom bytes, unhashed.
	 */
	public static byte[] creatRandomKey() {
		byte[] randombytes = new byte[100];
		Random rad = new SecureRandom();
		rad.nextBytes(randombytes);

		return randombytes;

	}

	/**
	 * Accepts only "RSAPriKey" with an RSAKey whose private key bytes are set. Anything else
	 * throws CryptionException 2006. The private key must be a DER PKCS#1 RSAPrivateKey sequence:
	 * element 0 is skipped, and elements 1 to 8 hold the modulus, public exponent, private
	 * exponent, p, q, dP, dQ and qInv.
	 */
	public static byte[] decrypt(String alg, KeyData enckey, byte[] indata)
			throws Exception {
		ASN1Sequence encass = null;
		ByteArrayInputStream bIn;
		byte[] true_inputdata = indata;

		if (alg.equals("RSAPriKey")) {
			if (!(enckey instanceof RSAKey)
					|| (((RSAKey) enckey).getPrivatekey() == null)) {
				throw new CryptionException(2006,
						"wrong alg or key type not adopt to the alg");
			}
		} else {
			throw new CryptionException(2006,
					"wrong alg or key type not adopt to the alg");
		}

		bIn = new ByteArrayInputStream(((RSAKey) enckey).getPrivatekey());
		ASN1InputStream encais = new ASN1InputStream(bIn);
		DERObject encdobj = encais.readObject();
		encass = (ASN1Sequence) encdobj;

		DERInteger encdermod = DERInteger.getInstance(encass.getObjectAt(1));
		BigInteger mod = encdermod.getValue();

		DERInteger encderexp = DERInteger.getInstance(encass.getObjectAt(2));
		BigInteger pubexp = encderexp.getValue();

		DERInteger dpriexp = DERInteger.getInstance(encass.getObjectAt(3));
		BigInteger priexp = dpriexp.getValue();

		DERInteger primedp = DERInteger.getInstance(encass.getObjectAt(4));
		BigInteger primeP = primedp.getValue();

		DERInteger primedq = DERInteger.getInstance(encass.getObjectAt(5));
		BigInteger primeQ = primedq.getValue();

		DERInteger encdp = DERInteger.getInstance(encass.getObjectAt(6));
		BigInteger DP = encdp.getValue();

		DERInteger encdq = DERInteger.getInstance(encass.getObjectAt(7));
		BigInteger DQ = encdq.getValue();

		DERInteger encqinverse = DERInteger.getInstance(encass.getObjectAt(8));
		BigInteger QmodP = encqinverse.getValue();

		bIn.close();
		bIn = null;
		/* init the private key information; the private exponent is recomputed from p, q and e */
		priexp = pubexp.modInverse((primeP.subtract(BigInteger.ONE)).multiply(primeQ
				.subtract(BigInteger.ONE)));
		RSAKeyParameters privParameters = new RSAPrivateCrtKeyParameters(mod,
				pubexp, priexp, primeP, primeQ, DP, DQ, QmodP);

		// Wrapping RSAEngine in PKCS1Encoding removes the PKCS#1 v1.5 padding after the raw RSA
		// step. init(false, ...) selects decryption with the CRT private parameters.
		AsymmetricBlockCipher eng = new RSAEngine();
		eng = new PKCS1Encoding(eng);

		eng.init(false, privParameters);
		// The whole input is treated as one block and is not split, so input larger than one RSA
		// block makes the engine throw, as does malformed padding.
		return eng.processBlock(true_inputdata, 0, true_inputdata.length);
	}

	/**
	 * Accepts only "RSAPubKey" with an RSAKey whose public key bytes are set; otherwise it throws
	 * CryptionException 2006. The public key is parsed as a DER sequence of modulus then exponent.
	 */
	public static byte[] encrypt(String alg, KeyData enckey, byte[] indata)
			throws Exception {
		DERInteger dermod = null;
		DERInteger derexp = null;
		ASN1Sequence ass = null;
		ByteArrayInputStream bIn;
		byte[] iData;
		if (alg.equals("RSAPubKey")) {

			if (!(enckey instanceof RSAKey)
					|| (((RSAKey) enckey).getPublickey() == null)) {
				throw new CryptionException(2006,
						"wrong alg or key type not adopt to the alg");
			}

		} else {
			throw new CryptionException(2006,
					"wrong alg or key type not adopt to the alg");
		}

		bIn = new ByteArrayInputStream(((RSAKey) enckey).getPublickey());
		ASN1InputStream ais = new ASN1InputStream(bIn);
		DERObject dobj = ais.readObject();
		ass = (ASN1Sequence) dobj;
		bIn.close();
		bIn = null;

		dermod = DERInteger.getInstance(ass.getObjectAt(0));
		// Get The modulus data
		BigInteger mod = dermod.getValue();

		derexp = DERInteger.getInstance(ass.getObjectAt(1));
		// Get The public exponent data
		BigInteger exp = derexp.getValue();

		RSAKeyParameters pubParameters = new RSAKeyParameters(false, mod, exp);

		AsymmetricBlockCipher eng;
		eng = new RSAEngine();
		eng = new PKCS1Encoding(eng);
		// init(true, ...) selects encryption. PKCS1Encoding pads with random bytes, so equal
		// inputs give different ciphertexts.
		eng.init(true, pubParameters);

		// indata is encrypted as a single padded block, so it can hold at most the modulus length
		// minus 11 bytes: 245 bytes for a 2048-bit key. Longer input throws rather than being
		// split.
		iData = eng.processBlock(indata, 0, indata.length);
		return iData;

	}
}
