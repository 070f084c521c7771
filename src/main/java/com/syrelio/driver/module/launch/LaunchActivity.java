/*
 * Runs the startup sequence. After injection it either warns about a rooted device or goes
 * straight to requesting location, storage and phone-state permissions. Granting them starts the
 * socket service, whose ready callback schedules a delayed move to the next screen. That screen is
 * the guide on first run, and otherwise the main or login screen depending on login state, after
 * which this activity finishes. Denying permissions or confirming the root warning leads to exit
 * instead. onCreate also records the system stream volume as a percentage.
 */
package com.syrelio.driver.module.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

import com.cynemex.utils.SP;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.RootUtil;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import javax.inject.Inject;

public class LaunchActivity extends BaseActivity {

    @Inject
    SP sp;

    @Inject
    UserRepository userRepository;

    private void startSocketService() {
        SocketService.startServiceWhenReady(this, () -> scheduleNavigation());
    }

    private void showRootWarning() {
        // Here the confirm button leaves the app, while cancel means carrying on anyway and moves
        // on to the permission request.
        new TwoSelectorDialog(this, "警示", "您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？").setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sDialog) {
                sDialog.dismiss();
                finish();
            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sDialog) {
                askPermissions();
                sDialog.dismiss();
            }
        }).show();
    }

    private void askPermissions() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
            () -> startSocketService(), "需要定位权限和存储权限才能正常使用应用");
    }

    final void scheduleNavigation() {
        // The Handler binds to the looper of the thread that calls this method, and navigateToNext
        // runs on that thread 1000 ms later.
        new Handler().postDelayed(() -> navigateToNext(), 1000);
    }

    final void navigateToNext() {
        if (sp.getBoolean(IConstants.IS_NOT_FIRST)) {
            Class<? extends Activity> activityClass = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
            startActivity(new Intent(this, activityClass));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        // finish runs in both branches so that going back from the next screen does not return to
        // this launch screen.
        finish();
    }



    @Override
    protected void onPermissionDenied(String[] deniedPermissions) {
        super.onPermissionDenied(deniedPermissions);
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE);
        dialog.setContentText("获取权限失败，退出应用？").setConfirmText("确定").setConfirmClickListener(sDialog -> {
            sDialog.dismiss();
            finish();
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Injection must come before askPermissions and the volume read, because both paths later
        // use sp or userRepository.
        Application.getAppComponent().inject(this);
        if (RootUtil.isRooted()) {
            showRootWarning();
        } else {
            askPermissions();
        }
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        // The volume is kept as a percentage using integer division. For example, current 5 of max
        // 7 gives 500 / 7 = 71.
        userRepository.setSystemVolumeSize(currentVolume * 100 / maxVolume);
    }
}
