/*
 * Connects SuggestionActivity's annotated fields and handlers to its views. The constructor looks
 * up each required view in the source tree, assigns it to the activity's field, and installs
 * listeners that forward to onItemClickSuggest and onClickSend. unbind reverses this once,
 * clearing the fields and listeners so the views no longer reference the activity.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * cleared.
     */
    private SuggestionActivity target;

    /**
     * The raw views are kept so unbind can still remove their listeners after the activity's
     * fields are nulled.
     */
    private View lvSuggestionView;
    private View tvSendView;

    @UiThread
    public SuggestionActivity_ViewBinding(SuggestionActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_suggestion, "field 'lvSuggestion' and method 'onItemClickSuggest'");
        target.lvSuggestion = Utils.castView(view, R.id.lv_suggestion, "field 'lvSuggestion'", ListView.class);
        lvSuggestionView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position p2 is forwarded; the parent, clicked view and row id are
                // dropped.
                target.onItemClickSuggest(p2);
            }
        });
        target.edtSuggest = Utils.findRequiredViewAsType(source, R.id.edt_suggest, "field 'edtSuggest'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickSend'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
        // call onClickSend twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSuggestion = null;
        target.edtSuggest = null;
        target.tvSend = null;

        ((AdapterView<?>) lvSuggestionView).setOnItemClickListener(null);
        lvSuggestionView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
