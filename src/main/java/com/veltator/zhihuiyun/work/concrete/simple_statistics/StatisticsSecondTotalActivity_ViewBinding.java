/*
 * Connects the activity's annotated view fields and click handlers to views found under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root, so the activity's content must already be set. Every lookup goes through
 * ButterKnife's Utils, which throws when a required id is missing or has the wrong type, and names
 * the field in the message. The three clickable views are kept in fields so unbind can detach
 * their listeners, and unbind may succeed only once.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;

public class StatisticsSecondTotalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private StatisticsSecondTotalActivity target;

  /**
   * These three fields keep the click targets so unbind can remove their listeners without looking
   * the views up again.
   */
  private View backClickView;
  private View rightClickView;
  private View dateClickView;

  @UiThread
  public StatisticsSecondTotalActivity_ViewBinding(StatisticsSecondTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsSecondTotalActivity_ViewBinding(final StatisticsSecondTotalActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, then cast for the field and given the click
    // listener, so one lookup serves both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // onBackClicked. The other two click bindings use the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'tvNormalNum'", TextView.class);
    target.cvCircleTemp = Utils.findRequiredViewAsType(source, R.id.cv_circle_temp, "field 'cvCircleTemp'", CirclePieChart.class);
    target.cvCircleHumidity = Utils.findRequiredViewAsType(source, R.id.cv_circle_humidity, "field 'cvCircleHumidity'", CirclePieChart.class);
    target.countTemp = Utils.findRequiredViewAsType(source, R.id.count_temp, "field 'countTemp'", TextView.class);
    target.countHumidity = Utils.findRequiredViewAsType(source, R.id.count_humidity, "field 'countHumidity'", TextView.class);
    target.cvArea = Utils.findRequiredViewAsType(source, R.id.cv_area, "field 'cvArea'", AreaChartView.class);
    target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsSecondTotalActivity target = this.target;
    // A second call to unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.btnBack = null;
    target.tvTitle2 = null;
    target.tvRight = null;
    target.tvToday = null;
    target.dateBegin = null;
    target.dateEnd = null;
    target.llData = null;
    target.btnDate = null;
    target.tvNormalNum = null;
    target.cvCircleTemp = null;
    target.cvCircleHumidity = null;
    target.countTemp = null;
    target.countHumidity = null;
    target.cvArea = null;
    target.svTotal = null;

    // Removing the listeners stops the views from holding callbacks into the activity, and the
    // stored references are released afterwards.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
