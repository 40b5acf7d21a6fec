/*
 * Connects the project-info activity's fields to its layout and sends four clickable views to its
 * handlers. Those are the close icon and the three tab labels. Each one is found by id, cast,
 * stored on the activity, kept here, and given a debounced listener. The remaining views are found
 * and cast in one call with no listener. The activity itself attaches the tvLookMore click after
 * binding. unbind nulls every field on the activity and detaches the four listeners, and it throws
 * if called twice.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class BuildingMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once in unbind. A second call checks this and throws.
   */
  private BuildingMsgActivity target;

  /**
   * Only views with listeners are kept, because unbind needs them after the activity's fields are
   * cleared.
   */
  private View viewImFinish;

  private View viewTvTaji;

  private View viewTvMenji;

  private View viewTvHunnintu;

  @UiThread
  public BuildingMsgActivity_ViewBinding(BuildingMsgActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingMsgActivity_ViewBinding(final BuildingMsgActivity target, View source) {
    this.target = target;

    View view;
    // A missing im_finish throws here, and the message names imFinish and onClickFinish.
    view = Utils.findRequiredView(source, R.id.im_finish, "field 'imFinish' and method 'onClickFinish'");
    target.imFinish = Utils.castView(view, R.id.im_finish, "field 'imFinish'", ImageView.class);
    viewImFinish = view;
    // The debounced listener stops a fast double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvBuildAddress = Utils.findRequiredViewAsType(source, R.id.tv_build_address, "field 'tvBuildAddress'", TextView.class);
    target.tvBuildMan = Utils.findRequiredViewAsType(source, R.id.tv_build_man, "field 'tvBuildMan'", TextView.class);
    target.tvBuildPhone = Utils.findRequiredViewAsType(source, R.id.tv_build_phone, "field 'tvBuildPhone'", TextView.class);
    // The three tab labels each get a listener that calls the activity's matching tab method. That
    // method selects the label and switches the fragment.
    view = Utils.findRequiredView(source, R.id.tv_taji, "field 'tvTaji' and method 'onClickTaJi'");
    target.tvTaji = Utils.castView(view, R.id.tv_taji, "field 'tvTaji'", TextView.class);
    viewTvTaji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTaJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menji, "field 'tvMenji' and method 'onClickMenJi'");
    target.tvMenji = Utils.castView(view, R.id.tv_menji, "field 'tvMenji'", TextView.class);
    viewTvMenji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hunnintu, "field 'tvHunnintu' and method 'onClickHunNinTu'");
    target.tvHunnintu = Utils.castView(view, R.id.tv_hunnintu, "field 'tvHunnintu'", TextView.class);
    viewTvHunnintu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHunNinTu();
      }
    });
    // Bound without a listener; the activity sets tvLookMore's click itself in onCreate.
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingMsgActivity target = this.target;
    // Stops a repeated unbind before it can hit the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFinish = null;
    target.tvUpdateTime = null;
    target.tvBuildName = null;
    target.tvBuildAddress = null;
    target.tvBuildMan = null;
    target.tvBuildPhone = null;
    target.tvTaji = null;
    target.tvMenji = null;
    target.tvHunnintu = null;
    target.tvLookMore = null;
    target.flContainer = null;

    // Detaches each listener before dropping its view reference, so the views no longer call into
    // the activity.
    viewImFinish.setOnClickListener(null);
    viewImFinish = null;
    viewTvTaji.setOnClickListener(null);
    viewTvTaji = null;
    viewTvMenji.setOnClickListener(null);
    viewTvMenji = null;
    viewTvHunnintu.setOnClickListener(null);
    viewTvHunnintu = null;
  }
}
