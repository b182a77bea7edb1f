/*
 * Service layer over ElectrophysiologyCaseMapper that turns UnpushCaseParam fields or plain
 * strings into the parameter maps the mapper's queries read. The scheduled push task uses
 * getListByMap to find cases waiting to be pushed, getDiagnosedByName to get the doctor's id and
 * name, and updateReportStatus to record each result with a timestamp.
 */
package com.welsanex.cardiot.his.cloud.service.impl;

import com.welsanex.cardiot.his.cloud.mapper.ElectrophysiologyCaseMapper;
import com.welsanex.cardiot.his.cloud.service.ElectrophysioService;
import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;
import com.welsanex.cardiot.param.UnpushCaseParam;
import com.welsanex.cardiot.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElectrophysioServiceImpl implements ElectrophysioService {
	 private final Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private ElectrophysiologyCaseMapper electrophysiologyCaseMapper;

	@Override
	public ElectrophysiologyCase getUnpushReport(UnpushCaseParam param){
		// getListByMap builds the same four keys; this method returns one case where that one
		// returns a list. A null field in the param goes into the map as a null value.
		Map map = new HashMap();
		map.put("instituteId",param.getInstituteId());
		map.put("pushHisStatus",param.getPushHisStatus());
		map.put("checkTypeCode",param.getCheckTypeCode());
		map.put("nCaseNo",param.getnCaseNo());
		return electrophysiologyCaseMapper.getInfoByInstituteId(map);
	}

    @Override
    public Boolean updateReportStatus(UnpushCaseParam param) {

		// Only id and status are read from the param. The stored time is taken here, but the log
		// line makes a second new Date, so the two can differ slightly.
		Map map = new HashMap();
		String id = param.getId();
		String pushHisStatusAfter = param.getPushHisStatus();

		map.put("id",id);
		map.put("pushHisStatus",pushHisStatusAfter);
		map.put("pushHisTime",new Date());
        logger.info("id->"+id+", pushHisStatus->"+pushHisStatusAfter+", pushHisTime->"+new Date());
        electrophysiologyCaseMapper.updateByInstituteId(map);
        // The mapper method returns nothing, so the result is always true.
        return true;
    }

	@Override
	public List<ElectrophysiologyCase>  getInfoBynBarNo(Map<String, Object> map) {
		return electrophysiologyCaseMapper.getInfoBynBarNo(map);
	}

	/**
	 * 根据id查询姓名
	 * @param userId
	 * @return
	 */
	@Override
	public String getUserNamebyid(String userId) {
		// An empty id returns the empty string without querying.
		if(StringUtil.isEmpty(userId)){
			return "";
		}
		return electrophysiologyCaseMapper.getUserNamebyid(userId);
	}

	/**
	 * 根据诊断医生查询出诊断医生id、名字
	 * @param diagnosedBy
	 * @return
	 */
	@Override
	public ElectrophysiologyCase getDiagnosedByName(String diagnosedBy) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("diagnosedBy",diagnosedBy);
		return electrophysiologyCaseMapper.getDiagnosedByName(map);
	}

	@Override
	public List<ElectrophysiologyCase> getListByMap(UnpushCaseParam param) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("instituteId",param.getInstituteId());
		map.put("pushHisStatus",param.getPushHisStatus());
		map.put("checkTypeCode",param.getCheckTypeCode());
		map.put("nCaseNo",param.getnCaseNo());
		return electrophysiologyCaseMapper.getListByMap(map);
	}

}
