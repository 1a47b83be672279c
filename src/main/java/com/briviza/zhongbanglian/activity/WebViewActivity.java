/*
 * Shows a web page in a WebView with a progress bar, loading either an "html" Intent extra or a
 * "uri" extra, with "html" taking priority. The toolbar title starts as the "title" extra and is
 * then replaced by each page's own title, except for one fixed string resource title. SSL errors
 * cancel the load, and URL navigation is logged and left to the WebView. A static helper opens a
 * given URL inside a supplied WebView through AlibcTrade with H5 open type and logging callbacks.
 * checkPackage reports whether a package is installed.
 */
package com.briviza.zhongbanglian.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

import me.pelsatix.android.log.DebugLog;

public class WebViewActivity extends BaseToolBarActivity {

    @BindView(R.id.id_progress_view)
    ProgressBar mProgressBar;

    @BindView(R.id.id_webView)
    WebView mWebView;


    private String mTitle;
    private boolean isWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // This client is replaced by the anonymous WebViewClient set at the end of onCreate.
        WebViewClient mWebviewClient = new WebViewClient();
        mWebView.setWebViewClient(mWebviewClient);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its full width and scales it to
        // fit the screen.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebView.setWebChromeClient(new DefaultChromeClient());

        Intent intent = getIntent();
        String url = intent.getStringExtra("uri");
        mTitle = intent.getStringExtra("title");
        // isFinish becomes true only when the title extra equals this literal.
        if (TextUtils.equals("银联支付", mTitle)) {
            isFinish = true;
        }
        setTitle(mTitle);

        String html = intent.getStringExtra("html");
        // A non-empty "html" extra is rendered with a null base URL and "url" is ignored,
        // otherwise "uri" is loaded. isWebView records which path was taken.
        if (html != null && html.length() > 0) {
            isWebView = false;
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            isWebView = true;
            mWebView.loadUrl(url);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.w(TAG, "*** shouldOverrideUrlLoading *** UrlLoad::" + url);
                // The default returns false, so the WebView keeps loading the URL itself, and the
                // override only logs it.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load.
                handler.cancel();
            }

        });
    }


    /**
     * Opens url in the given WebView through AlibcTrade using H5 mode, the clients passed in and
     * no extra params. Both success and failure are only logged.
     */
    public static void getAliBcWeb(Activity activity, WebView webView, WebViewClient mWebviewClient, WebChromeClient mWebChromeClient, String url) {
        Log.w("百川", "百川拦截的..url:" + url);
        AlibcTrade.show(activity, webView, mWebviewClient, mWebChromeClient, new AlibcPage(url), new AlibcShowParams(OpenType.H5, false),
                new AlibcTaokeParams("YOUR_TAOKE_PID", "", ""), null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(TradeResult tradeResult) {
                        Log.w("百川", "百川拦截操作成功信息回调：" + tradeResult.toString() + "--");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.w("百川", "错误码" + code + "错误信息" + msg);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 检查指定包名的应用是否已安装
     *
     * @param packageName 应用包名
     * @return boolean
     */
    public boolean checkPackage(String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which
            // becomes false. GET_UNINSTALLED_PACKAGES also matches apps removed with their data
            // kept.
            this.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private class DefaultWebViewClient extends WebViewClient {

        /**
         * Returning false lets the WebView load every URL itself, and only logs it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.d(url);
            return false;
        }

    }
    private boolean isFinish = false;

    private class DefaultChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, and the bar is hidden once a load reaches 100.
            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // For the member integral description page, the title given by the caller is kept
            // instead of the page's own title.
            if (TextUtils.equals(mTitle,
                    getString(R.string.string_member_integral_description_text_title))) {
                return;
            }

            setTitle(title);
        }

    }


}
