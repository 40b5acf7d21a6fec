/*
 * Surface view for the shelf room that adds a message handler around the base view's touch and
 * lifecycle handling. Only setRoom creates the handler; until then, null checks skip every send
 * and remove. An EVENT_LAMP_FLASH message is queued on setRoom, on resume and when a touch ends.
 * Pending ones are removed on pause and when a touch starts, and the handler consumes each message
 * without further action.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;

public class StandardGLSurfaceView extends BaseGLSurfaceView<StandardRoomRenderer> {
    private Handler mHandler;
    private final long FLASH_SPACE = 1000;
    private final int EVENT_LAMP_FLASH = 1;
    private boolean hasFloor = false;
    public StandardGLSurfaceView(Context context) {
        super(context);
    }

    public StandardGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFloor(boolean hasFloor) {
        this.hasFloor = hasFloor;
    }

    public void setRoom(StandardRoom room) {
        initHandler();
        mHandler.sendEmptyMessage(EVENT_LAMP_FLASH);
    }

    /**
     * Creates the handler; incoming messages are consumed without further action.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(msg -> {
                switch (msg.what) {
                    default:
                        break;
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

    /**
     * Forwards to the renderer held by the base view; StandardFragment calls this only after
     * setRenderer has attached one.
     */
    public void setOnStandardRoomListener(StandardRoomRenderer.OnStandardRoomListener listener){
        mRenderer.setOnStandardRoomListener(listener);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch ends in super.onTouch, so the base view's gesture handling always runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mHandler != null) {
                    mHandler.removeMessages(EVENT_LAMP_FLASH);
                }
                return super.onTouch(v, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(EVENT_LAMP_FLASH);
                }
                // falls through to the default handling
            default:
                return super.onTouch(v, event);
        }
    }
}
