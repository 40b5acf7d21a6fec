/*
 * Finds the activity's five annotated views by id inside a root view and stores them in its
 * fields, then sets those fields back to null on unbind; it holds the activity only until unbind.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class YesWitnessTestBlockActivity_ViewBinding implements Unbinder {
    private YesWitnessTestBlockActivity target;

    @UiThread
    public YesWitnessTestBlockActivity_ViewBinding(YesWitnessTestBlockActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YesWitnessTestBlockActivity_ViewBinding(YesWitnessTestBlockActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // of another class.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
        target.lvTestBlock = Utils.findRequiredViewAsType(source, R.id.lv_test_block, "field 'lvTestBlock'", ListView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YesWitnessTestBlockActivity target = this.target;
        // Unbinding works once: the target is cleared first, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.linNoData = null;
        target.lvTestBlock = null;
        target.tvTotal = null;
        target.llTotal = null;
    }
}
