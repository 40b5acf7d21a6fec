/*
 * Binds the six widgets of TestCodeDetailActivity's detail screen to its fields by id and clears
 * them again in unbind, with no click listeners involved. By default the search root is the decor
 * view. Binding throws if an id is missing or its view has the wrong widget type, and unbind
 * throws if called a second time.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.BorderGridView;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;

public class TestCodeDetailActivity_ViewBinding implements Unbinder {
  private TestCodeDetailActivity target;

  @UiThread
  public TestCodeDetailActivity_ViewBinding(TestCodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCodeDetailActivity_ViewBinding(TestCodeDetailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
    target.tvCancelNum = Utils.findRequiredViewAsType(source, R.id.tv_cancel_num, "field 'tvCancelNum'", TextView.class);
    // The two grids are checked against the custom NotScrollGridView and BorderGridView classes,
    // so the layout must use those classes or subclasses of them for these ids.
    target.gvCancel = Utils.findRequiredViewAsType(source, R.id.gv_cancel, "field 'gvCancel'", NotScrollGridView.class);
    target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
    target.gvAlready = Utils.findRequiredViewAsType(source, R.id.gv_already, "field 'gvAlready'", BorderGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above.
    this.target = null;

    target.tvTime = null;
    target.tvInNum = null;
    target.tvCancelNum = null;
    target.gvCancel = null;
    target.tvAlreadyNum = null;
    target.gvAlready = null;
  }
}
