/*
 * Wires StandardDetailActivity's annotated fields and its click handler to views found under a
 * source view, and undoes this in unbind(). Every lookup is a required one, so a missing id or a
 * wrong view type throws while the constructor runs. Both clickable views forward to onViewClick,
 * and each is kept in a field so that unbind() can later remove its listener.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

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

public class StandardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value marks the bindings as already released.
   */
  private StandardDetailActivity target;

  /**
   * The back button, kept so unbind() can detach its listener.
   */
  private View view2131296422;

  /**
   * The control button, kept for the same reason.
   */
  private View view2131296303;

  @UiThread
  public StandardDetailActivity_ViewBinding(StandardDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardDetailActivity_ViewBinding(final StandardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'glSurfaceView'", StandardGLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296422 = view;
    // The debouncing listener drops clicks that repeat before the main thread's next cycle, then
    // calls onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_control, "field 'btnControl' and method 'onViewClick'");
    target.btnControl = Utils.castView(view, R.id.btn_control, "field 'btnControl'", Button.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv_4, "field 'rv4'", RecyclerView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv_5, "field 'rv5'", RecyclerView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardDetailActivity target = this.target;
    // A second unbind() call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.glSurfaceView = null;
    target.ibBack = null;
    target.btnControl = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.rv5 = null;
    target.clParent = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
