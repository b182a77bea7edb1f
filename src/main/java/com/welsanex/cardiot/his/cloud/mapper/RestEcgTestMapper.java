/*
 * MyBatis mapper that reads a RestEcgTest by one of three identifiers and has one void write
 * taking an office id and a test id. The mapped SQL must use each argument's @Param name, such as
 * getnDoctorAdviceNo, not the Java parameter name.
 */
package com.welsanex.cardiot.his.cloud.mapper;

import com.welsanex.cardiot.his.pojo.RestEcgTest;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RestEcgTestMapper {

    /**
     * 获取静息心跳检查基本信息
     * @param ecgtestId
     * @return
     */
    RestEcgTest getInfo(@Param("ecgtestId") String ecgtestId);

    /**
     * 根据申请号查询信息
     * @param nDoctorAdviceNo
     * @return
     */
    RestEcgTest getInfoByNdoctorAdviceNo(@Param("getnDoctorAdviceNo") String nDoctorAdviceNo);

    /**
     * 根据申请单号查询信息
     * @param executeId
     * @return
     */
    RestEcgTest getInfoByExecuteID(@Param("ecgExecuteId") String executeId);

    /**
     * Returns nothing, so callers cannot tell how many rows changed.
     */
    void flushTestApplayOfficeInfo(@Param("officeId") String officeId, @Param("ecgtestId") String ecgtestId);
}
