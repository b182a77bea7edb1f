/*
 * Reads requisitions from and sends diagnosis receipts to a HIS database over plain JDBC. Each
 * call builds a druid pool from the config's properties via HisUtil.getDataSource, uses one
 * connection and closes the pool in finally, so nothing stays open between calls. A failed query
 * is logged and returns what was read, while a failed receipt throws.
 */
package com.welsanex.cardiot.his.service;

import com.alibaba.druid.pool.DruidDataSource;
import com.welsanex.cardiot.his.pojo.HisMedicalInfo;
import com.welsanex.cardiot.his.pojo.HisProperties;
import com.welsanex.cardiot.his.pojo.HisReceiptInfo;
import com.welsanex.cardiot.his.util.GenderEnum;
import com.welsanex.cardiot.his.util.HisUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HisService over the HIS database that the config's properties name (db.driver, db.url, db.user,
 * db.password): requisitions from etkeyhis.TEST_APPLY, receipts through
 * etkeyhis.PROC_GETPACSRESULTINFO_ECG. Each call opens its own pool and closes it.
 */
public class DbHisServiceImpl implements HisService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Read on every call for its properties map, and for hisKey in log messages.
     */
    private final HisProperties props;

    public DbHisServiceImpl(HisProperties props) {
        this.props = props;
    }

    @Override
    public List<HisMedicalInfo> getMedicalList(String checkTypeCode, String barcodeType, String barcodeValue) {
        List<HisMedicalInfo> result = new ArrayList<>();
        // AGE || AGE_UNIT joins number and unit in SQL, so 35 and 岁 come back as the one text 35岁.
        String sql = "select NOTE_NO, PATIENT_ID, NAME, GENDER, BIRTHDAY, AGE || AGE_UNIT as AGE, OUT_PATIENT_NO, IN_PATIENT_NO, OPER_DTIME, STUDY_ITEM_CODE, STUDY_ITEM, APPLY_DEPT, APPLY_DEPT_CODE from etkeyhis.TEST_APPLY where NOTE_NO = ? or PATIENT_ID = ? or OUT_PATIENT_NO = ? or IN_PATIENT_NO = ?";
        DruidDataSource ds = HisUtil.getDataSource(props.getProperties());
        try (Connection conn = ds.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            // barcodeValue fills all four placeholders, so one value such as N3001 matches by
            // NOTE_NO, PATIENT_ID, OUT_PATIENT_NO or IN_PATIENT_NO, and several rows can come
            // back.
            for (int i = 1; i <= 4; i++) {
                ps.setString(i, barcodeValue);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    HisMedicalInfo info = new HisMedicalInfo();
                    info.setnExaminationNo(rs.getString("NOTE_NO"));
                    // PATIENT_ID goes to nTestNo, while NOTE_NO went to nExaminationNo.
                    info.setnTestNo(rs.getString("PATIENT_ID"));
                    info.setPatientName(rs.getString("NAME"));
                    // GENDER holds 1/2, the values of GenderEnum
                    info.setGender(GenderEnum.value2Code(rs.getInt("GENDER")));
                    info.setDob(rs.getTimestamp("BIRTHDAY"));
                    info.setAge(rs.getString("AGE"));
                    info.setnOutpatientNo(rs.getString("OUT_PATIENT_NO"));
                    info.setnAdNo(rs.getString("IN_PATIENT_NO"));
                    info.setApplyTime(rs.getTimestamp("OPER_DTIME"));
                    info.setHisTestTypeCode(rs.getString("STUDY_ITEM_CODE"));
                    info.setHisTestType(rs.getString("STUDY_ITEM"));
                    info.setApplyOfficeName(rs.getString("APPLY_DEPT"));
                    info.setApplyOfficeCode(rs.getString("APPLY_DEPT_CODE"));
                    result.add(info);
                }
            }
        } catch (SQLException e) {
            // Logged, not thrown, so the caller gets the rows collected before the failure, often
            // none, in the same shape as for an unknown barcode.
            logger.error("查询HIS[{}]申请单[{}]出错.", props.getHisKey(), barcodeValue, e);
        } finally {
            // Runs after try-with-resources has returned the connection; closing the pool releases
            // its connections, and without it each call would leave a pool behind.
            ds.close();
        }
        return result;
    }

    @Override
    public boolean confirmedDiagnosis(HisReceiptInfo info) throws SQLException {
        DruidDataSource ds = HisUtil.getDataSource(props.getProperties());
        try (Connection conn = ds.getConnection();
             CallableStatement call = conn.prepareCall("{call etkeyhis.PROC_GETPACSRESULTINFO_ECG(?,?,?,?,?,?,?,?,?,?)}")) {
            call.setString(1, info.getDh());
            // 检查所见、检查诊断均为诊断结论
            call.setString(2, info.getDiagnosis());
            call.setString(3, info.getDiagnosis());
            call.setString(4, info.getDoctorId());
            call.setString(5, info.getDoctorName());
            call.setDate(6, new Date(info.getTestTime().getTime()));
            call.setString(7, info.getImageUrl());
            // Parameters 8 to 10 are fixed values: 1, 1 and the text 信息提交成功.
            call.setInt(8, 1);
            call.setInt(9, 1);
            call.setString(10, "信息提交成功");
            call.execute();
            // true only says execute did not throw; an SQLException from connecting or calling
            // reaches the caller once the pool is closed.
            return true;
        } finally {
            ds.close();
        }
    }
}
