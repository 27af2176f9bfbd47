// Stand-in for XUI (not served by any registry): rows of icon + text for MaterialDialog.Builder.adapter;
// a tap hands the dialog, the index and the item to the listener, then closes the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class MaterialSimpleListAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    private final List<MaterialSimpleListItem> items;
    private OnItemClickListener listener;
    private MaterialDialog dialog;

    public MaterialSimpleListAdapter(List<MaterialSimpleListItem> items) {
        this.items = items;
    }

    public MaterialSimpleListAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MaterialSimpleListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialSimpleListItem item = items.get(position);
        TextView row = new TextView(parent.getContext());
        row.setText(item.content);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, 20, 0, 20);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
        row.setCompoundDrawablePadding(item.iconPadding);
        // This stub dismisses the dialog before calling the listener; the material-dialogs adapter
        // that XUI's version follows only calls the listener and leaves dismissing to it.
        row.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            if (listener != null) listener.onMaterialListItemSelected(dialog, position, item);
        });
        return row;
    }
}
