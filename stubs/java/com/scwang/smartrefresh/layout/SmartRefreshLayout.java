// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout (outside
// library, served by no registry): a FrameLayout around its content. A refresh starts on
// autoRefresh or when the content, already at its top, is pulled down far enough; a load-more on
// autoLoadmore or when the content, already at its bottom, is pulled up far enough. Each calls its
// listener once and shows the header (or footer) until finishRefresh (or finishLoadmore) ends it.
// Disabled refresh or load-more does not start. There is no pull animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far (in dp) the content must be pulled for a refresh or load-more to start. */
    private static final int TRIGGER_DP = 60;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX, downY;
    private boolean pulling;

    private final Runnable refreshEnder = new Runnable() {
        @Override
        public void run() {
            finishRefresh(true);
        }
    };
    private final Runnable loadmoreEnder = new Runnable() {
        @Override
        public void run() {
            finishLoadmore(true);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A header or footer written inside the layout in XML is taken as this layout's own. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) children.add(getChildAt(i));
        for (View child : children) {
            if (child instanceof ClassicsHeader) {
                removeView(child);
                setRefreshHeader((ClassicsHeader) child);
            } else if (child instanceof ClassicsFooter) {
                removeView(child);
                setRefreshFooter((ClassicsFooter) child);
            }
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Starts a refresh now; false if refresh is disabled or a refresh or load-more is on. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        handler.removeCallbacks(refreshEnder);
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        // The listener runs before autoRefresh returns. The library first animates the header open
        // and calls the listener only afterwards.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more now; false if load-more is disabled or a refresh or load-more is on. */
    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) return false;
        handler.removeCallbacks(loadmoreEnder);
        loading = true;
        if (footer != null) footer.setVisibility(VISIBLE);
        // As with autoRefresh, the listener runs before this returns, not after the footer has
        // been shown as in the library.
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        return true;
    }

    /** Ends the refresh. success only changes the real library's closing text; both end it alike. */
    @Override
    public void finishRefresh(boolean success) {
        handler.removeCallbacks(refreshEnder);
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    /** Ends the refresh after delayed ms, unless it has ended (or a new one started) by then. */
    @Override
    public void finishRefresh(int delayed, boolean success) {
        handler.removeCallbacks(refreshEnder);
        handler.postDelayed(refreshEnder, Math.max(0, delayed));
    }

    @Override
    public void finishLoadmore(boolean success) {
        handler.removeCallbacks(loadmoreEnder);
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    /** Ends the load-more after delayed ms, unless it has ended (or a new one started) by then. */
    @Override
    public void finishLoadmore(int delayed, boolean success) {
        handler.removeCallbacks(loadmoreEnder);
        handler.postDelayed(loadmoreEnder, Math.max(0, delayed));
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                trackPull(event);
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                trackPull(event);
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    float dy = event.getY() - downY;
                    float trigger = TRIGGER_DP * getResources().getDisplayMetrics().density;
                    if (dy >= trigger) {
                        autoRefresh();
                    } else if (-dy >= trigger) {
                        autoLoadmore();
                    }
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A gesture becomes a pull once it moves mostly vertically past the touch slop: down with
     * nothing under the finger able to scroll further up, or up with nothing able to scroll
     * further down.
     */
    private void trackPull(MotionEvent event) {
        if (pulling || refreshing || loading) return;
        float dy = event.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(event.getX() - downX)) return;
        boolean allowed = dy > 0 ? enableRefresh : enableLoadmore;
        if (allowed && !canScroll(this, dy > 0 ? -1 : 1, downX, downY)) {
            pulling = true;
        }
    }

    /** Whether v, or a visible view inside it under (x, y) (in v's coordinates), can scroll that way. */
    private boolean canScroll(View v, int direction, float x, float y) {
        if (v != this && v.canScrollVertically(direction)) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) v;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child == header || child == footer || child.getVisibility() != VISIBLE) continue;
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && canScroll(child, direction, cx, cy)) {
                return true;
            }
        }
        return false;
    }
}
