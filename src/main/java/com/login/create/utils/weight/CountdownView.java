package com.login.create.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The "send code" button of the SMS forms: start() counts 60 seconds down in its text and makes it
 * unclickable; at zero, or on stop(), the original text comes back and it is clickable again.
 */
public class CountdownView extends TextView {
    private static final int SECONDS = 60;

    private CharSequence idleText;
    /** Seconds left; 0 while idle. */
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                showRemaining();
                postDelayed(this, 1000);
            } else {
                stop();
            }
        }
    };

    public CountdownView(@NonNull Context context) {
        super(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the 60 s countdown; ignored while one runs. */
    public void start() {
        if (remaining > 0) {
            return;
        }
        idleText = getText();
        remaining = SECONDS;
        setClickable(false);
        showRemaining();
        postDelayed(tick, 1000);
    }

    /** Ends any countdown and restores the button. */
    public void stop() {
        removeCallbacks(tick);
        if (idleText != null) {
            setText(idleText);
        }
        remaining = 0;
        idleText = null;
        setClickable(true);
    }

    private void showRemaining() {
        setText("重新发送 | " + remaining + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
