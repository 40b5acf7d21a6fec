/*
 * Text view that always claims to have focus.
 */
package com.veltator.zhihuiyun.view.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reporting focus lets TextView start and keep its marquee scroll for ellipsize marquee text
     * even when the view never really holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }


}
