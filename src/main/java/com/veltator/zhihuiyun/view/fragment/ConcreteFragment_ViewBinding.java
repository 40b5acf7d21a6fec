/*
 * Connects ConcreteFragment's fields to its layout views and the more button to onViewClicked. The
 * constructor looks up each view by id and expected type and assigns it to the target. unbind
 * nulls those fields and removes the listener, and it may run only once per binding.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;
import com.veltator.zhihuiyun.view.chartView.StackBarChartView;

public class ConcreteFragment_ViewBinding implements Unbinder {
  private ConcreteFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target reference has been cleared.
   */
  private View imbMoreView;

  @UiThread
  public ConcreteFragment_ViewBinding(final ConcreteFragment target, View source) {
    this.target = target;

    View view;
    target.cvStack = Utils.findRequiredViewAsType(source, R.id.cv_stack, "field 'cvStack'", StackBarChartView.class);
    target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
    target.cvLineNormal = Utils.findRequiredViewAsType(source, R.id.cv_line_normal, "field 'cvLineNormal'", LineChartView.class);
    target.cvLineSame = Utils.findRequiredViewAsType(source, R.id.cv_line_same, "field 'cvLineSame'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.imb_more, "field 'imbMore' and method 'onViewClicked'");
    target.imbMore = Utils.castView(view, R.id.imb_more, "field 'imbMore'", ImageView.class);
    imbMoreView = view;
    // DebouncingOnClickListener drops clicks that follow too closely and passes the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcreteFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvStack = null;
    target.cvBar = null;
    target.cvLineNormal = null;
    target.cvLineSame = null;
    target.imbMore = null;

    imbMoreView.setOnClickListener(null);
    imbMoreView = null;
  }
}
