/*
 * Wires SearchCheckActivity's annotated view fields and handlers to its layout. The constructor
 * finds each id, casts it to the field's type and assigns it to the activity. Four views get
 * debounced click listeners, and the history list gets an item-click listener that forwards the
 * clicked position. edtSelect is bound without a listener, since the activity adds its own text
 * watcher. The five views with listeners are kept so unbind can detach them, and unbind may run
 * only once.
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

public class SearchCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as already unbound.
     */
    private SearchCheckActivity target;

    private View backView;
    private View searchView;
    private View historyItemView;
    private View clearView;
    private View deleteView;

    @UiThread
    public SearchCheckActivity_ViewBinding(SearchCheckActivity target) {
        // Takes the decor view as the root, so setContentView must already have run, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCheckActivity_ViewBinding(final SearchCheckActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with this description, so the activity never receives a null
        // required view.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClickBack'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        // Debounced like the other clicks, so a fast double tap on search calls onClickSearch
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_history_search, "field 'lvHistorySearch' and method 'onClickItemList'");
        target.lvHistorySearch = Utils.castView(view, R.id.lv_history_search, "field 'lvHistorySearch'", ListView.class);
        historyItemView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The item click is not debounced. Only the position p2 is forwarded, and
            // onClickItemList uses it to read the adapter.
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onClickItemList(p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClickClear'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
        // imDelete is GONE while the edit box is empty, so this handler runs only when there is
        // text to clear.
        view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClickDelete'");
        target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCheckActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.edtSelect = null;
        target.tvSearch = null;
        target.lvHistorySearch = null;
        target.tvClear = null;
        target.imDelete = null;

        // Detaching every listener, including the item listener on the history list, drops the
        // references from the views back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        ((AdapterView<?>) historyItemView).setOnItemClickListener(null);
        historyItemView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
