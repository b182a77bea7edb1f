/*
 * Serves finished report files for the HIS side in two steps. getReport finds the stored case for
 * a barcode, test number, patient id and institute, reads the JSON array of report paths saved on
 * the first case, and returns a link to readReport for each path. readReport then resolves the
 * path under the configured data directory and streams that file's bytes to the response. The
 * links only work if the thirdAPI setting points back at this service.
 */
package com.welsanex.cardiot.his.cloud.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welsanex.cardiot.his.cloud.base.ReturnData;
import com.welsanex.cardiot.his.cloud.service.ElectrophysioService;
import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;
import com.welsanex.cardiot.param.ReportParam;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.UriUtils;

@Api(tags = {"报告服务接口"})
@RestController
@RequestMapping(value = {"/v1/his/report"})
@EnableScheduling
public class ReportAPIController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ElectrophysioService manageReportService;

    @Value("${app.configs.thirdAPI}")
    private String thirdUrl;
    @Value("${app.data-dir}")
    private String dataDir;

    /**
     * 获取报告
     */
    @ApiOperation(value = "获取报告", notes = "获取报告", httpMethod = "POST")
    @RequestMapping(value = "/getReport",method = RequestMethod.POST)
    public ReturnData<Map<String,Object>> getReport(@RequestBody @Valid ReportParam param, HttpServletRequest request) {
        logger.info("/getReport->"+JSON.toJSONString(param));
        // Stays empty when no case is found, so the reply then has no path key at all.
        Map<String,Object> rmap = new HashMap<>();
        //获取收取到的报告的信息
        Map<String,Object> map = new HashMap<>();
        // All four request values go into the lookup map, including any that are null.
        map.put("nBarNo",param.getnBarNo());
        map.put("nTestNo",param.getnTestNo());
        map.put("pid",param.getPid());
        map.put("instituteId",param.getInstituteId());

        List<String> pathList = new ArrayList<>();

        // Only the first returned case is used, even when several match.
        List<ElectrophysiologyCase> electrophysiologyCases = manageReportService.getInfoBynBarNo(map);
        if(electrophysiologyCases != null && electrophysiologyCases.size() > 0){
            ElectrophysiologyCase electrophysiologyCase = electrophysiologyCases.get(0);
            // reportPath holds a JSON array of objects, each with a path field.
            JSONArray jsonArray = JSONArray.parseArray(electrophysiologyCase.getReportPath());
            // When parsing gives null, path is still set, to an empty list.
            if(jsonArray != null){
                for(int i = 0;i < jsonArray.size();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Object path = jsonObject.get("path");

                    // Each link points back to readReport on the address configured as thirdAPI,
                    // so that setting must reach this service; the path is encoded as a query
                    // parameter.
                    String reportItemPath = thirdUrl+"/v1/his/report/readReport"+"?pdfPath="+UriUtils.encodeQueryParam(String.valueOf(path), StandardCharsets.UTF_8);
                    pathList.add(reportItemPath);
                }
            }
            rmap.put("path",pathList);
        }
	    logger.info("/getReport result->"+JSON.toJSONString(rmap));
        return new ReturnData<>(rmap);
    }

    @RequestMapping(value = "/readReport", method = RequestMethod.GET)
    public void readReport(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The value is already decoded from the query string, so it matches the stored path again.
        String pdfPath = request.getParameter("pdfPath");
        InputStream input = null;
        ServletOutputStream stream = null;
        try {
            // Plain string joining with no separator added, so a data dir of /data and a path of
            // /r/a.pdf give /data/r/a.pdf.
            String url = dataDir+ pdfPath;
            logger.info("------查看报告:"+url);
            File file = new File(url);
            //只允许读取数据目录下的文件
            if (!file.getCanonicalFile().toPath().startsWith(new File(dataDir).getCanonicalFile().toPath())) {
                logger.warn("------报告路径不在数据目录下:"+url);
                // A refused path returns with nothing written and no error status set.
                return;
            }
            input = new FileInputStream(file);
            stream = response.getOutputStream();
            // Copies in 100 KB chunks until read reports end of file.
            byte[] buff = new byte[1024 * 100];
            int bytesRead;
            while ((bytesRead = input.read(buff)) > 0) {
                stream.write(buff, 0, bytesRead);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a missing file, becomes a 404 with no body.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }finally {
            // Both streams are closed in finally, whichever step failed; each is null if it was
            // never opened.
            if(input!=null){
                input.close();
            }
            if(stream!=null){
                stream.close();
            }
        }
    }
}
