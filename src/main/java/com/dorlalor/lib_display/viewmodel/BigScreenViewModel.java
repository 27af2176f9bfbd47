/*
 * Drives a results board: a title, a running clock, a group label and a paged table of competitor
 * rows, all held as data-binding observables. The constructor reads display settings from SPUtils
 * preferences and starts a one-second Timer. update() then loads a group's rows and paging
 * numbers, and onEventScoreChange() patches single rows in place. Each tick shows the frozen
 * finish time, shows the time elapsed since startTime, or resets to 00:00, and every tenth elapsed
 * tick pageShow() swaps the visible rows. dismiss() stops the timer.
 */
package com.dorlalor.lib_display.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.bean.DisplayData;
import com.dorlalor.lib_display.bean.ScreenItem;
import com.dorlalor.lib_display.util.DisplaySpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BigScreenViewModel extends ViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> group = new ObservableField<>();//组号
    public ObservableList<String> heads = new ObservableArrayList<>();//表头集合
    /**
     * sources holds every row of the current group and items holds only the rows on screen; both
     * hold the same ScreenItem objects, so a change made through sources shows at once when that
     * row is visible.
     */
    public List<ScreenItem> sources = new ArrayList<>();//滚动数据
    public ObservableList<ScreenItem> items = new ObservableArrayList<>();//显示数据
    public ItemBinding<ScreenItem> itemBinding = ItemBinding.of(BR.screenItem, R.layout.item_screen);

    private boolean isTestFinish = false;//是否测试完成
    /**
     * finishTime replaces the live clock once isTestFinish is true; update() and
     * onEventScoreChange() both set it.
     */
    private String finishTime = "00:00";
    /**
     * Zero means the test has not started: the timer then shows 00:00 and does not count toward
     * page switches.
     */
    public long startTime;//开始时间  单位 毫秒
    public ObservableField<Integer> title_size = new ObservableField<>();//标题字体大小
    public ObservableField<Integer> title_color = new ObservableField<>();//标题颜色
    public ObservableField<Integer> head_size = new ObservableField<>();//表头字体大小
    public ObservableField<Integer> head_color = new ObservableField<>();//表头颜色
    public ObservableField<Integer> hold_size = new ObservableField<>();//内容字体大小
    public ObservableField<Integer> hold_color = new ObservableField<>();//内容颜色
    public ObservableField<Integer> hold_lines = new ObservableField<>();//内容行数
    /**
     * update() sets page, curPage, total and pageSize, and pageShow() reads them; curPage runs
     * from 1 to page, and 0 means the full list loaded by update() is still on screen.
     */
    int page;//总页数
    int curPage;//当前页
    int total;//数据总数
    int pageSize;//每页内容行数
    final static int INTERVAL = 1000;
    Timer timer;TimerTask task;
    /**
     * Counts timer ticks rather than seconds; with INTERVAL at 1000 ms, each page stays up for 10
     * s.
     */
    int delay_time = 10;//10s 切换一次数据
    int count;//计数器;
    /**
     * Holds the header labels joined with no separator, and is set only when the stored header
     * text contains '|'.
     */
    String head;

    public BigScreenViewModel() {
        init();
        startTime();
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
        time.set("00:00");
        title.set(SPUtils.getInstance().getString("SCREEN_标题文字", "中长跑成绩公示"));
        title_size.set(DisplaySpUtils.getTitleSize());
        // Colours are stored as colour-name words; anything other than the red, green or yellow
        // names, including unknown text, falls to white.
        String data = SPUtils.getInstance().getString("SCREEN_标题颜色", "白色");
        switch (data){
            case "红色": title_color.set(Utils.getApp().getResources().getColor(R.color.red)); break;
            case "绿色": title_color.set(Utils.getApp().getResources().getColor(R.color.green)); break;
            case "黄色": title_color.set(Utils.getApp().getResources().getColor(R.color.yellow)); break;
            default: title_color.set(Utils.getApp().getResources().getColor(R.color.white)); break;
        }
        String head_str = SPUtils.getInstance().getString("SCREEN_表头文字", "编号|姓名|圈数|圈时|成绩");
        // Text without '|' adds no labels at all, so the header becomes five blanks; "编号|姓名|圈数"
        // gives three labels, and the padding below adds two "".
        if (head_str.contains("|")) {
            StringBuilder sb = new StringBuilder();
            String[] ss = head_str.split("\\|");
            for (String s : ss){
                heads.add(s);
                sb.append(s);
            }
            head = sb.toString();
        }
        // Pads to at least five entries so each row always has five labels; more than five are
        // kept as they are.
        int s = heads.size();
        if (s < 5){
            for (int i = 0; i < 5-s; i++){
                heads.add("");
            }
        }
        head_size.set(DisplaySpUtils.getHeadSize());
        data = SPUtils.getInstance().getString("SCREEN_表头颜色", "白色");
        switch (data){
            case "红色": head_color.set(Utils.getApp().getResources().getColor(R.color.red)); break;
            case "绿色": head_color.set(Utils.getApp().getResources().getColor(R.color.green)); break;
            case "黄色": head_color.set(Utils.getApp().getResources().getColor(R.color.yellow)); break;
            default: head_color.set(Utils.getApp().getResources().getColor(R.color.white)); break;
        }
        hold_size.set(DisplaySpUtils.getContentSize());
        data = SPUtils.getInstance().getString("SCREEN_内容颜色", "白色");
        switch (data){
            case "红色": hold_color.set(Utils.getApp().getResources().getColor(R.color.red)); break;
            case "绿色": hold_color.set(Utils.getApp().getResources().getColor(R.color.green)); break;
            case "黄色": hold_color.set(Utils.getApp().getResources().getColor(R.color.yellow)); break;
            default: hold_color.set(Utils.getApp().getResources().getColor(R.color.white)); break;
        }
        hold_lines.set(DisplaySpUtils.getContentLines());
    }
    /**
     * 刷新显示数据
     *
     * @param displayData
     */
    public void update(DisplayData displayData) {
        // position is zero-based, so position 0 shows 第1组.
        group.set(String.format("第%d组", displayData.getPosition() + 1));
        startTime = displayData.getStartTime();
        isTestFinish =  displayData.isAllFinish();
        finishTime = displayData.getFinishTime();
        // Only a zero start resets the clock here; otherwise the next timer tick overwrites time.
        if (startTime == 0)time.set("00:00");
        //刷新
        List<ScreenItem> array = displayData.getItems();
        for (ScreenItem item : array){
            // Each row takes the content style and header labels before display; addAll appends to
            // whatever heads the row already carries.
            item.textColor.set(hold_color.get());
            item.textSize.set(hold_size.get());
            item.heads.addAll(heads);
        }
        items.clear();
        items.addAll(array);
        sources.clear();
        sources.addAll(array);
        total = sources.size();
        // hold_lines must be non-null and positive, because zero throws ArithmeticException at the
        // modulo; 23 rows with 10 lines give res 3 and p 2, rounded up to 3 pages.
        pageSize = hold_lines.get();
        int res = total%pageSize;
        int p = total/pageSize;
        if (res != 0) p++;
        page = p;
        // Resetting curPage and count restarts paging: the full list stays up for ten more ticks,
        // then page 1 appears.
        curPage = 0;
        count = 0;
    }

    /**
     * 成绩改变
     * @param item
     */
    public void onEventScoreChange(ScreenItem item){
        for (ScreenItem screenItem : sources) {
            // Rows match on number, and only the first match is patched; an unknown number changes
            // no row but can still set the finish state below.
            if (screenItem.number.get().equals(item.number.get())) {
                screenItem.qs.set(item.qs.get());
                screenItem.circleTime.set(item.circleTime.get());
                screenItem.res.set(item.res.get());
                screenItem.isFinish.set(item.isFinish.get());
                break;
            }
        }
        // An all-finished event freezes the clock at that item's runTime.
        if (item.isAllFinish.get()){
            isTestFinish = true;
            finishTime = item.runTime.get();
        }
    }

    /**
     * 开启定时器
     */
    private void startTime(){
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread; only the live-clock branch posts its work to the
                    // UI thread through ThreadUtils.
                    if (startTime > 0) {
                        if (isTestFinish) {
                            time.set(finishTime);
                        } else {
                            // Elapsed milliseconds, e.g. 125000 becomes "02:05" in getTime().
                            long time = System.currentTimeMillis() - startTime;
                            ThreadUtils.runOnUiThread(() -> {
                                BigScreenViewModel.this.time.set(getTime(time));
                                count++;
                                // count grows only while the test runs and is unfinished, so
                                // paging stops before the start and after the finish.
                                if (count % delay_time == 0){
                                    //切换数据显示
                                    pageShow();
                                }
                            });
                        }
                    }else {
                        time.set("00:00");
                    }
                }
            };
            // The first tick comes after 1 s, then one every second at a fixed rate.
            timer.scheduleAtFixedRate(task, INTERVAL, INTERVAL);
        }
    }

    /**
     * 其他页数据显示刷新
     */
    private void pageShow(){
        // With one page or none, items keeps the full list set by update().
        if (page < 2)return;
        curPage++;
        // Wraps after the last page: with page 3, curPage 4 becomes 1.
        if (curPage > page)curPage-=page;
        items.clear();
        // With 23 rows and pageSize 10, page 1 shows [0,10), page 2 shows [10,20) and page 3 takes
        // the last branch with [20,23).
        if (curPage < page){
            items.addAll(sources.subList((curPage-1)*pageSize, curPage*pageSize));
        }else if (curPage == page){
            items.addAll(sources.subList((curPage-1)*pageSize, total));
        }
    }

    private String getTime(long time){
        // Minutes are not capped at 59: 6000 s gives "100:00".
        int seconds = (int) (time / 1000);
        int minute = seconds / 60;
        int second = seconds % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 销毁定时器
     */
    public void dismiss(){
        // Cancelling stops all further ticks and page switches, and nulling timer makes a second
        // call do nothing.
        if (timer != null){
            timer.cancel();
            timer = null;
        }

    }
}
