/*
 * Answers barcode lookups by querying the hospital's HIS database directly and turning each
 * matching row into a HisMedicalDTO. A single static DataSource is built lazily from the injected
 * HISDataSorce settings on the first request and shared by every later request. getMedical queries
 * the inpatient/outpatient apply table and, only when that finds nothing, the physical-examination
 * table; parseOracleResult then maps each row, using parseDateTime for date columns and parseAge
 * to turn an age text into a JSON object of counts. A row that fails to map is logged and skipped,
 * while a failed query is rethrown to the caller.
 */
package com.welsanex.cardiot.his.cloud.controller;

import com.alibaba.druid.util.JdbcUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welsanex.cardiot.his.cloud.base.ReturnData;
import com.welsanex.cardiot.his.config.HISDataSorce;
import com.welsanex.cardiot.his.util.HisUtil;
import com.welsanex.cardiot.platform.his.dto.HisMedicalDTO;
import com.welsanex.cardiot.platform.his.dto.HisMedicalParam;
import com.welsanex.cardiot.util.DateUtil;
import com.welsanex.cardiot.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对外接口HIS适配器
 */
@Api(tags = {"his请求接口"})
@RestController
@RequestMapping(value = {"/v1/his"})
@EnableScheduling
public class HisController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * HIS 数据源连接配置信息
     */
    @Autowired
    private HISDataSorce hisDataSorce;

    /**
     * HIS 数据源，首次请求时创建
     */
    private static DataSource ds = null;


    /**
     * 生成连接数据源
     */
    public static synchronized void initDataSource(String driver, String url, String user, String pswd) {
        // The settings map is built on every call, but only the first call creates the pool; later
        // calls with other settings keep using the existing pool.
        Map<String, Object> map = new HashMap<>();
        map.put("db.driver", driver);
        map.put("db.url", url);
        map.put("db.user", user);
        map.put("db.password", pswd);
        // Being synchronized, concurrent first calls see ds set by whichever ran first and do not
        // build a second pool.
        if (ds == null) {
            ds = HisUtil.getDataSource(map);
        }
    }

    /**
     * 获取检查单信息
     */
    @ApiOperation(value = "获取检查单信息", notes = "注意：返回可能为空！！", httpMethod = "POST")
    @PostMapping(value = "/medical")
    public ReturnData<List<HisMedicalDTO>> getMedical(@RequestBody @Valid HisMedicalParam param) throws Exception {
        logger.info("获取申请单入参:" + JSONObject.toJSONString(param));
        // Runs on every request so the static pool exists before the query; it is synchronized,
        // so two first requests at once build one pool.
        initDataSource(hisDataSorce.getDriverClassName(),hisDataSorce.getUrl(),hisDataSorce.getUsername(),hisDataSorce.getPassword());
        // Logs the pool object itself as a check that it was created.
        logger.info("初始数据源DataSource信息为:" + ds);
        String barcodeValue = param.getBarcodeValue();
        // A blank barcode is rejected before any database work; the same value is used for all
        // four lookups below.
        if (StringUtil.isEmpty(barcodeValue)) {
            throw new Exception("参数不能为空!");
        }

        List<HisMedicalDTO> resultList = new ArrayList<>();
        try {

            // One copy of the barcode per placeholder, in order, because the query matches it
            // against four different number columns.
            List<Object> paramList = new ArrayList<>();

            paramList.add(param.getBarcodeValue());
            paramList.add(param.getBarcodeValue());
            paramList.add(param.getBarcodeValue());
            paramList.add(param.getBarcodeValue());

            //查询住院门诊病历号
            String hissql = "select NOTE_NO as n_examination_no, PATIENT_ID as note_no, NAME as patient_name,CASE WHEN GENDER = '1' THEN '00160001' WHEN GENDER = '2' THEN '00160002' ELSE '00160003' END as gender,BIRTHDAY as dob,AGE || AGE_UNIT as age,OUT_PATIENT_NO as n_outpatient_no,IN_PATIENT_NO as n_ad_no,OPER_DTIME as OPER_DTIME,STUDY_ITEM_CODE as hisTestTypeCode,STUDY_ITEM as hisTestType,APPLY_DEPT as applyOfficeName,APPLY_DEPT_CODE as applyOfficeCode from etkeyhis.TEST_APPLY where NOTE_NO = ? or PATIENT_ID = ? or OUT_PATIENT_NO = ? or IN_PATIENT_NO = ? ";
            // Any row whose apply number, patient id, outpatient number or inpatient number equals
            // the barcode is returned, so one barcode can yield several rows.
            List<Map<String, Object>> list = JdbcUtils.executeQuery(ds, hissql, paramList);



            //当住院门诊查询结果为空返回体检类别
            if ( list.size() == 0) {
                // This table stores gender as text rather than a digit code, so the CASE maps it
                // onto the same output codes, and age is taken without a unit column.
                String tjsql = "select NOTE_NO as n_examination_no, PATIENT_ID as note_no, NAME as patient_name,CASE WHEN GENDER = '男' THEN '00160001' WHEN GENDER = '女' THEN '00160002' ELSE '00160003' END as gender,BIRTHDAY as dob,AGE as age,OUT_PATIENT_NO as n_outpatient_no,IN_PATIENT_NO as n_ad_no,OPER_DTIME as OPER_DTIME,STUDY_ITEM_CODE as hisTestTypeCode,STUDY_ITEM as hisTestType,APPLY_DEPT as applyOfficeName,APPLY_DEPT_CODE as applyOfficeCode from etkeyhis.TEST_APPLY_TJ where NOTE_NO = ? or PATIENT_ID = ? or OUT_PATIENT_NO = ? or IN_PATIENT_NO = ? ";
                list = JdbcUtils.executeQuery(ds, tjsql, paramList);
            }



            // resultList is passed in and filled in place; on no rows it comes back empty.
            resultList = parseOracleResult(list, resultList);
            logger.info("resultList:" + JSON.toJSONString(resultList));

        } catch (Exception aE) {
            // Rethrown after logging so the caller gets the error rather than an empty list.
            aE.printStackTrace();
            logger.error(aE.toString());
            throw aE;
        }


        // The list may be empty, as the API note warns; a failed query is thrown, not returned empty.
        return new ReturnData<>(resultList);
    }

    /**
     * HIS 条码信息查询结果解析
     */
    private List<HisMedicalDTO> parseOracleResult(List<Map<String, Object>> list, List<HisMedicalDTO> result) {
        // Null or empty input returns the given list unchanged.
        if (list == null || list.isEmpty()) {
            return result;
        }
        //申请时间取申请单信息表的最后操作时间（OPER_DTIME），为空时取当前时间
        list.forEach(item -> {
            try {
                HisMedicalDTO info = new HisMedicalDTO();
                info.setPid(StringUtil.convert2String(item.get("PID")));
                info.setPatientName(StringUtil.convert2String(item.get("PATIENT_NAME")));
                /*
                "age" parse
                数据库返回格式：年龄带单位，如 X岁X月X天
                 */
                info.setAge(parseAge(StringUtil.convert2String(item.get("AGE"))));
                info.setGender(StringUtil.convert2String(item.get("GENDER")));
                //出生日期
                info.setDob(parseDateTime(item.get("DOB")));
                //就诊信息相关
                info.setnAdNo(StringUtil.convert2String(item.get("N_AD_NO")));
                info.setnBedNo(StringUtil.convert2String(item.get("N_BED_NO")));
                info.setnCaseNo(StringUtil.convert2String(item.get("N_CASE_NO")));
                //注意：NOTE_NO 为查询中 PATIENT_ID 的别名，映射 nTestNo
                info.setnTestNo(StringUtil.convert2String(item.get("NOTE_NO")));
                info.setnOutpatientNo(StringUtil.convert2String(item.get("N_OUTPATIENT_NO")));
                info.setnExaminationNo(StringUtil.convert2String(item.get("N_EXAMINATION_NO")));
                info.setnDoctorAdviceNo(StringUtil.convert2String(item.get("N_DOCTOR_ADVICE_NO")));
                info.setnRegistrationCardNo(StringUtil.convert2String(item.get("N_REGISTRATION_CARD_NO")));

                //test相关
                info.setTestType(StringUtil.convert2String(item.get("TEST_TYPE")));

                info.setIdCard(StringUtil.convert2String(item.get("IDCARD")));

                //applyOfficeCode 申请科室编码
                info.setApplyOfficeCode(StringUtil.convert2String(item.get("APPLYOFFICECODE")));
                //applyOfficeName 申请科室名称
                info.setApplyOfficeName(StringUtil.convert2String(item.get("APPLYOFFICENAME")));
                info.setHisTestType(StringUtil.convert2String(item.get("HISTESTTYPE")));
                info.setHisTestTypeCode(StringUtil.convert2String(item.get("HISTESTTYPECODE")));
                //联系电话
                info.setPhone(StringUtil.convert2String(item.get("PHONE")));
                //申请时间
                if (StringUtil.isEmpty(StringUtil.convert2String(item.get("OPER_DTIME")))){
                    info.setApplyTime(new Date());
                }else{
                    info.setApplyTime(parseDateTime(item.get("OPER_DTIME")));
                }

                result.add(info);
            } catch (Exception aE) {
                // A row that throws here is dropped from the result, with only a warning logged.
                logger.warn(
                        "解析HIS[{}]查询[barType={}, barCode={}]返回结果出错. info={}", JSON.toJSONString(item), aE);
            }
        });

        return result;
    }

    /**
     * 时间格式解析
     */
    private Date parseDateTime(Object localDateTime) {
        //个别HIS时间带”T“，进行格式化
        try {
            // The cast succeeds only for Timestamp values; any other type, or a null that fails on
            // getTime, falls through to the string parse below.
            Timestamp timestamp = (Timestamp) localDateTime;
            return new Date(timestamp.getTime());
        } catch (Exception e) {
            String timeStr = StringUtil.convert2String(localDateTime);
            // Replacing the T turns an ISO-style value with a T between date and time into the
            // space-separated form the pattern below expects.
            if (timeStr.contains("T")) {
                timeStr = timeStr.replace("T", " ");
            }
            // The string must match year-month-day hour:minute:second, with the separators the
            // pattern shows.
            return DateUtil.parse(timeStr, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * 年龄解析，返回 y/m/w/d 的 JSON
     */
    private String parseAge(String ageUnit) {
        // All four keys start at 0, so the returned JSON always has y, m, w and d even when
        // nothing is parsed.
        Map<String, Integer> ageMap = new HashMap<>();
      /*  y 岁
        m 月
        w 周
        d 日*/
        ageMap.put("y", 0);
        ageMap.put("m", 0);
        ageMap.put("w", 0);
        ageMap.put("d", 0);
        try {
            // Every group is optional, so the pattern can also match an empty string; find then
            // succeeds at the first position with all groups null, and that case returns all
            // zeros.
            Pattern pattern = Pattern.compile("((\\d+)岁)?((\\d+)月)?((\\d+)天)?");
            Matcher matcher = pattern.matcher(ageUnit);
            // Only the first match is used; for 12天 the y and m groups are null and only d is set
            // to 12.
            if (matcher.find()) {
                String y = matcher.group(2);
                if (y!= null) {
                    ageMap.put("y", Integer.valueOf(y));
                }

                String m = matcher.group(4);
                if (m!= null) {
                    ageMap.put("m", Integer.valueOf(m));
                }

                String d = matcher.group(6);
                if (d!= null) {
                    ageMap.put("d", Integer.valueOf(d));
                }
            }
        } catch (Exception aE) {
            // A number too large for Integer, or a null input, ends up here; keys already set keep
            // their values and the rest stay 0.
            logger.warn("parse age [{}] error.", ageUnit, aE);
        }
        // Serialized even after an error, so callers always get a JSON string.
        return JSON.toJSONString(ageMap);

    }

}
