/*
 * Connects the five annotated view fields of TestBlockListActivity to views found by id, and sets
 * them back to null on unbind.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class TestBlockListActivity_ViewBinding implements Unbinder {
  private TestBlockListActivity target;

  @UiThread
  public TestBlockListActivity_ViewBinding(TestBlockListActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBlockListActivity_ViewBinding(TestBlockListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.lvTestBlock = Utils.findRequiredViewAsType(source, R.id.lv_test_block, "field 'lvTestBlock'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBlockListActivity target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps any later call from reaching the activity.
    this.target = null;

    target.lvTestBlock = null;
    target.tvNoData = null;
    target.linNoData = null;
    target.tvTotal = null;
    target.llTotal = null;
  }
}
