package ccit.security.bssp.test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.bouncycastle.util.encoders.Base64;

import sun.io.ByteToCharConverter;

/**
 * 证书信息获取工具类
 * 从证书编码中获取相关信息
 */
class CertStringUtil {
	
	/**
	 * 此方法为首先调用的方法，获取证书base64信息，获取解码后的编码
	 * @param certCode，具体的证书数据
	 * @return 证书解码后的编码，具体为16进制字符串
	 * @throws IOException
	 */
    private static String getStringBuffer(String certCode) throws IOException {

        // Unlike the second decode below, a failure here propagates to the caller.
        ByteArrayInputStream in = new ByteArrayInputStream(Base64.decode(certCode)); //利用BC提供的算法对数据进行解码

        StringBuffer sb = new StringBuffer(); //字符串缓冲区，用来保存解码后的证书字符串

        byte[] bit = new byte[in.available()]; //in.available为in中剩余的可读字节数
        in.read(bit); //读取in中的数据，并保存在bit中

        in.close();//关闭in
        //再尝试进行base64解码，失败则保持原数据
        try{
            // If this succeeds, the result replaces the first one, so doubly encoded input is
            // unwrapped too. If it throws, the once-decoded bytes are kept.
            bit = Base64.decode(bit);
        }catch(Exception e){

        }
        // ISO8859-1 maps each byte 0x00 to 0xFF to the char of the same value, so every char
        // yields one or two hex digits.
        String encoding = "ISO8859-1";//编码标准为ISO8859-1
        ByteToCharConverter converter = ByteToCharConverter.getConverter(encoding);//获取字节字符转换类
        char[]c = converter.convertAll(bit); // 将字节的证书数据转换为字符类型

        for(int i=0;i<c.length;i++){
            String rs =Integer.toHexString(c[i]); //将字符类型转换为16进制字符串
            // Pads to two digits, so byte 0x05 gives "5" and then "05". Digits are lowercase, as
            // in "a3".
            if(rs.length()==1)
                rs= "0"+rs; //处理长度不足两位的情形
            sb.append(rs); //保存在字符串中
            // Each byte is followed by ";", so {0x30, 0x82} gives "30;82;". Split drops the
            // trailing empty piece, leaving one element per byte.
            sb.append(";");
        }
        return sb.toString();//返回最终的证书字符串
    }

    /**
     * 用于把证书数据转换为16进制证书字符串，并且通过";"进行拆分字符串
     * @param code，编码后的证书数据
     * @return 返回证书字符串数组
     * @throws IOException
     */
    static String[] gerCodes(String code) throws IOException{
        String s = getStringBuffer(code); //根据证书获取解码后的16进制证书字符串
        // Empty input yields one empty element, not an empty array.
        return s.split(";"); //通过";"进行拆分字符串
    }

    /**
     * 根据证书路径来获取证书解码后的16进制证书字符串
     * @param cerPath，证书路径信息
     * @return 证书解码后的16进制证书字符串
     * @throws IOException
     */
    private static String getEncodes(String cerPath) throws IOException{
        StringBuffer sb = new StringBuffer();
        FileInputStream in =
                new FileInputStream(new File(cerPath));
        byte[] bit = new byte[in.available()];
        in.read(bit);
        in.close();
        // The file bytes are used as they are if Base64 decoding throws.
        try{
            bit = Base64.decode(bit);
        }catch(Exception e){

        }
        String encoding = "ISO8859-1";
        ByteToCharConverter converter = ByteToCharConverter.getConverter(encoding);
        char[]c = converter.convertAll(bit);
        for(int i=0;i<c.length;i++){
            String rs =Integer.toHexString(c[i]);
            if(rs.length()==1)
                rs= "0"+rs;
            sb.append(rs);
            sb.append(";");
        }
        return sb.toString();
    }

    /**
     *根据证书流来获取证书解码后的16进制证书字符串
     * @param in，证书输入流
     * @return 证书解码后的16进制证书字符串
     * @throws IOException
     */
    private static String getEncodeStream(FileInputStream in) throws IOException{
        StringBuffer sb = new StringBuffer();
        byte[] bit = new byte[in.available()];
        in.read(bit);
        // Closes the caller's stream, so it cannot be read again after this call.
        in.close();
        try{
            bit = Base64.decode(bit);
        }catch(Exception e){

        }
        String encoding = "ISO8859-1";
        ByteToCharConverter converter = ByteToCharConverter.getConverter(encoding);
        char[]c = converter.convertAll(bit);
        for(int i=0;i<c.length;i++){
            String rs =Integer.toHexString(c[i]);
            if(rs.length()==1)
                rs= "0"+rs;
            sb.append(rs);
            sb.append(";");
        }
        return sb.toString();
    }

    /**
     * 根据证书路径来获取证书解码后的16进制证书字符串数组
     * @param cerPath，证书路径信息
     * @return 证书解码后的16进制证书字符串数组
     * @throws IOException
     */
    private static String[] getCerCode(String cerPath) throws IOException{
        String res = getEncodes(cerPath);
        String[] sp = res.split(";");
        return sp;
    }

    /**
     * 根据证书数据来获取证书解码后的16进制证书字符串数组
     * @param cert，证书数据信息
     * @return 证书解码后的16进制证书字符串数组
     * @throws IOException
     */
    private static String[] getCerString(String cert) throws IOException{
        String res = getStringBuffer(cert);
        String[] sp = res.split(";");
        return sp;
    }

    /**
     * 根据证书流来获取证书解码后的16进制证书字符串数组
     * @param in，证书输入流
     * @return 证书解码后的16进制证书字符串数组
     * @throws IOException
     */
    private static String[] getCerCodeStream(FileInputStream in) throws IOException{
        String res = getEncodeStream(in);
        String[] sp = res.split(";");
        return sp;
    }

    /**
     * 根据长度标志从第15个元素起拼接序列号
     * @param r 16进制证书字符串数组
     * @param flag 序列号长度字段
     * @return 序列号字符串，长度为0时返回null
     */
    static String getResString(String[] r, int flag) {
        // The result has flag elements: flag is the value of the length byte r[14].
        StringBuffer res=new StringBuffer();
        if(flag != 0) {
            // Takes elements 15 to flag+14, so flag 16 takes elements 15 to 30. r must hold at
            // least flag+15 elements.
            for(int i = 15;i < flag+15; i++){
                res.append(r[i]);
            }
        }else{
            res = null;
        }
        return res == null ? null : res.toString();
      }


    static String getSerialNumber_(String cerPath) throws IOException {
        String[] s = getCerCode(cerPath);
        String res = "";
        // Returns "" when there are fewer than 15 elements, and null for a zero length.
        if(s.length>14){
            String length = s[14];
            if(length!=null){
              int le = Integer.parseInt(length, 16);
              res = getResString(s, le);
            }
        }
        return res;
    }

    /**
     * Same as getSerialNumber_, but takes Base64 certificate text.
     */
    static String getSerialNumberCertString(String cert) throws IOException {
        String[] s = getCerString(cert);
        String res = "";
        if(s.length>14){
            String length = s[14];
            if(length!=null){
              int le = Integer.parseInt(length, 16);
              res = getResString(s, le);
            }
        }
        return res;
    }

    /**
     * Same as getSerialNumber_, but reads from a stream that is closed afterwards.
     */
    static String getSerialNumberStream(FileInputStream in) throws IOException {
        String[] s = getCerCodeStream(in);
        String res = "";
        if(s.length>14){
            String length = s[14];
            if(length!=null){
              int le = Integer.parseInt(length, 16);
              res = getResString(s, le);
            }
        }
        return res;
    }

}
