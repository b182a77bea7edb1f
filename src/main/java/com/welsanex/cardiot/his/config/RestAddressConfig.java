/*
 * Binds the app.cloud settings: the platform address plus the appkey and secret of its signature
 * configuration.
 */
package com.welsanex.cardiot.his.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

// 云平台地址及签名配置
@ConfigurationProperties(prefix = "app.cloud")
public class RestAddressConfig {

    /**
     * HisConfigRunnerTest expects the config list request at lpPlatformUrl plus
     * /api/platform/v1/his/config/list, so this holds a base address.
     */
    private String lpPlatformUrl, appkey, secret;

    public String getLpPlatformUrl() {
        return lpPlatformUrl;
    }

    public void setLpPlatformUrl(String lpPlatformUrl) {
        this.lpPlatformUrl = lpPlatformUrl;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
