/*
 * Connects PushActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. The three clickable views are also kept here, so unbind can detach their listeners.
 * unbind nulls the activity's view fields and these references, and may be called only once.
 */
package com.veltator.zhihuiyun.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.view.views.NotScrollGridView;
import com.veltator.zhihuiyun.view.views.NotScrollListView;

public class PushActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses null to mark the bindings as already
     * cleared.
     */
    private PushActivity target;

    private View imPushRealtimeClickView;
    private View imPushAttimeClickView;
    private View buttonConfirmClickView;

    @UiThread
    public PushActivity_ViewBinding(PushActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushActivity_ViewBinding(final PushActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout instead of leaving the
        // field null. The description names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.im_push_realtime, "field 'imPushRealtime' and method 'onImPushRealTimeClicked'");
        target.imPushRealtime = Utils.castView(view, R.id.im_push_realtime, "field 'imPushRealtime'", ImageButton.class);
        imPushRealtimeClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
        // run, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImPushRealTimeClicked();
            }
        });
        target.listPushRealtime = Utils.findRequiredViewAsType(source, R.id.list_push_realtime, "field 'listPushRealtime'", NotScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.im_push_attime, "field 'imPushAttime' and method 'onImPushAtTimeClicked'");
        target.imPushAttime = Utils.castView(view, R.id.im_push_attime, "field 'imPushAttime'", ImageButton.class);
        imPushAttimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImPushAtTimeClicked();
            }
        });
        target.listPushAttime = Utils.findRequiredViewAsType(source, R.id.list_push_attime, "field 'listPushAttime'", NotScrollListView.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onButtonConfirmClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        buttonConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonConfirmClicked();
            }
        });
        target.loginSuccess = Utils.findRequiredViewAsType(source, R.id.login_success, "field 'loginSuccess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imPushRealtime = null;
        target.listPushRealtime = null;
        target.imPushAttime = null;
        target.listPushAttime = null;
        target.buttonConfirm = null;
        target.loginSuccess = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        imPushRealtimeClickView.setOnClickListener(null);
        imPushRealtimeClickView = null;
        imPushAttimeClickView.setOnClickListener(null);
        imPushAttimeClickView = null;
        buttonConfirmClickView.setOnClickListener(null);
        buttonConfirmClickView = null;
    }
}
