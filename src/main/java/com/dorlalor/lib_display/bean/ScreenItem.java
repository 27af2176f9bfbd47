/*
 * Holds the observable state of one row on the big screen, namely number, name, qs, circleTime,
 * res, text styling, header labels and finish flags, so any bound view refreshes when one of these
 * fields is set.
 */
package com.dorlalor.lib_display.bean;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class ScreenItem {
    public ObservableField<String> number = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> qs = new ObservableField<>();
    public ObservableField<String> circleTime = new ObservableField<>();
    public ObservableField<String> res = new ObservableField<>();
    public ObservableField<Integer> textColor = new ObservableField<>();
    public ObservableField<Integer> textSize = new ObservableField<>();
    public ObservableList<String> heads = new ObservableArrayList<>();
    public ObservableField<Boolean> isFinish = new ObservableField<>();
    public ObservableField<String> runTime=new ObservableField<>("");
    public ObservableBoolean isAllFinish=new ObservableBoolean(false);

    /**
     * Plain int, not observable: changing it does not notify bound views.
     */
    public int position;


    /**
     * Leaves every field holding null except runTime ("") and isAllFinish (false).
     */
    public ScreenItem() {

    }

    /**
     * textColor, textSize, heads and position are not set here and keep their defaults.
     */
    public ScreenItem(String number, String name, String qs, String circleTime, String res, boolean isFinish) {
        this.number.set(number);
        this.name.set(name);
        this.qs.set(qs);
        this.circleTime.set(circleTime);
        this.res.set(res);
        this.isFinish.set(isFinish);
    }

}
