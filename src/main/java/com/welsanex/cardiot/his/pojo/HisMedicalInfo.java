package com.welsanex.cardiot.his.pojo;

import com.welsanex.cardiot.platform.his.dto.HisMedicalDTO;

/**
 * A requisition as a HisService reads it; it has the DTO's properties, so BeanUtils copies them
 * by name. age holds the HIS's own text, such as 35岁.
 */
public class HisMedicalInfo extends HisMedicalDTO {
}
