/*
 * Connects a SampleWetMultiFragment to its inflated layout: the constructor finds the line chart
 * and the bar chart by id and stores them in the fragment's fields, and unbind clears both. unbind
 * works once; a second call throws because the target reference is already null.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class SampleWetMultiFragment_ViewBinding implements Unbinder {
  private SampleWetMultiFragment target;

  @UiThread
  public SampleWetMultiFragment_ViewBinding(SampleWetMultiFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when the id is missing or the view is not
    // the requested chart type.
    target.cvLine = Utils.findRequiredViewAsType(source, R.id.cv_line, "field 'cvLine'", LineChartView.class);
    target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleWetMultiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLine = null;
    target.cvBar = null;
  }
}
