/*
 * Base server URLs, each read from a system property and falling back to the default given here
 * when that property is unset.
 */
package com.calnedex.dianlicheng;

public class Const {
    /** 专题视频接口 */
    public static final String HTTP_HEADSKZ = System.getProperty("dianlicheng.api", "http://localhost:8080");
    /** 美图列表 */
    public static final String HTTP_MEITU = System.getProperty("dianlicheng.meitu", "https://mapi.jschina.com.cn");
}
