/*
 * Binds the three check images and three option rows of a SetVideoActivity, wiring each row's
 * click to the matching handler, and clears all of it in unbind. The rows are also stored in
 * numbered fields so their listeners can be removed later; the images get no listener. Binding
 * must be done before SetVideoActivity.initData runs, since that method clicks a row
 * programmatically and each handler touches all three images.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SetVideoActivity_ViewBinding implements Unbinder {
  private SetVideoActivity target;

  private View view2131296522;

  private View view2131296505;

  private View view2131296493;

  @UiThread
  public SetVideoActivity_ViewBinding(SetVideoActivity target) {
    // Defaults the lookup root to the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetVideoActivity_ViewBinding(final SetVideoActivity target, View source) {
    this.target = target;

    View view;
    target.imTwo = Utils.findRequiredViewAsType(source, R.id.im_two, "field 'imTwo'", ImageView.class);
    // The quoted text appears in the exception findRequiredView throws if lin_two is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.lin_two, "field 'linTwo' and method 'onClickTwo'");
    target.linTwo = Utils.castView(view, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    view2131296522 = view;
    // Debounced, so rapid repeated taps on the row call onClickTwo once; a programmatic
    // performClick from initData also passes through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo();
      }
    });
    target.imOne = Utils.findRequiredViewAsType(source, R.id.im_one, "field 'imOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_one, "field 'linOne' and method 'onClickOne'");
    target.linOne = Utils.castView(view, R.id.lin_one, "field 'linOne'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne();
      }
    });
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_close, "field 'linClose' and method 'onClickClose'");
    target.linClose = Utils.castView(view, R.id.lin_close, "field 'linClose'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetVideoActivity target = this.target;
    // Calling unbind a second time fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTwo = null;
    target.linTwo = null;
    target.imOne = null;
    target.linOne = null;
    target.imClose = null;
    target.linClose = null;

    // Detaching the listeners drops the references the anonymous classes hold to the activity, so
    // the views no longer keep it reachable.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
