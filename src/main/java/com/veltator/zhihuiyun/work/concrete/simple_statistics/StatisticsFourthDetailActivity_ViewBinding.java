/*
 * Generated view binding for the detail activity that finds each required view from the window's
 * decor view, or from a given root, assigns it to the activity's field, and routes clicks on the
 * date button to onViewClicked. unbind nulls every bound field and detaches that one listener, and
 * it can run only once.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class StatisticsFourthDetailActivity_ViewBinding implements Unbinder {
  private StatisticsFourthDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's btnDate field has been
   * nulled.
   */
  private View btnDateView;

  @UiThread
  public StatisticsFourthDetailActivity_ViewBinding(StatisticsFourthDetailActivity target) {
    // The content view must already be set, because each required view that is missing from the
    // decor view makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsFourthDetailActivity_ViewBinding(final StatisticsFourthDetailActivity target,
      View source) {
    this.target = target;

    // Used only for the date button, which needs its plain View reference for listener wiring.
    View view;
    target.tvTempNum = Utils.findRequiredViewAsType(source, R.id.tv_temp_num, "field 'tvTempNum'", TextView.class);
    target.llAve = Utils.findRequiredViewAsType(source, R.id.ll_ave, "field 'llAve'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
    btnDateView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cvArea = Utils.findRequiredViewAsType(source, R.id.cv_area, "field 'cvArea'", AreaChartView.class);
    target.cvLine = Utils.findRequiredViewAsType(source, R.id.cv_line, "field 'cvLine'", LineChartView.class);
    target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFourthDetailActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTempNum = null;
    target.llAve = null;
    target.tvToday = null;
    target.dateBegin = null;
    target.dateEnd = null;
    target.llData = null;
    target.btnDate = null;
    target.tvName = null;
    target.cvArea = null;
    target.cvLine = null;
    target.svTotal = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
  }
}
