/*
 * MyBatis mapper, registered as a Spring repository, that returns one OfficeInfo for a given
 * department code.
 */
package com.welsanex.cardiot.his.cloud.mapper;

import com.welsanex.cardiot.his.pojo.OfficeInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface OfficeMapper {

    /**
     * 根据科室代码查询科室
     * @param code
     * @return
     */
    OfficeInfo getInfoByCode(String code);
}
