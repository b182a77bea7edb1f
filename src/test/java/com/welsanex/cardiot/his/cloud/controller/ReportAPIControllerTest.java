/*
 * Tests the report endpoints: getReport turns a case's stored report paths into readReport links,
 * and readReport serves a file only from inside the data directory.
 */
package com.welsanex.cardiot.his.cloud.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
class ReportAPIControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate db;
    @Value("${app.configs.thirdAPI}")
    private String thirdAPI;
    @Value("${app.data-dir}")
    private String dataDir;

    /**
     * Posts nBarNo and returns the answer's data as parsed JSON.
     */
    private Object reportLinks(String nBarNo) {
        String body = rest.postForObject("/v1/his/report/getReport", Map.of("nBarNo", nBarNo), String.class);
        return JSON.parseObject(body).get("data");
    }

    @Test
    void reportLinksOfTheMatchingCase() {
        db.update("delete from electrophysiology_case");
        // C1 has two paths in its stored JSON array and C2 an empty array, so only B1 yields
        // links.
        db.update("insert into electrophysiology_case (id, n_bar_no, report_path) values ('C1', 'B1', ?), ('C2', 'B2', '[]')",
                "[{\"path\":\"/r/a.pdf\"},{\"path\":\"/r/b.pdf\"}]");
        // Each link is thirdAPI, the readReport path and the stored path, so /r/a.pdf becomes
        // thirdAPI plus /v1/his/report/readReport?pdfPath=/r/a.pdf.
        String read = thirdAPI + "/v1/his/report/readReport?pdfPath=";
        assertEquals(JSON.toJSON(Map.of("path", List.of(read + "/r/a.pdf", read + "/r/b.pdf"))), reportLinks("B1"));
        // A barcode with no case gives an empty object, not null.
        assertEquals(JSON.toJSON(Map.of()), reportLinks("B9"));
    }

    @Test
    void reportFileOnlyFromTheDataDirectory() throws Exception {
        byte[] pdf = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        Files.createDirectories(Path.of(dataDir, "r"));
        Files.write(Path.of(dataDir, "r", "a.pdf"), pdf);
        // Written one level above the data directory; the request climbing there with .. must get
        // no body.
        Files.write(Path.of(dataDir, "..", "secret.txt"), "secret".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(pdf, rest.getForObject("/v1/his/report/readReport?pdfPath=/r/a.pdf", byte[].class));
        assertNull(rest.getForObject("/v1/his/report/readReport?pdfPath=/../secret.txt", byte[].class));
        // A sibling named dataDir plus -old shares the data directory's name as a prefix, as
        // /x/data and /x/data-old do, so a plain string prefix check would pass
        // /../data-old/secret.txt; this request must still get no body.
        Path sibling = Files.createDirectories(Path.of(dataDir + "-old"));
        Files.write(sibling.resolve("secret.txt"), "secret".getBytes(StandardCharsets.UTF_8));
        assertNull(rest.getForObject("/v1/his/report/readReport?pdfPath=/../" + sibling.getFileName() + "/secret.txt", byte[].class));
    }
}
