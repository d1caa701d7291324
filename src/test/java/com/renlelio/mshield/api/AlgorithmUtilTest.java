/*
 * Tests AlgorithmUtil.verifySign against CAServerStub, which listens at the configured url and
 * returns a businessCode. A valid RSA or SM2 signature of "12345678" must give "0", a signature
 * over other data "1", and an unknown certSn "2". When no server answers, or the answer has no
 * signInfo, the result must be "3".
 */
package com.renlelio.mshield.api;

import static org.junit.Assert.assertEquals;

import ccit.security.bssp.CAUtility;

import com.renlelio.mshield.common.util.ConfigPath;
import com.renlelio.mshield.stub.CAServerStub;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Properties;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;
import org.junit.Test;

public class AlgorithmUtilTest {

    // the stand-in holds rsa-027b55.cer, the certificate of the client key in config.properties, and sm2-027b54.cer
    @Test
    public void verifySignAgainstStandIn() throws Exception {
        byte[] key = Base64.decode(ConfigPath.getInstance().getConfigPath("privatekey"));
        // indata is sent as Base64, and the server decodes it before it checks the signature.
        String indata = new String(Base64.encode("12345678".getBytes()));
        String sig = new String(Base64.encode(CAUtility.sign(259, key, "12345678".getBytes())));
        String other = new String(Base64.encode(CAUtility.sign(259, key, "other".getBytes())));
        String sm2Sig = new String(Base64.encode(CAUtility.EccSign(260,
                Hex.decode("4a2630797a940b5e9683504e5cc251a28d0651e976044d0382563252c6e28d7b"), "12345678".getBytes())));
        // start() binds the configured host and port, so the server is stopped in finally to free
        // the port for the other test.
        HttpServer server = CAServerStub.start();
        try {
            assertEquals("0", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
            assertEquals("0", AlgorithmUtil.verifySign("1", "027b54", indata, sm2Sig, 260));
            assertEquals("1", AlgorithmUtil.verifySign("1", "027b55", indata, other, 259));
            // The server parses certSn as hex, and no file in stubs/mshield-certs has this serial
            // number.
            assertEquals("2", AlgorithmUtil.verifySign("1", "0badc0de", indata, sig, 259));
        } finally {
            server.stop(0);
        }
        // The server has already stopped, so the request cannot be answered.
        assertEquals("3", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
    }

    // the stand-in's answer with its signInfo taken out: not the server's, so refused
    @Test
    public void unsignedAnswerIsRefused() throws Exception {
        URL url = new URL(ConfigPath.getInstance().getConfigPath("url"));
        Properties keys = new Properties();
        try (FileInputStream in = new FileInputStream("stubs/mshield-server.properties")) {
            keys.load(in);
        }
        // The answer below is built by CAServerStub.answer and then altered, so this uses the same
        // keys file and port as start().
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            try {
                JSONObject res = new JSONObject(CAServerStub.answer(keys, new String(exchange.getRequestBody().readAllBytes())));
                // The rest of the response is still encrypted and valid, and only its signature is
                // removed.
                res.getJSONObject("Response").remove("signInfo");
                byte[] out = res.toString().getBytes();
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                // A request that cannot be decrypted gets HTTP 400 with no body, as in
                // CAServerStub.start.
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            byte[] key = Base64.decode(ConfigPath.getInstance().getConfigPath("privatekey"));
            String sig = new String(Base64.encode(CAUtility.sign(259, key, "12345678".getBytes())));
            // An unsigned answer must give the same "3" as when no server answers.
            assertEquals("3", AlgorithmUtil.verifySign("1", "027b55", new String(Base64.encode("12345678".getBytes())), sig, 259));
        } finally {
            server.stop(0);
        }
    }
}
