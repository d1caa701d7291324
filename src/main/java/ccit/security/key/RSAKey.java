/*
 * Holds one RSA key's material as raw byte arrays, along with its bit length and public exponent.
 * setPrivatekey can decrypt the supplied bytes with a password through Encrypt. setCert accepts
 * PEM or DER and, when no public key is stored yet, takes the public key from the certificate.
 * Because of that, calling setPublickey before setCert keeps the explicit key. changePWD works on
 * a private key file on disk rather than on the fields, rewriting it under a new password.
 */
package ccit.security.key;

import ccit.security.Encrypt;
import ccit.security.bssp.util.MiscTools;

/**
 * <p>
 *  RSA密钥对
 * </p>
 */

public class RSAKey implements KeyData {

    // 密钥长度
    private int keySizeInBits;

    // RSA密钥指数
    private int publicExponent;

    /**
     * Stays null until setPublickey is called or setCert extracts a key from a certificate.
     */
    private byte[] publickey = null;

    /**
     * Holds the key bytes as last stored by setPrivatekey: decrypted when a password was given,
     * otherwise as passed in.
     */
    private byte[] privatekey = null;

    /**
     * Always stored as DER; setCert converts PEM input before storing it.
     */
    private byte[] cert = null;

    /**
     * 取得密钥长度
     * 
     * @return 密钥长度
     */
    public int getKeySizeInBits() {
        return keySizeInBits;
    }

    /**
     * 设置密钥长度
     * 
     * @param keySizeInBits 密钥长度
     */
    public void setKeySizeInBits(int keySizeInBits) {
        this.keySizeInBits = keySizeInBits;
    }

    /**
     * 取得RSA公钥
     * 
     * @return RSA公钥
     */
    public byte[] getPublickey() {
        return publickey;
    }

    /**
     * 设置RSA公钥
     * 
     * @param publickey RSA公钥
     */
    public void setPublickey(byte[] publickey) {
        this.publickey = publickey;
    }

    /**
     * 取得RSA私钥
     * 
     * @return RSA私钥
     */
    public byte[] getPrivatekey() {
        return privatekey;
    }

    /**
     * 设置RSA私钥
     * 
     * @param privatekey RSA私钥
     * @param pwd 密码
     */
    public void setPrivatekey(byte[] privatekey, String pwd)
            throws java.lang.Exception {
        // A null password means the bytes are already plain. Otherwise a null result from decrypt
        // counts as a wrong password, and by the time the exception is thrown the field has
        // already been overwritten with null.
        if (pwd == null) {
            this.privatekey = privatekey;
        } else {
            Encrypt enc = new Encrypt();
            this.privatekey = enc.decrypt(pwd, privatekey);

            if (this.privatekey == null) {
                throw new java.lang.Exception("wrong password!");
            }
        }
    }

    /**
     * 取得证书
     * 
     * @return 证书
     */
    public byte[] getCert() {
        return cert;
    }

    /**
     * 设置证书
     * 
     * @param cert 证书
     */
    public void setCert(byte[] cert) {
        byte[] signaturepem = null;
        // When checkPEM returns a non-null value, that value is Base64-decoded into DER; otherwise
        // the argument is taken to be DER already.
        signaturepem = MiscTools.checkPEM(cert);
        if (signaturepem != null) {
            cert = org.bouncycastle.util.encoders.Base64.decode(signaturepem);
        }
        this.cert = cert;
        // The key is derived only while publickey is null. A parse failure is printed and
        // swallowed, so the certificate stays stored while publickey remains null.
        if (publickey == null) {
            try {
                java.io.ByteArrayInputStream bIn = new java.io.ByteArrayInputStream(
                        cert);
                org.bouncycastle.asn1.ASN1InputStream ais = new org.bouncycastle.asn1.ASN1InputStream(
                        bIn);

                org.bouncycastle.asn1.DERObject dobj = ais.readObject();
                // A top-level object that is not a sequence throws ClassCastException, which is
                // caught below.
                org.bouncycastle.asn1.ASN1Sequence ass = (org.bouncycastle.asn1.ASN1Sequence) dobj;

                ais.close();
                bIn.close();
                bIn = null;

                org.bouncycastle.asn1.x509.X509CertificateStructure certstruc = new org.bouncycastle.asn1.x509.X509CertificateStructure(
                        ass);
                org.bouncycastle.asn1.DERObject certobj = certstruc
                        .getSubjectPublicKeyInfo().getPublicKey();
                org.bouncycastle.asn1.DERBitString certder = new org.bouncycastle.asn1.DERBitString(
                        certobj);

                // The public key object from SubjectPublicKeyInfo is re-wrapped in a bit string,
                // and getBytes returns its encoded content as the stored public key.
                setPublickey(certder.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得RSA密钥指数
     * 
     * @return RSA密钥指数
     */
    public int getPublicExponent() {
        return publicExponent;
    }

    /**
     * 设置RSA密钥指数
     * 
     * @param publicExponent RSA密钥指数
     */
    public void setPublicExponent(int publicExponent) {
        this.publicExponent = publicExponent;
    }

    /**
     * 更改密码
     * 
     * @param prikeypath 私钥路径
     * @param oldpwd 旧密码
     * @param newpwd 新密码
     */
    public boolean changePWD(String prikeypath, String oldpwd, String newpwd) {
        try {
            byte[] prikey;

            // Returns false for a null path; any exception later in the method is also caught and
            // reported as false.
            if (prikeypath == null) {
                return false;
            }

            Encrypt enc = new Encrypt();
            java.io.File prikeyf = new java.io.File(prikeypath);
            java.io.FileInputStream prikeys = new java.io.FileInputStream(
                    prikeyf);

            try {
                // The buffer is sized to the whole file, since the file is expected to hold only
                // the key bytes.
                prikey = new byte[(int) prikeyf.length()];
                prikeys.read(prikey);
            } finally {
                prikeys.close();
            }

            // A null old password means the file is read as plain bytes. A null result from
            // decrypt raises the exception below before anything is written, so a wrong password
            // leaves the file unchanged.
            if (oldpwd != null) {
                prikey = enc.decrypt(oldpwd, prikey);
            }

            if (prikey == null)
                throw new java.lang.Exception("wrong old password!");

            // A null new password writes the key back unencrypted.
            if (newpwd != null) {
                prikey = enc.encrypt(newpwd, prikey);
            }

            // Overwrites the same file in place.
            java.io.FileOutputStream outprikeys = new java.io.FileOutputStream(
                    prikeyf);

            try {
                outprikeys.write(prikey);
            } finally {
                outprikeys.close();
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
