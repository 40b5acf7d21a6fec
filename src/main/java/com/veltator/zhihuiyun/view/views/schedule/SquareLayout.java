/*
 * Measures itself as a square whose side is the width it is given. LinearLayout then lays out the
 * children inside that square using exact sizes.
 */
package com.veltator.zhihuiyun.view.views.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout
{
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize returns the spec size for exact and at-most specs and 0 for unspecified
        // ones, so an unspecified width gives a 0 by 0 layout.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Square: the height follows the measured width
        width = height = width;
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);

        // With a width spec of exactly 300 and a height of 500, both specs become exactly 300, and
        // the layout ends up 300 by 300.
        super.onMeasure(childWidthSpec, childHeightSpec);
    }
}
