package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class WitnessModuleDetailActivity_ViewBinding implements Unbinder {
  private WitnessModuleDetailActivity target;

  private View view2131296811;

  private View view2131296920;

  private View view2131296770;

  private View view2131297018;

  @UiThread
  public WitnessModuleDetailActivity_ViewBinding(WitnessModuleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WitnessModuleDetailActivity_ViewBinding(final WitnessModuleDetailActivity target,
      View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tv_code_detail, "field 'tvCodeDetail' and method 'onClickCodeDetail'");
    target.tvCodeDetail = Utils.castView(view, R.id.tv_code_detail, "field 'tvCodeDetail'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClickRefuse'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClickAccept'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_witness_sure, "field 'tvWitnessSure' and method 'onClickWitness'");
    target.tvWitnessSure = Utils.castView(view, R.id.tv_witness_sure, "field 'tvWitnessSure'", TextView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWitness();
      }
    });
    target.linAcceptRefuse = Utils.findRequiredViewAsType(source, R.id.lin_accept_refuse, "field 'linAcceptRefuse'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.linTest = Utils.findRequiredViewAsType(source, R.id.lin_test, "field 'linTest'", LinearLayout.class);
    target.vTest = Utils.findRequiredView(source, R.id.v_test, "field 'vTest'");
    target.linWitness = Utils.findRequiredViewAsType(source, R.id.lin_witness, "field 'linWitness'", LinearLayout.class);
    target.vWitness = Utils.findRequiredView(source, R.id.v_witness, "field 'vWitness'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WitnessModuleDetailActivity target = this.target;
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
    target.tvCodeDetail = null;
    target.tvRefuse = null;
    target.tvAccept = null;
    target.tvWitnessSure = null;
    target.linAcceptRefuse = null;
    target.tvChange = null;
    target.tvTest = null;
    target.linTest = null;
    target.vTest = null;
    target.linWitness = null;
    target.vWitness = null;

    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
