/*
 * Hosts a WebView that is built in code and added to the bound web_contains container, with script
 * and DOM storage turned on. clientShare may be called from whatever thread WebViewInterface runs
 * on, so the share intent is started through runOnUiThread. Back steps through the page history
 * first and leaves only when there is none. onDestroy detaches and destroys the WebView before the
 * activity's own teardown.
 */
package com.quavalio.whptjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.callback.MainUiInterfaceCallback;
import com.quavalio.whptjob.callback.WebViewInterface;

/**
 * Shows the page of the "url" extra under the "title" extra, in a WebView placed in web_contains.
 * Page script reaches the app as window.android (WebViewInterface).
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_contains)
    LinearLayout layoutContain;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_web);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows an empty toolbar title rather than passing null.
        SetToolBar(true, title == null ? "" : title);
        webView = new WebView(this);
        layoutContain.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new WebViewInterface(new MainUiInterfaceCallback() {
            @Override
            public void clientShare(int pageid, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // Only msg is shared, as plain text, through the system chooser titled
                        // 分享到.
                        share.putExtra(Intent.EXTRA_TEXT, msg);
                        startActivity(Intent.createChooser(share, "分享到"));
                    }
                });
            }
        }), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, so the destroyed view is no
        // longer attached to the layout.
        layoutContain.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
