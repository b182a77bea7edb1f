/*
 * Carries one diagnosis receipt to a HIS. DbHisServiceImpl.confirmedDiagnosis binds dh to the
 * procedure's first parameter, diagnosis to both the second and the third, doctorId and doctorName
 * to the fourth and fifth, testTime to the sixth and imageUrl to the seventh.
 */
package com.welsanex.cardiot.his.pojo;

import java.util.Date;

/**
 * 诊断结果回执
 */
public class HisReceiptInfo {

    // 检查号（检查申请单号）
    private String dh;
    // 诊断结论
    private String diagnosis;
    // 诊断医生
    private String doctorId;
    // 诊断医生名称
    private String doctorName;
    // 检查时间
    private Date testTime;
    // 影像生成地址
    private String imageUrl;

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * confirmedDiagnosis calls getTime() on this, so it must be set before a receipt is sent; null
     * throws NullPointerException.
     */
    public Date getTestTime() {
        return testTime;
    }

    public void setTestTime(Date testTime) {
        this.testTime = testTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
