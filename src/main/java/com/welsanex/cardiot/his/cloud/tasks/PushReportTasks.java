/*
 * On a configured cron schedule, pushes finished reports for one institute and check type to the
 * HIS. Cases in the before-push status are listed. For those whose examination number contains
 * 'T', each PDF in the report path becomes a JPG, is uploaded by FTP, and is announced to the HIS
 * through a stored procedure. The other cases are only marked. Each case handled without error
 * moves to the after-push status, while any exception ends the run and marks the case then in
 * progress with an error status.
 */
package com.welsanex.cardiot.his.cloud.tasks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welsanex.cardiot.his.cloud.service.ElectrophysioService;
import com.welsanex.cardiot.his.config.HISDataSorce;
import com.welsanex.cardiot.his.config.TJSmbInfoSource;
import com.welsanex.cardiot.his.pojo.ElectrophysiologyCase;
import com.welsanex.cardiot.his.util.FtpUtil;
import com.welsanex.cardiot.his.util.PDF2jpgUtil;
import com.welsanex.cardiot.param.UnpushCaseParam;

import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.util.List;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时推送体检报告回HIS
 */
@Component
@EnableScheduling
public class PushReportTasks {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private ElectrophysioService manageReportService;
    @Autowired
    private TJSmbInfoSource tjSmbInfoSource;
    @Autowired
    private HISDataSorce hisDataSorce;
    /**
     * Status used to select the cases to push.
     */
    @Value("${app.configs.pushHisStatusBefore}")
    private String pushHisStatusBefore;
    /**
     * Status written once a case has been handled, whether it was uploaded or only marked.
     */
    @Value("${app.configs.pushHisStatusAfter}")
    private String pushHisStatusAfter;
    @Value("${app.configs.checkTypeCode}")
    private String checkTypeCode;
    @Value("${app.configs.reportJpgPath}")
    private String reportJpgPath;
    @Value("${app.configs.glInstituteId}")
    private String glInstituteId;
    /**
     * Prefix joined to each stored report path to locate the local PDF, and also the root of the
     * local jpg folder.
     */
    @Value("${app.cloud.basereportpath}")
    private String basereportpath;
    @Value("${app.cloud.lpPlatformUrl}")
    private String lpPlatformUrl;

