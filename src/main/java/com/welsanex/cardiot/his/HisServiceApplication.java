package com.welsanex.cardiot.his;

import com.welsanex.cardiot.his.config.HISDataSorce;
import com.welsanex.cardiot.his.config.RestAddressConfig;
import com.welsanex.cardiot.his.config.TJSmbInfoSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;

/**
 * Component scan and mapper scan use wildcard package patterns, so controllers, handlers, services
 * and mappers in any com.welsanex.cardiot subpackage are picked up, not only those under the his
 * package.
 */
@SpringBootApplication
@EnableConfigurationProperties(value = {RestAddressConfig.class, HISDataSorce.class, TJSmbInfoSource.class})
@ComponentScan(value = {"com.welsanex.cardiot.his","com.welsanex.cardiot.**.controller","com.welsanex.cardiot.**.handler","com.welsanex.cardiot.**.service"})
@MapperScan(value = {"com.welsanex.cardiot.**.mapper"})
public class HisServiceApplication {

	public static void main(String[] args) {
		SpringApplication.run(HisServiceApplication.class, args);
	}
}
