package com.model.network.base;

/**
 * What a screen offers to show request progress and results.
 */
public interface BaseView {

    /** Shows the loading dialog with the given message. */
    void showLoading(String msg);

    /** Hides the loading dialog. */
    void hideLoading();

    /** Shows a short toast. */
    void showToast(String msg);
}
