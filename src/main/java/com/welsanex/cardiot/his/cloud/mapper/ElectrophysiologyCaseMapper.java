package com.welsanex.cardiot.his.cloud.mapper;

import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Persistence interface for ElectrophysiologyCase rows; the SQL behind each method lives outside
 * this interface.
 */
@Repository
public interface ElectrophysiologyCaseMapper {

    /**
     * 保存电生理表数据
     *
     * @param arg
     * @return
     */
    int save(ElectrophysiologyCase arg);

    /**
     * 通过业务id查询对应的数据进行删除处理
     *
     * @param bussninessId
     * @return
     */
    int deleteByBussninessId(String bussninessId);

    /**
     * 根据机构id查询待推送数据
     * @param map
     * @return
     */
    ElectrophysiologyCase getInfoByMap(Map<String, Object> map);

    /**
     * 根据机构id查询待推送数据
     * @param map
     * @return
     */
    ElectrophysiologyCase getInfoByInstituteId(Map<String, Object> map);

    /**
     * 根据id更新待推送数据的推送状态
     * @param map
     */
    void updateByInstituteId(Map<String, Object> map);

    /**
     * 根据机构id查询检查检验申请通知单的状态是：检查完成的
     */
    void getInfoByMap();

    /**
     * 根据业务id查询信息
     * @param bussinessId
     * @return
     */
    ElectrophysiologyCase  getInfoByBussinessId(String bussinessId);

    /**
     * 根据检查号查询elecase相关信息
     * @param nBarNo
     * @return
     */
    List<ElectrophysiologyCase>  listInfoByInstituteId(String nBarNo);

    /**
     * Takes a free-form parameter map; the keys it reads are fixed by its mapped statement, not by
     * this signature.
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
     * @param map
     * @return
     */
    ElectrophysiologyCase getDiagnosedByName(Map<String, Object> map);

    /**
     * 根据条件查询需要推送的SHID列表
     * @param map
     * @return
     */
    List<ElectrophysiologyCase> getListByMap(Map<String, Object> map);
}
