/*
 * Exposes clientShare to page JavaScript through @JavascriptInterface and forwards each call to an
 * optional MainUiInterfaceCallback. When the no-argument constructor is used, calls are ignored.
 */
package com.quavalio.whptjob.callback;

import android.webkit.JavascriptInterface;

public class WebViewInterface {
    private MainUiInterfaceCallback mainUiCallBack;

    public WebViewInterface() {

    }

    public WebViewInterface(MainUiInterfaceCallback callback) {
        mainUiCallBack = callback;
    }

    @JavascriptInterface
    public void clientShare(int pageid, String msg) {
        if (mainUiCallBack != null) {
            // WebView invokes interface methods on its own background thread, so the callback must
            // post any UI work to the main thread.
            mainUiCallBack.clientShare(pageid, msg);
        }
    }
}
