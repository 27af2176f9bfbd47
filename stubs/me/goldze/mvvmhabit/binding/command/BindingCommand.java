// Stand-in for MVVMHabit (not served by any registry): a command the binding adapters execute
// with a value (a view id, a position, the chosen item, the clicked view).
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingConsumer<T> consumer;

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute(T parameter) {
        if (consumer != null) consumer.call(parameter);
    }
}
