// Stand-in for XUI (not served by any registry): a FrameLayout holding one view per status,
// inflated from the layouts named by the XML attributes "loading", "complete" and "error"; it
// shows the view of the current status and hides itself when IDLE.
package com.xuexiang.xui.widget.popupwindow.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.xuexiang.xui.utils.ResUtils;

public class StatusView extends FrameLayout {
    private final View loadingView, completeView, errorView;
    private Status status = Status.IDLE;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = inflate(attrs, "loading");
        completeView = inflate(attrs, "complete");
        errorView = inflate(attrs, "error");
        setStatus(Status.IDLE);
    }

    private View inflate(AttributeSet attrs, String attr) {
        int i = ResUtils.attrIndex(attrs, attr);
        int layout = i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
        View v = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, this, false)
                : new FrameLayout(getContext());
        addView(v);
        return v;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getCompleteView() {
        return completeView;
    }

    public View getErrorView() {
        return errorView;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        loadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        completeView.setVisibility(status == Status.COMPLETE ? VISIBLE : GONE);
        errorView.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
        setVisibility(status == Status.IDLE ? GONE : VISIBLE);
    }

    public void dismiss() {
        setStatus(Status.IDLE);
    }
}
