/*
 * Binds the fragment's bar chart field to the cv_bar view in a given root, and clears it on
 * unbind.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;

public class SampleCodeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private SampleCodeFragment target;

  @UiThread
  public SampleCodeFragment_ViewBinding(SampleCodeFragment target, View source) {
    this.target = target;

    // Throws if cv_bar is absent or is not a BarChartView.
    target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleCodeFragment target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBar = null;
  }
}
