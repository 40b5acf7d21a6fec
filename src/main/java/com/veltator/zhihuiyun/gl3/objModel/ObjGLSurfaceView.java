package com.veltator.zhihuiyun.gl3.objModel;

import android.content.Context;
import android.util.AttributeSet;

import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;

/**
 * GL surface of the obj models: turned, zoomed and panned by touch.
 */
public class ObjGLSurfaceView extends BaseGLSurfaceView<ObjRenderer> {

    public ObjGLSurfaceView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view be declared in a layout file as well as made in code.
     */
    public ObjGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
