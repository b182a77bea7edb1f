package com.welsanex.cardiot.his.cloud.mapper;

import com.welsanex.cardiot.his.cloud.base.pojo.Patient;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Persistence interface for Patient records.
 */
@Repository
public interface PatientMapper {

    /**
     * 保存Patient信息
     *
     * @param patient
     * @return
     */
    int save(Patient patient);


    /**
     * Returns a single Patient, so the map's conditions are expected to match at most one row.
     */
    Patient getByMap(Map<String,Object> map);

    /**
     * 根据id查询对象
     * @param patientId
     * @return
     */
    Patient getById(String patientId);

    /**
     * 根据条件显示集合
     * @param param
     * @return
     */
    List<Patient> listByMap(Map<String,Object> param);
}
