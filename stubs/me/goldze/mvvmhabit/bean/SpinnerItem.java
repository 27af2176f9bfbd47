// Stand-in for MVVMHabit (not served by any registry): a plain key/value spinner entry.
package me.goldze.mvvmhabit.bean;

import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;

public class SpinnerItem implements IKeyAndValue {
    private final String key;
    private final String value;

    public SpinnerItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key;
    }
}
