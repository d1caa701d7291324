package com.renlelio.mshield.stub;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.bean.CERT_INFO;

import com.renlelio.mshield.common.util.ConfigPath;
import com.renlelio.sm2util.GMUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Properties;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

/**
 * Stand-in for the mShield CA server that AlgorithmUtil.verifySign posts to: an HTTP server on the host,
 * port and path of the "url" setting (config.properties). It decrypts kInfo with its RSA private key
 * (the SM4 key), entcyInfo with that SM4 key, checks signInfo with the client's RSA public key (keys in
 * stubs/mshield-server.properties), finds the certificate whose serial number is certSn among
 * stubs/mshield-certs and checks signdata over indata (Base64; signdata handed to CAUtility as sent)
 * with CAUtility. It answers {"Response":{"entcyInfo":...,"signInfo":...}}: {"Head":...,"Body":{"businessCode":...}}
 * encrypted under the same SM4 key, and signInfo its SHA1-RSA signature (259) by the server's private key.
 * A request it cannot decrypt gets HTTP 400 and no body.
 * businessCode: 0 the signature holds, 1 it does not hold, 2 no certificate with that certSn,
 * 4 signInfo does not hold, 5 messageName not VerifySign or type not 257-260, 6 the check failed (bad data).
 * Start (from the project folder): mvn -B -q compile exec:exec -Dmain=com.renlelio.mshield.stub.CAServerStub
 */
public class CAServerStub {

    public static HttpServer start() throws Exception {
        URL url = new URL(ConfigPath.getInstance().getConfigPath("url"));
        Properties keys = new Properties();
        try (InputStream in = new FileInputStream("stubs/mshield-server.properties")) {
            keys.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] out = null;
            try {
                out = answer(keys, new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String answer(Properties keys, String text) throws Exception {
        JSONObject req = new JSONObject(text).getJSONObject("Request");
        String sm4Key = new String(CAUtility.cryption(1, Base64.decode(keys.getProperty("serverPrivateKey")), false,
                Base64.decode(req.getString("kInfo"))));
        String json = new String(Base64.decode(GMUtil.SMS4_ECB(false, sm4Key, req.getString("entcyInfo"))));
        JSONObject msg = new JSONObject(json);
        JSONObject res = new JSONObject().put("Head", msg.get("Head")).put("Body",
                new JSONObject().put("businessCode", businessCode(keys, msg, json, req.getString("signInfo"))));
        byte[] sign = CAUtility.sign(259, Base64.decode(keys.getProperty("serverPrivateKey")), res.toString().getBytes());
        return new JSONObject().put("Response", new JSONObject().put("entcyInfo", GMUtil.SMS4_ECB(true, sm4Key,
                res.toString())).put("signInfo", new String(Base64.encode(sign)))).toString();
    }

    static String businessCode(Properties keys, JSONObject msg, String json, String signInfo) {
        try {
            if (CAUtility.verify(259, Base64.decode(keys.getProperty("clientPublicKey")), json.getBytes(),
                    Base64.decode(signInfo)) != 0) {
                return "4";
            }
            JSONObject body = msg.getJSONObject("Body");
            int type = body.getInt("type");
            if (!"VerifySign".equals(msg.getJSONObject("Head").getString("messageName")) || type < 257 || type > 260) {
                return "5";
            }
            byte[] cert = findCert(new BigInteger(body.getString("certSn"), 16));
            if (cert == null) {
                return "2";
            }
            byte[] indata = Base64.decode(body.getString("indata"));
            byte[] sd = body.getString("signdata").getBytes();
            int ret = type == 260 ? CAUtility.EccVerifySignByCert(type, cert, indata, sd)
                    : CAUtility.RsaVerifySignByCert(type, cert, indata, sd);
            return ret == 0 ? "0" : "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "6";
        }
    }

    static byte[] findCert(BigInteger serial) throws Exception {
        for (File f : new File("stubs/mshield-certs").listFiles()) {
            byte[] cert = Files.readAllBytes(f.toPath());
            if (new BigInteger(new CERT_INFO(cert).getSerialNumber(), 16).equals(serial)) {
                return cert;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("mShield CA server stand-in at " + ConfigPath.getInstance().getConfigPath("url"));
    }
}
