// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polyline (outside library, served by no
// registry): a line overlay through its points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Unlike the SDK's Polyline, this stub has no public getters or setters for its points, width,
 * colour or dotted style.
 */
public final class Polyline extends Overlay {

    private final List<LatLng> points;
    private final int width;
    private final int color;
    private final boolean dottedLine;

    Polyline(BaiduMap map, PolylineOptions options) {
        super(map);
        this.points = options.points;
        this.width = options.width;
        this.color = options.color;
        this.dottedLine = options.dottedLine;
    }

    @Override
    void draw(Canvas canvas, BaiduMap map) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = map.toScreen(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        if (dottedLine) paint.setPathEffect(new DashPathEffect(new float[]{width * 2f, width * 2f}, 0));
        canvas.drawPath(path, paint);
    }
}
