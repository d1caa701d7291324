package com.renlelio.mshield.api;

import static org.junit.Assert.assertEquals;

import ccit.security.bssp.CAUtility;

import com.renlelio.mshield.common.util.ConfigPath;
import com.renlelio.mshield.stub.CAServerStub;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;

public class AlgorithmUtilTest {

    // the stand-in holds rsa-027b55.cer, the certificate of the client key in config.properties
    @Test
    public void verifySignAgainstStandIn() throws Exception {
        byte[] key = Base64.decode(ConfigPath.getInstance().getConfigPath("privatekey"));
        String indata = new String(Base64.encode("12345678".getBytes()));
        String sig = new String(Base64.encode(CAUtility.sign(259, key, "12345678".getBytes())));
        String other = new String(Base64.encode(CAUtility.sign(259, key, "other".getBytes())));
        HttpServer server = CAServerStub.start();
        try {
            assertEquals("0", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
            assertEquals("1", AlgorithmUtil.verifySign("1", "027b55", indata, other, 259));
            assertEquals("2", AlgorithmUtil.verifySign("1", "0badc0de", indata, sig, 259));
        } finally {
            server.stop(0);
        }
        assertEquals("3", AlgorithmUtil.verifySign("1", "027b55", indata, sig, 259));
    }
}
