/*
 * Endpoint constants: each interface address is BaseUrl with the interface name appended, so
 * changing BaseUrl moves every endpoint.
 */
package com.velvolor.utils;

/**
 * 学校服务器的接口地址。BaseUrl 指向本机上的替身服务器（stubs/server）。
 */
public class Comm {
    /**
     * Ends with a slash because interface names are appended to it directly.
     */
    public static final String BaseUrl = "http://localhost:8089/";

    public static final String GetCurrUserClass = BaseUrl + "GetCurrUserClass";
    public static final String QueryUserNewstuinfoext = BaseUrl + "QueryUserNewstuinfoext";
    public static final String UpdateUserNewstuinfoext = BaseUrl + "UpdateUserNewstuinfoext";
    public static final String QuerySysSurveyList = BaseUrl + "QuerySysSurveyList";
    public static final String UpdateSysSurveyByParam = BaseUrl + "UpdateSysSurveyByParam";
}
