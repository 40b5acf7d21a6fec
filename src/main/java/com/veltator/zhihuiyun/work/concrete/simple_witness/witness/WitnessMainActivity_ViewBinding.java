/*
 * Connects WitnessMainActivity's seven bound fields to its layout and routes taps on the back
 * button to onClickBack. Views are found under the decor view in the one-argument form, or under a
 * given root. Each required lookup throws if the id is missing or the view has the wrong type. The
 * back button's view is also kept in a field, so unbind can detach its listener after clearing the
 * activity's fields.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.witness;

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

public class WitnessMainActivity_ViewBinding implements Unbinder {
    private WitnessMainActivity target;

    private View btnBackView;

    @UiThread
    public WitnessMainActivity_ViewBinding(WitnessMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WitnessMainActivity_ViewBinding(final WitnessMainActivity target, View source) {
        this.target = target;

        View view;
        // The button is looked up once and serves both as the btnBack field and as the click
        // target. The message names both the field and the method for lookup failures.
        target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'"), R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClickBack once.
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
        WitnessMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.rlTitleLay = null;
        target.tablayout = null;
        target.viewPage = null;

        // The listener captures target, and clearing the activity's fields does not detach it from
        // the button view, so it is removed here explicitly.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
