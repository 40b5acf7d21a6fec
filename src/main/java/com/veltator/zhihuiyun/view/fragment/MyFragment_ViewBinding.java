/*
 * Connects MyFragment's four click handlers to their views. The constructor looks up each id in
 * source, keeps the view in a field and installs a debouncing listener that calls the matching
 * method on target. unbind removes those listeners and clears the references.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each view is kept only so unbind can remove its listener later.
   */
  private View view2131296443;

  private View view2131296526;

  private View view2131296496;

  private View view2131296514;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, if the id is absent from
    // source, so the layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.im_photo, "method 'onClickPhoto'");
    view2131296443 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets, so
    // rapid taps open the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_us, "method 'onClickAboutUs'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_help, "method 'onClickHelp'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set, "method 'onClickSet'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here; target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
