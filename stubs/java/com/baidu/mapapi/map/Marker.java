// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker (outside library, served by no
// registry): a point overlay drawn with its picture (or a plain dot without one), standing on its
// position.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private static final float DOT_RADIUS = 12f;

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int period;
    private final Bundle extraInfo;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.position = options.position;
        this.icon = options.icon;
        this.period = options.period;
        this.extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getPeriod() {
        return period;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Always null here: MarkerOptions takes no title. */
    public String getTitle() {
        return null;
    }

    /** Where the marker is drawn in the map view: its picture stands centred on its point. */
    RectF bounds(BaiduMap map) {
        PointF p = map.toScreen(position);
        if (icon != null) {
            Bitmap b = icon.getBitmap();
            return new RectF(p.x - b.getWidth() / 2f, p.y - b.getHeight(), p.x + b.getWidth() / 2f, p.y);
        }
        return new RectF(p.x - DOT_RADIUS, p.y - DOT_RADIUS, p.x + DOT_RADIUS, p.y + DOT_RADIUS);
    }

    @Override
    void draw(Canvas canvas, BaiduMap map) {
        RectF r = bounds(map);
        if (icon != null) {
            canvas.drawBitmap(icon.getBitmap(), null, r, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(r.centerX(), r.centerY(), DOT_RADIUS, paint);
        }
    }
}
