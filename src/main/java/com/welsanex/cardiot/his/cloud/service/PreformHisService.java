/*
 * Contract for reaching the configured HIS: fetching orders or prescriptions for a barcode,
 * reading the active HIS configuration, and sending a diagnosis receipt back to it.
 */
package com.welsanex.cardiot.his.cloud.service;

import com.welsanex.cardiot.his.pojo.HisConfigInfo;
import com.welsanex.cardiot.his.pojo.HisReceiptInfo;
import com.welsanex.cardiot.platform.his.dto.HisMedicalDTO;
import com.welsanex.cardiot.platform.his.dto.HisMedicalParam;

import java.util.List;

public interface PreformHisService {

    /**
     * 获取医嘱/处方
     * @param param
     * @return
     */
    public List<HisMedicalDTO> getMedical(HisMedicalParam param);

    /***
     * 获取HIS 相关配置
     * @return
     */
    public HisConfigInfo getHisConfig();


    /**
     * 保存诊断结果回HIS
     * @return
     */
    public boolean saveDiagnosisHIS(HisReceiptInfo info);
}
