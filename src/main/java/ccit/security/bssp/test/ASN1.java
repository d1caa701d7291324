/*
 * Copies a fixed 21-byte window out of a Base64-decoded buffer, parses it as DER with Bouncy
 * Castle and prints the second element's octets as text. It also prints the hex value "5D" both as
 * an int and through ZWSignVerify.printHexString.
 */
package ccit.security.bssp.test;

import ccit.security.bssp.ZWSignVerify;

import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DEROctetString;

public class ASN1 {

	public static void main(String[] args) {
		String encodesign = "AAH//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////wAwEzAJBgUrDgMCGgUABAYxMjM0NTY=";
		byte[] encb = Base64.decode(encodesign);
		// The window starts at offset 107 (100+7), so bytes 107 to 127 are copied; a decoded
		// buffer shorter than 128 bytes makes the loop throw.
		byte[] ps = new byte[21];
		for(int i=0;i<21;i++){
			ps[i]=encb[100+7+i];
		}
		byte[] pu = "945DB71A81D7BEA61266476DDB82A8D4A87857D27A7343A12AB3ACB320D42EA6DC430D901C8C53039B95F803889F084E741DF9BE0F61DEA5C8FBD9A306655881BABF9F0D895041B16275FEE176DD1DF2FE717BD6D57F4F1F1FF4C7FC618451C210A7A9715E3253A162426A8DE1D4372630E6623697A00793C8B8D817F7147831".getBytes();
		// Radix 16 gives 93, which the next lines narrow to one byte and print as hex.
		System.out.println(Integer.parseInt("5D",16));
		byte[] oneByte = new byte[1];
		oneByte[0]=(byte)Integer.parseInt("5D",16);
		System.out.println(ZWSignVerify.printHexString(oneByte));
		try{
		ByteArrayInputStream bIn = new ByteArrayInputStream(ps);
		ASN1InputStream encais = new ASN1InputStream(bIn); 
		DERObject encdobj = encais.readObject();
		// The casts need a SEQUENCE whose element 1 is an OCTET STRING; a ClassCastException is
		// not caught by the IOException handler.
		ASN1Sequence encass = (ASN1Sequence)encdobj;
		DEROctetString os= (DEROctetString)encass.getObjectAt(1);
		String str = new String(os.getOctets());
		System.out.println(str);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

}
