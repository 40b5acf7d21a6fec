/*
 * Looks up the five views that YesCheckTestBlockActivity declares with @BindView from the source
 * tree and assigns them to its fields. No listeners are installed, so unbind only nulls those
 * fields after checking that the binding was not already cleared.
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

public class YesCheckTestBlockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind turns a second call into an
   * IllegalStateException.
   */
  private YesCheckTestBlockActivity target;

  @UiThread
  public YesCheckTestBlockActivity_ViewBinding(YesCheckTestBlockActivity target) {
    // Binding from the decor view requires the activity's content view to be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesCheckTestBlockActivity_ViewBinding(YesCheckTestBlockActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws with the field name
    // in the message.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.lvTestBlock = Utils.findRequiredViewAsType(source, R.id.lv_test_block, "field 'lvTestBlock'", ListView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesCheckTestBlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.linNoData = null;
    target.lvTestBlock = null;
    target.tvTotal = null;
    target.llTotal = null;
  }
}
