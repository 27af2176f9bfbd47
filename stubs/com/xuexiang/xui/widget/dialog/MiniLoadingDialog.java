// Stand-in for XUI (not served by any registry): a small loading dialog, a spinner above a message.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public class MiniLoadingDialog extends BaseDialog {
    private final MiniLoadingView loadingView;
    private final TextView message;

    public MiniLoadingDialog(Context context) {
        this(context, 0, "");
    }

    public MiniLoadingDialog(Context context, String tipMessage) {
        this(context, 0, tipMessage);
    }

    public MiniLoadingDialog(Context context, int themeResId) {
        this(context, themeResId, "");
    }

    public MiniLoadingDialog(Context context, int themeResId, String tipMessage) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(40, 30, 40, 30);
        loadingView = new MiniLoadingView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        root.addView(loadingView);
        root.addView(message);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        updateMessage(tipMessage);
    }

    public void updateMessage(String tipMessage) {
        message.setText(tipMessage);
        message.setVisibility(tipMessage == null || tipMessage.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public boolean isLoading() {
        return isShowing();
    }

    @Override
    public void show() {
        super.show();
        loadingView.start();
    }

    @Override
    public void dismiss() {
        loadingView.stop();
        super.dismiss();
    }
}
