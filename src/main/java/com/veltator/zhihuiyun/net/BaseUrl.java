/*
 * Holds one public, non-final static string used as a default API host.
 */
package com.veltator.zhihuiyun.net;

public class BaseUrl {

    public static String base_url = "http://api.example";

}
