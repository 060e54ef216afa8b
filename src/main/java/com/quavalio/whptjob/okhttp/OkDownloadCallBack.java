package com.quavalio.whptjob.okhttp;

import java.io.File;

/**
 * 下载事件回调
 */
public interface OkDownloadCallBack {

    /**
     * 下载成功
     */
    void onDownloadSuccess(File file);

    /**
     * 下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed();
}
