/*
 * Connects GrantActivity's four view fields to its layout and routes taps on the grant text and
 * the back button to onClickGrant and onClickBack. It keeps those two views so unbind can detach
 * their listeners. The constructor wires fields and listeners together; unbind clears the fields,
 * removes the listeners and works only once.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class GrantActivity_ViewBinding implements Unbinder {
  private GrantActivity target;

  /**
   * These two views are held only so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View tvGrantView;
  private View btnGrantBackView;

  @UiThread
  public GrantActivity_ViewBinding(GrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrantActivity_ViewBinding(final GrantActivity target, View source) {
    this.target = target;

    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_grant, "field 'tvGrant' and method 'onClickGrant'");
    target.tvGrant = Utils.castView(view, R.id.tv_grant, "field 'tvGrant'", TextView.class);
    tvGrantView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap calls onClickGrant only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGrant();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grant_back, "field 'btnGrantBack' and method 'onClickBack'");
    target.btnGrantBack = Utils.castView(view, R.id.btn_grant_back, "field 'btnGrantBack'", Button.class);
    btnGrantBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.tvGrantTitle = Utils.findRequiredViewAsType(source, R.id.tv_grant_title, "field 'tvGrantTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrantActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvGrant = null;
    target.btnGrantBack = null;
    target.tvGrantTitle = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvGrantView.setOnClickListener(null);
    tvGrantView = null;
    btnGrantBackView.setOnClickListener(null);
    btnGrantBackView = null;
  }
}
