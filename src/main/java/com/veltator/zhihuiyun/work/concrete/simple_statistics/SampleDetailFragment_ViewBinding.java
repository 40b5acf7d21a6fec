/*
 * Binds the fragment's donut chart field to the cv_dount view in a given root, and clears it on
 * unbind.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.DountChartView;

public class SampleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbound.
   */
  private SampleDetailFragment target;

  @UiThread
  public SampleDetailFragment_ViewBinding(SampleDetailFragment target, View source) {
    this.target = target;

    // Throws if cv_dount is missing or is not a DountChartView.
    target.cvDount = Utils.findRequiredViewAsType(source, R.id.cv_dount, "field 'cvDount'", DountChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleDetailFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvDount = null;
  }
}
