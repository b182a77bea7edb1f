/*
 * Pulls the HIS configuration list from the platform once at startup and replaces the shared
 * static HisServiceFactory.configList with it, so any code reading that list sees the platform's
 * entries; a refused or failed request leaves the list as it was.
 */
package com.welsanex.cardiot.his.cloud.config;

import com.alibaba.fastjson.JSON;
import com.welsanex.cardiot.his.cloud.base.CloudResult;
import com.welsanex.cardiot.his.common.constant.RestAddressEnum;
import com.welsanex.cardiot.his.config.RestAddressConfig;
import com.welsanex.cardiot.his.config.RestTemplateWrapper;
import com.welsanex.cardiot.his.pojo.HisConfigInfo;
import com.welsanex.cardiot.his.service.HisServiceFactory;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * HIS config runner
 *
 */
@Component
public class HisConfigRunner implements ApplicationRunner {
    private static final Logger logger = LoggerFactory.getLogger(HisConfigRunner.class);

    @Autowired
    private RestTemplateWrapper restTemplate;
    @Autowired
    private RestAddressConfig restAddressConfig;

    /**
     * Runs once after the application context starts: loads the HIS config list from the platform
     * into HisServiceFactory.configList. A failure is logged and the start goes on.
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
        try {
            // Posts an empty map as the body to the configured platform base URL joined with the
            // config-list path.
            CloudResult result = restTemplate.postForObject(restAddressConfig.getLpPlatformUrl() + RestAddressEnum.CONFIG_LIST.getAddress(), new HashMap<>());
            // A null reply or any non-zero code counts as a refusal and returns before the list is
            // touched.
            if (result == null || result.getCode() != 0) {
                logger.error("云平台拒绝了HIS配置列表请求:" + (result == null ? null : result.getMessage()));
                return;
            }
            // The data payload is turned into a JSON string and parsed back so it becomes typed
            // HisConfigInfo objects; the static list is replaced whole, not merged.
            HisServiceFactory.configList = JSON.parseArray(JSON.toJSONString(result.getData()), HisConfigInfo.class);
            logger.info("HIS配置列表已加载, 共" + HisServiceFactory.configList.size() + "条");
        } catch (Exception e) {
            // Catches parse errors as well as network errors, so startup always continues.
            logger.error("HIS配置列表加载失败:" + e);
        }
    }
}
