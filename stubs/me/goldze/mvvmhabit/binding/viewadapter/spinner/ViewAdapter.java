// Stand-in for MVVMHabit (not served by any registry): spinner binding adapters called by the
// generated *BindingImpl classes.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

import android.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * Shows the entries' keys with the given item layout (0: the platform's), selects the entry
     * whose value or key equals defaultValue, and executes the command with each chosen entry.
     */
    public static void onItemSelectedCommand(Spinner spinner, List<IKeyAndValue> items, String defaultValue,
                                             int resource, int dropDownResource, BindingCommand<IKeyAndValue> command) {
        List<String> keys = new ArrayList<>();
        int selected = -1;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                IKeyAndValue item = items.get(i);
                keys.add(item.getKey());
                if (selected < 0 && defaultValue != null
                        && (defaultValue.equals(item.getValue()) || defaultValue.equals(item.getKey()))) {
                    selected = i;
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                resource != 0 ? resource : R.layout.simple_spinner_item, keys);
        adapter.setDropDownViewResource(dropDownResource != 0 ? dropDownResource : R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selected >= 0) spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (command != null && items != null && position < items.size()) command.execute(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A text-view spinner (XUI MaterialSpinner): a click opens the list; choosing an entry shows it
     * as the text, then executes command with its position and idCommand with the spinner's id.
     * index (may be null) picks the entry shown. The layouts' style arguments (2, false/true) are
     * not used: the stand-in keeps the view's own look.
     */
    public static void onItemSelectedCommand(TextView spinner, int style, List<String> items,
                                             BindingCommand<Integer> command, ObservableInt index,
                                             boolean styleFlag, BindingCommand<Integer> idCommand) {
        List<String> list = items == null ? new ArrayList<>() : items;
        if (index != null && index.get() >= 0 && index.get() < list.size()) {
            spinner.setText(list.get(index.get()));
        } else if (spinner.length() == 0 && !list.isEmpty()) {
            spinner.setText(list.get(0));
        }
        spinner.setOnClickListener(v -> {
            List<String> shown = new ArrayList<>(list);
            ListPopupWindow popup = new ListPopupWindow(v.getContext());
            popup.setAnchorView(v);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(v.getContext(), R.layout.simple_list_item_1, shown));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                spinner.setText(shown.get(position));
                if (command != null) command.execute(position);
                if (idCommand != null) idCommand.execute(spinner.getId());
            });
            popup.show();
        });
    }
}
