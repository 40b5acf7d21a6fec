/*
 * Drives periodic redraws of a GL surface by posting a repeating Handler message that, once per
 * second, marks the renderer for refresh and requests a frame. setHandler must be called to create
 * the Handler and start the loop; after that, onPause and touch-down stop it, while onResume and
 * touch-up or cancel restart it. Listener setters forward to the renderer held by the base class.
 */
package com.veltator.zhihuiyun.gl3;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;

public class MainGLSurfaceView extends BaseGLSurfaceView<MainRenderer> {

    private final long FLASH_SPACE = 1000;  //刷新时间间隔
    private final int EVENT_MOVE = 0x01;
    private Handler mHandler;

    public MainGLSurfaceView(Context context) {
        super(context);
    }

    public MainGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The Handler binds to the calling thread's Looper, so call this from a thread that has one,
     * normally the UI thread; a second call reuses the Handler and its extra tick collapses at the
     * next run.
     */
    public void setHandler() {
        initHandler();
        mHandler.sendEmptyMessage(EVENT_MOVE);
    }

    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(msg -> {
                if (msg.what == EVENT_MOVE) {
                    if (mRenderer != null) {
                        mRenderer.flash();
                        requestRender();
                    }
                    // Dropping any queued tick before scheduling the next keeps at most one
                    // pending EVENT_MOVE, so repeated starts never stack into faster refreshes.
                    mHandler.removeMessages(EVENT_MOVE);
                    mHandler.sendEmptyMessageDelayed(EVENT_MOVE, FLASH_SPACE);
                }
                return true;
            });
        }
    }

    public void onResume() {
        super.onResume();
        // Restarts only after setHandler has run; before that there is no loop to resume.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(EVENT_MOVE);
        }
    }

    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_MOVE);
        }
    }

    public void setOnRoomListener(MainRenderer.OnRoomListener onRoomListener) {
        mRenderer.setOnRoomListener(onRoomListener);
    }

    public void setOnMoveListener(MainRenderer.OnMoveListener onRoomListener) {
        mRenderer.setOnMoveListener(onRoomListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mHandler != null) {
                    mHandler.removeMessages(EVENT_MOVE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(EVENT_MOVE);
                }
                break;
        }
        return super.onTouch(v, event);
    }
}
