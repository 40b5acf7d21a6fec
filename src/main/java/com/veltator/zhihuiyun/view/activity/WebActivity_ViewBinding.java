/*
 * Binds WebActivity's back button, web view and progress bar from the given root view. Only the
 * button gets a listener, which calls onClickBack. unbind nulls the three fields and removes that
 * listener, and a second call fails with IllegalStateException.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Only the button is kept, since it is the one view whose listener must be removed in unbind.
   */
  private View btnBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view root works here because WebActivity.onCreate calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Lookups with a type check: a missing or wrongly typed view fails with an exception naming
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.webView = null;
    target.progressBar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
