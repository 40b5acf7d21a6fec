/*
 * Connects the activity's annotated view fields to the real views in its layout and detaches them
 * again. The constructors look up each view by resource id under a root view and assign it to the
 * matching field. Each lookup fails with an exception if the view is missing or has a different
 * type. unbind sets every field back to null and works only once per binding.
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
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.NotScrollListView;

public class StatisticsThirdDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which also marks the binding
     * as released.
     */
    private StatisticsThirdDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content
     * layout can be found.
     */
    @UiThread
    public StatisticsThirdDetailActivity_ViewBinding(StatisticsThirdDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view; all lookups search only under this view.
     */
    @UiThread
    public StatisticsThirdDetailActivity_ViewBinding(StatisticsThirdDetailActivity target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when a view is missing or
        // has the wrong type, naming the field that could not be bound.
        target.ivMachineCode = Utils.findRequiredViewAsType(source, R.id.iv_machine_code, "field 'ivMachineCode'", ImageView.class);
        target.ivMachineMain = Utils.findRequiredViewAsType(source, R.id.iv_machine_main, "field 'ivMachineMain'", ImageView.class);
        target.lvMachineMain = Utils.findRequiredViewAsType(source, R.id.lv_machine_main, "field 'lvMachineMain'", LinearLayout.class);
        target.ivMachineWet = Utils.findRequiredViewAsType(source, R.id.iv_machine_wet, "field 'ivMachineWet'", ImageView.class);
        target.ivMachineCamera = Utils.findRequiredViewAsType(source, R.id.iv_machine_camera, "field 'ivMachineCamera'", ImageView.class);
        target.tvMachineNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_normal_num, "field 'tvMachineNormalNum'", TextView.class);
        target.lvNormalOnline = Utils.findRequiredViewAsType(source, R.id.lv_normal_online, "field 'lvNormalOnline'", NotScrollListView.class);
        target.llNormalOn = Utils.findRequiredViewAsType(source, R.id.ll_normal_on, "field 'llNormalOn'", LinearLayout.class);
        target.lvNormalOffline = Utils.findRequiredViewAsType(source, R.id.lv_normal_offline, "field 'lvNormalOffline'", NotScrollListView.class);
        target.llNormalOff = Utils.findRequiredViewAsType(source, R.id.ll_normal_off, "field 'llNormalOff'", LinearLayout.class);
        target.lvNormalOwe = Utils.findRequiredViewAsType(source, R.id.lv_normal_owe, "field 'lvNormalOwe'", NotScrollListView.class);
        target.llNormalOwe = Utils.findRequiredViewAsType(source, R.id.ll_normal_owe, "field 'llNormalOwe'", LinearLayout.class);
        target.lvNormalBroke = Utils.findRequiredViewAsType(source, R.id.lv_normal_broke, "field 'lvNormalBroke'", NotScrollListView.class);
        target.llNormalBroke = Utils.findRequiredViewAsType(source, R.id.ll_normal_broke, "field 'llNormalBroke'", LinearLayout.class);
        target.tvMachineSameNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_same_num, "field 'tvMachineSameNum'", TextView.class);
        target.lvSameOnline = Utils.findRequiredViewAsType(source, R.id.lv_same_online, "field 'lvSameOnline'", NotScrollListView.class);
        target.llSameOn = Utils.findRequiredViewAsType(source, R.id.ll_same_on, "field 'llSameOn'", LinearLayout.class);
        target.lvSameOffline = Utils.findRequiredViewAsType(source, R.id.lv_same_offline, "field 'lvSameOffline'", NotScrollListView.class);
        target.llSameOff = Utils.findRequiredViewAsType(source, R.id.ll_same_off, "field 'llSameOff'", LinearLayout.class);
        target.lvSameOwe = Utils.findRequiredViewAsType(source, R.id.lv_same_owe, "field 'lvSameOwe'", NotScrollListView.class);
        target.llSameOwe = Utils.findRequiredViewAsType(source, R.id.ll_same_owe, "field 'llSameOwe'", LinearLayout.class);
        target.lvSameBroke = Utils.findRequiredViewAsType(source, R.id.lv_same_broke, "field 'lvSameBroke'", NotScrollListView.class);
        target.llSameBroke = Utils.findRequiredViewAsType(source, R.id.ll_same_broke, "field 'llSameBroke'", LinearLayout.class);
        target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
    }

    /**
     * Releases all view references held by the activity, so the views are not kept reachable
     * through its fields after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticsThirdDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a later unbind call fails at the check
        // above.
        this.target = null;

        // Every field assigned in the constructor is reset here, so none of them is left pointing
        // at an old view.
        target.ivMachineCode = null;
        target.ivMachineMain = null;
        target.lvMachineMain = null;
        target.ivMachineWet = null;
        target.ivMachineCamera = null;
        target.tvMachineNormalNum = null;
        target.lvNormalOnline = null;
        target.llNormalOn = null;
        target.lvNormalOffline = null;
        target.llNormalOff = null;
        target.lvNormalOwe = null;
        target.llNormalOwe = null;
        target.lvNormalBroke = null;
        target.llNormalBroke = null;
        target.tvMachineSameNum = null;
        target.lvSameOnline = null;
        target.llSameOn = null;
        target.lvSameOffline = null;
        target.llSameOff = null;
        target.lvSameOwe = null;
        target.llSameOwe = null;
        target.lvSameBroke = null;
        target.llSameBroke = null;
        target.svTotal = null;
    }
}
