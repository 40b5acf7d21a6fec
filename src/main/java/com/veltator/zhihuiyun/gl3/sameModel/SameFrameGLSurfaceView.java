/*
 * GL surface view for the room that passes a room listener on to its renderer and manages one
 * Handler message, EVENT_LAMP_FLASH. The message is posted on setRoom, on resume and when a touch
 * ends or is cancelled. It is removed on pause and when a touch starts, so none is pending while a
 * finger is down or the view is paused. All of this messaging is skipped until setRoom has created
 * the handler.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;

public class SameFrameGLSurfaceView extends BaseGLSurfaceView<SameRoomRenderer> {

    private boolean hasFloor = false;

    private final long FLASH_SPACE = 1000;

    private Handler mHandler;

    private final int EVENT_LAMP_FLASH = 1;

    public SameFrameGLSurfaceView(Context context) {
        super(context);
    }

    public SameFrameGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(SameRoomRenderer renderer) {
        super.setRenderer(renderer);
    }

    public void setHasFloor(boolean hasFloor) {
        this.hasFloor = hasFloor;
    }

    /**
     * This is the only place the handler is created. Before it is called, the resume, pause and
     * touch paths do no messaging.
     */
    public void setRoom(SameFrameRoom room) {
        initHandler();
        mHandler.sendEmptyMessage(EVENT_LAMP_FLASH);
    }

    private void initHandler() {
        // Created once, so repeated setRoom calls reuse the same handler.
        if (mHandler == null) {
            mHandler = new Handler(message -> {
                switch (message.what) {

                }
                return true;
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            mHandler.sendEmptyMessage(EVENT_LAMP_FLASH);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_LAMP_FLASH);
        }
    }

    public void setOnSameRoomListener(SameRoomRenderer.OnSameRoomListener listener) {
        // Delegates to mRenderer, so it must be called after setRenderer, which is the order the
        // fragment uses.
        mRenderer.setOnSameRoomListener(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions leave the message as it is. Every event still goes to super.onTouch, and
        // its result is returned.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mHandler != null) {
                    mHandler.removeMessages(EVENT_LAMP_FLASH);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(EVENT_LAMP_FLASH);
                }
                break;
        }
        return super.onTouch(v, event);
    }
}
