/*
 * Runs a one-shot task that starts when a listener first subscribes, and shares its progress,
 * error or result with all subscribers under one lock. A completed result is cached and replayed
 * to late subscribers as progress 0 to 100. A nonzero error code is replayed the same way. Both
 * outcomes empty the listener list.
 */
package com.tencent.tbs.one.impl.a;

import java.util.ArrayList;

public abstract class b<T> {
    public boolean a_4;
    /**
     * Nonzero marks a stored failure; 0 means no error is held.
     */
    private int h;
    private String i;
    private Throwable j_2;
    private T g_4;
    /**
     * True while the task has been started and has not yet ended.
     */
    private boolean d_4;
    private boolean e_3;
    private final Object b_3 = new Object();
    /**
     * Last progress forwarded to listeners; it is reset to 0 on error and set to 100 on success.
     */
    private int f_2;
    private ArrayList<m<T>> c_3 = new ArrayList<>();


    public abstract void a();

    public final void a(int progress) {
        synchronized(this.b_3) {
            // listeners are only notified when progress advanced by more than 2
            if (progress - this.f_2 > 2) {
                // With f_2 at 10, progress 12 is dropped and 13 is sent as (10, 13). Dropped
                // values leave f_2 unchanged, so small steps add up until they pass the threshold.
                int previousProgress = this.f_2;
                this.f_2 = progress;
                // Iterating over a copy lets a listener subscribe again from its callback without
                // disturbing the loop.
                m[] snapshot = this.c_3.toArray(new m[0]);

                for (m<T> listener : snapshot) {
                    listener.a(previousProgress, progress);
                }
            }

        }
    }

    public void a(int errorCode, String errorMessage, Throwable error) {
        synchronized(this.b_3) {
            // A nonzero errorCode makes later subscribers receive the stored error instead of
            // restarting; an errorCode of 0 lets the next subscription start the task again.
            this.d_4 = false;
            this.f_2 = 0;
            this.h = errorCode;
            this.i = errorMessage;
            this.j_2 = error;
            m[] snapshot = this.c_3.toArray(new m[0]);
            this.c_3.clear();

            for (m<T> listener : snapshot) {
                listener.a(errorCode, errorMessage, error);
            }

        }
    }

    public final void a(m<T> listener) {
        synchronized(this.b_3) {
            if (this.e_3) {
                if (listener != null) {
                    // A subscriber arriving after completion gets the full 0-to-100 progress and
                    // the cached result at once, and is not stored.
                    listener.a(0, 100);
                    listener.a(this.g_4);
                }

            } else if (this.h != 0) {
                if (listener != null) {
                    listener.a(this.h, this.i, this.j_2);
                }

            } else {
                if (listener != null) {
                    // A new listener first catches up from 0 to the current progress before
                    // joining the list.
                    listener.a(0, this.f_2);
                    this.c_3.add(listener);
                }

                // Only the first subscription while idle calls a(); later ones wait for the shared
                // outcome.
                if (!this.d_4) {
                    this.d_4 = true;
                    this.a();
                }

            }
        }
    }

    public void a(T result) {
        synchronized(this.b_3) {
            this.d_4 = false;
            this.e_3 = true;
            // Listeners see a single jump from the last forwarded progress to 100 before receiving
            // the result.
            int previousProgress = this.f_2;
            this.f_2 = 100;
            this.g_4 = result;
            m<T>[] snapshot = this.c_3.toArray(new m[0]);
            this.c_3.clear();

            for (m<T> listener : snapshot) {
                listener.a(previousProgress, 100);
                listener.a(result);
            }

        }
    }

    public void b() {
        this.a_4 = true;
    }
}
