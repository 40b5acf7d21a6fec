/*
 * Binds ReportFromActivity's image and two text views and routes taps on tv_sure to onClickSure.
 * unbind nulls the fields and detaches the click listener, and it may run only once.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class ReportFromActivity_ViewBinding implements Unbinder {
  private ReportFromActivity target;

  /**
   * Only tv_sure has a handler, so it is the only view kept for unbind.
   */
  private View viewTvSure;

  @UiThread
  public ReportFromActivity_ViewBinding(ReportFromActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFromActivity_ViewBinding(final ReportFromActivity target, View source) {
    this.target = target;

    View view;
    // imPhoto and tvSave need no listeners, so they are looked up and cast in one step.
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickSure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not post the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFromActivity target = this.target;
    // A second call throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvSave = null;
    target.tvSure = null;

    // Detaching the listener stops the retained view from calling onClickSure on a released
    // activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
