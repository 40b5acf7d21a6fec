/*
 * Connects TestModuleDetailActivity's annotated fields to views found under a root view, and sends
 * clicks on tv_apply and tv_code_detail to onClickApply and onClickCodeDetail. The constructor
 * fills every field, and unbind reverses this by clearing the fields and removing the two click
 * listeners, so it must be called at most once.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class TestModuleDetailActivity_ViewBinding implements Unbinder {
  private TestModuleDetailActivity target;

  /**
   * Holds the tv_apply view so that unbind can remove its click listener after the target's fields
   * have been cleared.
   */
  private View view2131296775;

  /**
   * Holds the tv_code_detail view for the same listener removal in unbind.
   */
  private View view2131296811;

  @UiThread
  public TestModuleDetailActivity_ViewBinding(TestModuleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestModuleDetailActivity_ViewBinding(final TestModuleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the layout or the view has the wrong type.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvStrengthLevel = Utils.findRequiredViewAsType(source, R.id.tv_strength_level, "field 'tvStrengthLevel'", TextView.class);
    target.tvSeepLevel = Utils.findRequiredViewAsType(source, R.id.tv_seep_level, "field 'tvSeepLevel'", TextView.class);
    target.tvFormingDate = Utils.findRequiredViewAsType(source, R.id.tv_forming_date, "field 'tvFormingDate'", TextView.class);
    target.tvLiveMode = Utils.findRequiredViewAsType(source, R.id.tv_live_mode, "field 'tvLiveMode'", TextView.class);
    target.tvNeedAge = Utils.findRequiredViewAsType(source, R.id.tv_need_age, "field 'tvNeedAge'", TextView.class);
    target.tvBodySize = Utils.findRequiredViewAsType(source, R.id.tv_body_size, "field 'tvBodySize'", TextView.class);
    target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
    target.tvWitness = Utils.findRequiredViewAsType(source, R.id.tv_witness, "field 'tvWitness'", TextView.class);
    target.tvSampleNum = Utils.findRequiredViewAsType(source, R.id.tv_sample_num, "field 'tvSampleNum'", TextView.class);
    target.tvCurStatus = Utils.findRequiredViewAsType(source, R.id.tv_cur_status, "field 'tvCurStatus'", TextView.class);
    // The view is looked up once and then used both to fill the field and to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClickApply'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131296775 = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls back through the captured target, which is why unbind has to detach
        // it.
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_detail, "field 'tvCodeDetail' and method 'onClickCodeDetail'");
    target.tvCodeDetail = Utils.castView(view, R.id.tv_code_detail, "field 'tvCodeDetail'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeDetail();
      }
    });
    // These two fields are typed as plain View, so they need no cast.
    target.vWitness = Utils.findRequiredView(source, R.id.v_witness, "field 'vWitness'");
    target.linWitness = Utils.findRequiredViewAsType(source, R.id.lin_witness, "field 'linWitness'", LinearLayout.class);
    target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
    target.vSampleNum = Utils.findRequiredView(source, R.id.v_sample_num, "field 'vSampleNum'");
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestModuleDetailActivity target = this.target;
    // A second unbind fails here instead of writing to a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvStrengthLevel = null;
    target.tvSeepLevel = null;
    target.tvFormingDate = null;
    target.tvLiveMode = null;
    target.tvNeedAge = null;
    target.tvBodySize = null;
    target.tvSampleDate = null;
    target.tvWitness = null;
    target.tvSampleNum = null;
    target.tvCurStatus = null;
    target.tvApply = null;
    target.tvCodeDetail = null;
    target.vWitness = null;
    target.linWitness = null;
    target.linStatus = null;
    target.vSampleNum = null;
    target.tvChange = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
