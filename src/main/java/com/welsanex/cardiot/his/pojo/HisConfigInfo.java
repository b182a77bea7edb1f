package com.welsanex.cardiot.his.pojo;

/**
 * One HIS config from the platform's list: the HisProperties that create its HisService, and its
 * code. properties holds db.driver, db.url, db.user and db.password.
 */
public class HisConfigInfo extends HisProperties {

    /**
     * The platform's code for this HIS, such as ETKEYHIS; errors are logged under hisKey, not
     * this.
     */
    private String hisCode;

    public String getHisCode() {
        return hisCode;
    }

    public void setHisCode(String hisCode) {
        this.hisCode = hisCode;
    }
}
