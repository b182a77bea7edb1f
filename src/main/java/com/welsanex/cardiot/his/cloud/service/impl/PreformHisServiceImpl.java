/*
 * Bridges to the HIS integration chosen at runtime. The first entry of
 * HisServiceFactory.configList is copied into HisProperties, the factory returns a HisService for
 * those properties, and that service either lists medical orders or accepts a diagnosis receipt. A
 * missing configuration or implementation gives an empty list or false instead of an exception.
 * Ages from the HIS are rewritten as a JSON object holding y, m, w and d counts.
 */
package com.welsanex.cardiot.his.cloud.service.impl;

import com.alibaba.fastjson.JSON;
import com.welsanex.cardiot.his.cloud.service.PreformHisService;
import com.welsanex.cardiot.his.pojo.HisConfigInfo;
import com.welsanex.cardiot.his.pojo.HisMedicalInfo;
import com.welsanex.cardiot.his.pojo.HisProperties;
import com.welsanex.cardiot.his.pojo.HisReceiptInfo;
import com.welsanex.cardiot.his.service.HisService;
import com.welsanex.cardiot.his.service.HisServiceFactory;
import com.welsanex.cardiot.platform.his.dto.HisMedicalDTO;
import com.welsanex.cardiot.platform.his.dto.HisMedicalParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PreformHisServiceImpl implements PreformHisService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public List<HisMedicalDTO> getMedical(HisMedicalParam param) {
        HisConfigInfo config = this.getHisConfig();
        if (config == null) {
            return new ArrayList<>();
        }
        // Four config fields are copied into the properties given to the factory; saveDiagnosisHIS
        // repeats the same copy.
        HisProperties props = new HisProperties();
        props.setHisKey(config.getHisKey());
        props.setConfigType(config.getConfigType());
        props.setImplClass(config.getImplClass());
        props.setProperties(config.getProperties());
        HisService his = HisServiceFactory.getImpl(props);
        if(his == null){
            return new ArrayList<>();
        }

        List<HisMedicalDTO> result = new ArrayList<>();
        // A null or empty list from the HIS gives an empty result. Each item's properties are
        // copied by matching name, and then age is overwritten with the parsed JSON.
        List<HisMedicalInfo> hisMedicalList = his.getMedicalList(param.getCheckTypeCode(), param.getBarcodeType(), param.getBarcodeValue());
        if(hisMedicalList != null && !hisMedicalList.isEmpty()){
            hisMedicalList.forEach(item -> {
                HisMedicalDTO dto = new HisMedicalDTO();
                BeanUtils.copyProperties(item, dto);
                dto.setAge(parseAge(item.getAge()));
                result.add(dto);
            });
        }
        return result;
    }

    @Override
    public HisConfigInfo getHisConfig() {

        // Only the first configured HIS is used. A null or empty list means there is no HIS, and
        // callers treat that as an empty result or false.
        List<HisConfigInfo> configList = HisServiceFactory.configList;
        if (configList == null || configList.isEmpty()) {
            return null;
        }
        return configList.get(0);
    }

    @Override
    public boolean saveDiagnosisHIS(HisReceiptInfo info) {
        HisConfigInfo config = this.getHisConfig();
        if (config == null) {
            return false;
        }
        HisProperties props = new HisProperties();
        props.setHisKey(config.getHisKey());
        props.setConfigType(config.getConfigType());
        props.setImplClass(config.getImplClass());
        props.setProperties(config.getProperties());
        HisService his = HisServiceFactory.getImpl(props);
        if(his == null){
            return false;
        }

        // Any exception from the HIS call is logged with the receipt number and HIS code and
        // becomes false.
        try {
            return his.confirmedDiagnosis(info);
        } catch (Exception e) {
            logger.error("执行回执单号[{}]到HIS[{}]出错.", info.getDh(), config.getHisCode(), e);
        }
        return false;
    }

    private String parseAge(String ageUnit) {
        // All four units start at 0. The pattern has no week unit, so w stays 0.
        Map<String, Integer> ageMap = new HashMap<>();
        ageMap.put("y", 0);
        ageMap.put("m", 0);
        ageMap.put("w", 0);
        ageMap.put("d", 0);
        try {
            // 例如：1岁3月22天
            Pattern pattern = Pattern.compile("((\\d+)岁)?((\\d+)月)?((\\d+)天)?");
            // find() tries position 0 first and accepts an empty match there, so units are read
            // only when they start the string. '1岁3月22天' gives y=1, m=3, d=22, while 'x1岁' leaves
            // every unit at zero. A null input throws inside the try and also gives all zeros.
            Matcher matcher = pattern.matcher(ageUnit);
            if (matcher.find()) {
                String y = matcher.group(2);
                if (y != null) {
                    ageMap.put("y", Integer.valueOf(y));
                }
                String m = matcher.group(4);
                if (m != null) {
                    ageMap.put("m", Integer.valueOf(m));
                }
                String d = matcher.group(6);
                if (d != null) {
                    ageMap.put("d", Integer.valueOf(d));
                }
            }
        } catch (Exception e) {
            // A number too large for Integer also ends up here; units already stored are kept.
            logger.warn("parse age [{}] error.", ageUnit, e);
        }
        return JSON.toJSONString(ageMap);
    }

}
