/*
 * Registers the shared RestTemplate bean, backed by the Apache HttpComponents request factory with
 * fixed timeouts.
 */
package com.welsanex.cardiot.his.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {
    @Bean
    public RestTemplate restTemplate() {
        HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory();
        // All timeouts are in milliseconds: 30 s to obtain a pooled connection, then 90 s each to
        // connect and to read.
        httpRequestFactory.setConnectionRequestTimeout(30 * 1000);
        httpRequestFactory.setConnectTimeout(90 * 1000);
        httpRequestFactory.setReadTimeout(90 * 1000);
        return new RestTemplate(httpRequestFactory);
    }
}
