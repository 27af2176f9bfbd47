/*
 * Holds one setting shown as a switch, spinner or text field, with its current value kept as text
 * in defaultVallue. Every later change to defaultVallue is written to SPUtils under the key
 * projectName_title. A switch's checked flag and the spinner's onitem command both write into
 * defaultVallue, so toggling a switch or picking an item also saves it. Values set inside a
 * constructor are not saved, because each listener is attached only after the initial set.
 */
package com.dorlalor.lib_display.bean;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bean.SpinnerItem;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;
import me.goldze.mvvmhabit.utils.SPUtils;

public class Rule {
    public static final int SWITCH = 0;
    public static final int SPINNER = 1;
    public static final int EDITTEXT = 2;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<String> projectName = new ObservableField<>();
    public ObservableField<String> defaultVallue = new ObservableField<>();
    public ObservableField<Boolean> checked = new ObservableField<>();
    public ObservableList<IKeyAndValue> items = new ObservableArrayList<>();

    public BindingCommand<IKeyAndValue> onitem=new BindingCommand<>(new BindingConsumer<IKeyAndValue>() {
        @Override
        public void call(IKeyAndValue spinnerItem) {
            // Stores the picked item's key, which in turn fires the saving callback.
            defaultVallue.set(spinnerItem.getKey());
        }
    });

    public Rule(String title, int type, String projectName, String defaultValue) {
        this.title.set(title);
        this.type.set(type);
        this.projectName.set(projectName);
        this.defaultVallue.set(defaultValue);
        // Only a SWITCH takes its state from the text: parseBoolean gives true just for "true" in
        // any letter case, so "yes" or null start unchecked, and other types start false.
        this.checked.set(type == SWITCH ? Boolean.parseBoolean(defaultValue) : false);
        // Attached after the initial set, so building the rule does not rewrite defaultVallue;
        // afterwards a toggle turns true into the text "true" and so gets saved.
        this.checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                defaultVallue.set(checked.get().toString());
            }
        });
        // callback is a field initializer, which Java runs before the constructor body despite its
        // later position, so it is already non-null here.
        this.defaultVallue.addOnPropertyChangedCallback(callback);
    }

    public Rule(String title, int type, String projectName, List<String> items, String defaultValue) {
        this.title.set(title);
        this.type.set(type);
        this.projectName.set(projectName);
        // Each string is passed as both SpinnerItem arguments, so key and label share the same
        // text; items must be non-null or the loop throws NullPointerException. checked stays null
        // in this constructor and has no listener.
        List<SpinnerItem> spinnerItems=new ArrayList<>();
        for(String item:items){
            spinnerItems.add(new SpinnerItem(item,item));
        }
        this.items.addAll(spinnerItems);
        this.defaultVallue.set(defaultValue);
        this.defaultVallue.addOnPropertyChangedCallback(callback);
    }

    // Persists the current value under "<projectName>_<title>"
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Example: projectName "display" and title "Speed" give the key "display_Speed"; a
            // null part is joined as the text "null".
            String key=projectName.get()+"_"+title.get();
            SPUtils.getInstance().put(key, defaultVallue.get());
        }
    };

}
