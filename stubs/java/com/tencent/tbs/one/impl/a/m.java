// Stand-in for com.tencent.tbs.one.impl.a.m of the TBS file-reader SDK (offline AAR, not served by any
// registry): the listener of the in-tree com.tencent.tbs.one.impl.a.b task.
package com.tencent.tbs.one.impl.a;

public interface m<T> {
    /** Progress moved from one percentage to another. */
    void a(int fromProgress, int toProgress);

    /** The task failed. */
    void a(int errorCode, String errorMessage, Throwable error);

    /** The task finished with this result. */
    void a(T result);
}
