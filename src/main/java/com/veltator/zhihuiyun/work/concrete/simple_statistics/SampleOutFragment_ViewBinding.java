/*
 * Assigns and clears SampleOutFragment's chart field for ButterKnife, which creates this binding
 * from the fragment and its root view. The lookup fails with an exception if cv_bar is missing or
 * is not a BarChartView.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;

public class SampleOutFragment_ViewBinding implements Unbinder {
    private SampleOutFragment target;

    @UiThread
    public SampleOutFragment_ViewBinding(SampleOutFragment target, View source) {
        this.target = target;

        target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleOutFragment target = this.target;
        // Clearing target makes unbind single-use, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvBar = null;
    }
}
