package com.lib.base.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * View model of a BaseActivity/BaseFragment. It follows the owner's lifecycle (onCreate ...
 * onDestroy) and talks to the view through the UI-change channel getUC(): the base requests
 * (dialogs, finish, back, container page) travel there as {@link UIEvent} and are carried out by
 * the base view; any other value is for the screen's own observer.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    private final MutableLiveData<Object> uc = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            networkDisconnected();
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            networkConnected(networkType);
        }
    };
    /** The activity that shows this model; null before it is attached and after it is destroyed. */
    private Context context;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Object> getUC() {
        return uc;
    }

    public Context getContext() {
        return context;
    }

    /** The attached activity when it is an AppCompatActivity (to register result launchers, open pickers), else null. */
    public AppCompatActivity getActivity() {
        return context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    void attach(Context context) {
        this.context = context;
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showDialog(String title) {
        send(new UIEvent(UIEvent.SHOW_DIALOG, title));
    }

    public void showDialog(@StringRes int title) {
        showDialog(getApplication().getString(title));
    }

    public void dismissDialog() {
        send(new UIEvent(UIEvent.DISMISS_DIALOG, null));
    }

    public void finish() {
        send(new UIEvent(UIEvent.FINISH, null));
    }

    public void onBackPressed() {
        send(new UIEvent(UIEvent.BACK, null));
    }

    /**
     * Opens the fragment of this canonical class name in a container activity.
     */
    public void startContainerActivity(String canonicalName) {
        send(new UIEvent(UIEvent.CONTAINER, canonicalName));
    }

    /**
     * Set on the main thread, so a quick series of requests is not merged the way postValue would.
     */
    private void send(UIEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            uc.setValue(event);
        } else {
            mainHandler.post(() -> uc.setValue(event));
        }
    }

    /**
     * True to get networkConnected/networkDisconnected between onCreate and onDestroy.
     */
    public boolean isRegisterNetWorkListener() {
        return false;
    }

    public void networkConnected(NetworkUtils.NetworkType networkType) {
    }

    public void networkDisconnected() {
    }

    /** Called by the view once it is set up, and undone by removeRxBus when it is destroyed. */
    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                if (isRegisterNetWorkListener()) {
                    NetworkUtils.registerNetworkStatusChangedListener(networkListener);
                }
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                if (isRegisterNetWorkListener()) {
                    NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
                }
                onDestroy();
                context = null;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * A request of the view model that the base view carries out.
     */
    public static final class UIEvent {
        static final int SHOW_DIALOG = 1;
        static final int DISMISS_DIALOG = 2;
        static final int FINISH = 3;
        static final int BACK = 4;
        static final int CONTAINER = 5;

        final int type;
        final String text;

        UIEvent(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }
}
