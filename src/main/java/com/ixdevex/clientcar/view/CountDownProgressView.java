/*
 * start records the uptime, and onDraw turns the time passed into the share of the ring still
 * shown. While any ring is left, onDraw asks for another frame 50 ms later, so the ring redraws
 * itself until the 3000 ms run out or stop empties it. Nothing is signalled when the time is up.
 */
package com.ixdevex.clientcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A "跳过" button with a ring that runs down over the welcome wait. */
public class CountDownProgressView extends TextView {

    private static final long TIME_MILLIS = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long startTime;
    private boolean running;

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("跳过");
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After 1500 ms, left is 0.5, which draws an arc of 180 degrees clockwise from the top.
        float left = running ? 1f - Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) TIME_MILLIS) : 0f;
        // The 3-pixel inset is half the 6-pixel stroke, which keeps the ring's outer edge inside
        // the view.
        rect.set(3, 3, getWidth() - 3, getHeight() - 3);
        canvas.drawArc(rect, -90, 360 * left, false, paint);
        if (left > 0) {
            postInvalidateDelayed(50);
        }
    }
}
