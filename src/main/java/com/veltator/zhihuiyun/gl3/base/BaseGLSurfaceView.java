/*
 * Turns raw touches into renderer calls. DOWN records the start point, and each added finger
 * resets the baseline span and midpoint. Each MOVE takes the change since the last recorded
 * values, queues the matching renderer call on the GL thread and then stores the new values.
 * Because rendering runs only when dirty, every move and lift asks for a redraw. mIsTap starts
 * true on each DOWN and turns false once another finger arrives or the finger leaves the slop
 * square, so only an unmoved single press reaches picking.
 */
package com.veltator.zhihuiyun.gl3.base;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * GL ES 2 surface that draws on demand and hands the user's touches to its renderer on the GL
 * thread: a one-finger drag turns the scene, two fingers zoom and pan, a tap is passed on as a
 * point in normalized device coordinates for picking.
 */
public class BaseGLSurfaceView<T extends BaseRenderer> extends GLSurfaceView implements View.OnTouchListener {

    protected T mRenderer;

    /**
     * How many pixels a finger may drift from its DOWN point on either axis and still count as a
     * tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private boolean mIsTap;

    public BaseGLSurfaceView(Context context) {
        this(context, null);
    }

    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    /**
     * setRenderMode must come after super.setRenderer, which starts the GL thread that the mode is
     * applied to.
     */
    public void setRenderer(T renderer) {
        mRenderer = renderer;
        super.setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a renderer the event is left unconsumed, so other handlers can take it.
        if (mRenderer == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mIsTap = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mIsTap = false;
                mLastSpan = span(event);
                mLastX = midX(event);
                mLastY = midY(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on turning from where it is
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(stays);
                mLastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    // The zoom factor is the ratio of the new span to the last one: fingers going
                    // from 200 px to 250 px apart give 1.25. A last span of 0 gives 1 to avoid
                    // dividing by zero.
                    final float factor = mLastSpan > 0 ? span / mLastSpan : 1f;
                    final float dx = midX(event) - mLastX;
                    final float dy = midY(event) - mLastY;
                    // factor, dx and dy are captured as finals, so the GL thread sees this event's
                    // values even after the fields have moved on.
                    queueEvent(() -> {
                        mRenderer.scale(factor);
                        mRenderer.translate(dx, dy);
                    });
                    mLastSpan = span;
                    mLastX = midX(event);
                    mLastY = midY(event);
                } else {
                    if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                        mIsTap = false;
                    }
                    if (!mIsTap) {
                        final float dx = event.getX() - mLastX;
                        final float dy = event.getY() - mLastY;
                        // dy is negated because screen y runs downward while rotate counts y
                        // upward.
                        queueEvent(() -> mRenderer.rotate(dx, -dy));
                        mLastX = event.getX();
                        mLastY = event.getY();
                    }
                }
                requestRender();
                break;
            case MotionEvent.ACTION_UP:
                if (mIsTap) {
                    // On a view 1080 px wide, x = 540 maps to 0 and x = 0 maps to -1. y is
                    // flipped, so the top edge gives +1.
                    final float normalizedX = event.getX() / getWidth() * 2 - 1;
                    final float normalizedY = -(event.getY() / getHeight() * 2 - 1);
                    queueEvent(() -> mRenderer.handleTouchPress(normalizedX, normalizedY));
                }
                requestRender();
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float midX(MotionEvent event) {
        return (event.getX(0) + event.getX(1)) / 2;
    }

    private static float midY(MotionEvent event) {
        return (event.getY(0) + event.getY(1)) / 2;
    }
}
