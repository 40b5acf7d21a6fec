/*
 * Connects CompressionSampleDetailActivity to its layout. The constructor looks up each view by id
 * and stores it in the matching activity field. It also attaches listeners that forward clicks on
 * the state label, the two mode buttons and the grid items to the activity's handlers. The four
 * views that carry listeners are also kept here so that unbind can detach them; unbind clears the
 * activity's view fields and those listeners and may run only once per binding.
 */
package com.veltator.zhihuiyun.work.concrete.sample_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

public class CompressionSampleDetailActivity_ViewBinding implements Unbinder {
  private CompressionSampleDetailActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set in the constructor.
   */
  private View tvStateView;
  private View rbListView;
  private View rbChartView;
  private View gvListView;

  @UiThread
  public CompressionSampleDetailActivity_ViewBinding(CompressionSampleDetailActivity target) {
    // Binds against the activity's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompressionSampleDetailActivity_ViewBinding(final CompressionSampleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBodySize = Utils.findRequiredViewAsType(source, R.id.tv_body_size, "field 'tvBodySize'", TextView.class);
    target.tvStrengthLevel = Utils.findRequiredViewAsType(source, R.id.tv_strength_level, "field 'tvStrengthLevel'", TextView.class);
    target.tvSeepLevel = Utils.findRequiredViewAsType(source, R.id.tv_seep_level, "field 'tvSeepLevel'", TextView.class);
    target.tvLiveMode = Utils.findRequiredViewAsType(source, R.id.tv_live_mode, "field 'tvLiveMode'", TextView.class);
    target.tvNeedAge = Utils.findRequiredViewAsType(source, R.id.tv_need_age, "field 'tvNeedAge'", TextView.class);
    target.llNeedAge = Utils.findRequiredViewAsType(source, R.id.ll_need_age, "field 'llNeedAge'", LinearLayout.class);
    target.tvNeedTemp = Utils.findRequiredViewAsType(source, R.id.tv_need_temp, "field 'tvNeedTemp'", TextView.class);
    target.llNeedTemp = Utils.findRequiredViewAsType(source, R.id.ll_need_temp, "field 'llNeedTemp'", LinearLayout.class);
    target.tvFormingDate = Utils.findRequiredViewAsType(source, R.id.tv_forming_date, "field 'tvFormingDate'", TextView.class);
    target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
    target.tvCodeDate = Utils.findRequiredViewAsType(source, R.id.tv_code_date, "field 'tvCodeDate'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvWitness = Utils.findRequiredViewAsType(source, R.id.tv_witness, "field 'tvWitness'", TextView.class);
    target.tvSampleNum = Utils.findRequiredViewAsType(source, R.id.tv_sample_num, "field 'tvSampleNum'", TextView.class);
    // The view is found first and then cast, because the same view also gets a listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onTvStateClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onTvStateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_list, "field 'rbList' and method 'onTvListClicked'");
    target.rbList = Utils.castView(view, R.id.rb_list, "field 'rbList'", RadioButton.class);
    rbListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chart, "field 'rbChart' and method 'onTvChartClicked'");
    target.rbChart = Utils.castView(view, R.id.rb_chart, "field 'rbChart'", RadioButton.class);
    rbChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChartClicked();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.gv_list, "field 'gvList' and method 'onClickItem'");
    target.gvList = Utils.castView(view, R.id.gv_list, "field 'gvList'", NotScrollGridView.class);
    gvListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onClickItem(p2);
      }
    });
    target.cvCp = Utils.findRequiredViewAsType(source, R.id.cv_cp, "field 'cvCp'", CirclePieChart.class);
    target.llSampleType = Utils.findRequiredViewAsType(source, R.id.ll_sample_type, "field 'llSampleType'", LinearLayout.class);
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompressionSampleDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call is detected by the check
    // above.
    this.target = null;

    target.tvLocation = null;
    target.tvBodySize = null;
    target.tvStrengthLevel = null;
    target.tvSeepLevel = null;
    target.tvLiveMode = null;
    target.tvNeedAge = null;
    target.llNeedAge = null;
    target.tvNeedTemp = null;
    target.llNeedTemp = null;
    target.tvFormingDate = null;
    target.tvSampleDate = null;
    target.tvCodeDate = null;
    target.tvTest = null;
    target.tvWitness = null;
    target.tvSampleNum = null;
    target.tvState = null;
    target.rbList = null;
    target.rbChart = null;
    target.radioGroup = null;
    target.gvList = null;
    target.cvCp = null;
    target.llSampleType = null;
    target.imNoData = null;
    target.tvNoData = null;
    target.linNoData = null;

    // Listeners are removed from the kept views so they stop calling into the activity after
    // unbinding.
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    rbListView.setOnClickListener(null);
    rbListView = null;
    rbChartView.setOnClickListener(null);
    rbChartView = null;
    ((AdapterView<?>) gvListView).setOnItemClickListener(null);
    gvListView = null;
  }
}
