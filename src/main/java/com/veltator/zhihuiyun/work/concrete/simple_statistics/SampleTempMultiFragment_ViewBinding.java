/*
 * Looks up the cv_line and cv_bar views in the given root view, assigns them to the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;
import com.veltator.zhihuiyun.view.chartView.LineChartView;

public class SampleTempMultiFragment_ViewBinding implements Unbinder {
    private SampleTempMultiFragment target;

    @UiThread
    public SampleTempMultiFragment_ViewBinding(SampleTempMultiFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking the id or holding a view of another class
        // fails here, and the quoted field name is used in that failure message.
        target.cvLine = Utils.findRequiredViewAsType(source, R.id.cv_line, "field 'cvLine'", LineChartView.class);
        target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleTempMultiFragment target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvLine = null;
        target.cvBar = null;
    }
}
