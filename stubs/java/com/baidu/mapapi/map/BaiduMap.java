// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (outside library, served by no
// registry): the map a MapView shows. It keeps its overlays, its status (centre and zoom, within
// its zoom limits) and its listeners; status changes are reported to the status listener, and
// marker clicks (a tap on a marker in the view, or performMarkerClick) go to the click listener.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    /** Width in pixels of the whole world at zoom level 0. */
    private static final double WORLD_PX = 256.0;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private boolean compassEnabled = true;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) return;
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, clampZoom(status.zoom));
    }

    public void setCompassEnable(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Applies the change (zoom kept within the limits) and reports it: start, change, finish. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.apply(status, this);
        status = new MapStatus(next.target, clampZoom(next.zoom));
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
        view.invalidateMap();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        view.invalidateMap();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    /** Takes every overlay off the map. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        view.invalidateMap();
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Clicks a marker on this map as a tap on it would; returns the listener's answer. */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || marker.map != this || markerClickListener == null) return false;
        return markerClickListener.onMarkerClick(marker);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidateMap();
    }

    /** Hands a tap at (x, y) in the view to the topmost marker there, if any. */
    boolean tap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay o = overlays.get(i);
            if (o instanceof Marker && ((Marker) o).bounds(this).contains(x, y)) {
                return performMarkerClick((Marker) o);
            }
        }
        return false;
    }

    void draw(Canvas canvas) {
        for (Overlay o : new ArrayList<>(overlays)) {
            o.draw(canvas, this);
        }
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    /** Web Mercator position in pixels at zoom level z, as fractions of the world times its width. */
    private static double[] project(LatLng p, double zoom) {
        double world = WORLD_PX * Math.pow(2, zoom);
        double x = (p.longitude + 180.0) / 360.0 * world;
        double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, p.latitude)));
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
        return new double[]{x, y};
    }

    /** Where a point is drawn in the view: the status target sits in the view's centre. */
    PointF toScreen(LatLng p) {
        double[] c = project(status.target, status.zoom);
        double[] q = project(p, status.zoom);
        return new PointF((float) (q[0] - c[0] + view.getWidth() / 2.0),
                (float) (q[1] - c[1] + view.getHeight() / 2.0));
    }

    /** The largest zoom (within the limits) at which the box fits the view; the current zoom if the view has no size. */
    float zoomToFit(LatLngBounds bounds) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || bounds.northeast == null) return status.zoom;
        double[] ne = project(bounds.northeast, 0);
        double[] sw = project(bounds.southwest, 0);
        double w = Math.abs(ne[0] - sw[0]);
        double h = Math.abs(ne[1] - sw[1]);
        double zx = w > 0 ? Math.log(view.getWidth() / w) / Math.log(2) : maxZoom;
        double zy = h > 0 ? Math.log(view.getHeight() / h) / Math.log(2) : maxZoom;
        return clampZoom((float) Math.floor(Math.min(zx, zy)));
    }
}
