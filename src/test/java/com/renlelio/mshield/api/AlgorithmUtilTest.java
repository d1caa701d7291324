package com.renlelio.mshield.api;

import static org.junit.Assert.assertEquals;

import ccit.security.bssp.CAUtility;

import com.renlelio.mshield.common.util.ConfigPath;
import com.renlelio.mshield.stub.CAServerStub;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class AlgorithmUtilTest {

    // the stand-in holds rsa-027b55.cer, the certificate of the client key in config.properties, and sm2-027b54.cer
    @Test
    public void verifySignAgainstStandIn() throws Exception {
        byte[] key = Base64.decode(ConfigPath.getInstance().getConfigPath("privatekey"));
        String indata = new String(Base64.encode("12345678".getBytes()));
        String sig = new String(Base64.encode(CAUtility.sign(259, key, "12345678".getBytes())));
        String other = new String(Base64.encode(CAUtility.sign(259, key, "other".getBytes())));
        String sm2Sig = new String(Base64.encode(CAUtility.EccSign(260,
                Hex.decode("4a2630797a940b5e9683504e5cc251a28d0651e976044d0382563252c6e28d7b"), "12345678".getBytes())));
        HttpServer server = CAServerStub.start();
        try {
            assertEquals("0", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
            assertEquals("0", AlgorithmUtil.verifySign("1", "027b54", indata, sm2Sig, 260));
            assertEquals("1", AlgorithmUtil.verifySign("1", "027b55", indata, other, 259));
            assertEquals("2", AlgorithmUtil.verifySign("1", "0badc0de", indata, sig, 259));
        } finally {
            server.stop(0);
        }
        assertEquals("3", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
    }
}
