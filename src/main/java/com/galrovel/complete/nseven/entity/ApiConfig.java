/*
 * Holds the server root and the endpoint paths, each written without a leading slash so it can be
 * joined to baseUrl.
 */
package com.galrovel.complete.nseven.entity;

public class ApiConfig {
    /**
     * Every path below is relative to this root, which ends with a slash.
     */
    public static final String baseUrl = "https://203.0.113.1/m/";
    //密码相关
    public static final String modifyPw = "api/updatePsw";
    public static final String login = "api/dologin"; //登陆
    public static final String register = "api/doRegister"; //注册
    public static final String modifyVip = "api/updateVip";
    public static final String queryConfigByKey = "api/queryConfigByKey"; //查询通用配置
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey"; //查询VIP配置
    public static final String delAccount = "api/delAccount"; //删除账号

}
