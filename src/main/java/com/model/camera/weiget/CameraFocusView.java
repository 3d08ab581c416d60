package com.model.camera.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transparent layer over the camera preview. A tap shows a focus square at the finger that
 * shrinks into place and goes away after a second, and asks the listener to focus there; a pinch asks
 * it to zoom one step per few percent of finger travel.
 */
public class CameraFocusView extends View {

    /** What the preview should do for the gestures of this view. */
    public interface OnCameraPreViewListener {
        /** Focus (and meter) at the view point (x, y). */
        void previewFocus(float x, float y);

        /** One zoom step: true while the fingers pinch together, false while they spread. */
        void zoom(boolean isZoomIn);
    }

    private static final long SHOW_MS = 1000;
    private static final long SHRINK_MS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final float squareSize;
    private final float touchSlop;
    private OnCameraPreViewListener listener;
    private float focusX;
    private float focusY;
    private long focusStart = -1;
    private float downX;
    private float downY;
    private boolean scaled;
    private final Runnable hide = () -> {
        focusStart = -1;
        invalidate();
    };

    public CameraFocusView(@NonNull Context context) {
        this(context, null);
    }

    public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        squareSize = 70 * density;
        touchSlop = 10 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setColor(0xFFFFD54F);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Math.abs(factor - 1f) < 0.03f) {
                    // Not far enough yet: keep measuring from the same start.
                    return false;
                }
                if (listener != null) {
                    listener.zoom(factor < 1f);
                }
                return true;
            }
        });
    }

    public void setOnCameraPreViewListener(OnCameraPreViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scaled = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaled = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!scaled && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
                    showFocus(event.getX(), event.getY());
                    if (listener != null) {
                        listener.previewFocus(event.getX(), event.getY());
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void showFocus(float x, float y) {
        focusX = x;
        focusY = y;
        focusStart = SystemClock.uptimeMillis();
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusStart < 0) {
            return;
        }
        float t = Math.min(1f, (SystemClock.uptimeMillis() - focusStart) / (float) SHRINK_MS);
        float half = squareSize * (1.3f - 0.3f * t) / 2;
        canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint);
        if (t < 1f) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
