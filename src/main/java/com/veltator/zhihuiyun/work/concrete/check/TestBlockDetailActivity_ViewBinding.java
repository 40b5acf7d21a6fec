/*
 * Binds the ButterKnife-annotated views of TestBlockDetailActivity by id from a source view. A
 * missing id, or a view of the wrong type, fails with the quoted field name. It also connects the
 * status label's click to onSelectStatus and the grid's item clicks to onClickItem. unbind clears
 * every field and both listeners, and it may run only once.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.CirclePieChart;
import com.veltator.zhihuiyun.view.views.MyPieChart;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

public class TestBlockDetailActivity_ViewBinding implements Unbinder {
  private TestBlockDetailActivity target;

  /**
   * Keeps the tv_click_status view so that unbind can remove its click listener.
   */
  private View view2131296809;

  /**
   * Keeps the grid view so that unbind can remove its item click listener.
   */
  private View view2131296416;

  @UiThread
  public TestBlockDetailActivity_ViewBinding(TestBlockDetailActivity target) {
    // With only an activity given, views are looked up from the window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBlockDetailActivity_ViewBinding(final TestBlockDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.tvEleven = Utils.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.tvThirteen = Utils.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.linCheck = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'linCheck'", LinearLayout.class);
    // This view needs both a field and a handler, so it is found untyped, then cast for the field,
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_click_status, "field 'tvClickStatus' and method 'onSelectStatus'");
    target.tvClickStatus = Utils.castView(view, R.id.tv_click_status, "field 'tvClickStatus'", TextView.class);
    view2131296809 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the popup
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStatus();
      }
    });
    target.rbList = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rbList'", RadioButton.class);
    target.rbChart = Utils.findRequiredViewAsType(source, R.id.rb_chart, "field 'rbChart'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.gv_list, "field 'gvList' and method 'onClickItem'");
    target.gvList = Utils.castView(view, R.id.gv_list, "field 'gvList'", NotScrollGridView.class);
    view2131296416 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on to onClickItem.
        target.onClickItem(p2);
      }
    });
    target.cvCp = Utils.findRequiredViewAsType(source, R.id.cv_cp, "field 'cvCp'", CirclePieChart.class);
    target.myPie = Utils.findRequiredViewAsType(source, R.id.my_pie, "field 'myPie'", MyPieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBlockDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvChange = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvTen = null;
    target.tvEleven = null;
    target.tvTwelve = null;
    target.tvThirteen = null;
    target.tvStatusDesc = null;
    target.tvCheckTime = null;
    target.tvCheckNum = null;
    target.linCheck = null;
    target.tvClickStatus = null;
    target.rbList = null;
    target.rbChart = null;
    target.radioGroup = null;
    target.gvList = null;
    target.cvCp = null;
    target.myPie = null;

    // Removing the listeners drops the handler objects, which hold a reference to the activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    ((AdapterView<?>) view2131296416).setOnItemClickListener(null);
    view2131296416 = null;
  }
}
