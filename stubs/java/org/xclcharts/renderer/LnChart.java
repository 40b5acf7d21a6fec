// Stand-in for XCLCharts' line-type chart base (outside library, served by no registry): draws
// series of points as lines (optionally filled down to the axis as areas), their dots, value labels
// and anchor marks, and answers which point a tap hit.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import org.xclcharts.chart.AreaData;
import org.xclcharts.chart.LineData;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.info.AnchorDataPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class LnChart extends AxesChart {

    private static final float DOT_RADIUS = 5f;

    private final List<PointPosition> records = new ArrayList<>();

    /** The series drawn, in order; the index in this list is a tap record's data ID. */
    protected abstract List<? extends LineData> getSeries();

    @Override
    protected int categoryCount() {
        int n = super.categoryCount();
        for (LineData line : getSeries()) {
            if (line.getLinePoint() != null) n = Math.max(n, line.getLinePoint().size());
        }
        return n;
    }

    /**
     * Draws every series. With area set, each one is also filled down to the value axis minimum,
     * with alpha areaAlpha; smooth joins the points with curves instead of straight segments.
     */
    protected void renderLines(Canvas canvas, float dx, float dy, boolean area, int areaAlpha,
                               boolean smooth, List<AnchorDataPoint> anchors) {
        records.clear();
        List<? extends LineData> series = getSeries();
        List<List<PointF>> allPoints = new ArrayList<>();
        for (LineData line : series) {
            List<PointF> points = new ArrayList<>();
            List<Double> values = line.getLinePoint();
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    Double v = values.get(i);
                    points.add(v == null ? null : new PointF(categoryX(i), valueToY(v)));
                }
            }
            allPoints.add(points);
        }
        float baseY = valueToY(getDataAxis().getAxisMin());
        for (int s = 0; s < series.size(); s++) {
            LineData line = series.get(s);
            List<PointF> points = allPoints.get(s);
            Path path = linePath(points, smooth);
            if (path == null) continue;
            if (area && line instanceof AreaData) {
                fillArea(canvas, (AreaData) line, points, path, baseY, areaAlpha);
            }
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(3f);
            linePaint.setColor(line.getLineColor());
            canvas.drawPath(path, linePaint);
        }
        for (int s = 0; s < series.size(); s++) {
            LineData line = series.get(s);
            List<PointF> points = allPoints.get(s);
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                if (p == null) continue;
                // Any non-null dot style draws the same filled circle of radius 5 here, unlike
                // XCLCharts, which draws each DotStyle as its own shape.
                if (line.getDotStyle() != null) {
                    canvas.drawCircle(p.x, p.y, DOT_RADIUS, line.getDotPaint());
                }
                if (line.isLabelVisible()) {
                    Paint labelPaint = line.getDotLabelPaint();
                    Paint.Align old = labelPaint.getTextAlign();
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatItemLabel(line.getLinePoint().get(i)), p.x, p.y - DOT_RADIUS - 4, labelPaint);
                    labelPaint.setTextAlign(old);
                }
                records.add(new PointPosition(s, i, new PointF(p.x + dx, p.y + dy), DOT_RADIUS));
            }
        }
        if (anchors != null) {
            Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (AnchorDataPoint anchor : anchors) {
                if (anchor.getDataSeriesID() < 0 || anchor.getDataSeriesID() >= allPoints.size()) continue;
                List<PointF> points = allPoints.get(anchor.getDataSeriesID());
                if (anchor.getDataChildID() < 0 || anchor.getDataChildID() >= points.size()) continue;
                PointF p = points.get(anchor.getDataChildID());
                if (p == null) continue;
                anchorPaint.setColor(anchor.getBgColor());
                anchorPaint.setStyle(anchor.getAreaStyle() != null ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(p.x, p.y, anchor.getRadius(), anchorPaint);
            }
        }
    }

    private Path linePath(List<PointF> points, boolean smooth) {
        Path path = null;
        PointF prev = null;
        for (PointF p : points) {
            if (p == null) continue;
            if (path == null) {
                path = new Path();
                path.moveTo(p.x, p.y);
            } else if (smooth) {
                float midX = (prev.x + p.x) / 2;
                path.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
            prev = p;
        }
        return path;
    }

    private void fillArea(Canvas canvas, AreaData data, List<PointF> points, Path line, float baseY, int alpha) {
        PointF first = null;
        PointF last = null;
        for (PointF p : points) {
            if (p == null) continue;
            if (first == null) first = p;
            last = p;
        }
        if (first == null) return;
        Path fill = new Path(line);
        fill.lineTo(last.x, baseY);
        fill.lineTo(first.x, baseY);
        fill.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (data.getApplayGradient()) {
            paint.setShader(new LinearGradient(0, getPlotArea().getTop(), 0, baseY,
                    data.getAreaBeginColor(), data.getAreaEndColor(), Shader.TileMode.CLAMP));
        } else {
            paint.setColor(data.getAreaBeginColor());
        }
        paint.setAlpha(alpha);
        canvas.drawPath(fill, paint);
    }

    /** The point drawn nearest (x, y) within its dot radius plus the click range, or null. */
    public PointPosition getPositionRecord(float x, float y) {
        if (!isListenItemClick()) return null;
        PointPosition best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PointPosition record : records) {
            double d = Math.hypot(record.getPosition().x - x, record.getPosition().y - y);
            if (d <= record.getRadius() + getPointClickRange() && d < bestDistance) {
                best = record;
                bestDistance = d;
            }
        }
        return best;
    }
}
