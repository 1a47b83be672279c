/*
 * Shows an agreement text in a WebView. onCreate reads the "_type" extra and asks
 * RegistrationAgreementPresenter for that agreement. callBackRegistrationAgreementTask takes the
 * "regContent" string of the returned JSON as HTML and loads it. The WebView is configured only
 * when that content arrives, so nothing is rendered before the callback.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.presenter.RegistrationAgreementPresenter;
import com.briviza.zhongbanglian.view.RegistrationAgreementTask;

import me.pelsatix.android.log.DebugLog;

public class AgreementWebviewActivity extends BaseToolBarActivity implements RegistrationAgreementTask {

    private RegistrationAgreementPresenter mRegistrationAgreementPresenter;
    private String htmlText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_agreement);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("_type");

        mRegistrationAgreementPresenter = new RegistrationAgreementPresenter(this, this);
        mRegistrationAgreementPresenter.registrationAgreementTask(type);
    }

    @Override
    public void callBackRegistrationAgreementTask(JSONObject jsonObject) {
        DebugLog.i("callBackRegistrationAgreementTask--->",jsonObject.toString());
        // Stored in a field because loadHtml takes no argument and reads the page from here.
        htmlText = jsonObject.getString("regContent");
        DebugLog.i("callBackRegistrationAgreementTask--->",htmlText);
        loadHtml();
    }

    private void loadHtml() {
        WebView mWebView = (WebView) findViewById(R.id.id_webView_agreement);
        // JavaScript stays off, so scripts in the fetched HTML do not run. Wide viewport with
        // overview mode fits the page to the screen width.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // A null base URL loads the string as inline HTML decoded as UTF-8, with no history URL.
        mWebView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

    }
}
