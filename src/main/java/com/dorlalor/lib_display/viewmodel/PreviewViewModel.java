/*
 * Builds a still preview of the results board from the same stored display settings the big screen
 * uses, filled with made-up rows instead of live results. The constructor fixes the clock text and
 * calls init(), which reads the title, header and content styles, parses the header labels and
 * creates one sample row for each configured content line. No timer or paging runs, so the preview
 * never changes after construction.
 */
package com.dorlalor.lib_display.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.bean.ScreenItem;
import com.dorlalor.lib_display.util.DisplaySpUtils;
import com.lib.base.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PreviewViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableList<String> heads = new ObservableArrayList<>();//表头集合
    public ObservableList<ScreenItem> items = new ObservableArrayList<>();//数据
    public ItemBinding<ScreenItem> itemBinding = ItemBinding.of(BR.screenItem, R.layout.item_screen);
    public ObservableField<Integer> title_size = new ObservableField<>();//标题字体大小
    public ObservableField<Integer> title_color = new ObservableField<>();//标题颜色
    public ObservableField<Integer> head_size = new ObservableField<>();//表头字体大小
    public ObservableField<Integer> head_color = new ObservableField<>();//表头颜色
    public ObservableField<Integer> hold_size = new ObservableField<>();//内容字体大小
    public ObservableField<Integer> hold_color = new ObservableField<>();//内容颜色
    public ObservableField<Integer> hold_lines = new ObservableField<>();//内容行数

    public PreviewViewModel(Application application) {
        super(application);
        // A fixed clock text, since the preview has no timer.
        time.set("01:00");
        init();
    }

    /**
     * 是否存在
     */
    public boolean isExist(String value){
        // Returns the negation of StringUtils.isEmpty, so a value counts as present only when that
        // check finds text in it.
        return !StringUtils.isEmpty(value);
    }
    private void init(){
        title.set(SPUtils.getInstance().getString("SCREEN_标题文字", "中长跑成绩公示"));
        title_size.set(DisplaySpUtils.getTitleSize());
        String data = SPUtils.getInstance().getString("SCREEN_标题颜色", "白色");
        // Any colour name other than red, green or yellow falls to white, the same as on the big
        // screen.
        switch (data){
            case "红色": title_color.set(getApplication().getResources().getColor(R.color.red)); break;
            case "绿色": title_color.set(getApplication().getResources().getColor(R.color.green)); break;
            case "黄色": title_color.set(getApplication().getResources().getColor(R.color.yellow)); break;
            default: title_color.set(getApplication().getResources().getColor(R.color.white)); break;
        }
        String head_str = SPUtils.getInstance().getString("SCREEN_表头文字", "编号|姓名|圈数|圈时|成绩");
        // Header text without '|' adds no labels, so all five columns fall back to blank padding.
        if (head_str.contains("|")) {
            StringBuilder sb = new StringBuilder();
            String[] ss = head_str.split("\\|");
            for (String s : ss){
                heads.add(s);
                sb.append(s);
            }
        }
        // Pads to five labels so each sample row lays out five columns.
        int s = heads.size();
        if (s < 5){
            for (int i = 0; i < 5-s; i++){
                heads.add("");
            }
        }
        head_size.set(DisplaySpUtils.getHeadSize());
        data = SPUtils.getInstance().getString("SCREEN_表头颜色", "白色");
        switch (data){
            case "红色": head_color.set(getApplication().getResources().getColor(R.color.red)); break;
            case "绿色": head_color.set(getApplication().getResources().getColor(R.color.green)); break;
            case "黄色": head_color.set(getApplication().getResources().getColor(R.color.yellow)); break;
            default: head_color.set(getApplication().getResources().getColor(R.color.white)); break;
        }
        hold_size.set(DisplaySpUtils.getContentSize());
        data = SPUtils.getInstance().getString("SCREEN_内容颜色", "白色");
        switch (data){
            case "红色": hold_color.set(getApplication().getResources().getColor(R.color.red)); break;
            case "绿色": hold_color.set(getApplication().getResources().getColor(R.color.green)); break;
            case "黄色": hold_color.set(getApplication().getResources().getColor(R.color.yellow)); break;
            default: hold_color.set(getApplication().getResources().getColor(R.color.white)); break;
        }
        hold_lines.set(DisplaySpUtils.getContentLines());
        List<ScreenItem> array = new ArrayList<>();
        // Creates exactly hold_lines rows so the preview fills one page; hold_lines must be
        // non-null, and zero gives an empty table.
        for (int i = 0; i < hold_lines.get(); i++){
            // Math.random() lies in [0,1), so times 4 and truncated it gives 0, 1, 2 or 3.
            int val = (int) (Math.random() * 4);
            // For i = 0 the row gets number "1" and name 张三1; the last flag is true only when the
            // random value is 0.
            ScreenItem item = new ScreenItem(String.valueOf(i+1), String.format(Locale.getDefault(),"张三%d", i+1),String.valueOf(val), "00:43", "03:23", val == 0);
            // Rows take the content colour, size and header labels the same way update() sets them
            // on the big screen.
            item.textColor.set(hold_color.get());
            item.textSize.set(hold_size.get());
            item.heads.addAll(heads);
            array.add(item);
        }
        // Adding the whole list at once sends a single change notice to the bound table.
        items.addAll(array);
    }
}
