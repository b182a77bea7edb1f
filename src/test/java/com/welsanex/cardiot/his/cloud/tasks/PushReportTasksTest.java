package com.welsanex.cardiot.his.cloud.tasks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.welsanex.cardiot.his.config.HISDataSorce;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class PushReportTasksTest {

    @Autowired
    private PushReportTasks tasks;
    @Autowired
    private JdbcTemplate db;
    @Autowired
    private HISDataSorce his;
    @Value("${app.data-dir}")
    private String dataDir;
    @Value("${app.tjftpinfo.tjPort}")
    private int ftpPort;

    @Test
    void physicalExamReportsArePushedToTheHis() throws Exception {
        Files.createDirectories(Path.of(dataDir, "r"));
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(Path.of(dataDir, "r", "report.pdf").toFile());
        }
        JdbcTemplate hisDb = new JdbcTemplate(new DriverManagerDataSource(his.getUrl(), his.getUsername(), his.getPassword()));
        hisDb.update("delete from etkeyhis.PACS_RESULT_ECG");
        db.update("delete from electrophysiology_case");
        db.update("delete from sys_user");
        db.update("insert into sys_user values ('U1', '王医生')");
        String insert = "insert into electrophysiology_case (id, institute_id, check_type_code, push_his_status, n_examination_no, n_test_no, "
                + "report_path, diagnose_content, diagnosed_by, test_time) values (?, '1001', 'ECG', '10060001', ?, ?, ?, '窦性心律', ?, ?)";
        String report = "[{\"path\":\"/r/report.pdf\"}]";
        db.update(insert, "A", "T2024001", "20240001", report, "王医生", "2024-05-06 08:09:10");
        db.update(insert, "B", "M2024002", "20240002", report, "王医生", "2024-05-06 09:00:00");
        db.update(insert, "D", "T2024004", "20240004", "[{\"path\":\"/r/report.pdf\"},{\"path\":\"/r/report.pdf\"}]", "王医生", "2024-05-06 09:30:00");
        db.update(insert, "C", "T2024003", "20240003", report, "无此人", "2024-05-06 10:00:00");
        db.update(insert, "E", "T2024005", "20240005", "[{\"path\":\"/r/missing.pdf\"}]", "王医生", "2024-05-06 11:00:00");
        String sessions = "select count(*) from information_schema.sessions";
        int sessionsBefore = hisDb.queryForObject(sessions, Integer.class);

        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(ftpPort);
        ftp.addUserAccount(new UserAccount("his", "his", "/"));
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        files.add(new DirectoryEntry("/"));
        ftp.setFileSystem(files);
        ftp.start();
        try {
            tasks.getUnpushReport();
            tasks.getUnpushReport();
        } finally {
            ftp.stop();
        }

        assertEquals(sessionsBefore, hisDb.queryForObject(sessions, Integer.class));
        assertEquals(List.of("T2024001", "T2024004", "T2024004"), hisDb.queryForList("select DH from etkeyhis.PACS_RESULT_ECG order by DH", String.class));
        Map<String, Object> row = hisDb.queryForMap("select * from etkeyhis.PACS_RESULT_ECG where DH = 'T2024001'");
        assertEquals("T2024001", row.get("DH"));
        assertEquals("窦性心律", row.get("DIAGNOSIS"));
        assertEquals("U1", row.get("DOCTOR_ID"));
        assertEquals("王医生", row.get("DOCTOR_NAME"));
        assertEquals("2024-05-06 00:00:00.0", row.get("TEST_TIME").toString());
        assertEquals("ftp://127.0.0.1/ecg/20/24/20240001/T2024001/1.jpg", row.get("IMAGE_URL"));
        assertEquals(List.of("ftp://127.0.0.1/ecg/20/24/20240004/T2024004/1.jpg", "ftp://127.0.0.1/ecg/20/24/20240004/T2024004/2.jpg"),
                hisDb.queryForList("select IMAGE_URL from etkeyhis.PACS_RESULT_ECG where DH = 'T2024004' order by IMAGE_URL", String.class));
        assertNotNull(files.getEntry("/ecg/20/24/20240004/T2024004/2.jpg"));
        FileEntry jpg = (FileEntry) files.getEntry("/ecg/20/24/20240001/T2024001/1.jpg");
        try (InputStream in = jpg.createInputStream()) {
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, in.readNBytes(2));
        }
        for (String[] expected : new String[][] {{"A", "10060002"}, {"B", "10060002"}, {"C", "10060003"}, {"D", "10060002"}, {"E", "10060003"}}) {
            Map<String, Object> aCase = db.queryForMap("select push_his_status, push_his_time from electrophysiology_case where id = ?", expected[0]);
            assertEquals(expected[1], aCase.get("push_his_status"), expected[0]);
            assertNotNull(aCase.get("push_his_time"));
        }
    }

    @Test
    void smbPutCopiesTheFileIntoTheShareFolder() throws Exception {
        Path local = Files.createTempFile("report", ".jpg");
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(local, bytes);
        PushReportTasks.smbPut("smb://his:his@127.0.0.1:4445/share", local.toString());
        assertArrayEquals(bytes, Files.readAllBytes(Path.of("/tmp/his-smb/share", local.getFileName().toString())));
    }

    @Test
    void parseAgeGivesTheLargestNonZeroUnit() {
        assertEquals("1岁", PushReportTasks.parseAge("{\"y\":1,\"m\":3,\"w\":0,\"d\":22}", "zh-CN"));
        assertEquals("3月", PushReportTasks.parseAge("{\"y\":0,\"m\":3,\"d\":22}", "zh-CN"));
        assertEquals("2周", PushReportTasks.parseAge("{\"y\":0,\"m\":0,\"w\":2,\"d\":1}", "zh-CN"));
        assertEquals("5天", PushReportTasks.parseAge("{\"d\":5}", "zh-CN"));
        assertEquals("3month", PushReportTasks.parseAge("{\"y\":0,\"m\":3,\"d\":22}", "en"));
        assertEquals("5day", PushReportTasks.parseAge("{\"d\":5}", null));
        assertEquals("未知", PushReportTasks.parseAge("{\"y\":0,\"m\":0,\"w\":0,\"d\":0}", "zh-CN"));
        assertEquals("Unknown", PushReportTasks.parseAge("{}", "en"));
        assertEquals("", PushReportTasks.parseAge(null, "zh-CN"));
    }
}
