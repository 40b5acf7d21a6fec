package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

/**
 * Copies the seven views from MainActivity's layout into its fields, and clears them again in
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type fails here, not later.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbtnHome = Utils.findRequiredViewAsType(source, R.id.rbtn_home, "field 'rbtnHome'", RadioButton.class);
    target.rbtnType = Utils.findRequiredViewAsType(source, R.id.rbtn_type, "field 'rbtnType'", RadioButton.class);
    target.rbtnMsg = Utils.findRequiredViewAsType(source, R.id.rbtn_msg, "field 'rbtnMsg'", RadioButton.class);
    target.rbtnMy = Utils.findRequiredViewAsType(source, R.id.rbtn_my, "field 'rbtnMy'", RadioButton.class);
    target.mRadioGroupMain = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_main, "field 'mRadioGroupMain'", RadioGroup.class);
    target.tvNotRead = Utils.findRequiredViewAsType(source, R.id.tv_not_read, "field 'tvNotRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rbtnHome = null;
    target.rbtnType = null;
    target.rbtnMsg = null;
    target.rbtnMy = null;
    target.mRadioGroupMain = null;
    target.tvNotRead = null;
  }
}
