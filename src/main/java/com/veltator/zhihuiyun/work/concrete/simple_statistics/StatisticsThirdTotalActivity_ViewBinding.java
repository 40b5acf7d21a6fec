/*
 * Connects StatisticsThirdTotalActivity to its layout. The constructor finds each annotated view
 * in source, casts it and stores it in the activity's field, and hooks the back button, the
 * right-hand text and the date icon to onBackClicked, onRightClicked and onViewClicked. Those
 * three views are also kept here so unbind can detach their listeners. unbind nulls every field it
 * set and works once; a second call throws.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class StatisticsThirdTotalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null here to detect a repeated call.
     */
    private StatisticsThirdTotalActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can call setOnClickListener(null) on
     * them.
     */
    private View view2131296302;
    private View view2131296922;
    private View view2131296304;

    @UiThread
    public StatisticsThirdTotalActivity_ViewBinding(StatisticsThirdTotalActivity target) {
        // With no source given, lookups search the activity window's decor view, which contains
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsThirdTotalActivity_ViewBinding(final StatisticsThirdTotalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is not found in source,
        // so a layout without btn_back cannot bind.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClicked'");
        // castView throws if the found view is not a Button, instead of failing later on use.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131296302 = view;
        // DebouncingOnClickListener ignores clicks until the main thread runs the re-enable it
        // posts after each accepted click, so a rapid double tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

        // findRequiredViewAsType does the lookup and the cast in one step, for views that get no
        // listener.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClicked();
            }
        });

        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
        target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);

        // Same pattern for the date icon, whose handler opens the date picker with the shown
        // dates.
        view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // The remaining views are only read or written by the activity, so they are bound without
        // listeners.
        target.tvMahineIn = Utils.findRequiredViewAsType(source, R.id.tv_mahine_in, "field 'tvMahineIn'", TextView.class);
        target.tvMachineNormal = Utils.findRequiredViewAsType(source, R.id.tv_machine_normal, "field 'tvMachineNormal'", TextView.class);
        target.tvMachineSame = Utils.findRequiredViewAsType(source, R.id.tv_machine_same, "field 'tvMachineSame'", TextView.class);
        target.tvMachineMain = Utils.findRequiredViewAsType(source, R.id.tv_machine_main, "field 'tvMachineMain'", TextView.class);
        target.tvMachineWet = Utils.findRequiredViewAsType(source, R.id.tv_machine_wet, "field 'tvMachineWet'", TextView.class);
        target.tvMachineCamera = Utils.findRequiredViewAsType(source, R.id.tv_machine_camera, "field 'tvMachineCamera'", TextView.class);
        target.rbtnOwe = Utils.findRequiredViewAsType(source, R.id.rbtn_owe, "field 'rbtnOwe'", RadioButton.class);
        target.rbtnWork = Utils.findRequiredViewAsType(source, R.id.rbtn_work, "field 'rbtnWork'", RadioButton.class);
        target.rbtnBreakdown = Utils.findRequiredViewAsType(source, R.id.rbtn_breakdown, "field 'rbtnBreakdown'", RadioButton.class);
        target.rbtnRest = Utils.findRequiredViewAsType(source, R.id.rbtn_rest, "field 'rbtnRest'", RadioButton.class);
        target.mRadioGroupStatistics = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_statistics, "field 'mRadioGroupStatistics'", RadioGroup.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
    }

    /**
     * After this the activity's view fields are null, so no activity code may touch them until it
     * binds again.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticsThirdTotalActivity target = this.target;
        // this.target is nulled just below, so any second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle2 = null;
        target.tvRight = null;
        target.tvToday = null;
        target.dateBegin = null;
        target.dateEnd = null;
        target.llData = null;
        target.btnDate = null;
        target.tvMahineIn = null;
        target.tvMachineNormal = null;
        target.tvMachineSame = null;
        target.tvMachineMain = null;
        target.tvMachineWet = null;
        target.tvMachineCamera = null;
        target.rbtnOwe = null;
        target.rbtnWork = null;
        target.rbtnBreakdown = null;
        target.rbtnRest = null;
        target.mRadioGroupStatistics = null;
        target.flContainer = null;
        target.svTotal = null;

        // Listeners are removed through the stored views, because the target's fields were already
        // nulled above.
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
    }
}
