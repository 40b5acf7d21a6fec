/*
 * Wires the views of the EverydayReportActivity3 layout into the activity's bound fields and
 * releases them again. The constructor resolves 20 views by id under a root view, type-checks each
 * one, and writes it straight into the package-visible field. unbind drops the activity reference
 * and resets the same 20 fields to null. Binding must come after the content view is set, and a
 * binding can be unbound only once.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.schedule.DataView;

public class EverydayReportActivity3_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to reject a repeated call.
     */
    private EverydayReportActivity3 target;

    @UiThread
    public EverydayReportActivity3_ViewBinding(EverydayReportActivity3 target) {
        // Searching the decor view means all 20 ids must already be inflated into the window when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EverydayReportActivity3_ViewBinding(EverydayReportActivity3 target, View source) {
        // Kept so that unbind can clear the fields of this same activity instance.
        this.target = target;

        // A missing id, or a view of another class, makes ButterKnife throw an
        // IllegalStateException naming the quoted field. A layout change that drops or retypes one
        // of these views therefore fails here when the screen opens.
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
        // The fifteen taji text views are bound in numeric order. Adding a sixteenth needs a field
        // in the activity, a line here and a matching reset in unbind.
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
        target.linTajiLay = Utils.findRequiredViewAsType(source, R.id.lin_taji_lay, "field 'linTajiLay'", LinearLayout.class);
        // scrollview and tvNoData are the pair that onSelect toggles, so both must be found here
        // for the activity to switch between the report and the no-data message.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EverydayReportActivity3 target = this.target;
        // Throws on a second call instead of ignoring it, since target was already cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this reset, onSelect or the click handler touching dataView, scrollview or
        // tvNoData would throw a NullPointerException. No UI callback that uses these fields may
        // therefore run after unbind.
        target.dataView = null;
        target.tvCountTime = null;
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
        target.linTajiLay = null;
        target.scrollview = null;
        target.tvNoData = null;
    }
}
