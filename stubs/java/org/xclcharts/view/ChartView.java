// Stand-in for XCLCharts' org.xclcharts.view.ChartView (outside library, served by no registry): a
// View whose onDraw hands its canvas to render. A chart bound with bindTouch is panned by dragging
// when its pan mode is on.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;

public abstract class ChartView extends View {

    private XChart touchChart;
    private float panRatio = 1f;
    private float lastX, lastY;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws the view's chart(s) on the canvas. */
    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    /** Asks for the chart to be drawn again. */
    public void refreshChart() {
        invalidate();
    }

    /** Drags on this view pan the chart, by the drag distance times panRatio. */
    public void bindTouch(View view, XChart chart, float panRatio) {
        this.touchChart = chart;
        this.panRatio = panRatio;
    }

    /** Drops the chart bound by bindTouch. */
    public void restTouchBind() {
        touchChart = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchChart == null || !touchChart.isEnablePanMode()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] xy = touchChart.getTranslateXY();
                float x = xy[0] + (event.getX() - lastX) * panRatio;
                float y = touchChart.getPlotPanMode() == XEnum.PanMode.HORIZONTAL
                        ? xy[1] : xy[1] + (event.getY() - lastY) * panRatio;
                if (touchChart.isControlPanRange()) {
                    x = Math.max(-touchChart.getPlotArea().getExtWidth(), Math.min(0f, x));
                    y = 0f;
                }
                touchChart.setTranslateXY(x, y);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
