/*
 * Wires the views of an EverydayReportActivity2 layout into that activity's fields and later
 * clears them again. The constructor looks up each view by resource id under a root view, checks
 * that it has the expected class, and writes it straight into the activity's field. unbind then
 * drops the activity reference and sets every one of those fields back to null. Binding has to
 * happen after the activity's content view is set, and a binding can be unbound only once.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.schedule.DataView;

public class EverydayReportActivity2_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is held from construction until unbind and is null
     * afterwards, which is how unbind detects a second call.
     */
    private EverydayReportActivity2 target;

    @UiThread
    public EverydayReportActivity2_ViewBinding(EverydayReportActivity2 target) {
        // Uses the window's decor view as the search root, so every id below must already be
        // inflated into the window. Calling this before the content view is set makes the first
        // lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EverydayReportActivity2_ViewBinding(EverydayReportActivity2 target, View source) {
        // Stored first so that unbind can later reach the same activity instance whose fields are
        // filled in below.
        this.target = target;

        // Each lookup is required. If the id is not under source, or the view found is not an
        // instance of the given class, ButterKnife throws an IllegalStateException whose message
        // includes the quoted field description, and the fields after it stay unassigned.
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
        // rbTaji, rbMenji and radioGroup each get their own field, and the group's id is looked up
        // independently of the buttons' ids.
        target.rbTaji = Utils.findRequiredViewAsType(source, R.id.rb_taji, "field 'rbTaji'", RadioButton.class);
        target.rbMenji = Utils.findRequiredViewAsType(source, R.id.rb_menji, "field 'rbMenji'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // Fifteen taji text views are bound here, in numeric order. The menji block further down
        // has only thirteen, so the two blocks are not symmetrical, and an id added to either
        // layout block needs its own line here.
        target.tvTajiOne = Utils.findRequiredViewAsType(source, R.id.tv_taji_one, "field 'tvTajiOne'", TextView.class);
        target.tvTajiTwo = Utils.findRequiredViewAsType(source, R.id.tv_taji_two, "field 'tvTajiTwo'", TextView.class);
        target.tvTajiThree = Utils.findRequiredViewAsType(source, R.id.tv_taji_three, "field 'tvTajiThree'", TextView.class);
        target.tvTajiFour = Utils.findRequiredViewAsType(source, R.id.tv_taji_four, "field 'tvTajiFour'", TextView.class);
        target.tvTajiFive = Utils.findRequiredViewAsType(source, R.id.tv_taji_five, "field 'tvTajiFive'", TextView.class);
        target.tvTajiSix = Utils.findRequiredViewAsType(source, R.id.tv_taji_six, "field 'tvTajiSix'", TextView.class);
        target.tvTajiSeven = Utils.findRequiredViewAsType(source, R.id.tv_taji_seven, "field 'tvTajiSeven'", TextView.class);
        target.tvTajiEight = Utils.findRequiredViewAsType(source, R.id.tv_taji_eight, "field 'tvTajiEight'", TextView.class);
        target.tvTajiNine = Utils.findRequiredViewAsType(source, R.id.tv_taji_nine, "field 'tvTajiNine'", TextView.class);
        target.tvTajiTen = Utils.findRequiredViewAsType(source, R.id.tv_taji_ten, "field 'tvTajiTen'", TextView.class);
        target.tvTajiEleven = Utils.findRequiredViewAsType(source, R.id.tv_taji_eleven, "field 'tvTajiEleven'", TextView.class);
        target.tvTajiTwelve = Utils.findRequiredViewAsType(source, R.id.tv_taji_twelve, "field 'tvTajiTwelve'", TextView.class);
        target.tvTajiThirteen = Utils.findRequiredViewAsType(source, R.id.tv_taji_thirteen, "field 'tvTajiThirteen'", TextView.class);
        target.tvTajiFourteen = Utils.findRequiredViewAsType(source, R.id.tv_taji_fourteen, "field 'tvTajiFourteen'", TextView.class);
        target.tvTajiFifteen = Utils.findRequiredViewAsType(source, R.id.tv_taji_fifteen, "field 'tvTajiFifteen'", TextView.class);
        // The container layout is bound after its text views. Lookup order does not affect the
        // result, because each call searches source on its own.
        target.linTajiLay = Utils.findRequiredViewAsType(source, R.id.lin_taji_lay, "field 'linTajiLay'", LinearLayout.class);
        target.tvMenjiOne = Utils.findRequiredViewAsType(source, R.id.tv_menji_one, "field 'tvMenjiOne'", TextView.class);
        target.tvMenjiTwo = Utils.findRequiredViewAsType(source, R.id.tv_menji_two, "field 'tvMenjiTwo'", TextView.class);
        target.tvMenjiThree = Utils.findRequiredViewAsType(source, R.id.tv_menji_three, "field 'tvMenjiThree'", TextView.class);
        target.tvMenjiFour = Utils.findRequiredViewAsType(source, R.id.tv_menji_four, "field 'tvMenjiFour'", TextView.class);
        target.tvMenjiFive = Utils.findRequiredViewAsType(source, R.id.tv_menji_five, "field 'tvMenjiFive'", TextView.class);
        target.tvMenjiSix = Utils.findRequiredViewAsType(source, R.id.tv_menji_six, "field 'tvMenjiSix'", TextView.class);
        target.tvMenjiSeven = Utils.findRequiredViewAsType(source, R.id.tv_menji_seven, "field 'tvMenjiSeven'", TextView.class);
        target.tvMenjiEight = Utils.findRequiredViewAsType(source, R.id.tv_menji_eight, "field 'tvMenjiEight'", TextView.class);
        target.tvMenjiNine = Utils.findRequiredViewAsType(source, R.id.tv_menji_nine, "field 'tvMenjiNine'", TextView.class);
        target.tvMenjiTen = Utils.findRequiredViewAsType(source, R.id.tv_menji_ten, "field 'tvMenjiTen'", TextView.class);
        target.tvMenjiEleven = Utils.findRequiredViewAsType(source, R.id.tv_menji_eleven, "field 'tvMenjiEleven'", TextView.class);
        target.tvMenjiTwelve = Utils.findRequiredViewAsType(source, R.id.tv_menji_twelve, "field 'tvMenjiTwelve'", TextView.class);
        target.tvMenjiThirteen = Utils.findRequiredViewAsType(source, R.id.tv_menji_thirteen, "field 'tvMenjiThirteen'", TextView.class);
        target.linMenjiLay = Utils.findRequiredViewAsType(source, R.id.lin_menji_lay, "field 'linMenjiLay'", LinearLayout.class);
        // Every field assigned in this constructor must also be reset in unbind; otherwise the
        // activity keeps a view reference after unbinding.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EverydayReportActivity2 target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding, so
        // each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset. Once this line runs, any later unbind call fails at
        // the check above.
        this.target = null;

        // Resetting each field removes the activity's references to the views. Activity code that
        // touches these fields after unbind gets a NullPointerException.
        target.dataView = null;
        target.tvCountTime = null;
        target.rbTaji = null;
        target.rbMenji = null;
        target.radioGroup = null;
        target.tvTajiOne = null;
        target.tvTajiTwo = null;
        target.tvTajiThree = null;
        target.tvTajiFour = null;
        target.tvTajiFive = null;
        target.tvTajiSix = null;
        target.tvTajiSeven = null;
        target.tvTajiEight = null;
        target.tvTajiNine = null;
        target.tvTajiTen = null;
        target.tvTajiEleven = null;
        target.tvTajiTwelve = null;
        target.tvTajiThirteen = null;
        target.tvTajiFourteen = null;
        target.tvTajiFifteen = null;
        // Follows the constructor's order, so the same 37 fields assigned there are reset here,
        // including both container layouts.
        target.linTajiLay = null;
        target.tvMenjiOne = null;
        target.tvMenjiTwo = null;
        target.tvMenjiThree = null;
        target.tvMenjiFour = null;
        target.tvMenjiFive = null;
        target.tvMenjiSix = null;
        target.tvMenjiSeven = null;
        target.tvMenjiEight = null;
        target.tvMenjiNine = null;
        target.tvMenjiTen = null;
        target.tvMenjiEleven = null;
        target.tvMenjiTwelve = null;
        target.tvMenjiThirteen = null;
        target.linMenjiLay = null;
        target.scrollview = null;
        target.tvNoData = null;
    }
}
