/*
 * Connects SampleTempFragment's four text views and its area chart for ButterKnife, which builds
 * this binding from the fragment and its root view. The constructor looks each id up in that view
 * and fails with an exception if one is absent or of another type. unbind nulls every field, which
 * lets the fragment's network callbacks detect a destroyed view by testing cvArea.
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

public class SampleTempFragment_ViewBinding implements Unbinder {
    private SampleTempFragment target;

    @UiThread
    public SampleTempFragment_ViewBinding(SampleTempFragment target, View source) {
        this.target = target;

        // Each lookup searches the given root view; the string argument only names the field in
        // the exception message.
        target.tvWarningNum = Utils.findRequiredViewAsType(source, R.id.tv_warning_num, "field 'tvWarningNum'",
                TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
        target.cvArea = Utils.findRequiredViewAsType(source, R.id.cv_area, "field 'cvArea'", AreaChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleTempFragment target = this.target;
        // Target is cleared first, so a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWarningNum = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.tvAverage = null;
        // cvArea becoming null is what SampleTempFragment's errorBack and dataBack check to skip
        // drawing after the view is gone.
        target.cvArea = null;
    }
}
