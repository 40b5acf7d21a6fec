/*
 * Connects ten views from a layout root to HomeFragmentTwo's fields and wires six of them to its
 * click handlers, in the ButterKnife binding style. The constructor must run with a root that
 * contains every id, since each lookup is required and typed. unbind clears the target's fields
 * first and then the six stored listeners, and it may run only once per binding.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class HomeFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private HomeFragmentTwo target;

  /**
   * These six fields mirror exactly the views that receive listeners, so unbind can detach each
   * one.
   */
  private View tvScanView;
  private View tvSimplePostView;
  private View tvScreenView;
  private View tvSmallMapView;
  private View tvExampleView;
  private View imDownFlagView;

  /**
   * Missing ids or wrong widget types make ButterKnife's Utils throw IllegalStateException with
   * the quoted field description, before any later views are bound.
   */
  @UiThread
  public HomeFragmentTwo_ViewBinding(final HomeFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.linVerGl = Utils.findRequiredViewAsType(source, R.id.lin_ver_gl, "field 'linVerGl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClickScan'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // The debounced listener drops a repeat tap that arrives before the main thread re-enables
    // clicks. It captures target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    target.tvBuildingNum = Utils.findRequiredViewAsType(source, R.id.tv_building_num, "field 'tvBuildingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_simple_post, "field 'tvSimplePost' and method 'onClickSimplePost'");
    target.tvSimplePost = Utils.castView(view, R.id.tv_simple_post, "field 'tvSimplePost'", TextView.class);
    tvSimplePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSimplePost();
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClickScreen'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreen();
      }
    });
    // Taps on tvSmallMap are routed to the target's onClickLocation method, not to a handler named
    // after the view.
    view = Utils.findRequiredView(source, R.id.tv_small_map, "field 'tvSmallMap' and method 'onClickLocation'");
    target.tvSmallMap = Utils.castView(view, R.id.tv_small_map, "field 'tvSmallMap'", TextView.class);
    tvSmallMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onClickExample'");
    target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_down_flag, "field 'imDownFlag' and method 'onClickDownFlag'");
    target.imDownFlag = Utils.castView(view, R.id.im_down_flag, "field 'imDownFlag'", ImageView.class);
    imDownFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownFlag();
      }
    });
    target.llSmallMap = Utils.findRequiredViewAsType(source, R.id.ll_small_map, "field 'llSmallMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException instead of nulling fields again.
    HomeFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linVerGl = null;
    target.tvScan = null;
    target.tvBuildingNum = null;
    target.tvSimplePost = null;
    target.linTop = null;
    target.tvScreen = null;
    target.tvSmallMap = null;
    target.tvExample = null;
    target.imDownFlag = null;
    target.llSmallMap = null;

    // Listeners are detached after the fields are cleared, so the views no longer reference the
    // fragment through the captured target.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvSimplePostView.setOnClickListener(null);
    tvSimplePostView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvSmallMapView.setOnClickListener(null);
    tvSmallMapView = null;
    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
    imDownFlagView.setOnClickListener(null);
    imDownFlagView = null;
  }
}
