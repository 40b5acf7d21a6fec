/*
 * Connects SameDetailActivity's view fields to the views found by id under a source view, and
 * sends clicks on the back and control buttons to onViewClick. The one-argument constructor uses
 * the window's decor view as the source. unbind clears the fields and listeners and may run only
 * once.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SameDetailActivity_ViewBinding implements Unbinder {
  private SameDetailActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners later.
   */
  private View ibBackView;

  private View btnControlView;

  @UiThread
  public SameDetailActivity_ViewBinding(SameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameDetailActivity_ViewBinding(final SameDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails when its id is not found under source. The string names the field
    // for the error message.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a fast double tap
    // does not run finish or the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_control, "field 'btnControl' and method 'onViewClick'");
    target.btnControl = Utils.castView(view, R.id.btn_control, "field 'btnControl'", Button.class);
    btnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'glSurfaceView'", SameFrameGLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameDetailActivity target = this.target;
    // target is nulled on the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.ibBack = null;
    target.btnControl = null;
    target.clParent = null;
    target.glSurfaceView = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnControlView.setOnClickListener(null);
    btnControlView = null;
  }
}
