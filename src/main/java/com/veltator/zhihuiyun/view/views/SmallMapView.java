/*
 * Draws a black disc with white dots for a list of 3D points, using only their x and y. The points
 * come from setPoints with a list, or from the no-argument setPoints, which fills in three random
 * ones. draw maps each point from the -1..1 range into the view.
 */
package com.veltator.zhihuiyun.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.util.MathUtil;

import java.util.ArrayList;

public class SmallMapView extends View
{
    private ArrayList<GPoint> points = new ArrayList<>();

    public SmallMapView(Context context)
    {
        super(context);
    }

    public void setPoints()
    {
        points.clear();
        for (int i = 0; i< 3;i++)
        {
            float x = (float)MathUtil.getRandom(-1,1);
            float y = (float)MathUtil.getRandom(-1,1);
            float z = (float)MathUtil.getRandom(-1,1);
            points.add(new GPoint(x,y,z));
        }

    }
    public void setPoints(ArrayList<GPoint>points)
    {
        // Keeps the caller's list itself, so later changes to that list show up on the next draw.
        this.points = points;
        invalidate();
    }


    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Path clipPath = new Path();

        // The circle is centred with a radius of half the height, so on a wide view the sides are
        // cut off.
        clipPath.addCircle(canvas.getWidth()/2,canvas.getHeight()/2,canvas.getHeight()/2, Path.Direction.CCW);

        canvas.clipPath(clipPath);

        canvas.drawColor(Color.BLACK);

        for (GPoint point:points)
        {
            // Maps -1..1 to 0..size: an x of 0.5 on a 200-pixel-wide view gives (1.5)/2*200 = 150.
            // Each dot has a 20-pixel radius.
            canvas.drawCircle((point.x+1)/2*canvas.getWidth(),(point.y+1)/2*canvas.getHeight(),20,paint);
        }
    }
}
