// Stand-in for MVVMHabit (not served by any registry): a spinner entry, shown by key.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

public interface IKeyAndValue {
    String getKey();

    String getValue();
}
