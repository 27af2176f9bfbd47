/*
 * Shows the big-screen layout on a second Display, bound to a BigScreenViewModel that is created
 * in onCreate and released in dismiss. Used as a LifecycleObserver, it shows itself and registers
 * with EventBus when the owner is created, then dismisses and unregisters when the owner is
 * destroyed. DisplayData events set the position it follows and are forwarded to the model, while
 * Start and ScreenItem events are applied only when their position matches. After dismiss the
 * model is null, so later events are ignored.
 */
package com.dorlalor.lib_display.ui;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.bean.DisplayData;
import com.dorlalor.lib_display.bean.ScreenItem;
import com.dorlalor.lib_display.bean.Start;
import com.dorlalor.lib_display.databinding.DialogBigscreenBinding;
import com.dorlalor.lib_display.viewmodel.BigScreenViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BigScreenDisplay extends Presentation implements LifecycleObserver {
    public static final String START_TAG = "screen_start";

    DialogBigscreenBinding dialogBigscreenBinding;
    BigScreenViewModel bigScreenViewModel;
    /**
     * Stays 0 until the first DisplayData arrives, so Start and ScreenItem events for position 0
     * are accepted before that.
     */
    int position;

    public BigScreenDisplay(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBigscreenBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bigscreen, null, false);
        bigScreenViewModel = new BigScreenViewModel();
        dialogBigscreenBinding.setScreenModel(bigScreenViewModel);
        setContentView(dialogBigscreenBinding.getRoot());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (bigScreenViewModel != null){
            // Nulling the model after releasing it makes every subscriber below skip it from then
            // on.
            bigScreenViewModel.dismiss();
            bigScreenViewModel = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        show();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void update(DisplayData data) {
        position = data.getPosition();
        if (!TextUtils.isEmpty(data.getFinishTime())){
            // Cuts the finish time at its last dot, for example "12:30:05.123" becomes "12:30:05".
            // A dot at index 0 is kept, and the event object itself is changed.
            int index = data.getFinishTime().lastIndexOf(".");
            if (index>0){
                data.setFinishTime(data.getFinishTime().substring(0,index));
            }
        }

        if (bigScreenViewModel != null){
            bigScreenViewModel.update(data);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = START_TAG)
    public void onStart(Start start) {
        if(start.getPosition() == position && bigScreenViewModel != null){
            bigScreenViewModel.startTime = start.getStartTime();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventScoreChange(ScreenItem item) {
        if(item.position == position && bigScreenViewModel != null){
            bigScreenViewModel.onEventScoreChange(item);
        }
    }
}
