package com.welsanex.cardiot.his.util;

public class SignParamUtil {

    /**
     * MD5 of appid + secret + token + language + nonce + (extra or "") + the MD5 of the body.
     */
    public static String sign(String appid, String secret, String token, String language, String nonce, String extra, byte[] body) {
        // A null extra adds nothing, so null and an empty extra give the same signature.
        return MD5.encrypt(appid + secret + token + language + nonce + (extra == null ? "" : extra) + MD5.encrypt(body));
    }
}
