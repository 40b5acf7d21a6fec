/*
 * Loads images into ImageViews through the GlideApp entry point, each helper fixing its own
 * placeholder, scaling, disk cache policy and transform, and crops avatars into circles through
 * the nested GlideCircleTransform. Callers hand over a context, a source and the target view, and
 * Glide then fetches, transforms and sets the image. The class also extends AppGlideModule but
 * overrides none of its hooks.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.module.AppGlideModule;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.net.BaseUrl;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class GlideUtils extends AppGlideModule {

    public GlideUtils() {
    }

    // ---------------------根据图片的URL, 显示图片--------------------------
    public static void LoadImage(Context context, String imageUrl, ImageView imageView) {
        // Uses the URL exactly as given, with no base URL prefix, unlike LoadHeadImage.
        GlideApp.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_image_loading) //读取配置（占位图）
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //读取配置（磁盘缓存）
                .into(imageView);
    }

    public static void LoadHeadImage(Context context, String imageUrl, ImageView imageView, int drawableId) {

        // imageUrl is treated as a path relative to BaseUrl.base_url, so "img/a.png" becomes
        // base_url + "/img/a.png". Disk caching is off, so nothing is written to or read from
        // disk, and the circle crop has no border.
        GlideApp.with(context)
                .load(BaseUrl.base_url + "/" + imageUrl)
                .centerCrop()
                .placeholder(drawableId) //读取配置（占位图）
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE) //读取配置（磁盘缓存）
                .into(imageView);

    }

    /**
     * 按指定宽高加载图片
     *
     * @param imageUrl
     * @param imageView
     */
    public static void LoadImageWithSize(Context context, String imageUrl, int width, int height, ImageView imageView) {
        // override makes Glide decode to width by height pixels instead of the view's measured
        // size; no crop or placeholder is set.
        GlideApp.with(context)
                .load(imageUrl)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //读取配置（磁盘缓存）
                .into(imageView);
    }

    /**
     * 本地图片
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void LoadImageWithLocation(Context context, int resourceId, ImageView imageView) {
        GlideApp.with(context)
                .load(Integer.valueOf(resourceId))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void LoadBitmapImage(Context context, Bitmap bitmap, ImageView imageView) {
        //在Android中使用Glide加载Bitmap ，需要将bitmap转为byte[]，然后传递传递数组
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A null bitmap throws here. PNG is lossless, so the quality value 100 has no effect, and
        // the whole bitmap is encoded before Glide sees any bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        GlideApp.with(context)
                .load(byteArray)
                .fitCenter()
                .into(imageView);
    }

    /**
     * .transform(new GlideCircleTransform(this, 5, Color.RED)
     * 该行.transform()可以设置边框和边框颜色
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void LoadCircleImage(Context context, String imageUrl, ImageView imageView, boolean isShowBorder) {
        int borderSize;
        // The border width follows the density value from AppUtil.getDip: 240 gives 4, and every
        // other value, including 120, 160 and higher densities, gives 2.
        switch (AppUtil.getDip(context)) {
            case 120://ldpi
                borderSize = 2;
                break;
            case 160://mdpi
                borderSize = 2;
                break;
            case 240://hdpi
                borderSize = 4;
                break;

            default:
                borderSize = 2;
        }
        if (isShowBorder) {
            GlideApp.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.head_default2) //读取配置（占位图）
                    .transform(new GlideCircleTransform(context, borderSize, ContextCompat.getColor(context, R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //读取配置（磁盘缓存）
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.head_default2) //读取配置（占位图）
                    .transform(new GlideCircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //读取配置（磁盘缓存）
                    .into(imageView);
        }
    }

    /**
     * Crops a bitmap to a centred circle, optionally outlined by a stroke; mBorderPaint stays null
     * and mBorderWidth stays 0 unless the three-argument constructor runs, so the one-argument
     * form draws no border.
     */
    public static class GlideCircleTransform extends BitmapTransformation {
        private Paint mBorderPaint;
        private float mBorderWidth;

        public GlideCircleTransform(Context context) {
            super();
        }

        public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
            super();
            // Converts the width to pixels with the system display density, and the stroke paint
            // below is sized to the same value.
            this.mBorderWidth = Resources.getSystem().getDisplayMetrics().density * (float) borderWidth;
            this.mBorderPaint = new Paint();
            this.mBorderPaint.setDither(true);
            this.mBorderPaint.setAntiAlias(true);
            this.mBorderPaint.setColor(borderColor);
            this.mBorderPaint.setStyle(Paint.Style.STROKE);
            this.mBorderPaint.setStrokeWidth(this.mBorderWidth);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the output size follows the source alone.
            return this.circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            } else {
                // The square side shrinks by half the border width and is truncated to int: a 200
                // × 300 source with a 6 pixel border gives 200 - 3 = 197, and x = 1, y = 51 centre
                // the crop.
                int size = (int) ((float) Math.min(source.getWidth(), source.getHeight()) - this.mBorderWidth / 2.0F);
                int x = (source.getWidth() - size) / 2;
                int y = (source.getHeight() - size) / 2;
                Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
                // A pooled bitmap is reused when one is available, with a freshly allocated one if
                // the pool gives back null.
                Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
                if (result == null) {
                    result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The shader paints the square's pixels, so drawing a circle of radius r keeps
                // only the disc and leaves the corners unpainted.
                paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                float r = (float) size / 2.0F;
                canvas.drawCircle(r, r, r, paint);
                if (this.mBorderPaint != null) {
                    // The stroke straddles its path, so drawing it at radius r minus half the
                    // width keeps the whole border, from r - width to r, inside the bitmap.
                    canvas.drawCircle(r, r, r - this.mBorderWidth / 2.0F, this.mBorderPaint);
                }

                return result;
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        }
    }
}
