// Stand-in for MVVMHabit (not served by any registry): the layouts bind a row's background
// colour (a colour value, not a resource id) through this adapter.
package me.goldze.mvvmhabit.binding.viewadapter.viewgroup;

import android.view.ViewGroup;

public class ViewAdapter {
    public static void changeTextColor(ViewGroup viewGroup, int color) {
        viewGroup.setBackgroundColor(color);
    }
}
