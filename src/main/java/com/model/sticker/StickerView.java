package com.model.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Transparent layer laid over the page view that holds signature and seal stickers. The selected
 * sticker is framed, with a delete handle on its top-left corner and a rotate/scale handle on its
 * bottom-right corner; dragging elsewhere on it moves it. Touches that hit no sticker are left to
 * the views underneath (the zoomable page).
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE_SCALE = 2;

    /** Stickers by id, in the order they were added (later ones are drawn on top). */
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int nextId;
    private StickerItem current;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    public StickerView(@NonNull Context context) {
        this(context, null);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(0xFF3F7CFF);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Adds a sticker in the middle of the view, scaled down so its longer side is at most half the
     * view's shorter side, and selects it.
     */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        float side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float target = Math.min(getWidth(), getHeight()) / 2f;
        float scale = side > 0 && target > 0 ? Math.min(1f, target / side) : 1f;
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        bank.put(++nextId, item);
        current = item;
        invalidate();
    }

    /** Removes every sticker. */
    public void clear() {
        bank.clear();
        current = null;
        mode = MODE_NONE;
        invalidate();
    }

    /** The live map of stickers (not a copy), in drawing order. */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        if (current == null) {
            return;
        }
        float[] c = current.corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
        }
        // Delete handle: a cross in a circle.
        float r = handleRadius / 2;
        canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
        canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, markPaint);
        canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, markPaint);
        // Rotate/scale handle: a ring in a circle.
        canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        canvas.drawCircle(c[4], c[5], r, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (current != null) {
                    float[] c = current.corners();
                    if (near(x, y, c[0], c[1])) {
                        bank.values().remove(current);
                        current = null;
                        invalidate();
                        return true;
                    }
                    if (near(x, y, c[4], c[5])) {
                        mode = MODE_ROTATE_SCALE;
                    }
                }
                if (mode != MODE_ROTATE_SCALE) {
                    current = topmostAt(x, y);
                    mode = current == null ? MODE_NONE : MODE_MOVE;
                }
                invalidate();
                if (mode == MODE_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE_SCALE) {
                    rotateScale(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != MODE_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return mode != MODE_NONE;
        }
    }

    /** Turns and scales the current sticker about its centre so the dragged corner follows (x, y). */
    private void rotateScale(float x, float y) {
        float[] center = current.center();
        double oldDx = lastX - center[0];
        double oldDy = lastY - center[1];
        double newDx = x - center[0];
        double newDy = y - center[1];
        double oldDist = Math.hypot(oldDx, oldDy);
        double newDist = Math.hypot(newDx, newDy);
        if (oldDist < 1 || newDist < handleRadius) {
            return;
        }
        float scale = (float) (newDist / oldDist);
        float degrees = (float) Math.toDegrees(Math.atan2(newDy, newDx) - Math.atan2(oldDy, oldDx));
        current.matrix.postScale(scale, scale, center[0], center[1]);
        current.matrix.postRotate(degrees, center[0], center[1]);
    }

    private StickerItem topmostAt(float x, float y) {
        List<StickerItem> items = new ArrayList<>(bank.values());
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }
}
