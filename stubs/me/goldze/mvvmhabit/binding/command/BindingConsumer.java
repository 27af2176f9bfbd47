// Stand-in for MVVMHabit (not served by any registry): the callback a BindingCommand runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
