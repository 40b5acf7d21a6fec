/*
 * Binds the activity's five view fields to views looked up by id, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.veltator.zhihuiyun.work.concrete.sample_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class CompressionSampleListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared.
   */
  private CompressionSampleListActivity target;

  @UiThread
  public CompressionSampleListActivity_ViewBinding(CompressionSampleListActivity target) {
    // The decor view is the search root, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompressionSampleListActivity_ViewBinding(CompressionSampleListActivity target,
      View source) {
    this.target = target;

    // Throws if an id is missing or has another view type; the quoted field name appears in that
    // error.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompressionSampleListActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvNoData = null;
    target.linNoData = null;
    target.tvTotal = null;
    target.llTotal = null;
  }
}
