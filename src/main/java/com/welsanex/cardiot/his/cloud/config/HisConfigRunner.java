package com.welsanex.cardiot.his.cloud.config;

import com.welsanex.cardiot.his.config.RestAddressConfig;
import com.welsanex.cardiot.his.config.RestTemplateWrapper;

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
     * Runs once after the application context starts; the body is empty, so startup performs no
     * HIS calls even though both beans are injected.
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
    }
}
