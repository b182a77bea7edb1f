/*
 * Bundles what it takes to create a HisService: a key for log messages, the class to instantiate
 * and the settings that class reads. HisServiceFactory.getImpl loads implClass and passes this
 * whole object to its constructor, and DbHisServiceImpl hands properties to HisUtil.getDataSource.
 */
package com.welsanex.cardiot.his.pojo;

import java.util.Map;

/**
 * What HisServiceFactory needs to create a HisService.
 */
public class HisProperties {

    private String hisKey;
    private String configType;
    /**
     * A fully qualified name of a HisService with a public constructor taking HisProperties;
     * otherwise getImpl returns null.
     */
    private String implClass;
    private Map<String, Object> properties;

    public String getHisKey() {
        return hisKey;
    }

    public void setHisKey(String hisKey) {
        this.hisKey = hisKey;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getImplClass() {
        return implClass;
    }

    public void setImplClass(String implClass) {
        this.implClass = implClass;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
