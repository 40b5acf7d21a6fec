/*
 * Binds WitnessCodeDetailActivity's six annotated fields to views in its layout and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root,
 * so setContentView must already have run. Each id is resolved with findRequiredViewAsType, which
 * throws when the view is missing or of another type.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.BorderGridView;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

public class WitnessCodeDetailActivity_ViewBinding implements Unbinder {
    private WitnessCodeDetailActivity target;

    @UiThread
    public WitnessCodeDetailActivity_ViewBinding(WitnessCodeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WitnessCodeDetailActivity_ViewBinding(WitnessCodeDetailActivity target, View source) {
        this.target = target;

        // The quoted field names only appear in the exception text when a lookup fails.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        target.tvCancelNum = Utils.findRequiredViewAsType(source, R.id.tv_cancel_num, "field 'tvCancelNum'", TextView.class);
        target.gvCancel = Utils.findRequiredViewAsType(source, R.id.gv_cancel, "field 'gvCancel'", NotScrollGridView.class);
        target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
        target.gvAlready = Utils.findRequiredViewAsType(source, R.id.gv_already, "field 'gvAlready'", BorderGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WitnessCodeDetailActivity target = this.target;
        // A second unbind finds target null and throws, since the first call cleared the
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvInNum = null;
        target.tvCancelNum = null;
        target.gvCancel = null;
        target.tvAlreadyNum = null;
        target.gvAlready = null;
    }
}
