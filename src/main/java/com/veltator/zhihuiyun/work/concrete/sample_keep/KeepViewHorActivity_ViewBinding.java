/*
 * Binds the back button and the grid of KeepViewHorActivity by id and forwards back-button clicks
 * to onViewClicked. unbind clears both fields and removes the click listener.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class KeepViewHorActivity_ViewBinding implements Unbinder {
  private KeepViewHorActivity target;

  private View imbBackView;

  @UiThread
  public KeepViewHorActivity_ViewBinding(KeepViewHorActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepViewHorActivity_ViewBinding(final KeepViewHorActivity target, View source) {
    this.target = target;

    View view;
    // The button is found as a plain view and then cast; the error text names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.imb_back, "field 'imbBack' and method 'onViewClicked'");
    target.imbBack = Utils.castView(view, R.id.imb_back, "field 'imbBack'", ImageView.class);
    imbBackView = view;
    // Ignores clicks in quick succession, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvMsgList = Utils.findRequiredViewAsType(source, R.id.lv_msg_list, "field 'lvMsgList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepViewHorActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbBack = null;
    target.lvMsgList = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    imbBackView.setOnClickListener(null);
    imbBackView = null;
  }
}
