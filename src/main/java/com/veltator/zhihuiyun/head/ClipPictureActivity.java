/*
 * Lets the user place a picture under a fixed square frame and saves the part under the frame as a
 * square JPEG. onCreate decodes the picture, and after layout fitToFrame sets the starting matrix.
 * onViewTouched then changes the shared mMatrix by drag and pinch, and clip inverts that same
 * matrix to find which of the picture's pixels lie under the frame. The frame's place is read from
 * the view each time, so clipRect only gives its real bounds after layout.
 */
package com.veltator.zhihuiyun.head;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.LogUtils;
import com.veltator.zhihuiyun.view.activity.AbsBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：the picture at IMAGE_PATH is dragged and pinched under the square clip frame; "确定"
 * saves the part inside the frame as a CLIP_SIZE square JPEG and hands its path back under
 * CLIP_PATH with RESULT_OK.
 */
public class ClipPictureActivity extends AbsBaseActivity {
    public static final String IMAGE_PATH = "clip_image_path";
    public static final String CLIP_PATH = "clip_result_path";
    /**
     * Edge, in pixels, of the saved square.
     */
    private static final int CLIP_SIZE = 300;

    /**
     * Gesture modes: NONE ignores moves, DRAG pans and ZOOM scales.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    @BindView(R.id.src_pic)
    ImageView srcPic;
    @BindView(R.id.src_layout)
    FrameLayout srcLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private View mClipFrame;
    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    /**
     * mMatrix as it was when the current gesture started; each move is applied to this copy, so
     * moves do not pile up.
     */
    private final Matrix mSavedMatrix = new Matrix();
    private final PointF mStart = new PointF();
    private final PointF mMid = new PointF();
    /**
     * Finger spacing when the pinch began, the base of each zoom factor.
     */
    private float mOldDist;
    private int mMode = NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_picture);
        ButterKnife.bind(this);
        mClipFrame = findViewById(R.id.v_clip_frame);
        String path = getIntent().getStringExtra(IMAGE_PATH);
        // An empty path or a file BitmapFactory cannot decode gives null, and the screen then
        // closes with a toast.
        mBitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (mBitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        srcPic.setImageBitmap(mBitmap);
        // the frame has its place only after layout
        srcLayout.post(this::fitToFrame);
    }

    /**
     * Scales the picture so that it just covers the frame, centred on it.
     */
    private void fitToFrame() {
        Rect frame = clipRect();
        // Taking the larger ratio makes the picture cover the frame in both directions: a 1000x500
        // picture and a 300x300 frame give max(0.3, 0.6) = 0.6, so the image is 600x300 and
        // reaches 150 px past the frame on each side.
        float scale = Math.max(frame.width() / (float) mBitmap.getWidth(), frame.height() / (float) mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        // Shifts the scaled picture so that its centre sits on the frame's centre.
        mMatrix.postTranslate(frame.centerX() - mBitmap.getWidth() * scale / 2, frame.centerY() - mBitmap.getHeight() * scale / 2);
        srcPic.setImageMatrix(mMatrix);
    }

    private Rect clipRect() {
        // The frame's bounds in its parent's coordinates.
        return new Rect(mClipFrame.getLeft(), mClipFrame.getTop(), mClipFrame.getRight(), mClipFrame.getBottom());
    }

    /**
     * One finger drags the picture, two fingers zoom it about their midpoint.
     */
    public boolean onViewTouched(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(mMatrix);
                mStart.set(event.getX(), event.getY());
                mMode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDist = spacing(event);
                // A spacing under 10 px is ignored, so a zoom factor is never based on a near-zero
                // distance.
                if (mOldDist > 10f) {
                    mSavedMatrix.set(mMatrix);
                    mMid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; the finger still down moves nothing until a
                // new first touch.
                mMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(event.getX() - mStart.x, event.getY() - mStart.y);
                } else if (mMode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        mMatrix.set(mSavedMatrix);
                        // Example: fingers 100 px apart at the start and 150 px apart now give
                        // 1.5, applied about the midpoint saved at the start.
                        float scale = newDist / mOldDist;
                        mMatrix.postScale(scale, scale, mMid.x, mMid.y);
                    }
                }
                break;
        }
        // Set on every event, including events that changed nothing.
        srcPic.setImageMatrix(mMatrix);
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                clip();
                break;
        }
    }

    private void clip() {
        // the frame, mapped back from the screen onto the picture's own pixels
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(clipRect());
        inverse.mapRect(src);
        // Rounded and clipped to the bitmap only to check that the frame covers some of the
        // picture; the drawing below uses the unclipped src.
        Rect part = new Rect(Math.round(src.left), Math.round(src.top), Math.round(src.right), Math.round(src.bottom));
        if (!part.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            showToast("请将图片移入框内");
            return;
        }
        Bitmap head = Bitmap.createBitmap(CLIP_SIZE, CLIP_SIZE, Bitmap.Config.ARGB_8888);
        Matrix toHead = new Matrix();
        // Maps the frame's area of the picture onto the whole output square: at scale 0.6 a 300 px
        // frame covers 500 picture pixels, drawn back down to 300; parts of the frame outside the
        // picture are left undrawn.
        toHead.setRectToRect(src, new RectF(0, 0, CLIP_SIZE, CLIP_SIZE), Matrix.ScaleToFit.FILL);
        new Canvas(head).drawBitmap(mBitmap, toHead, new Paint(Paint.FILTER_BITMAP_FLAG));
        // A new name each time under the cache's head folder; mkdirs creates that folder when it
        // is missing.
        File out = new File(getCacheDir(), "head/clip_" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90.
            head.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            // On a write failure the screen stays open with a toast, and no result is set.
            LogUtils.e("ClipPictureActivity", "--", e);
            showToast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        // The saved file's path goes back to the caller under CLIP_PATH.
        intent.putExtra(CLIP_PATH, out.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
