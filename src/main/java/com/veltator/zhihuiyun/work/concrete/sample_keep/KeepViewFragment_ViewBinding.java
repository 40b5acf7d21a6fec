/*
 * Binds the five view fields of KeepViewFragment from a given root and sends clicks on both image
 * buttons to onViewClicked. unbind clears the fields and removes those click listeners.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class KeepViewFragment_ViewBinding implements Unbinder {
  private KeepViewFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View imbHenpinView;
  private View imbDetailView;

  @UiThread
  public KeepViewFragment_ViewBinding(final KeepViewFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.llMsgNone = Utils.findRequiredViewAsType(source, R.id.ll_msg_none, "field 'llMsgNone'", LinearLayout.class);
    target.lvMsgList = Utils.findRequiredViewAsType(source, R.id.lv_msg_list, "field 'lvMsgList'", GridView.class);
    // Each button is found as a plain view and then cast; the error text names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.imb_henpin, "field 'imbHenpin' and method 'onViewClicked'");
    target.imbHenpin = Utils.castView(view, R.id.imb_henpin, "field 'imbHenpin'", ImageView.class);
    imbHenpinView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_detail, "field 'imbDetail' and method 'onViewClicked'");
    target.imbDetail = Utils.castView(view, R.id.imb_detail, "field 'imbDetail'", ImageView.class);
    imbDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepViewFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMsgNone = null;
    target.lvMsgList = null;
    target.imbHenpin = null;
    target.imbDetail = null;
    target.tvNoData = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    imbHenpinView.setOnClickListener(null);
    imbHenpinView = null;
    imbDetailView.setOnClickListener(null);
    imbDetailView = null;
  }
}
