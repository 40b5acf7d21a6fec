/*
 * Binds the daily report activity's view fields to the views with matching ids, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the root to search.
 * The two-argument constructor accepts any root, looks up each id in turn and assigns the result
 * to the target's package-visible field. unbind reverses this by nulling every field it set, and
 * it may run only once per binding.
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

public class EverydayReportActivity4_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value afterwards marks the binding as already
     * cleared.
     */
    private EverydayReportActivity4 target;

    @UiThread
    public EverydayReportActivity4_ViewBinding(EverydayReportActivity4 target) {
        // Every id in the activity's layout can be found under the decor view. This requires the
        // content view to be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EverydayReportActivity4_ViewBinding(EverydayReportActivity4 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class. The quoted field name is what the error message reports.
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
        // Fields are filled in order, so a failure part-way leaves the earlier fields set and the
        // later ones unset.
        target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
        target.tvHunningtuOne = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_one, "field 'tvHunningtuOne'", TextView.class);
        target.tvHunningtuTwo = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_two, "field 'tvHunningtuTwo'", TextView.class);
        target.tvHunningtuThree = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_three, "field 'tvHunningtuThree'", TextView.class);
        target.tvHunningtuFour = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_four, "field 'tvHunningtuFour'", TextView.class);
        target.tvHunningtuFive = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_five, "field 'tvHunningtuFive'", TextView.class);
        target.tvHunningtuSix = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_six, "field 'tvHunningtuSix'", TextView.class);
        target.tvHunningtuSeven = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_seven, "field 'tvHunningtuSeven'", TextView.class);
        target.tvHunningtuEight = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_eight, "field 'tvHunningtuEight'", TextView.class);
        target.tvHunningtuNine = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_nine, "field 'tvHunningtuNine'", TextView.class);
        target.tvHunningtuTen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_ten, "field 'tvHunningtuTen'", TextView.class);
        target.tvHunningtuEleven = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_eleven, "field 'tvHunningtuEleven'", TextView.class);
        target.tvHunningtuTwelve = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_twelve, "field 'tvHunningtuTwelve'", TextView.class);
        target.tvHunningtuThirteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_thirteen, "field 'tvHunningtuThirteen'", TextView.class);
        target.tvHunningtuFourteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_fourteen, "field 'tvHunningtuFourteen'", TextView.class);
        target.tvHunningtuFifteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_fifteen, "field 'tvHunningtuFifteen'", TextView.class);
        target.tvHunningtuSixteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_sixteen, "field 'tvHunningtuSixteen'", TextView.class);
        target.tvHunningtuSeventeen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_seventeen, "field 'tvHunningtuSeventeen'", TextView.class);
        target.tvHunningtuEighteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_eighteen, "field 'tvHunningtuEighteen'", TextView.class);
        target.linHunningtuLay = Utils.findRequiredViewAsType(source, R.id.lin_hunningtu_lay, "field 'linHunningtuLay'", LinearLayout.class);
        // The activity toggles the visibility of scrollview and tvNoData, switching between the
        // report area and the empty-state text.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can still be nulled after
        // this.target is cleared.
        EverydayReportActivity4 target = this.target;
        // A second unbind call fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 23 fields set in the constructor is nulled, which drops the activity's
        // references to its view tree. Any use of these fields in the activity after unbind finds
        // null.
        target.dataView = null;
        target.tvCountTime = null;
        target.tvHunningtuOne = null;
        target.tvHunningtuTwo = null;
        target.tvHunningtuThree = null;
        target.tvHunningtuFour = null;
        target.tvHunningtuFive = null;
        target.tvHunningtuSix = null;
        target.tvHunningtuSeven = null;
        target.tvHunningtuEight = null;
        target.tvHunningtuNine = null;
        target.tvHunningtuTen = null;
        target.tvHunningtuEleven = null;
        target.tvHunningtuTwelve = null;
        target.tvHunningtuThirteen = null;
        target.tvHunningtuFourteen = null;
        target.tvHunningtuFifteen = null;
        target.tvHunningtuSixteen = null;
        target.tvHunningtuSeventeen = null;
        target.tvHunningtuEighteen = null;
        target.linHunningtuLay = null;
        target.scrollview = null;
        target.tvNoData = null;
    }
}
