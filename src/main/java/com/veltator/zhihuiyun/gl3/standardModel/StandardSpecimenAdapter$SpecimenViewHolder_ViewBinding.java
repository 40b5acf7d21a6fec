/*
 * Binds and unbinds the text view field of StandardSpecimenAdapter.SpecimenViewHolder. The
 * constructor looks up R.id.iv_specimen in the item view and assigns it as a TextView. unbind
 * clears both that field and the binding's own reference to the holder.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class StandardSpecimenAdapter$SpecimenViewHolder_ViewBinding implements Unbinder {
  private StandardSpecimenAdapter.SpecimenViewHolder target;

  @UiThread
  public StandardSpecimenAdapter$SpecimenViewHolder_ViewBinding(
      StandardSpecimenAdapter.SpecimenViewHolder target, View source) {
    this.target = target;

    target.ivSpecimen = Utils.findRequiredViewAsType(source, R.id.iv_specimen, "field 'ivSpecimen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardSpecimenAdapter.SpecimenViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpecimen = null;
  }
}
