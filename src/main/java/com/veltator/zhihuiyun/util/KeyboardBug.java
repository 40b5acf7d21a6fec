package com.veltator.zhihuiyun.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏（或透明状态栏）时 adjustResize 无效，软键盘会盖住输入框。
 * This watches the visible part of the window and shrinks the activity's content view to end at
 * the top of the keyboard, and gives it back its own height when the keyboard goes away.
 * Call it after setContentView.
 */
public class KeyboardBug {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mOriginalHeight;
    private int mUsableHeightPrevious;

    /**
     * 为该Activity的内容布局开启键盘适配
     */
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        // Only the first child of the content frame is resized. The helper stays alive through its
        // layout listener, so the caller keeps no reference.
        new KeyboardBug(content.getChildAt(0));
    }

    private KeyboardBug(View childOfContent) {
        mChildOfContent = childOfContent;
        mLayoutParams = childOfContent.getLayoutParams();
        // Kept so the view can return to its declared height, which may be MATCH_PARENT or
        // WRAP_CONTENT, once the keyboard closes.
        mOriginalHeight = mLayoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        mChildOfContent.getLocationOnScreen(location);
        // 内容布局顶部到可见区域底部的高度
        int usableHeightNow = visible.bottom - location[1];
        // Global layout fires often, including after the requestLayout below; skipping an
        // unchanged height stops the view from re-requesting layout on every pass.
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        mUsableHeightPrevious = usableHeightNow;

        int screenHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // The keyboard counts as shown when the strip below the visible frame is taller than a
        // quarter of the root, e.g. root 2000 px, visible bottom 1200 → 800 > 500.
        if (keyboardHeight > screenHeight / 4) {
            // 键盘弹出
            mLayoutParams.height = usableHeightNow;
        } else {
            // 键盘收起
            mLayoutParams.height = mOriginalHeight;
        }
        mChildOfContent.requestLayout();
    }
}
