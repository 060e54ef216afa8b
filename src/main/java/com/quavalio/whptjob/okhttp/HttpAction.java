/*
 * Holds the server hosts, URL paths and numeric request codes used by the network code; a web
 * address is built by joining a host, a path and any parameter, as in SOURCE_HOST + ARTICLE_URL +
 * id. BASE_HOST uses https and SOURCE_HOST plain http.
 */
package com.quavalio.whptjob.okhttp;

public class HttpAction {

    public static final String BASE_HOST = "https://jobsite.example";
    /**
     * MineFragment builds the article page address on this host, not on BASE_HOST.
     */
    public static final String SOURCE_HOST = "http://jobsite.example";

    //web
    public static final String ARTICLE_URL = "/mobile/article.aspx?id=";

    public static final int CODE_SMSCODE = 4;
    public static final int CODE_CONTACT = 3;

    //action
    public static final String CLIENT_ACTION = "/AppAction.ashx";
    public static final int CODE_REGIST = 1001;
    public static final int CODE_LOGIN = 1002;
    public static final int CODE_FEEDBACK = 1004;
    public static final int CODE_MODIFY_PWD = 1005;
    public static final int CODE_BANNER = 1006;


    public static final int CODE_JOB = 2001;//读取职位
    public static final int CODE_SIGN = 2002;//用户报名
    public static final int CODE_SIGN_HISTORY = 2003;//用户报名历史
    public static final int CODE_COLLECT = 2004;//用户收藏
    public static final int CODE_COLLECT_HISTORY = 2005;//用户收藏历史
    public static final int CODE_COLLECT_CANCEL = 2006;//用户取消收藏
    public static final int CODE_COPY = 2007;

}
