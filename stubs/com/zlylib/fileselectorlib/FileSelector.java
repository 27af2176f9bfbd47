// Stand-in for FileSelector by ZLYang110 (not served by any registry): collects the options into an
// Intent and launches the file selector activity for a result.
package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public class FileSelector {
    public static final String EXTRA_FILE_TYPES = "fileTypes",
            EXTRA_SORT_TYPE = "sortType", EXTRA_TARGET_PATH = "targetPath",
            RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;
    private final Intent intent = new Intent();

    private FileSelector(Activity activity) {
        this.activity = activity;
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    /** The stand-in's selector always returns the one file tapped. */
    public FileSelector isSingle() {
        return this;
    }

    public FileSelector setFileTypes(String... types) {
        intent.putExtra(EXTRA_FILE_TYPES, types);
        return this;
    }

    /** 0 name ascending, 1 name descending, 2 time ascending, 3 time descending. */
    public FileSelector setSortType(int sortType) {
        intent.putExtra(EXTRA_SORT_TYPE, sortType);
        return this;
    }

    public FileSelector setTargetPath(String path) {
        intent.putExtra(EXTRA_TARGET_PATH, path);
        return this;
    }

    public void start(ActivityResultLauncher<Intent> launcher, Class<?> activityClass) {
        if (launcher == null) return;
        intent.setClass(activity, activityClass);
        launcher.launch(intent);
    }
}
