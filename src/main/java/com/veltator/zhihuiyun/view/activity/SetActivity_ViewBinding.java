/*
 * Binds the views of a SetActivity to its fields and sends clicks on five of those views to its
 * handler methods, then undoes all of it on request. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the target. Clickable views
 * are also kept in the numbered fields so that unbind can detach their listeners later. Binding
 * must happen after the activity's layout is set, and unbind may run only once per instance.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Holds the view whose listener calls onClickCache; each numbered field like this one keeps a
   * clickable view only so unbind can clear its listener.
   */
  private View view2131296423;

  private View view2131296424;

  private View view2131296515;

  private View view2131296492;

  private View view2131296940;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With no explicit source, lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.ib_cache, "field 'ibCache' and method 'onClickCache'");
    target.ibCache = Utils.castView(view, R.id.ib_cache, "field 'ibCache'", ImageButton.class);
    view2131296423 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has just
    // handled, so a double tap calls onClickCache once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_save_gprs, "field 'ibSaveGprs' and method 'onClickSaveGPRS'");
    target.ibSaveGprs = Utils.castView(view, R.id.ib_save_gprs, "field 'ibSaveGprs'", ImageButton.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveGPRS();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set_video, "field 'linSetVideo' and method 'onClickSetVideo'");
    target.linSetVideo = Utils.castView(view, R.id.lin_set_video, "field 'linSetVideo'", LinearLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetVideo();
      }
    });
    // tvCache, vSetVideo, linCacheVideo and vCacheVideo get no listener, so they are only assigned
    // as fields and need no numbered slot.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_clear_cache, "field 'linClearCache' and method 'onClickClearCache'");
    target.linClearCache = Utils.castView(view, R.id.lin_clear_cache, "field 'linClearCache'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onClickExit'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
    target.vSetVideo = Utils.findRequiredView(source, R.id.v_set_video, "field 'vSetVideo'");
    target.linCacheVideo = Utils.findRequiredViewAsType(source, R.id.lin_cache_video, "field 'linCacheVideo'", LinearLayout.class);
    target.vCacheVideo = Utils.findRequiredView(source, R.id.v_cache_video, "field 'vCacheVideo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibCache = null;
    target.ibSaveGprs = null;
    target.linSetVideo = null;
    target.tvCache = null;
    target.linClearCache = null;
    target.tvSignOut = null;
    target.vSetVideo = null;
    target.linCacheVideo = null;
    target.vCacheVideo = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
