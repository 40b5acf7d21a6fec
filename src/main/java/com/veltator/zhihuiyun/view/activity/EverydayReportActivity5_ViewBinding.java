/*
 * Attaches the summary activity's nine view fields to views looked up by id, and nulls them in
 * unbind. The one-argument constructor searches under the window's decor view. Each lookup fails
 * on a missing id or a wrong view type, and a second unbind call throws.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.schedule.DataView;

public class EverydayReportActivity5_ViewBinding implements Unbinder {
    private EverydayReportActivity5 target;

    @UiThread
    public EverydayReportActivity5_ViewBinding(EverydayReportActivity5 target) {
        // The activity's content view must already be set, because every id is searched under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EverydayReportActivity5_ViewBinding(EverydayReportActivity5 target, View source) {
        this.target = target;

        // Lookups run in field order, so an exception part-way leaves the later fields unset.
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
        target.tvWaitProject = Utils.findRequiredViewAsType(source, R.id.tv_wait_project, "field 'tvWaitProject'", TextView.class);
        target.tvWaiteSample = Utils.findRequiredViewAsType(source, R.id.tv_waite_sample, "field 'tvWaiteSample'", TextView.class);
        target.tvYesProject = Utils.findRequiredViewAsType(source, R.id.tv_yes_project, "field 'tvYesProject'", TextView.class);
        target.tvYesSample = Utils.findRequiredViewAsType(source, R.id.tv_yes_sample, "field 'tvYesSample'", TextView.class);
        target.linJianceLay = Utils.findRequiredViewAsType(source, R.id.lin_jiance_lay, "field 'linJianceLay'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EverydayReportActivity5 target = this.target;
        // A repeated call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields set in the constructor are nulled here, so the activity must not use
        // them after unbind.
        target.dataView = null;
        target.tvCountTime = null;
        target.tvWaitProject = null;
        target.tvWaiteSample = null;
        target.tvYesProject = null;
        target.tvYesSample = null;
        target.linJianceLay = null;
        target.scrollview = null;
        target.tvNoData = null;
    }
}
