/*
 * Connects the horizontal 3D building activity to its layout through its fields, and sends five
 * clickable views to its handler methods. The constructor looks up each view by id and casts it to
 * the field's type before storing it on the activity. It also keeps its own reference to every
 * view that gets a click listener. unbind then clears the activity's fields and detaches those
 * listeners through the kept references. A binding can be unbound only once, because a null target
 * marks it as already cleared.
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

public class Building3dHorizontalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only record that bindings were
   * cleared.
   */
  private Building3dHorizontalActivity target;

  /**
   * Private copies of the clickable views. unbind can still reach them after it has nulled the
   * activity's fields.
   */
  private View viewTvBack;

  private View viewTvScreen;

  private View viewTvSmallMap;

  private View viewTvExample;

  private View viewImDownFlag;

  @UiThread
  public Building3dHorizontalActivity_ViewBinding(Building3dHorizontalActivity target) {
    // Searches from the window's decor view, so lookups cover the whole window. The content view
    // must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Building3dHorizontalActivity_ViewBinding(final Building3dHorizontalActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_back is not in the layout. The description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClickBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // Through ButterKnife's debouncing listener, a rapid second tap is dropped until the main
    // thread re-enables clicks, so one tap runs onClickBack once.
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
    // Views without a click handler are found and cast in one call. No reference is kept for
    // unbind, because there is no listener to remove.
    target.linHorGl = Utils.findRequiredViewAsType(source, R.id.lin_hor_gl, "field 'linHorGl'", LinearLayout.class);
    target.llSmallMap = Utils.findRequiredViewAsType(source, R.id.ll_small_map, "field 'llSmallMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Building3dHorizontalActivity target = this.target;
    // A second unbind fails fast here instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvScreen = null;
    target.tvSmallMap = null;
    target.tvExample = null;
    target.imDownFlag = null;
    target.linHorGl = null;
    target.llSmallMap = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // nulled just above.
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
