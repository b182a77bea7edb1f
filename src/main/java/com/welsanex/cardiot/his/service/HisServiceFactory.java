package com.welsanex.cardiot.his.service;

import com.welsanex.cardiot.his.pojo.HisConfigInfo;
import com.welsanex.cardiot.his.pojo.HisProperties;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds a HisService for a HIS config. configList is static and shared; it holds the list the
 * runner last loaded and is null until then.
 */
public class HisServiceFactory {

    private static final Logger logger = LoggerFactory.getLogger(HisServiceFactory.class);

    /**
     * HIS 配置列表，启动时由 HisConfigRunner 从云平台加载
     */
    public static List<HisConfigInfo> configList;

    /**
     * Creates the class named by implClass through its constructor that takes the properties;
     * null, logged, when it cannot.
     */
    public static HisService getImpl(HisProperties props) {
        try {
            // Any failure gives null: a missing class, no such constructor, a class that is not a
            // HisService, or a throwing constructor. Callers must check for null.
            return (HisService) Class.forName(props.getImplClass()).getConstructor(HisProperties.class).newInstance(props);
        } catch (Exception e) {
            logger.error("无法创建HIS[{}]实现类[{}].", props.getHisKey(), props.getImplClass(), e);
            return null;
        }
    }
}
