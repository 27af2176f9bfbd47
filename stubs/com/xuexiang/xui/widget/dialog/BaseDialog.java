// Stand-in for XUI (not served by any registry): an AppCompatDialog whose window size can be set.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogSize(int width, int height) {
        if (getWindow() != null) getWindow().setLayout(width, height);
    }
}
