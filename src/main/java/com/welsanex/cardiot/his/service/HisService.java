package com.welsanex.cardiot.his.service;

import com.welsanex.cardiot.his.pojo.HisMedicalInfo;
import com.welsanex.cardiot.his.pojo.HisReceiptInfo;

import java.util.List;

/**
 * One hospital's HIS, created by HisServiceFactory from a config's implClass.
 */
public interface HisService {

    /**
     * 获取条码对应的申请单
     */
    List<HisMedicalInfo> getMedicalList(String checkTypeCode, String barcodeType, String barcodeValue);

    /**
     * 诊断结果回执，成功返回true
     */
    boolean confirmedDiagnosis(HisReceiptInfo info) throws Exception;
}
