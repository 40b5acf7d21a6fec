/*
 * Connects TestPersonMainActivity's title bar, tab and pager fields to views under a root view,
 * and sends back-button clicks to onClickBack. unbind clears those fields and the listener, and it
 * can run only once.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class TestPersonMainActivity_ViewBinding implements Unbinder {
  private TestPersonMainActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  private View view2131296302;

  @UiThread
  public TestPersonMainActivity_ViewBinding(TestPersonMainActivity target) {
    // Searches the window's decor view, so the content view must already be set; the activity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPersonMainActivity_ViewBinding(final TestPersonMainActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required: the lookup throws, naming the field and method, when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296302 = view;
    // The debouncing listener ignores quick repeat taps, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPersonMainActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tablayout = null;
    target.viewPage = null;

    // Detaching the listener drops the anonymous object's reference to the activity.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
