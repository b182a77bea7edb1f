/*
 * Sends signed JSON POST requests: postForObject serializes the parameters with fastjson,
 * buildHeaders signs that same JSON text with the app key and secret from RestAddressConfig, and
 * the response body is mapped to CloudResult.
 */
package com.welsanex.cardiot.his.config;

import com.alibaba.fastjson.JSONObject;
import com.welsanex.cardiot.his.cloud.base.CloudResult;
import com.welsanex.cardiot.his.util.SignParamUtil;
import com.welsanex.cardiot.util.GUIDUtil;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@Component
public class RestTemplateWrapper {

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private RestAddressConfig restAddressConfig;

    public CloudResult postForObject(String path, Object params) throws RestClientException {
        String json = JSONObject.toJSONString(params);
        HttpHeaders headers = buildHeaders(json);
        HttpEntity<String> paramsEntity = new HttpEntity<String>(json, headers);
        // The path is handed to RestTemplate as given, and any RestClientException from the call
        // propagates to the caller.
        return restTemplate.postForObject(path, paramsEntity, CloudResult.class);
    }

    private HttpHeaders buildHeaders(Object params) {

        // The empty token and fixed language are inputs to the signature; only the language is
        // also sent as a header, and the secret is used solely for signing.
        String token = "";
        String language = "zh-CN";
        // A fresh nonce per call makes each signature differ even for identical bodies.
        String nonce = GUIDUtil.newSeqGuid();
        String appid = restAddressConfig.getAppkey();
        String secret = restAddressConfig.getSecret();
        byte[] bytes = params.toString().getBytes(StandardCharsets.UTF_8);
        String sign = SignParamUtil.sign(appid, secret, token, language, nonce, null, bytes);

        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType("application/json;charset=UTF-8");
        headers.setContentType(type);
        headers.add("appid", appid);
        headers.add("signature-app", sign);
        headers.add("user-language", language);
        headers.add("nonce", nonce);

        return headers;
    }
}
