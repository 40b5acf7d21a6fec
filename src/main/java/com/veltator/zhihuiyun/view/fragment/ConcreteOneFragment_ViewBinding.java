/*
 * Connects a ConcreteOneFragment to its inflated view tree. The constructor finds the more button
 * and the four chart views by id, casts each to its declared type, stores it in the fragment's
 * fields and makes the button call onViewClicked. unbind reverses this: it clears those fields and
 * the listener so the fragment holds no views after its view is destroyed.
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
import com.veltator.zhihuiyun.view.chartView.CircleChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class ConcreteOneFragment_ViewBinding implements Unbinder {
  private ConcreteOneFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View imbMoreView;

  @UiThread
  public ConcreteOneFragment_ViewBinding(final ConcreteOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imb_more, "field 'imbMore' and method 'onViewClicked'");
    target.imbMore = Utils.castView(view, R.id.imb_more, "field 'imbMore'", ImageView.class);
    imbMoreView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cvCircle = Utils.findRequiredViewAsType(source, R.id.cv_circle, "field 'cvCircle'", CircleChartView.class);
    target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
    target.cvLineNormal = Utils.findRequiredViewAsType(source, R.id.cv_line_normal, "field 'cvLineNormal'", LineChartView.class);
    target.cvLineSame = Utils.findRequiredViewAsType(source, R.id.cv_line_same, "field 'cvLineSame'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcreteOneFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbMore = null;
    target.cvCircle = null;
    target.cvBar = null;
    target.cvLineNormal = null;
    target.cvLineSame = null;

    imbMoreView.setOnClickListener(null);
    imbMoreView = null;
  }
}
