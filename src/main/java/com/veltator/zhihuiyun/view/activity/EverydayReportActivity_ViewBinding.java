/*
 * Looks up every view the daily report screen needs by resource ID and stores each one in the
 * matching field of an EverydayReportActivity, then clears those fields again when unbind is
 * called. The constructor does all lookups at once against a single root view. unbind undoes them
 * field by field and can run only once per binding. Between the two calls the activity can rely on
 * every bound field being non-null; after unbind each one is null.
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

/**
 * Keeps the one activity whose fields it fills and implements ButterKnife's Unbinder, so whoever
 * holds this object can release the views through unbind.
 */
public class EverydayReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on a null value here to detect a second
   * call.
   */
  private EverydayReportActivity target;

  @UiThread
  public EverydayReportActivity_ViewBinding(EverydayReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The activity's content must already be set before this runs, or the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so the same lookups run on any view tree that contains these
   * IDs. Each lookup throws, naming the field, when the ID is absent or the view has another type,
   * so a layout missing any one of these views stops binding at that point.
   */
  @UiThread
  public EverydayReportActivity_ViewBinding(EverydayReportActivity target, View source) {
    // Stored so unbind can later null out the fields of this same object.
    this.target = target;

    // The quoted text is used only in the error message, so it must match the field name for a
    // failure to point at the right field.
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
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
    // The fifteen taji text views and lin_taji_lay form one group. The thirteen menji views with
    // lin_menji_lay, and the hunningtu views with lin_hunningtu_lay, follow the same pattern.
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
    // The hunningtu text views are bound in two runs, One through Thirteen here and Fourteen
    // through Eighteen at the end, eighteen in all. Each lookup is independent of the others, so
    // this split does not change the result.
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
    target.linHunningtuLay = Utils.findRequiredViewAsType(source, R.id.lin_hunningtu_lay, "field 'linHunningtuLay'", LinearLayout.class);
    // The scroll view and the no-data text are bound as separate fields, so the activity can reach
    // each of them directly.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The three radio buttons and their group are bound as separate fields, so the activity can
    // read a single button's state or the group's checked ID.
    target.rbTaji = Utils.findRequiredViewAsType(source, R.id.rb_taji, "field 'rbTaji'", RadioButton.class);
    target.rbMenji = Utils.findRequiredViewAsType(source, R.id.rb_menji, "field 'rbMenji'", RadioButton.class);
    target.rbHunningtu = Utils.findRequiredViewAsType(source, R.id.rb_hunningtu, "field 'rbHunningtu'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // DataView comes from the app's schedule views package and is cast like the platform views, so
    // the element with ID data_view must be that class or a subclass.
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", DataView.class);
    target.tvHunningtuFourteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_fourteen, "field 'tvHunningtuFourteen'", TextView.class);
    target.tvHunningtuFifteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_fifteen, "field 'tvHunningtuFifteen'", TextView.class);
    target.tvHunningtuSixteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_sixteen, "field 'tvHunningtuSixteen'", TextView.class);
    target.tvHunningtuSeventeen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_seventeen, "field 'tvHunningtuSeventeen'", TextView.class);
    target.tvHunningtuEighteen = Utils.findRequiredViewAsType(source, R.id.tv_hunningtu_eighteen, "field 'tvHunningtuEighteen'", TextView.class);
  }

  /**
   * Releases every reference the constructor took. It is annotated CallSuper, so a subclass that
   * overrides it must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the per-field nulling. Any
    // second call then fails at the null check below.
    EverydayReportActivity target = this.target;
    // A repeated unbind is treated as a programming error and throws, rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. The activity must not read any of them
    // after this point.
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
    target.linHunningtuLay = null;
    target.scrollview = null;
    target.tvNoData = null;
    target.rbTaji = null;
    target.rbMenji = null;
    target.rbHunningtu = null;
    target.radioGroup = null;
    target.dataView = null;
    target.tvHunningtuFourteen = null;
    target.tvHunningtuFifteen = null;
    target.tvHunningtuSixteen = null;
    target.tvHunningtuSeventeen = null;
    // This is the last field. This binding attached no click listeners, so there is nothing else
    // to detach.
    target.tvHunningtuEighteen = null;
  }
}
