package com.model.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A pad to sign on with a finger. Strokes are smoothed with quadratic curves through the midpoints
 * of the touch samples and can be exported on a transparent background.
 */
public class SignaturePad extends View {

    /** Signing events of the pad. */
    public interface OnSignedListener {
        /** A stroke begins. */
        void onStartSigning();

        /** A stroke ended; the pad now holds a signature. */
        void onSigned();

        /** The pad was emptied by clear(). */
        void onClear();
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bounds of every touch sample since the last clear(), for trimming. */
    private final RectF inkBounds = new RectF();
    private boolean empty = true;
    private float lastX;
    private float lastY;
    private OnSignedListener listener;

    public SignaturePad(@NonNull Context context) {
        this(context, null);
    }

    public SignaturePad(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignaturePad(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    /** Removes every stroke. */
    public void clear() {
        path.reset();
        inkBounds.setEmpty();
        empty = true;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * The strokes drawn on a transparent bitmap of the pad's size, or, with trimBlankSpace, only the
     * part around the ink (plus half a stroke). Null when nothing was signed or the pad has no size.
     */
    public Bitmap getTransparentSignatureBitmap(boolean trimBlankSpace) {
        if (empty || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        if (!trimBlankSpace) {
            return bitmap;
        }
        float half = paint.getStrokeWidth() / 2;
        int left = (int) Math.max(0, Math.floor(inkBounds.left - half));
        int top = (int) Math.max(0, Math.floor(inkBounds.top - half));
        int right = (int) Math.min(getWidth(), Math.ceil(inkBounds.right + half));
        int bottom = (int) Math.min(getHeight(), Math.ceil(inkBounds.bottom + half));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.moveTo(x, y);
                // A dot for a plain tap.
                path.lineTo(x, y);
                if (listener != null) {
                    listener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                empty = false;
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                return true;
        }
        if (empty && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            inkBounds.set(x, y, x, y);
        } else {
            inkBounds.union(x, y);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
