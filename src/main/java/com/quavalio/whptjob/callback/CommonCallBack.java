/*
 * Callback for an operation that reports only success or failure, with no data.
 */
package com.quavalio.whptjob.callback;

public interface CommonCallBack {
    /**
     * 执行成功
     */
    void onSuccess();

    /**
     * 执行失败
     */
    void onFail();
}
