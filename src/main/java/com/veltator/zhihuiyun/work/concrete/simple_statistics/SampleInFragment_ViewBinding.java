/*
 * Binds and releases SampleInFragment's chart field for ButterKnife, which constructs this class
 * from the fragment and its root view. The constructor looks up cv_bar in that view, and unbind
 * clears the field again.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.chartView.BarChartView;

public class SampleInFragment_ViewBinding implements Unbinder {
    private SampleInFragment target;

    @UiThread
    public SampleInFragment_ViewBinding(SampleInFragment target, View source) {
        this.target = target;

        // Fails with an exception if cv_bar is missing from the layout or is not a BarChartView.
        target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", BarChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleInFragment target = this.target;
        // Target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvBar = null;
    }
}