    /**
     * 定时任务结果的回执
     */
    @Scheduled(cron = "${app.configs.paramsPush}")
    @ApiOperation(value = "获取体检未推送报告并操作", notes = "注意：返回可能为空！！", httpMethod = "POST")
    public void getUnpushReport() {
        // Holds the id of the case in progress so the catch block can mark it; it stays empty if
        // the failure comes before the first case.
        String caseId = "";
        try {
            UnpushCaseParam unpushCaseParam = new UnpushCaseParam();
            unpushCaseParam.setPushHisStatus(pushHisStatusBefore);
            unpushCaseParam.setInstituteId(glInstituteId);
            unpushCaseParam.setCheckTypeCode(checkTypeCode);
            List<ElectrophysiologyCase> list = manageReportService.getListByMap(unpushCaseParam);
            // The catch wraps the whole loop, so an exception in one case skips every later case
            // until the next scheduled run.
            for (ElectrophysiologyCase aCase : list) {
                caseId = aCase.getId();
                //根据检查号是否包含T判断是否为体检
                if(aCase.getnExaminationNo().contains("T")){
                    //解析云平台的报告路径
                    Object reportPath = aCase.getReportPath();
                    // The report path must be a JSON array of objects with a path key. A null
                    // reportPath or a null examination number throws and sends the run to the
                    // catch block.
                    JSONArray jsonArray = JSONArray.parseArray(reportPath.toString());

                    // A null parse result skips the uploads, and the case is still marked as
                    // pushed.
                    if(jsonArray!=null){
                        for(int i =0;i<jsonArray.size();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String pdfPath = jsonObject.getString("path");
                            //加上basereportpath前缀
                            pdfPath = basereportpath + pdfPath;

                            //1、拼接好生成本地图片的路径带后缀的路径

                            String savePath = basereportpath + File.separator + "jpg" + File.separator + aCase.getId() + File.separator;


                            //2、拼接FTP远程路径

                            String remotepath = reportJpgPath + "/" + aCase.getnTestNo().substring(0,2) + "/" +
                                    aCase.getnTestNo().substring(2,4) + "/" +
                                    aCase.getnTestNo() + "/" +
                                    aCase.getnExaminationNo();

                            // Each report of the case gets its own image, 1.jpg, 2.jpg, ..., made and
                            // uploaded before the procedure is told its FTP address.
                            String jpgName = String.valueOf(i + 1);
                            // The image is expected at savePath + jpgName + '.jpg', the path the
                            // next line rebuilds for upload. Every report of the case uses the
                            // same local folder.
                            PDF2jpgUtil.pdfToImageFile(pdfPath, savePath, jpgName);
                            //往路径名拼接文件名
                            String jpgPath = savePath + jpgName + ".jpg";
                            logger.info("jpgPath为:" + jpgPath);

                            // For nTestNo 'AB12345' and examination number 'T001', remotepath is
                            // reportJpgPath/AB/12/AB12345/T001. An nTestNo shorter than four
                            // characters throws and fails the run.
                            logger.info("ftpPath为:" + remotepath);

                            // A new FTP client is built for each report from the TJ host settings;
                            // the port string must parse as an integer.
                            FtpUtil ftpUtil = new FtpUtil(tjSmbInfoSource.getTjHost(),
                                    Integer.valueOf(tjSmbInfoSource.getTjPort()),
                                    tjSmbInfoSource.getTjUser(),
                                    tjSmbInfoSource.getTjPasswd());
                            //上传jpg到FTP
                            ftpUtil.ftpUpload(jpgPath, remotepath);

                            // The driver is loaded and a new HIS database connection is opened for
                            // every report; the finally below closes it.
                            Class.forName(hisDataSorce.getDriverClassName()); //加载数据库引擎，返回给定字符串名的类

                            Connection dbConnection= DriverManager.getConnection(hisDataSorce.getUrl(), hisDataSorce.getUsername(), hisDataSorce.getPassword());

                            CallableStatement callableStatement= null; //创建一个CallableStatement接口类
                            try {
                                String procedureSql = "{call etkeyhis.PROC_GETPACSRESULTINFO_ECG(?,?,?,?,?,?,?,?,?,?)}";
                                callableStatement = dbConnection.prepareCall(procedureSql);
                                callableStatement.setString(1, aCase.getnExaminationNo());//检查号（检查申请单号）
                                callableStatement.setString(2, aCase.getDiagnoseContent());//检查所见（诊断结论）
                                callableStatement.setString(3, aCase.getDiagnoseContent());//检查诊断（诊断结论）
                                // The doctor's id and name come from a separate lookup by the
                                // case's diagnosedBy value. A null result throws on the next line,
                                // and the catch below handles it.
                                ElectrophysiologyCase eCase = manageReportService.getDiagnosedByName(aCase.getDiagnosedBy());

                                //诊断医生
                                callableStatement.setString(4, eCase.getDiagnosedBy());
                                //诊断医生名称
                                callableStatement.setString(5, eCase.getDiagnosedByName());
                                // A null test time throws here.
                                callableStatement.setDate(6, new Date(aCase.getTestTime().getTime()));//检查时间（检查完成时间）
                                // The FTP URL of the image uploaded above.
                                callableStatement.setString(7, "ftp://"+tjSmbInfoSource.getTjHost()+remotepath + "/" + jpgName + ".jpg");//影像生成地址
                                callableStatement.setInt(8, 1);//审核状态
                                callableStatement.setInt(9, 1);//审核状态值
                                callableStatement.setString(10, "信息提交成功");//反馈信息
                                // Under JDBC, execute() returns true only when the first result is
                                // a result set, so false is normal for a procedure without one and
                                // does not mean failure.
                                boolean result = callableStatement.execute();

                                logger.info("存储过程回执:" + result);
                            } finally {
                                // Closed also when the doctor lookup or the call fails.
                                if (callableStatement != null) {
                                    callableStatement.close();
                                }
                                dbConnection.close();
                            }
                        }
                    }
                    // The status changes only after every report of the case has gone through. If
                    // a later report fails, the earlier uploads and procedure calls stay done and
                    // the case gets the error status.
                    UnpushCaseParam updateParam = new UnpushCaseParam();
                    updateParam.setId(aCase.getId());
                    updateParam.setPushHisStatus(pushHisStatusAfter);
                    manageReportService.updateReportStatus(updateParam);
                    logger.info("体检回推成功：casid:" + aCase.getId());
                }else{
                    // Cases without 'T' get the same after-push status without any upload, so they
                    // leave the before-push status.
                    UnpushCaseParam updateParam = new UnpushCaseParam();
                    updateParam.setId(aCase.getId());
                    updateParam.setPushHisStatus(pushHisStatusAfter);
                    manageReportService.updateReportStatus(updateParam);
                    logger.info("非体检不进行回推：casid:" + aCase.getId());

                }
            }
        } catch (Exception e) {
            //改变为异常状态
            UnpushCaseParam updateParam = new UnpushCaseParam();
            // Marks the case reached last with a fixed status code; if the list query failed,
            // caseId is still empty. An exception thrown by this update leaves the scheduled
            // method.
            updateParam.setId(caseId);
            updateParam.setPushHisStatus("10060003");
            manageReportService.updateReportStatus(updateParam);
            logger.info("推送异常：casid:" + caseId);
            e.printStackTrace();
            logger.error(e.toString());


        }
    }

