/*
 * Holds the host, port, user and password bound from properties under app.tjftpinfo; the port
 * stays a String, so parsing it is left to whoever reads it.
 */
package com.welsanex.cardiot.his.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

// 外部SMB配置
@ConfigurationProperties(prefix="app.tjftpinfo" )
public class TJSmbInfoSource {
    /**
     * Fields stay null when the matching property is absent, since binding only calls the setters.
     */
    String tjHost,tjPort,tjUser,tjPasswd;

    public String getTjHost() {
        return tjHost;
    }

    public void setTjHost(String tjHost) {
        this.tjHost = tjHost;
    }

    public String getTjPort() {
        return tjPort;
    }

    public void setTjPort(String tjPort) {
        this.tjPort = tjPort;
    }

    public String getTjUser() {
        return tjUser;
    }

    public void setTjUser(String tjUser) {
        this.tjUser = tjUser;
    }

    public String getTjPasswd() {
        return tjPasswd;
    }

    public void setTjPasswd(String tjPasswd) {
        this.tjPasswd = tjPasswd;
    }
}
