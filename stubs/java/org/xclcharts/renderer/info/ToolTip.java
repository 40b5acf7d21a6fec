// Stand-in for XCLCharts' tooltip (outside library, served by no registry): lines of text shown in
// a filled box at a point of the chart. The chart draws it on its next render and then empties it.
package org.xclcharts.renderer.info;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class ToolTip {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> texts = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private float currentX, currentY;
    private XEnum.DyInfoStyle style = XEnum.DyInfoStyle.RECT;
    private Paint.Align align = Paint.Align.CENTER;

    public ToolTip() {
        backgroundPaint.setColor(0xFF333333);
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public void setCurrentXY(float x, float y) {
        currentX = x;
        currentY = y;
    }

    public void setStyle(XEnum.DyInfoStyle style) {
        this.style = style;
    }

    /** Where the box sits relative to the current point: LEFT of it, CENTER over it, RIGHT of it. */
    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void addToolTip(String text, Paint paint) {
        texts.add(text);
        paints.add(paint);
    }

    /** Draws the box with its lines above the current point, then forgets the lines. */
    public void render(Canvas canvas) {
        if (texts.isEmpty()) return;
        float pad = 8f;
        float width = 0f;
        float height = 0f;
        for (int i = 0; i < texts.size(); i++) {
            Paint.FontMetrics fm = paints.get(i).getFontMetrics();
            width = Math.max(width, paints.get(i).measureText(texts.get(i)));
            height += fm.descent - fm.ascent;
        }
        width += pad * 2;
        height += pad * 2;
        float left;
        if (align == Paint.Align.LEFT) {
            left = currentX - width;
        } else if (align == Paint.Align.RIGHT) {
            left = currentX;
        } else {
            left = currentX - width / 2;
        }
        // CAPRECT leaves a small gap (the "cap") between the point and the box.
        float gap = style == XEnum.DyInfoStyle.CAPRECT ? 12f : 0f;
        RectF box = new RectF(left, currentY - height - gap, left + width, currentY - gap);
        canvas.drawRect(box, backgroundPaint);
        float y = box.top + pad;
        for (int i = 0; i < texts.size(); i++) {
            Paint p = paints.get(i);
            Paint.FontMetrics fm = p.getFontMetrics();
            Paint.Align oldAlign = p.getTextAlign();
            p.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(texts.get(i), box.left + pad, y - fm.ascent, p);
            p.setTextAlign(oldAlign);
            y += fm.descent - fm.ascent;
        }
        texts.clear();
        paints.clear();
    }
}
