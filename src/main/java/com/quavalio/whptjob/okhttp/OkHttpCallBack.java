/*
 * Declares the same three request callbacks that OkCommonCallBack's main-thread handler
 * implements.
 */
package com.quavalio.whptjob.okhttp;

import com.quavalio.whptjob.bean.ResponseParams;

/**
 * http回调接口
 */
public interface OkHttpCallBack {

    void beforeRequest();

    void onSuccess(ResponseParams entity);

    void onFail(ResponseParams exception);
}
