/*
 * Full-screen page holding a WebView that loads a fixed viewer page with JavaScript enabled, plus
 * a progress bar and a back button that closes the activity. onCreate binds the views before
 * calling initEvent and initWebView, because both of them use the bound fields.
 */
package com.veltator.zhihuiyun.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;

public class WebActivity extends AbsBaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.transparent, false, false);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The chrome client is installed before loadUrl so the first progress callbacks are not
        // missed.
        initEvent();
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("http://viewer.example/3d/");
    }

    private void initEvent() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar and sets it
                // to 40, which also brings it back if a later load starts.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }
}
