/*
 * Binds three views by id into ObjViewFragment's fields and releases them on unbind. The
 * constructor looks up each required view and assigns it to its field. unbind nulls those fields
 * and clears the target.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class ObjViewFragment_ViewBinding implements Unbinder {
  private ObjViewFragment target;

  @UiThread
  public ObjViewFragment_ViewBinding(ObjViewFragment target, View source) {
    this.target = target;

    target.fragment3d = Utils.findRequiredViewAsType(source, R.id.fragment_3d, "field 'fragment3d'", FrameLayout.class);
    target.imbHenpin = Utils.findRequiredViewAsType(source, R.id.imb_henpin, "field 'imbHenpin'", ImageView.class);
    target.imDetail = Utils.findRequiredViewAsType(source, R.id.im_detail, "field 'imDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjViewFragment target = this.target;
    // A second call to unbind throws IllegalStateException, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment3d = null;
    target.imbHenpin = null;
    target.imDetail = null;
  }
}
