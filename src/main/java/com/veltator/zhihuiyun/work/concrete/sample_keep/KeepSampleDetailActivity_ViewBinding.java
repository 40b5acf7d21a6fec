/*
 * Looks up the container, both radio buttons, the radio group and both indicator views of
 * KeepSampleDetailActivity by id, and sets them back to null on unbind.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class KeepSampleDetailActivity_ViewBinding implements Unbinder {
  private KeepSampleDetailActivity target;

  @UiThread
  public KeepSampleDetailActivity_ViewBinding(KeepSampleDetailActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepSampleDetailActivity_ViewBinding(KeepSampleDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type.
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
    target.rb3d = Utils.findRequiredViewAsType(source, R.id.rb_3d, "field 'rb3d'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.mRadioGroupMain = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_main, "field 'mRadioGroupMain'", RadioGroup.class);
    // The indicators are only needed as plain View, so no type check is made.
    target.v3d = Utils.findRequiredView(source, R.id.v_3d, "field 'v3d'");
    target.vVideo = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepSampleDetailActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmContainer = null;
    target.rb3d = null;
    target.rbVideo = null;
    target.mRadioGroupMain = null;
    target.v3d = null;
    target.vVideo = null;
  }
}
