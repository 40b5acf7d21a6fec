/*
 * Connects SampleWetFragment's four text views and its area chart to views found by id in an
 * inflated root, and clears all five fields again on unbind.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.AreaChartView;

public class SampleWetFragment_ViewBinding implements Unbinder {
    private SampleWetFragment target;

    @UiThread
    public SampleWetFragment_ViewBinding(SampleWetFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking any of these ids, or holding a view of
        // another class, fails here instead of leaving a field null.
        target.tvWarningNum = Utils.findRequiredViewAsType(source, R.id.tv_warning_num, "field 'tvWarningNum'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
        target.cvArea = Utils.findRequiredViewAsType(source, R.id.cv_area, "field 'cvArea'", AreaChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleWetFragment target = this.target;
        // target is nulled on the first unbind, so any later call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWarningNum = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.tvAverage = null;
        target.cvArea = null;
    }
}
