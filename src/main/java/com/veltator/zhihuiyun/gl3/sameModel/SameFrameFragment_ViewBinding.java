/*
 * Connects SameFrameFragment's 3D container and its two image views to the views found by id under
 * a source view, and sends clicks on both images to onViewClicked. unbind clears the fields and
 * listeners and throws if it runs a second time.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SameFrameFragment_ViewBinding implements Unbinder {
  private SameFrameFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View imDetailView;

  private View imbHenpinView;

  @UiThread
  public SameFrameFragment_ViewBinding(final SameFrameFragment target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing under source, naming the field in the
    // error.
    target.fragment3d = Utils.findRequiredViewAsType(source, R.id.fragment_3d, "field 'fragment3d'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_detail, "field 'imDetail' and method 'onViewClicked'");
    target.imDetail = Utils.castView(view, R.id.im_detail, "field 'imDetail'", ImageView.class);
    imDetailView = view;
    // Debounced, so rapid repeat taps do not open the detail popup more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_henpin, "field 'imbHenpin' and method 'onViewClicked'");
    target.imbHenpin = Utils.castView(view, R.id.imb_henpin, "field 'imbHenpin'", ImageView.class);
    imbHenpinView = view;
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
    SameFrameFragment target = this.target;
    // target is nulled on the first call, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment3d = null;
    target.imDetail = null;
    target.imbHenpin = null;

    imDetailView.setOnClickListener(null);
    imDetailView = null;
    imbHenpinView.setOnClickListener(null);
    imbHenpinView = null;
  }
}
