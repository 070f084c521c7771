package com.syrelio.driver.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.event.UserEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of the app's screens: the members every contract View needs (loading view, toasts),
 * runtime permissions with a granted callback, fragments, keep-screen-on and wake lock.
 */
public class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 100;

    /**
     * Runs once every permission asked for is granted.
     */
    public interface PermissionGranted {
        void onGranted();
    }

    private PermissionGranted permissionGranted;

    private View loadingView;

    private PowerManager.WakeLock wakeLock;

    /**
     * Closes this screen on UserEvent 3 (the password was reset: the screens opened before it go),
     * unless isAutoFinish says otherwise. A separate subscriber, as subclasses register themselves.
     */
    private final UserEventSubscriber userEventSubscriber = new UserEventSubscriber();

    public class UserEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserEvent(UserEvent event) {
            if (event.type == 3 && isAutoFinish()) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTitleBarShown() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getThemeColor()));
        }
        EventBus.getDefault().register(userEventSubscriber);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(userEventSubscriber);
        releaseWakeLock();
        super.onDestroy();
    }

    protected AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * The colour resource of the status bar.
     */
    public int getThemeColor() {
        return R.color.theme_color;
    }

    /**
     * Whether the status bar takes the theme colour.
     */
    public boolean isTitleBarShown() {
        return true;
    }

    /**
     * A screen that returns true shows no loading view.
     */
    public boolean shouldSkipLoading() {
        return false;
    }

    /**
     * A screen that returns false shows no loading view.
     */
    public boolean isSupportLoading() {
        return true;
    }

    /**
     * Whether UserEvent 3 closes this screen.
     */
    public boolean isAutoFinish() {
        return true;
    }

    public boolean isActive() {
        return !isFinishing();
    }

    public void initData() {
    }

    public Context getContext() {
        return this;
    }

    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    /**
     * Asks for the permissions not yet granted; onGranted runs when all are, onPermissionDenied
     * gets those refused. The rationale is shown when the system says the user refused before.
     */
    protected void requestPermissions(String[] permissions, PermissionGranted onGranted, String rationale) {
        permissionGranted = onGranted;
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.onGranted();
            return;
        }
        if (refusedBefore) {
            toast(rationale);
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            if (permissionGranted != null) {
                permissionGranted.onGranted();
            }
        } else {
            onPermissionDenied(denied.toArray(new String[denied.size()]));
        }
    }

    protected void onPermissionDenied(String[] deniedPermissions) {
    }

    /**
     * Keeps the screen on while this screen shows.
     */
    public void screenStatusOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void screenStatusOff() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the screen bright until releaseWakeLock.
     */
    @SuppressWarnings("deprecation")
    public void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    getClass().getName());
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public void toast(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    public void toast(@StringRes int msg) {
        toast(getString(msg));
    }

    /**
     * The loading view lies over the screen's content; a modal one takes the touches.
     */
    public void showLoadingView(boolean modal) {
        if (shouldSkipLoading() || !isSupportLoading()) {
            return;
        }
        if (loadingView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            loadingView = LayoutInflater.from(this).inflate(R.layout.common_view_loading, content, false);
            content.addView(loadingView);
        }
        loadingView.setClickable(modal);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        showLoadingView(true);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingView(true);
        } else {
            hideLoadingView();
        }
    }

    public void showMessage(@StringRes int errMsg) {
        toast(errMsg);
    }

    public void showMessage(String errMsg) {
        toast(errMsg);
    }
}
