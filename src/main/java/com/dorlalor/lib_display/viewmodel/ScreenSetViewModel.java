/*
 * Builds the list of big-screen settings shown in item_set2 rows: nine Rule entries, with text
 * inputs for the title, font sizes, header text and line count, and dropdowns for the three
 * colours. Each entry starts at the current stored value, read with the same keys and defaults the
 * board and preview use, so the form opens on what they show.
 */
package com.dorlalor.lib_display.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.bean.Rule;
import com.dorlalor.lib_display.util.DisplaySpUtils;
import com.lib.base.core.BaseViewModel;

import java.util.Arrays;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 *
 * Description: 大屏设置 view model
 */
public class ScreenSetViewModel  extends BaseViewModel {

    public ObservableList<Rule> items = new ObservableArrayList<>();
    public ItemBinding<Rule> binding = ItemBinding.of(BR.rule2, R.layout.item_set2);
    public ScreenSetViewModel(Application application) {
        super(application);
        init();
    }

    // 类型 2 为输入项, 1 为下拉选择项
    private void init(){
        items.add(new Rule("标题文字", Rule.EDITTEXT, "SCREEN", SPUtils.getInstance().getString("SCREEN_标题文字", "中长跑成绩公示")));
        items.add(new Rule("标题字体大小", Rule.EDITTEXT, "SCREEN", String.valueOf(DisplaySpUtils.getTitleSize())));
        // The options are exactly the four colour names the display models' switch statements map
        // to colours.
        items.add(new Rule("标题颜色", Rule.SPINNER, "SCREEN", Arrays.asList("白色", "红色", "绿色", "黄色"), SPUtils.getInstance().getString("SCREEN_标题颜色", "白色")));
        items.add(new Rule("表头字体大小", Rule.EDITTEXT, "SCREEN", String.valueOf(DisplaySpUtils.getHeadSize())));
        items.add(new Rule("表头颜色", Rule.SPINNER, "SCREEN", Arrays.asList("白色", "红色", "绿色", "黄色"), SPUtils.getInstance().getString("SCREEN_表头颜色", "白色")));
        // The header is one string; the display models split it on '|' and pad it to five columns.
        items.add(new Rule("表头文字", Rule.EDITTEXT, "SCREEN", SPUtils.getInstance().getString("SCREEN_表头文字", "编号|姓名|圈数|圈时|成绩")));
        items.add(new Rule("内容字体大小", Rule.EDITTEXT, "SCREEN", String.valueOf(DisplaySpUtils.getContentSize())));
        items.add(new Rule("内容颜色", Rule.SPINNER, "SCREEN", Arrays.asList("白色", "红色", "绿色", "黄色"), SPUtils.getInstance().getString("SCREEN_内容颜色", "白色")));
        items.add(new Rule("内容行数", Rule.EDITTEXT, "SCREEN", String.valueOf(DisplaySpUtils.getContentLines())));
    }

}
