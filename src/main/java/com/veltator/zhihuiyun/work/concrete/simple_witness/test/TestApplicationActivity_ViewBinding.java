/*
 * Connects TestApplicationActivity's view fields to widgets found in a layout tree, sends their
 * clicks back to the activity, and undoes both in unbind. The constructor looks up each widget by
 * resource id and stores it in the matching activity field. For the eight clickable widgets it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind must run
 * at most once after construction: it nulls every activity field and detaches the eight listeners
 * through the saved views, so the activity no longer holds the widgets or receives their clicks.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class TestApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a second call.
   */
  private TestApplicationActivity target;

  /**
   * Each ...ClickView field keeps the exact view a listener was attached to, because unbind
   * removes the listeners after it has already set the activity's own fields to null.
   */
  private View imbSampleNameClickView;

  private View imbKangyaClickView;

  private View imbKangshenClickView;

  private View imbBodysizeClickView;

  private View imbTiaojianClickView;

  private View imbFormingDateClickView;

  private View imbSampleDateClickView;

  private View btnApplyClickView;

  @UiThread
  public TestApplicationActivity_ViewBinding(TestApplicationActivity target) {
    // The window's decor view is the search root, so each id below may be anywhere in the
    // activity's whole view hierarchy, not only in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestApplicationActivity_ViewBinding(final TestApplicationActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget, so one view instance is cast into the activity field,
    // saved for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is absent or the view is not a TextView, so binding fails at once instead of leaving a
    // null field.
    target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_sample_name, "field 'imbSampleName' and method 'onViewClicked'");
    // The clickable row is cast to LinearLayout, so it is a layout container rather than a button,
    // and a layout that uses another type for this id makes castView throw.
    target.imbSampleName = Utils.castView(view, R.id.imb_sample_name, "field 'imbSampleName'", LinearLayout.class);
    imbSampleNameClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five row listeners share onViewClicked and pass the clicked view, so the activity
        // has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.tvKangya = Utils.findRequiredViewAsType(source, R.id.tv_kangya, "field 'tvKangya'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_kangya, "field 'imbKangya' and method 'onViewClicked'");
    target.imbKangya = Utils.castView(view, R.id.imb_kangya, "field 'imbKangya'", LinearLayout.class);
    imbKangyaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKangshen = Utils.findRequiredViewAsType(source, R.id.tv_kangshen, "field 'tvKangshen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_kangshen, "field 'imbKangshen' and method 'onViewClicked'");
    target.imbKangshen = Utils.castView(view, R.id.imb_kangshen, "field 'imbKangshen'", LinearLayout.class);
    imbKangshenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBodysize = Utils.findRequiredViewAsType(source, R.id.tv_bodysize, "field 'tvBodysize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_bodysize, "field 'imbBodysize' and method 'onViewClicked'");
    target.imbBodysize = Utils.castView(view, R.id.imb_bodysize, "field 'imbBodysize'", LinearLayout.class);
    imbBodysizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_tiaojian, "field 'tvTiaojian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_tiaojian, "field 'imbTiaojian' and method 'onViewClicked'");
    target.imbTiaojian = Utils.castView(view, R.id.imb_tiaojian, "field 'imbTiaojian'", LinearLayout.class);
    imbTiaojianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNeedAge = Utils.findRequiredViewAsType(source, R.id.edt_need_age, "field 'edtNeedAge'", EditText.class);
    target.lvNeedAge = Utils.findRequiredViewAsType(source, R.id.lv_need_age, "field 'lvNeedAge'", LinearLayout.class);
    target.edtNeedTemp = Utils.findRequiredViewAsType(source, R.id.edt_need_temp, "field 'edtNeedTemp'", EditText.class);
    target.lvNeedTemp = Utils.findRequiredViewAsType(source, R.id.lv_need_temp, "field 'lvNeedTemp'", LinearLayout.class);
    target.tvFormingDate = Utils.findRequiredViewAsType(source, R.id.tv_forming_date, "field 'tvFormingDate'", TextView.class);
    // The two date icons and the apply button each call their own no-argument handler instead of
    // the shared onViewClicked, so those handlers do not receive the clicked view.
    view = Utils.findRequiredView(source, R.id.imb_forming_date, "field 'imbFormingDate' and method 'onImbFormingDateClicked'");
    target.imbFormingDate = Utils.castView(view, R.id.imb_forming_date, "field 'imbFormingDate'", ImageView.class);
    imbFormingDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImbFormingDateClicked();
      }
    });
    target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_sample_date, "field 'imbSampleDate' and method 'onImbSampleDateClicked'");
    target.imbSampleDate = Utils.castView(view, R.id.imb_sample_date, "field 'imbSampleDate'", ImageView.class);
    imbSampleDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImbSampleDateClicked();
      }
    });
    target.edtSampleNum = Utils.findRequiredViewAsType(source, R.id.edt_sample_num, "field 'edtSampleNum'", EditText.class);
    target.linWitness = Utils.findRequiredViewAsType(source, R.id.lin_witness, "field 'linWitness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onBtnApplyClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyClicked();
      }
    });
    // These plain views are bound as View with no type check, so a widget of any type with these
    // ids satisfies them.
    target.vSampleName = Utils.findRequiredView(source, R.id.v_sample_name, "field 'vSampleName'");
    target.vKangya = Utils.findRequiredView(source, R.id.v_kangya, "field 'vKangya'");
    target.vKangshen = Utils.findRequiredView(source, R.id.v_kangshen, "field 'vKangshen'");
    target.vBodysize = Utils.findRequiredView(source, R.id.v_bodysize, "field 'vBodysize'");
    target.vTiaojiao = Utils.findRequiredView(source, R.id.v_tiaojiao, "field 'vTiaojiao'");
    target.vNeedTemp = Utils.findRequiredView(source, R.id.v_need_temp, "field 'vNeedTemp'");
    target.vFormingDate = Utils.findRequiredView(source, R.id.v_forming_date, "field 'vFormingDate'");
    target.vSampleDate = Utils.findRequiredView(source, R.id.v_sample_date, "field 'vSampleDate'");
    target.vLocation = Utils.findRequiredView(source, R.id.v_location, "field 'vLocation'");
    target.vNeedAge = Utils.findRequiredView(source, R.id.v_need_age, "field 'vNeedAge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestApplicationActivity target = this.target;
    // target is cleared just below, so a second call to unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the widgets, so the view tree can be
    // released even if the activity object is still referenced.
    target.tvSampleName = null;
    target.imbSampleName = null;
    target.edtLocation = null;
    target.tvKangya = null;
    target.imbKangya = null;
    target.tvKangshen = null;
    target.imbKangshen = null;
    target.tvBodysize = null;
    target.imbBodysize = null;
    target.tvTiaojian = null;
    target.imbTiaojian = null;
    target.edtNeedAge = null;
    target.lvNeedAge = null;
    target.edtNeedTemp = null;
    target.lvNeedTemp = null;
    target.tvFormingDate = null;
    target.imbFormingDate = null;
    target.tvSampleDate = null;
    target.imbSampleDate = null;
    target.edtSampleNum = null;
    target.linWitness = null;
    target.btnApply = null;
    target.vSampleName = null;
    target.vKangya = null;
    target.vKangshen = null;
    target.vBodysize = null;
    target.vTiaojiao = null;
    target.vNeedTemp = null;
    target.vFormingDate = null;
    target.vSampleDate = null;
    target.vLocation = null;
    target.vNeedAge = null;

    // Listeners are removed through the saved views because fields such as imbSampleName are
    // already null at this point; removing them keeps a late click from calling into the activity.
    imbSampleNameClickView.setOnClickListener(null);
    imbSampleNameClickView = null;
    imbKangyaClickView.setOnClickListener(null);
    imbKangyaClickView = null;
    imbKangshenClickView.setOnClickListener(null);
    imbKangshenClickView = null;
    imbBodysizeClickView.setOnClickListener(null);
    imbBodysizeClickView = null;
    imbTiaojianClickView.setOnClickListener(null);
    imbTiaojianClickView = null;
    imbFormingDateClickView.setOnClickListener(null);
    imbFormingDateClickView = null;
    imbSampleDateClickView.setOnClickListener(null);
    imbSampleDateClickView = null;
    btnApplyClickView.setOnClickListener(null);
    btnApplyClickView = null;
  }
}
