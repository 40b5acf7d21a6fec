/*
 * Assigns AllProjectActivity's view fields and click handlers from views found by id, and undoes
 * that in unbind. The constructor fills every annotated field and attaches debounced click
 * listeners that call onClickDelete, onClickCancel and onDeleteClicked, plus an item listener that
 * passes only the row position to onItemClickList. The four clickable views are kept in fields so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AllProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private AllProjectActivity target;

  /**
   * Holds the clear icon so unbind can remove its listener; the next three fields do the same for
   * cancel, the project list and the delete-history text.
   */
  private View view2131296431;

  private View view2131296791;

  private View view2131296582;

  private View view2131296818;

  @UiThread
  public AllProjectActivity_ViewBinding(AllProjectActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllProjectActivity_ViewBinding(final AllProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change shows up here at bind time.
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClickDelete'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    view2131296431 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_project, "field 'lvProject' and method 'onItemClickList'");
    target.lvProject = Utils.castView(view, R.id.lv_project, "field 'lvProject'", ListView.class);
    view2131296582 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the clicked view and row id are dropped.
        target.onItemClickList(p2);
      }
    });
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_history, "field 'tvDeleteHistory' and method 'onDeleteClicked'");
    target.tvDeleteHistory = Utils.castView(view, R.id.tv_delete_history, "field 'tvDeleteHistory'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSelect = null;
    target.imDelete = null;
    target.tvCancel = null;
    target.lvProject = null;
    target.imNoData = null;
    target.tvNoData = null;
    target.linNoData = null;
    target.linSearch = null;
    target.idFlowlayout = null;
    target.linHistory = null;
    target.tvDeleteHistory = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // target.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    ((AdapterView<?>) view2131296582).setOnItemClickListener(null);
    view2131296582 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
