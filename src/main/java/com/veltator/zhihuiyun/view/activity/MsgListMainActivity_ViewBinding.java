/*
 * Binds MsgListMainActivity's views to its fields and routes the list's click and long-press
 * events to onItemClickList and onItemLongClickList. unbind clears those fields and listeners, and
 * it may be called only once per binding.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class MsgListMainActivity_ViewBinding implements Unbinder {
  private MsgListMainActivity target;

  private View lvListView;

  @UiThread
  public MsgListMainActivity_ViewBinding(MsgListMainActivity target) {
    // Without an explicit root view, all lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListMainActivity_ViewBinding(final MsgListMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout and fields must match.
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    View view;
    // The ListView is kept in lvListView so unbind can detach both listeners after the activity
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.lv_list, "field 'lvList', method 'onItemClickList', and method 'onItemLongClickList'");
    target.lvList = Utils.castView(view, R.id.lv_list, "field 'lvList'", ListView.class);
    lvListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickList(position);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The long-press result is passed on as the handler returns it; true consumes the event.
        return target.onItemLongClickList(itemView, position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields and listeners are
    // reset.
    this.target = null;

    target.imNoData = null;
    target.tvNoData = null;
    target.linNoData = null;
    target.lvList = null;

    ((AdapterView<?>) lvListView).setOnItemClickListener(null);
    ((AdapterView<?>) lvListView).setOnItemLongClickListener(null);
    lvListView = null;
  }
}
