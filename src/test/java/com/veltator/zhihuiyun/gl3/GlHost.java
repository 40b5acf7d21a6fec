package com.veltator.zhihuiyun.gl3;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;
import com.veltator.zhihuiyun.gl3.base.BaseRenderer;
import com.veltator.zhihuiyun.stubs.AppHost;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric has no GL context: the GL calls do nothing and a surface view's GL thread never
 * gets a surface, though it runs the events queued to it. This plays the surface's part: it lets
 * the device report GL ES 2, gives the renderer its surface and one frame, and taps the view.
 */
public class GlHost {

    public static void reportGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // The major version sits in the upper 16 bits: 0x20000 is ES 2.0.
        gl.reqGlEsVersion = 0x20000;
        Context context = AppHost.context();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    public static <T extends BaseRenderer> T renderer(BaseGLSurfaceView<T> view) {
        // Read by field name, so renaming mRenderer breaks the tests at run time, not at compile
        // time.
        return ReflectionHelpers.getField(view, "mRenderer");
    }

    /** Creates the surface at the given size and draws one frame. */
    public static void drawFrame(BaseRenderer renderer, int width, int height) {
        // Null GL and config arguments are passed because the GL calls do nothing here, so the
        // renderer must not depend on them. Size comes before the frame, since the frame uses the
        // size.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, width, height);
        renderer.onDrawFrame(null);
    }

    /**
     * Where a point of the scene shows, in normalized device coordinates (-1..1, y up), through
     * the renderer's own model and view-projection matrices of the last frame.
     */
    public static float[] ndc(BaseRenderer renderer, float x, float y, float z) {
        float[] world = new float[4];
        float[] clip = new float[4];
        // The matrix fields are read by name and hold values from the last drawn frame, so
        // drawFrame must run first.
        android.opengl.Matrix.multiplyMV(world, 0, ReflectionHelpers.<float[]>getField(renderer, "modelMatrix"), 0, new float[]{x, y, z, 1}, 0);
        android.opengl.Matrix.multiplyMV(clip, 0, ReflectionHelpers.<float[]>getField(renderer, "viewProjectionMatrix"), 0, world, 0);
        // Perspective divide by w, e.g. clip (2, 1, 0, 4) gives (0.5, 0.25).
        return new float[]{clip[0] / clip[3], clip[1] / clip[3]};
    }

    /** The same point in the view's pixels. */
    public static float[] screenPoint(BaseRenderer renderer, float x, float y, float z, int width, int height) {
        float[] ndc = ndc(renderer, x, y, z);
        // Pixel y grows downward while NDC y grows upward. NDC (0, 0) on 1080×1920 gives (540,
        // 960), and (-1, 1) gives (0, 0).
        return new float[]{(ndc[0] + 1) / 2 * width, (1 - ndc[1]) / 2 * height};
    }

    /** A finger put down and lifted at one point of the view. */
    public static void tap(BaseGLSurfaceView<?> view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Fifty ms apart, well under the long-press timeout, so the pair reads as a tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }
}
