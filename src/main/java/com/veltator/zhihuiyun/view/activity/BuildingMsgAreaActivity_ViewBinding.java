/*
 * Binds the views of BuildingMsgAreaActivity's layout to its fields and wires the close button to
 * onClickFinish, then undoes both on unbind. The constructor looks up each id under a root view
 * and casts it to the field's type. The close button's view is also kept in imFinishView so that
 * unbind can detach its listener. unbind works once after binding; a second call throws.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class BuildingMsgAreaActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BuildingMsgAreaActivity target;

  /**
   * Close button view kept here so unbind can remove its click listener even after target.imFinish
   * has been cleared.
   */
  private View imFinishView;

  @UiThread
  public BuildingMsgAreaActivity_ViewBinding(BuildingMsgAreaActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingMsgAreaActivity_ViewBinding(final BuildingMsgAreaActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout has no im_finish view, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_finish, "field 'imFinish' and method 'onClickFinish'");
    target.imFinish = Utils.castView(view, R.id.im_finish, "field 'imFinish'", ImageView.class);
    imFinishView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one double tap does
    // not run onClickFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
    // Each lookup both finds and casts the view. A missing id or a view of another type fails
    // here, with the field name in the message.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
    target.tvUnNum = Utils.findRequiredViewAsType(source, R.id.tv_un_num, "field 'tvUnNum'", TextView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbTaji = Utils.findRequiredViewAsType(source, R.id.rb_taji, "field 'rbTaji'", RadioButton.class);
    target.rbMenji = Utils.findRequiredViewAsType(source, R.id.rb_menji, "field 'rbMenji'", RadioButton.class);
    target.rbHunningtu = Utils.findRequiredViewAsType(source, R.id.rb_hunningtu, "field 'rbHunningtu'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingMsgAreaActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFinish = null;
    target.tvArea = null;
    target.tvUpdateTime = null;
    target.tvAllNum = null;
    target.tvAlreadyNum = null;
    target.tvUnNum = null;
    target.tvLookMore = null;
    target.flContainer = null;
    target.rbTaji = null;
    target.rbMenji = null;
    target.rbHunningtu = null;
    target.radioGroup = null;

    // Clearing the listener removes the anonymous listener, which holds the activity, from the
    // view.
    imFinishView.setOnClickListener(null);
    imFinishView = null;
  }
}
