/*
 * Connects StatisticsSecondDetailActivity to its layout in the ButterKnife pattern. The
 * constructor looks up each annotated view by id, checks its type, and stores it in the activity's
 * field. It also attaches the date button's click to onViewClicked. unbind() reverses this by
 * nulling every field and removing the click listener, and may run only once per binding.
 */
package com.veltator.zhihuiyun.work.concrete.simple_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class StatisticsSecondDetailActivity_ViewBinding implements Unbinder {
    private StatisticsSecondDetailActivity target;

    /**
     * The date button view is kept here so unbind() can remove its click listener after the
     * activity's field has been cleared.
     */
    private View btnDateView;

    @UiThread
    public StatisticsSecondDetailActivity_ViewBinding(StatisticsSecondDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // layout set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsSecondDetailActivity_ViewBinding(final StatisticsSecondDetailActivity target, View source) {
        this.target = target;

        // The required lookup throws if the id is absent from the layout, and the typed version
        // also throws if the view is not a TextView, so a layout change fails here at bind time.
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvWet = Utils.findRequiredViewAsType(source, R.id.tv_wet, "field 'tvWet'", TextView.class);
        target.countTemp = Utils.findRequiredViewAsType(source, R.id.count_temp, "field 'countTemp'", TextView.class);
        target.countHumidity = Utils.findRequiredViewAsType(source, R.id.count_humidity, "field 'countHumidity'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.dateBegin = Utils.findRequiredViewAsType(source, R.id.date_begin, "field 'dateBegin'", TextView.class);
        target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click method, so the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", ImageView.class);
        btnDateView = view;
        // ButterKnife's debouncing listener drops clicks that come before the previous one has
        // been handled, so a quick double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rbtnTemp = Utils.findRequiredViewAsType(source, R.id.rbtn_temp, "field 'rbtnTemp'", RadioButton.class);
        target.rbtnWet = Utils.findRequiredViewAsType(source, R.id.rbtn_wet, "field 'rbtnWet'", RadioButton.class);
        target.mRadioGroupStatistics = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_statistics, "field 'mRadioGroupStatistics'", RadioGroup.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.svTotal = Utils.findRequiredViewAsType(source, R.id.sv_total, "field 'svTotal'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsSecondDetailActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of silently rebinding
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTemp = null;
        target.tvWet = null;
        target.countTemp = null;
        target.countHumidity = null;
        target.tvToday = null;
        target.dateBegin = null;
        target.dateEnd = null;
        target.llData = null;
        target.btnDate = null;
        target.rbtnTemp = null;
        target.rbtnWet = null;
        target.mRadioGroupStatistics = null;
        target.flContainer = null;
        target.svTotal = null;

        // Removing the listener stops the view from holding a reference back to the activity
        // through the anonymous click handler.
        btnDateView.setOnClickListener(null);
        btnDateView = null;
    }
}
