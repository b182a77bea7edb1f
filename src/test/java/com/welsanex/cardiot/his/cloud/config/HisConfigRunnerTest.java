/*
 * Checks that the HIS config list is fetched from the cloud platform with a signed request, and
 * that the loaded config then drives the HIS adapter. Each load binds a mock server to the
 * application's RestTemplate, runs HisConfigRunner once and verifies the request. The config
 * decides which HisService PreformHisService uses, so a later load replaces an earlier one. The
 * list sits in the static HisServiceFactory.configList and outlives a single test.
 */
package com.welsanex.cardiot.his.cloud.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.alibaba.fastjson.JSON;
import com.welsanex.cardiot.his.cloud.service.PreformHisService;
import com.welsanex.cardiot.his.config.HISDataSorce;
import com.welsanex.cardiot.his.pojo.HisConfigInfo;
import com.welsanex.cardiot.his.pojo.HisReceiptInfo;
import com.welsanex.cardiot.his.service.HisServiceFactory;
import com.welsanex.cardiot.his.util.MD5;
import com.welsanex.cardiot.platform.his.dto.HisMedicalDTO;
import com.welsanex.cardiot.platform.his.dto.HisMedicalParam;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class HisConfigRunnerTest {

    @Autowired
    private HisConfigRunner runner;
    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private PreformHisService preformHisService;
    @Autowired
    private HISDataSorce his;
    @Value("${app.cloud.lpPlatformUrl}")
    private String platformUrl;

    /**
     * Builds a success answer with one config, hisKey etkeyhis and hisCode ETKEYHIS, whose db
     * properties come from HISDataSorce except the URL, so a test can point the same credentials
     * at another database or name another class.
     */
    private String configList(String implClass, String dbUrl) {
        Map<String, Object> properties = Map.of("db.driver", his.getDriverClassName(), "db.url", dbUrl, "db.user", his.getUsername(), "db.password", his.getPassword());
        Map<String, Object> config = Map.of("hisKey", "etkeyhis", "hisCode", "ETKEYHIS", "configType", "db", "implClass", implClass, "properties", properties);
        return JSON.toJSONString(Map.of("code", 0, "message", "success", "data", List.of(config)));
    }

    private void loadFromPlatform(String answer) throws Exception {
        MockRestServiceServer platform = MockRestServiceServer.bindTo(restTemplate).build();
        // Exactly this one request is expected; an unexpected request fails at once, and verify
        // fails if none was made.
        platform.expect(requestTo(platformUrl + "/api/platform/v1/his/config/list"))
                .andExpect(method(HttpMethod.POST))
                .andExpect(header("appid", "his-service"))
                .andExpect(request -> {
                    String body = ((MockClientHttpRequest) request).getBodyAsString();
                    String language = request.getHeaders().getFirst("user-language");
                    String nonce = request.getHeaders().getFirst("nonce");
                    // Recomputes the signature as MD5 over appid, secret, an empty token, the sent
                    // user-language and nonce headers and the MD5 of the body, in the order
                    // SignParamUtil.sign uses when extra is null.
                    String expected = MD5.encrypt("his-service" + "his-secret" + "" + language + nonce + MD5.encrypt(body.getBytes()));
                    assertEquals(expected, request.getHeaders().getFirst("signature-app"));
                })
                .andRespond(withSuccess(answer, MediaType.APPLICATION_JSON));
        // Runs the loader directly with a null argument, outside startup, so the loader must not
        // need it.
        runner.run(null);
        platform.verify();
    }

    @Test
    void configListLoadedAndUsedThroughTheAdapter() throws Exception {
        loadFromPlatform(configList("com.welsanex.cardiot.his.service.DbHisServiceImpl", his.getUrl()));
        HisConfigInfo config = preformHisService.getHisConfig();
        assertEquals("ETKEYHIS", config.getHisCode());
        assertEquals(his.getUrl(), config.getProperties().get("db.url"));

        JdbcTemplate hisDb = new JdbcTemplate(new DriverManagerDataSource(his.getUrl(), his.getUsername(), his.getPassword()));
        // Deleting first lets the test rerun on a database that still holds rows from an earlier
        // run.
        hisDb.update("delete from etkeyhis.TEST_APPLY where NOTE_NO = 'N3001'");
        hisDb.update("delete from etkeyhis.PACS_RESULT_ECG where DH = 'N3001'");
        // AGE 3 with unit 月 reaches the adapter as 3月 and is expected below as m 3; GENDER '2' is
        // expected as 00160002.
        hisDb.update("insert into etkeyhis.TEST_APPLY values ('N3001','P3001','赵六','2',DATE '1990-01-02',3,'月','O3001',null,TIMESTAMP '2024-05-06 07:08:09','ECG01','常规心电图','心内科','0101')");
        HisMedicalParam param = new HisMedicalParam();
        param.setBarcodeValue("N3001");
        List<HisMedicalDTO> medical = preformHisService.getMedical(param);
        assertEquals(1, medical.size());
        assertEquals("赵六", medical.get(0).getPatientName());
        assertEquals("00160002", medical.get(0).getGender());
        assertEquals("P3001", medical.get(0).getnTestNo());
        assertEquals(JSON.parseObject("{\"y\":0,\"m\":3,\"w\":0,\"d\":0}"), JSON.parseObject(medical.get(0).getAge()));

        HisReceiptInfo receipt = new HisReceiptInfo();
        receipt.setDh("N3001");
        receipt.setDiagnosis("窦性心律");
        receipt.setDoctorId("U1");
        receipt.setDoctorName("王医生");
        receipt.setTestTime(Timestamp.valueOf("2024-05-06 08:00:00"));
        receipt.setImageUrl("ftp://127.0.0.1/ecg/1.jpg");
        // Sends the receipt through the stored procedure, then reads PACS_RESULT_ECG to confirm
        // that the doctor name and image URL were written.
        assertTrue(preformHisService.saveDiagnosisHIS(receipt));
        Map<String, Object> row = hisDb.queryForMap("select * from etkeyhis.PACS_RESULT_ECG where DH = 'N3001'");
        assertEquals("王医生", row.get("DOCTOR_NAME"));
        assertEquals("ftp://127.0.0.1/ecg/1.jpg", row.get("IMAGE_URL"));

        // Nothing serves the HIS on local port 9, so connecting fails, and the adapter must answer
        // false rather than throw.
        loadFromPlatform(configList("com.welsanex.cardiot.his.service.DbHisServiceImpl", "jdbc:h2:tcp://127.0.0.1:9/mem:none"));
        assertFalse(preformHisService.saveDiagnosisHIS(receipt));
        // A class that cannot be loaded makes HisServiceFactory.getImpl return null; the adapter
        // must then give an empty list and false.
        loadFromPlatform(configList("com.welsanex.cardiot.his.NoSuchHis", his.getUrl()));
        assertEquals(List.of(), preformHisService.getMedical(param));
        assertFalse(preformHisService.saveDiagnosisHIS(receipt));
    }

    @Test
    void refusalLoadsNoConfig() throws Exception {
        // Cleared first because the list is static and another test may have loaded one, which
        // would hide whether the refusal loaded anything.
        HisServiceFactory.configList = null;
        // A non-zero code with no data is a refusal; afterwards getHisConfig must be null.
        loadFromPlatform("{\"code\":401,\"message\":\"signature refused\"}");
        assertNull(preformHisService.getHisConfig());
    }
}
