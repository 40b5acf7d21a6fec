/*
 * Wires a StatisticsFirstDetailActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the matching activity field. It also gives the date button a
 * debounced click handler that calls the activity's onViewClicked. unbind undoes this by clearing
 * every field and the listener, and it may run only once for each binding.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class StatisticsFirstDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  private StatisticsFirstDetailActivity target;

  /**
   * Kept apart from target.btnDate so that unbind can still detach the listener after the activity
   * field has been cleared.
   */
  private View dateButtonView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public StatisticsFirstDetailActivity_ViewBinding(StatisticsFirstDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsFirstDetailActivity_ViewBinding(final StatisticsFirstDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or if the view has a different type.
    // The quoted text only names the member in that error message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    View view;
    // The date button is looked up once and used for both the field and the click binding, which
    // is why its description names both.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
    dateButtonView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one that was just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvKangzhe = Utils.findRequiredViewAsType(source, R.id.tv_kangzhe, "field 'tvKangzhe'", TextView.class);
    target.tvKangya = Utils.findRequiredViewAsType(source, R.id.tv_kangya, "field 'tvKangya'", TextView.class);
    target.tvKangshen = Utils.findRequiredViewAsType(source, R.id.tv_kangshen, "field 'tvKangshen'", TextView.class);
    target.tvSameKeep = Utils.findRequiredViewAsType(source, R.id.tv_same_keep, "field 'tvSameKeep'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.rbtnCode = Utils.findRequiredViewAsType(source, R.id.rbtn_code, "field 'rbtnCode'", RadioButton.class);
    target.rbtnIn = Utils.findRequiredViewAsType(source, R.id.rbtn_in, "field 'rbtnIn'", RadioButton.class);
    target.rbtnOut = Utils.findRequiredViewAsType(source, R.id.rbtn_out, "field 'rbtnOut'", RadioButton.class);
    target.mRadioGroupStatistics = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_statistics, "field 'mRadioGroupStatistics'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.cvLine = Utils.findRequiredViewAsType(source, R.id.cv_line, "field 'cvLine'", LineChartView.class);
    target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFirstDetailActivity target = this.target;
    // A second unbind fails here instead of working on an activity whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvToday = null;
    target.dateBegin = null;
    target.dateEnd = null;
    target.llData = null;
    target.btnDate = null;
    target.tvKangzhe = null;
    target.tvKangya = null;
    target.tvKangshen = null;
    target.tvSameKeep = null;
    target.tablayout = null;
    target.viewPage = null;
    target.rbtnCode = null;
    target.rbtnIn = null;
    target.rbtnOut = null;
    target.mRadioGroupStatistics = null;
    target.flContainer = null;
    target.cvLine = null;
    target.svTotal = null;

    // Clearing the listener drops the anonymous handler's reference to the activity.
    dateButtonView.setOnClickListener(null);
    dateButtonView = null;
  }
}
