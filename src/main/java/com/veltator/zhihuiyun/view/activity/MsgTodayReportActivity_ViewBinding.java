/*
 * Connects the fields of MsgTodayReportActivity to the views of its layout and later releases
 * them. A constructor looks up each view by id under a root view and stores it into the matching
 * activity field, and unbind nulls those same fields. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must be set before binding. Each
 * binding can be unbound once; a second call throws.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.schedule.DataView;

public class MsgTodayReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already
   * released.
   */
  private MsgTodayReportActivity target;

  @UiThread
  public MsgTodayReportActivity_ViewBinding(MsgTodayReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTodayReportActivity_ViewBinding(MsgTodayReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view has another class, so every id below must exist in the layout with a
    // matching type.
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTemperatureTime = Utils.findRequiredViewAsType(source, R.id.tv_temperature_time, "field 'tvTemperatureTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tvBlockState = Utils.findRequiredViewAsType(source, R.id.tv_block_state, "field 'tvBlockState'", TextView.class);
    target.tvDetectionTime = Utils.findRequiredViewAsType(source, R.id.tv_detection_time, "field 'tvDetectionTime'", TextView.class);
    target.tvDetectionState = Utils.findRequiredViewAsType(source, R.id.tv_detection_state, "field 'tvDetectionState'", TextView.class);
    target.tvApproachingAge = Utils.findRequiredViewAsType(source, R.id.tv_approaching_age, "field 'tvApproachingAge'", TextView.class);
    target.tvOutFrameAge = Utils.findRequiredViewAsType(source, R.id.tv_out_frame_age, "field 'tvOutFrameAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTodayReportActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the activity holds no view references after
    // unbinding.
    target.dataView = null;
    target.scrollview = null;
    target.tvNoData = null;
    target.tvTemperatureTime = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.tvBlockState = null;
    target.tvDetectionTime = null;
    target.tvDetectionState = null;
    target.tvApproachingAge = null;
    target.tvOutFrameAge = null;
  }
}
