/*
 * Binds the splash background, countdown text and both cloud images of a SplashActivity, sends
 * clicks on the countdown text to onViewClicked, and undoes this in unbind. Only the countdown
 * text is kept in a numbered field, since it alone has a listener to detach.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296333;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.splashBack = Utils.findRequiredViewAsType(source, R.id.splash_back, "field 'splashBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.count_down_tv, "field 'countDownTv' and method 'onViewClicked'");
    target.countDownTv = Utils.castView(view, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    view2131296333 = view;
    // The debounced listener drops rapid repeat taps, so a quick burst of taps runs onViewClicked
    // and its navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.splashCloud1 = Utils.findRequiredViewAsType(source, R.id.splash_cloud1, "field 'splashCloud1'", ImageView.class);
    target.splashCloud2 = Utils.findRequiredViewAsType(source, R.id.splash_cloud2, "field 'splashCloud2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A repeated unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashBack = null;
    target.countDownTv = null;
    target.splashCloud1 = null;
    target.splashCloud2 = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
