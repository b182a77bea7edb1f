package com.welsanex.cardiot.his.cloud.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;
import com.welsanex.cardiot.param.UnpushCaseParam;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class ElectrophysioServiceTest {

    @Autowired
    private ElectrophysioService service;
    @Autowired
    private JdbcTemplate db;

    @BeforeEach
    void rows() {
        db.update("delete from electrophysiology_case");
        db.update("delete from sys_user");
        db.update("insert into sys_user values ('U1', '王医生')");
        db.update("insert into electrophysiology_case (id, institute_id, n_bar_no, n_test_no, pid, n_case_no, check_type_code, push_his_status, test_time) values "
                + "('C1', 'I1', 'B1', 'T1', 'P1', 'K1', 'ECG', '10060001', '2024-01-01 08:00:00'),"
                + "('C2', 'I1', 'B2', 'T2', 'P2', 'K2', 'ECG', '10060001', '2024-01-02 08:00:00'),"
                + "('C3', 'I1', 'B3', 'T3', 'P3', 'K3', 'ECG', '10060002', '2024-01-03 08:00:00'),"
                + "('C4', 'I2', 'B1', 'T4', 'P4', 'K4', 'HOLTER', '10060001', '2024-01-04 08:00:00')");
    }

    private static UnpushCaseParam unpush(String instituteId, String status, String checkTypeCode, String nCaseNo) {
        UnpushCaseParam param = new UnpushCaseParam();
        param.setInstituteId(instituteId);
        param.setPushHisStatus(status);
        param.setCheckTypeCode(checkTypeCode);
        param.setnCaseNo(nCaseNo);
        return param;
    }

    private static List<String> ids(List<ElectrophysiologyCase> cases) {
        return cases.stream().map(ElectrophysiologyCase::getId).sorted().collect(Collectors.toList());
    }

    @Test
    void unpushedCasesNarrowedByEachGivenCondition() {
        assertEquals(List.of("C1", "C2"), ids(service.getListByMap(unpush("I1", "10060001", "ECG", null))));
        assertEquals(List.of("C1", "C2", "C4"), ids(service.getListByMap(unpush(null, "10060001", null, ""))));
        assertEquals(List.of("C2"), ids(service.getListByMap(unpush("I1", null, null, "K2"))));
        assertEquals("C1", service.getUnpushReport(unpush("I1", "10060001", "ECG", null)).getId());
        assertNull(service.getUnpushReport(unpush("I3", null, null, null)));
    }

    @Test
    void statusUpdateSetsStatusAndTime() {
        UnpushCaseParam param = new UnpushCaseParam();
        param.setId("C1");
        param.setPushHisStatus("10060002");
        assertEquals(true, service.updateReportStatus(param));
        Map<String, Object> row = db.queryForMap("select push_his_status, push_his_time from electrophysiology_case where id = 'C1'");
        assertEquals("10060002", row.get("push_his_status"));
        assertNotNull(row.get("push_his_time"));
        assertEquals("10060001", db.queryForObject("select push_his_status from electrophysiology_case where id = 'C2'", String.class));
    }

    @Test
    void casesByBarNoNarrowedByEachGivenKey() {
        assertEquals(List.of("C1", "C4"), ids(service.getInfoBynBarNo(Map.of("nBarNo", "B1"))));
        assertEquals(List.of("C4"), ids(service.getInfoBynBarNo(Map.of("nBarNo", "B1", "instituteId", "I2"))));
        assertEquals(List.of("C1"), ids(service.getInfoBynBarNo(Map.of("nBarNo", "B1", "nTestNo", "T1", "pid", "P1"))));
        assertEquals(List.of(), ids(service.getInfoBynBarNo(Map.of("nBarNo", "B1", "pid", "P2"))));
    }

    @Test
    void doctorLookups() {
        assertEquals("王医生", service.getUserNamebyid("U1"));
        assertEquals("", service.getUserNamebyid(""));
        assertEquals("", service.getUserNamebyid(null));
        ElectrophysiologyCase doctor = service.getDiagnosedByName("王医生");
        assertEquals("U1", doctor.getDiagnosedBy());
        assertEquals("王医生", doctor.getDiagnosedByName());
        assertNull(service.getDiagnosedByName("无此人"));
    }
}
