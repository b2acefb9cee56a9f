/*
 * Checks the request form built by ResponseUtils.createMap and the decoding done by
 * ResponseUtils.decode, both under the static HttpConstants.E_KEY that each test sets and resetKey
 * clears.
 */
package com.lorvarel.utils.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request form and reply decoding of the wire protocol (server-protocol.md 5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseUtilsTest {

    @After
    public void resetKey() {
        HttpConstants.E_KEY = "";
    }

    /**
     * Signum 1 keeps the digest positive, and %032x pads it to 32 hex digits; a digest whose first
     * byte is 0x0f would otherwise print only 31.
     */
    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void createMapEncryptsWithSaltAndKeyAndSignsTheForm() throws Exception {
        HttpConstants.E_KEY = "testkey";
        Map<String, String> request = new HashMap<>();
        request.put("service", "LoginService");
        request.put("data", "{\"phone\":\"13800000000\",\"os\":\"android\"}");

        // The second argument is the request time as a string, and that same text goes into the
        // token.
        Map<String, String> form = ResponseUtils.createMap(request, "1700000000000");

        assertEquals("2.0", form.get("version"));
        String salt = form.get("salt");
        // The token is the MD5 of service, time, encrypted data, salt, version and key joined in
        // that order, so changing any part or the order changes it.
        assertEquals(md5Hex("LoginService" + "1700000000000" + form.get("data") + salt + "2.0" + "testkey"),
                form.get("token"));
        // The client's own reply decoding reads the form's data back with the same salt and key.
        JSONObject reply = new JSONObject().put("salt", Long.parseLong(salt)).put("body", form.get("data"));
        JSONObject data = ResponseUtils.decode(reply).getJSONObject("data");
        assertEquals("13800000000", data.getString("phone"));
        assertEquals("android", data.getString("os"));
    }

    @Test
    public void decodeReadsTheWorkedExample() throws Exception {
        HttpConstants.E_KEY = "testkey";
        // Fixed salt and body with a known plain value; the second case below gives its salt as a
        // string, and decode reads it the same way.
        JSONObject reply = new JSONObject().put("status", 200).put("salt", 654321)
                .put("body", "Xs8RjYmGh3EQfdXYHA3+F8DBCHhwzFr/");
        assertEquals(1700000000123L, ResponseUtils.decode(reply).getJSONObject("data").getLong("time"));

        JSONObject request = new JSONObject().put("salt", "123456").put("body",
                "ZIHPb87f9X/DTiUAzqEJdZbkk+lc5ScuC4iaxoEPMM3CWFttzcy9/NLcSswQ/DtwaYbju4ZSFb1yzKvkd27gy1aefnr3vxUqVn1jt+eFhqqnhyMcKKC9hQ==");
        assertEquals("e14fcd72fc01736928c70c08a0328de5", ResponseUtils.decode(request).getJSONObject("data").getString("password"));
    }

    @Test
    public void aReplyUnderAnotherKeyDecodesToNothing() throws Exception {
        HttpConstants.E_KEY = "otherkey";
        JSONObject reply = new JSONObject().put("status", 200).put("salt", 654321)
                .put("body", "Xs8RjYmGh3EQfdXYHA3+F8DBCHhwzFr/");
        // Under a different key, decode yields an empty object rather than throwing.
        assertEquals(0, ResponseUtils.decode(reply).length());
    }
}
