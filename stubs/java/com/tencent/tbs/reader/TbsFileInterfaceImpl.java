// Stand-in for com.tencent.tbs.reader.TbsFileInterfaceImpl of the TBS file-reader SDK (offline AAR,
// not served by any registry). The real engine is downloaded and renders documents; here "loading"
// the engine is immediate, and opening a file shows its name and size in the frame.
package com.tencent.tbs.reader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsFileInterfaceImpl {
    /** Action code of the engine-init callback. */
    private static final int ACTION_INIT_DONE = 7002;
    private static final List<String> EXTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "txt", "ppt", "pptx");
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static String licenseKey;
    private static volatile boolean engineLoaded;

    private FrameLayout frame;
    private TextView view;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static boolean isEngineLoaded() {
        return engineLoaded;
    }

    /** Marks the engine loaded and reports (7002, 0, null) on the main looper. */
    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        engineLoaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCallBackAction(ACTION_INIT_DONE, 0, null);
            }
        });
    }

    public static boolean canOpenFileExt(String ext) {
        return ext != null && EXTS.contains(ext.toLowerCase(Locale.ROOT));
    }

    /**
     * Opens bundle's "filePath" in frame. Returns 0, or -1 when there is no such file.
     */
    public int openFileReader(Activity activity, Bundle bundle, ITbsReaderCallback callback, FrameLayout frameLayout) {
        String path = bundle == null ? null : bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return -1;
        }
        closeFileReader();
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText(file.getName() + "\n" + Formatter.formatShortFileSize(activity, file.length()));
        frameLayout.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame = frameLayout;
        view = text;
        return 0;
    }

    public void closeFileReader() {
        if (frame != null && view != null) {
            frame.removeView(view);
        }
        frame = null;
        view = null;
    }
}
