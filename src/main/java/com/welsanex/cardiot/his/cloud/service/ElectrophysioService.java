package com.welsanex.cardiot.his.cloud.service;

import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;
import com.welsanex.cardiot.param.UnpushCaseParam;

import java.util.List;
import java.util.Map;

/**
 * Reads report rows that are waiting to be pushed and records their push status.
 */
public interface ElectrophysioService {

    /**
     * 通过条件进行查询出基本信息
     * @return
     */
    ElectrophysiologyCase getUnpushReport(UnpushCaseParam param);

    /**
     * 修改推送状态为：推送中/已推送
     * @param param
     * @return
     */
    Boolean updateReportStatus(UnpushCaseParam param);

    /**
     * 根据检查号查询需要的数据
     * @param map
     * @return
     */
    List<ElectrophysiologyCase> getInfoBynBarNo(Map<String, Object> map);

    /**
     * 根据id查询姓名
     * @param userId
     * @return
     */
    String getUserNamebyid(String userId);

    /**
     * 根据诊断医生查询出诊断医生id、名字
     * @param diagnosedBy
     * @return
     */
    ElectrophysiologyCase getDiagnosedByName(String diagnosedBy);

    /**
     * 根据条件查询需要推送的SHID列表
     * @param param
     * @return
     */
    List<ElectrophysiologyCase> getListByMap(UnpushCaseParam param);
}
