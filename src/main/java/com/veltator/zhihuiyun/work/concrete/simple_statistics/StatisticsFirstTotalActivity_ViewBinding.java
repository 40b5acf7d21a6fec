/*
 * Generated view binding that looks up each view of the activity's layout, stores it in the
 * matching activity field, and routes clicks on three views to the activity's handler methods. The
 * one-argument constructor delegates to the two-argument one, using the window's decor view as the
 * search root. All lookups and listener wiring happen once, in that constructor, and unbind later
 * reverses them. The activity fields are usable only between construction and unbind.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
import com.veltator.zhihuiyun.view.chartView.DountChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class StatisticsFirstTotalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private StatisticsFirstTotalActivity target;

  /**
   * The three clickable views are kept separately from the activity fields so that unbind can
   * still detach their listeners after nulling the fields.
   */
  private View btnBackView;

  private View tvRightView;

  private View btnDateView;

  @UiThread
  public StatisticsFirstTotalActivity_ViewBinding(StatisticsFirstTotalActivity target) {
    // The decor view covers the whole window, so the content view must already be set; a required
    // view that cannot be found makes the lookup fail rather than leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsFirstTotalActivity_ViewBinding(final StatisticsFirstTotalActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; it appears only in the error raised
    // when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Views with no click handler use the combined find-and-cast helper, so no View reference is
    // kept for them.
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
    btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvKangzhe = Utils.findRequiredViewAsType(source, R.id.tv_kangzhe, "field 'tvKangzhe'", TextView.class);
    target.tvKangya = Utils.findRequiredViewAsType(source, R.id.tv_kangya, "field 'tvKangya'", TextView.class);
    target.tvKangshen = Utils.findRequiredViewAsType(source, R.id.tv_kangshen, "field 'tvKangshen'", TextView.class);
    target.cvDount = Utils.findRequiredViewAsType(source, R.id.cv_dount, "field 'cvDount'", DountChartView.class);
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
    StatisticsFirstTotalActivity target = this.target;
    // A second unbind, or an unbind after a failed one, throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that any later call sees the cleared state.
    this.target = null;

    target.btnBack = null;
    target.tvTitle2 = null;
    target.tvRight = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.dateBegin = null;
    target.dateEnd = null;
    target.llData = null;
    target.btnDate = null;
    target.tvKangzhe = null;
    target.tvKangya = null;
    target.tvKangshen = null;
    target.cvDount = null;
    target.rbtnCode = null;
    target.rbtnIn = null;
    target.rbtnOut = null;
    target.mRadioGroupStatistics = null;
    target.flContainer = null;
    target.cvLine = null;
    target.svTotal = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the view
    // tree no longer keeps it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnDateView.setOnClickListener(null);
    btnDateView = null;
  }
}
