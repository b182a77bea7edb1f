package com.welsanex.cardiot.his.util;

import com.alibaba.druid.pool.DruidDataSource;
import com.welsanex.cardiot.util.StringUtil;

import java.util.Map;

public class HisUtil {

    /**
     * A druid pool over the HIS database named by db.driver, db.url, db.user and db.password. A
     * connection is waited for at most 5 s, so an unreachable HIS gives an error, not a hang.
     */
    public static DruidDataSource getDataSource(Map<String, Object> map) {
        // Each call builds a fresh pool; the caller owns it and must close it.
        DruidDataSource ds = new DruidDataSource();
        ds.setDriverClassName(StringUtil.convert2String(map.get("db.driver")));
        ds.setUrl(StringUtil.convert2String(map.get("db.url")));
        ds.setUsername(StringUtil.convert2String(map.get("db.user")));
        ds.setPassword(StringUtil.convert2String(map.get("db.password")));
        ds.setMaxWait(5000);
        return ds;
    }
}