    /**
     * SMB上传文件
     * @param remoteUrl 文件上传的地址，即远程服务器上的文件夹
     * @param localFilePath 本地文件地址（绝对路径）
     */
    public static void smbPut(String remoteUrl, String localFilePath){
        // Copies the local file into remoteUrl under its own file name through jcifs, 1024 bytes
        // at a time. Errors are printed, not thrown, so callers cannot tell whether the upload
        // worked.
        InputStream in = null;
        OutputStream out = null;
        try {
            File localFile = new File(localFilePath);
            String fileName = localFile.getName();
            SmbFile remoteFile = new SmbFile(remoteUrl + "/" + fileName);

            in = new BufferedInputStream(new FileInputStream(localFile));
            out = new BufferedOutputStream(new SmbFileOutputStream(remoteFile));

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered output flushes its remaining bytes to the share.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns an age JSON with keys y, m, w and d, the form PreformHisServiceImpl.parseAge produces,
     * into a single unit of text. The first of y, m, w, d above zero wins, with Chinese units for
     * zh-CN and English words otherwise. For y=0, m=3, d=22 it gives '3月' or '3month', all zeros
     * give '未知' or 'Unknown', and a null parse gives ''.
     */
    public static String parseAge(String age, String language) {
        JSONObject json = JSON.parseObject(age);
        if(json == null){
            return "";
        }
        Integer temp = json.getInteger("y");
        if (temp != null && temp > 0) {
            return temp + ("zh-CN".equals(language) ? "岁" : "year");
        }
        temp = json.getInteger("m");
        if (temp != null && temp > 0) {
            return temp + ("zh-CN".equals(language) ? "月" : "month");
        }
        temp = json.getInteger("w");
        if (temp != null && temp > 0) {
            return temp + ("zh-CN".equals(language) ? "周" : "week");
        }
        temp = json.getInteger("d");
        if (temp != null && temp > 0) {
            return temp + ("zh-CN".equals(language) ? "天" : "day");
        }
        return "zh-CN".equals(language) ? "未知" : "Unknown";
    }

}
