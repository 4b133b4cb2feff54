/*
 * setPro clamps the count into 0 to 5 and repaints. onDraw splits the width into five equal cells.
 * For each cell it rebuilds the one shared path as a star and fills it, the first pro stars in one
 * colour and the rest in another.
 */
package com.ixdevex.clientcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A row of 5 stars, of which setPro(n) fills the first n. */
public class StarView extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int pro;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPro(int pro) {
        this.pro = Math.max(0, Math.min(COUNT, pro));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // The default width leaves a quarter of a star's size as spacing: at density 2, size is 32
        // and width 200, so cells are 40 wide and stars 32 across.
        setMeasuredDimension(resolveSize(size * COUNT * 5 / 4, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float r = Math.min(cell, getHeight()) / 2;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < pro ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            star(cell * i + cell / 2, getHeight() / 2f, r);
            canvas.drawPath(path, paint);
        }
    }

    /** A five-pointed star around (cx, cy). */
    private void star(float cx, float cy, float r) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, 36 degrees apart, start at -90 degrees, which is straight up because the
            // canvas y axis points down. Even steps are the tips at r, and odd ones are the inner
            // corners at 0.4 r.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
