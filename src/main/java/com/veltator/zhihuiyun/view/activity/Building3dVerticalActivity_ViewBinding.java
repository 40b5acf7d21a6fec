/*
 * Connects the vertical 3D building activity's fields to its layout in the same way as the
 * horizontal binding. The one difference is that it binds lin_ver_gl into linVerGl. Each clickable
 * view is found, cast, stored on the activity and kept here, so its debounced listener can be
 * detached later. unbind nulls the activity's fields first and then removes the listeners. Calling
 * it again after the target is cleared throws.
 */
package com.veltator.zhihuiyun.view.activity;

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

public class Building3dVerticalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what rejects a repeat call.
   */
  private Building3dVerticalActivity target;

  /**
   * Kept separately from the activity's fields so listener cleanup still works after those fields
   * are nulled.
   */
  private View viewTvBack;

  private View viewTvScreen;

  private View viewTvSmallMap;

  private View viewTvExample;

  private View viewImDownFlag;

  @UiThread
  public Building3dVerticalActivity_ViewBinding(Building3dVerticalActivity target) {
    // The decor view is the lookup root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Building3dVerticalActivity_ViewBinding(final Building3dVerticalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing tv_back in the vertical layout throws here, and the message names the field and
    // the handler method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClickBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // A debounced listener drops a second tap that arrives before the first is handled, so
    // onClickBack is not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClickScreen'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewTvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small_map, "field 'tvSmallMap' and method 'onClickLocation'");
    target.tvSmallMap = Utils.castView(view, R.id.tv_small_map, "field 'tvSmallMap'", TextView.class);
    viewTvSmallMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onClickExamlple'");
    target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
    viewTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExamlple();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_down_flag, "field 'imDownFlag' and method 'onClickDownFlag'");
    target.imDownFlag = Utils.castView(view, R.id.im_down_flag, "field 'imDownFlag'", ImageView.class);
    viewImDownFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownFlag();
      }
    });
    // The layout container here is lin_ver_gl; the horizontal binding uses lin_hor_gl.
    target.linVerGl = Utils.findRequiredViewAsType(source, R.id.lin_ver_gl, "field 'linVerGl'", LinearLayout.class);
    target.llSmallMap = Utils.findRequiredViewAsType(source, R.id.ll_small_map, "field 'llSmallMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Building3dVerticalActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvScreen = null;
    target.tvSmallMap = null;
    target.tvExample = null;
    target.imDownFlag = null;
    target.linVerGl = null;
    target.llSmallMap = null;

    // These views still hold listeners that reference the activity, so each listener is cleared
    // before its reference is dropped.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
    viewTvSmallMap.setOnClickListener(null);
    viewTvSmallMap = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewImDownFlag.setOnClickListener(null);
    viewImDownFlag = null;
  }
}
