/*
 * Connects SearchHomeActivity's annotated fields and handlers to its layout. The constructor looks
 * up each view by id, casts it to the field's type and assigns it to the target. It then attaches
 * click or item-click listeners that forward to the matching activity method. Views that carry
 * listeners are also kept in fields of this class, so unbind can detach them later. unbind may run
 * only once: it nulls the target's view fields and removes every listener it attached.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  private View view2131296429;

  private View view2131296932;

  private View view2131296569;

  private View view2131296431;

  private View view2131296587;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Binds against the window's decor view, so the content view must already be set; the activity
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // given in this text.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClickBack'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    view2131296429 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // released, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The edit text has no handler here, so it is looked up by type directly and not kept for
    // unbinding.
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_history_search, "field 'lvHistorySearch' and method 'onClickItemList'");
    target.lvHistorySearch = Utils.castView(view, R.id.lv_history_search, "field 'lvHistorySearch'", ListView.class);
    view2131296569 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onClickItemList(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClickDelete'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_search, "field 'lvSearch' and method 'onClickItemSearch'");
    target.lvSearch = Utils.castView(view, R.id.lv_search, "field 'lvSearch'", ListView.class);
    view2131296587 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onClickItemSearch(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.edtSelect = null;
    target.tvSearch = null;
    target.lvHistorySearch = null;
    target.imDelete = null;
    target.lvSearch = null;

    // Listeners are detached through the views kept during binding, since the target's fields are
    // already null at this point.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    ((AdapterView<?>) view2131296569).setOnItemClickListener(null);
    view2131296569 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    ((AdapterView<?>) view2131296587).setOnItemClickListener(null);
    view2131296587 = null;
  }
}
