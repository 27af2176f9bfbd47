// Stand-in for XUI (not served by any registry): puts the images and the start index into an
// Intent and starts the preview activity.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {
    public enum IndicatorType { Dot, Number }

    public static final String KEY_IMAGES = "imagePaths", KEY_POSITION = "position",
            KEY_TYPE = "type", KEY_SINGLE_FLING = "isSingleFling";

    private final Activity activity;
    private final Intent intent = new Intent();

    private PreviewBuilder(Activity activity) {
        this.activity = activity;
        intent.setClass(activity, PreviewActivity.class);
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgs) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<>(imgs));
        return this;
    }

    public PreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_POSITION, index);
        return this;
    }

    public PreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** The stand-in draws no progress bar, so the colour is not used. */
    public PreviewBuilder setProgressColor(int colorRes) {
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type.name());
        return this;
    }

    public PreviewBuilder to(Class<? extends PreviewActivity> className) {
        intent.setClass(activity, className);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
