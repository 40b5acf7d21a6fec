// Stand-in for XCLCharts' org.xclcharts.common.DrawHelper (outside library, served by no registry):
// text measuring and drawing helpers over android.graphics.Paint and Canvas.
package org.xclcharts.common;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawHelper {

    private static final DrawHelper INSTANCE = new DrawHelper();

    public static DrawHelper getInstance() {
        return INSTANCE;
    }

    public float getTextWidth(Paint paint, String text) {
        return text == null ? 0f : paint.measureText(text);
    }

    /** Height of one line of text in this paint: descent minus ascent. */
    public float getPaintFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    /** Draws text at (x, y), rotated by angle degrees around that point. */
    public void drawRotateText(String text, float x, float y, float angle, Canvas canvas, Paint paint) {
        if (text == null || text.length() == 0) return;
        if (angle != 0f) {
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }
}
