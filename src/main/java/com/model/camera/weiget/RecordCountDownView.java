package com.model.camera.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The shutter timer: shows 3, 2, 1 in a circle, one a second, then tells its listeners the count
 * is over. Listeners belong to one run: they are told once (end, or cancel when the view leaves
 * the window mid-count) and then dropped, so adding one per shutter press fires it once.
 */
public class RecordCountDownView extends View {

    /** Outcome of one countdown. */
    public interface OnCountDownListener {
        void onCountDownEnd();

        void onCountDownCancel();
    }

    private static final int SECONDS = 3;

    private final List<OnCountDownListener> listeners = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Seconds left; 0 while not counting. */
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            invalidate();
            if (remaining > 0) {
                postDelayed(this, 1000);
            } else {
                finish(true);
            }
        }
    };

    public RecordCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public RecordCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(0x66000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 64,
                getResources().getDisplayMetrics()));
    }

    public void addOnCountDownListener(OnCountDownListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Starts counting from 3; a second start while counting is ignored. */
    public void start() {
        if (remaining > 0) {
            return;
        }
        remaining = SECONDS;
        invalidate();
        postDelayed(tick, 1000);
    }

    private void finish(boolean ended) {
        removeCallbacks(tick);
        remaining = 0;
        invalidate();
        List<OnCountDownListener> run = new ArrayList<>(listeners);
        listeners.clear();
        for (OnCountDownListener l : run) {
            if (ended) {
                l.onCountDownEnd();
            } else {
                l.onCountDownCancel();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (remaining > 0) {
            finish(false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remaining <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(remaining), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
