/*
 * Draws the grid afresh in each onDraw from the view's current width and height, so it keeps no
 * size state and follows any resize.
 */
package com.model.camera.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Rule-of-thirds grid over the camera preview: two vertical and two horizontal thin lines.
 */
public class GridLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridLine(@NonNull Context context) {
        this(context, null);
    }

    public GridLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x99FFFFFF);
        // A stroke of one density unit makes the lines one dp thick, e.g. 3 px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // i = 1 and 2 place the lines at one and two thirds; a 900 px width puts them at x = 300
        // and 600.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(w * i / 3, 0, w * i / 3, h, paint);
            canvas.drawLine(0, h * i / 3, w, h * i / 3, paint);
        }
    }
}
