/*
 * Binds StandardFragment's container and its two icon views from the given root and routes clicks
 * on both icons to onViewClicked. Required lookups throw if an id is missing or has the wrong
 * type. unbind() clears the fields and listeners and throws if called twice, so the fragment must
 * bind again before the next unbind.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class StandardFragment_ViewBinding implements Unbinder {
  private StandardFragment target;

  /**
   * The detail icon, kept so unbind() can detach its listener.
   */
  private View view2131296432;

  /**
   * The other icon, kept for the same reason.
   */
  private View view2131296458;

  @UiThread
  public StandardFragment_ViewBinding(final StandardFragment target, View source) {
    this.target = target;

    View view;
    target.fragment3d = Utils.findRequiredViewAsType(source, R.id.fragment_3d, "field 'fragment3d'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.im_detail, "field 'imDetail' and method 'onViewClicked'");
    target.imDetail = Utils.castView(view, R.id.im_detail, "field 'imDetail'", ImageView.class);
    view2131296432 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_henpin, "field 'imbHenpin' and method 'onViewClicked'");
    target.imbHenpin = Utils.castView(view, R.id.imb_henpin, "field 'imbHenpin'", ImageView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.fragment3d = null;
    target.imDetail = null;
    target.imbHenpin = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
