/*
 * Draws grid lines on top of a grid's children. After the children are drawn, it draws a line
 * along the bottom of each child and a rectangle around the whole view, all with one grey 2px
 * stroke.
 */
package com.veltator.zhihuiyun.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带边框的表格：不自行滚动的 GridView，在每行格子下画一条线，并在四周画边框。
 */
public class BorderGridView extends NotScrollGridView {

    private final Paint mPaint = new Paint();

    public BorderGridView(Context context) {
        this(context, null);
    }

    public BorderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no children nothing extra is drawn, not even the outer border.
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells in one row share a bottom edge, so their lines join into a single row line.
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mPaint);
        }
        // The 1px inset keeps the 2px stroke, which is centered on the rectangle, inside the
        // view's bounds.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);
    }
}
