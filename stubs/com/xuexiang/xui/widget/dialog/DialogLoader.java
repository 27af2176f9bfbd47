// Stand-in for XUI (not served by any registry): builds and shows simple tip dialogs.
package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogLoader {
    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public AlertDialog showTipDialog(Context context, int iconRes, String title, String content,
                                     String submitText, DialogInterface.OnClickListener listener) {
        // The stub always builds a plain platform AlertDialog, whereas XUI's DialogLoader passes
        // the call to its loader, which by default builds a MaterialDialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setIcon(iconRes).setTitle(title)
                .setMessage(content).setPositiveButton(submitText, listener).create();
        dialog.show();
        return dialog;
    }
}
