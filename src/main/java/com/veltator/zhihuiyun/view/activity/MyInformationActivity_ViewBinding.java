/*
 * Wires MyInformationActivity's fields and the avatar row's click to the layout, then undoes both
 * in unbind. The avatar row is looked up once and serves both as the field and as the click
 * target. Its view is kept in linPhotoView so unbind can detach the listener after the activity's
 * fields are nulled.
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

/**
 * Binds MyInformationActivity's views; the avatar row's click opens the picture choice.
 */
public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View linPhotoView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_photo, "field 'linPhoto' and method 'onClickPhoto'");
    target.linPhoto = Utils.castView(view, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    linPhotoView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been handled, so a quick double tap opens the picture dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPhoto = null;
    target.imPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRole = null;

    // Clearing the listener drops the view's reference back to the activity.
    linPhotoView.setOnClickListener(null);
    linPhotoView = null;
  }
}
