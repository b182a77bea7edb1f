/*
 * Posts barcodes to /v1/his/medical on the running application, backed by a real HIS database
 * seeded before each test. TEST_APPLY rows give ordinary requisitions with age stored as number
 * plus unit, and a TEST_APPLY_TJ row gives a physical-exam requisition with gender and age as
 * text. The tests check field mapping, the fallback to TEST_APPLY_TJ, unknown and empty barcodes,
 * and a failing query.
 */
package com.welsanex.cardiot.his.cloud.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welsanex.cardiot.his.config.HISDataSorce;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class HisControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private HISDataSorce his;

    private JdbcTemplate hisDb;

    @BeforeEach
    void hisRows() {
        // Built from HISDataSorce, so rows go into the same database the service reads.
        hisDb = new JdbcTemplate(new DriverManagerDataSource(his.getUrl(), his.getUsername(), his.getPassword()));
        // Both tables are emptied, so each test sees exactly these three rows.
        hisDb.update("delete from etkeyhis.TEST_APPLY");
        hisDb.update("delete from etkeyhis.TEST_APPLY_TJ");
        hisDb.update("insert into etkeyhis.TEST_APPLY values ('N1001','P1001','张三','1',DATE '1990-01-02',35,'岁','O1001','I1001',TIMESTAMP '2024-05-06 07:08:09','ECG01','常规心电图','心内科','0101')");
        // Null inpatient number and apply time; GENDER '2' is expected as 00160002.
        hisDb.update("insert into etkeyhis.TEST_APPLY values ('N1002','P1002','王五','2',DATE '1980-03-04',44,'岁','O1002',null,null,'ECG01','常规心电图','急诊科','0201')");
        // Gender is the text 女 and age the text 2月3天 here, unlike the coded values in TEST_APPLY.
        hisDb.update("insert into etkeyhis.TEST_APPLY_TJ values ('T2001','P2001','李四','女',DATE '2024-01-01','2月3天',null,null,TIMESTAMP '2024-05-06 07:08:09','ECG01','常规心电图','体检中心','0901')");
    }

    private JSONArray medical(String barcode) {
        // Sends a JSON body holding only barcodeValue and returns the answer's data array.
        String body = rest.postForObject("/v1/his/medical", Map.of("barcodeValue", barcode), String.class);
        return JSON.parseObject(body).getJSONArray("data");
    }

    @Test
    void requisitionFromTestApply() {
        JSONArray list = medical("N1001");
        assertEquals(1, list.size());
        JSONObject dto = list.getJSONObject(0);
        assertEquals("张三", dto.getString("patientName"));
        assertEquals("00160001", dto.getString("gender"));
        // AGE 35 with unit 岁 is expected as y 35; both sides are parsed, so key order does not
        // matter.
        assertEquals(JSON.parseObject("{\"y\":35,\"m\":0,\"w\":0,\"d\":0}"), JSON.parseObject(dto.getString("age")));
        assertTrue(dto.getString("dob").startsWith("1990-01-02"));
        // Compared by prefix, so whatever zone or fraction the serializer appends does not matter.
        assertTrue(dto.getString("applyTime").startsWith("2024-05-06T07:08:09"));
        assertEquals("P1001", dto.getString("nTestNo"));
        assertEquals("N1001", dto.getString("nExaminationNo"));
        assertEquals("心内科", dto.getString("applyOfficeName"));
        assertEquals("常规心电图", dto.getString("hisTestType"));
        // P1002 is found by patient id, not by note number.
        assertEquals("00160002", medical("P1002").getJSONObject(0).getString("gender"));
    }

    @Test
    void physicalExamRequisitionWhenTestApplyHasNone() {
        JSONObject dto = medical("T2001").getJSONObject(0);
        assertEquals("李四", dto.getString("patientName"));
        assertEquals("00160002", dto.getString("gender"));
        assertEquals(JSON.parseObject("{\"y\":0,\"m\":2,\"w\":0,\"d\":3}"), JSON.parseObject(dto.getString("age")));
    }

    @Test
    void unknownBarcodeGivesEmptyListAndEmptyBarcodeIsRefused() {
        assertEquals(0, medical("NOPE").size());
        String body = rest.postForObject("/v1/his/medical", Map.of("barcodeValue", ""), String.class);
        // An empty barcode is refused with a message instead of being queried.
        assertEquals("参数不能为空!", JSON.parseObject(body).getString("message"));
    }

    @Test
    void failedHisQueryIsAnErrorNotAnEmptyList() {
        // Renaming a selected column makes the HIS select fail; the answer must be 500, not an
        // empty list that would look like an unknown barcode.
        hisDb.update("alter table etkeyhis.TEST_APPLY alter column STUDY_ITEM rename to STUDY_ITEM_OFF");
        try {
            assertEquals(500, rest.postForEntity("/v1/his/medical", Map.of("barcodeValue", "N1001"), String.class).getStatusCodeValue());
        } finally {
            // Restored in finally because the database outlives this test and hisRows does not
            // recreate columns.
            hisDb.update("alter table etkeyhis.TEST_APPLY alter column STUDY_ITEM_OFF rename to STUDY_ITEM");
        }
    }
}
