/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.param.ReportParam), which
 * cannot be had here: only the members this service calls, with the setters JSON needs.
 */
package com.welsanex.cardiot.param;

public class ReportParam {

    private String nBarNo;
    private String nTestNo;
    private String pid;
    private String instituteId;

    public String getnBarNo() {
        return nBarNo;
    }

    public void setnBarNo(String nBarNo) {
        this.nBarNo = nBarNo;
    }

    public String getnTestNo() {
        return nTestNo;
    }

    public void setnTestNo(String nTestNo) {
        this.nTestNo = nTestNo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }
}
