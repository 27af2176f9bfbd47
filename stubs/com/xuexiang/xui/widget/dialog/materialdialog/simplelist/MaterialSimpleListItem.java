// Stand-in for XUI (not served by any registry): one row (icon and text) of a MaterialSimpleListAdapter.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class MaterialSimpleListItem {
    final CharSequence content;
    final Drawable icon;
    final int iconPadding;

    private MaterialSimpleListItem(Builder b) {
        content = b.content;
        icon = b.icon;
        iconPadding = b.iconPadding;
    }

    public static class Builder {
        private final Context context;
        CharSequence content;
        Drawable icon;
        int iconPadding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder icon(int iconRes) {
            icon = ContextCompat.getDrawable(context, iconRes);
            return this;
        }

        public Builder iconPaddingDp(int paddingDp) {
            iconPadding = (int) (paddingDp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }
}
