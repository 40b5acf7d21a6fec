// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView (outside library, served by no
// registry): a plain FrameLayout holding its BaiduMap. Its children are, in order, the map surface
// (a light background with the map's overlays drawn over it), the logo, the zoom controls and the
// scale label. There are no map tiles; a tap on a marker goes to the map's marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private static String customMapStylePath;
    private static boolean mapCustomEnabled;

    private final BaiduMap map;
    private final MapSurface surface;
    private final LinearLayout zoomControls;
    private final TextView scaleControl;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        surface = new MapSurface(context, this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        logo.setText("map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", true));
        zoomControls.addView(zoomButton(context, "-", false));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        scaleControl = new TextView(context);
        addView(scaleControl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        invalidateMap();
    }

    private TextView zoomButton(Context context, String text, final boolean in) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(48);
        button.setMinHeight(48);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(in ? MapStatusUpdateFactory.zoomIn() : MapStatusUpdateFactory.zoomOut());
            }
        });
        return button;
    }

    /** The style file a real map would be themed with; kept, not read. */
    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnabled = enable;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    /** Nothing runs in the background here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the map's overlays. */
    public void onDestroy() {
        map.clear();
    }

    void invalidateMap() {
        scaleControl.setText("zoom " + Math.round(map.getMapStatus().zoom));
        surface.invalidate();
    }

    /** The map's drawing surface: a background with the overlays over it; taps go to markers. */
    private static final class MapSurface extends View {

        private final MapView owner;
        private float downX, downY;

        MapSurface(Context context, MapView owner) {
            super(context);
            this.owner = owner;
            setBackgroundColor(0xFFEEF0F3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            owner.map.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                        owner.map.tap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
