// Stand-in for me.jessyan.autosize.onAdaptListener of AndroidAutoSize (not served by any registry):
// called around the density change of each activity.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
