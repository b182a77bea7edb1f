/*
 * Binds the app.his-datasource settings into the four connection strings of the HIS database. The
 * tests use them to open their own JDBC connection to that database and to build the db.driver,
 * db.url, db.user and db.password properties of a HIS config.
 */
package com.welsanex.cardiot.his.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

// HIS 数据库连接配置
@ConfigurationProperties(prefix = "app.his-datasource")
public class HISDataSorce {

    /**
     * Spring's relaxed binding fills these from keys such as driver-class-name or driverClassName;
     * an absent key leaves the field null.
     */
    private String driverClassName, url, username, password;

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
