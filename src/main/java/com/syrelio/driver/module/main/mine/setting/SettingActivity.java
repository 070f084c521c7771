/*
 * Drives the driver settings screen: rows are bound with ButterKnife, the presenter comes from a
 * Dagger component, and row clicks become navigation, an upgrade check or a logout prompt. The
 * keep-screen-on switch is restored from the presenter at startup, and each toggle changes the
 * wake lock and saves the choice back through the presenter. Logout ends in navigateToLogin, which
 * posts a type 2 UserEvent that this activity also receives while it is registered between
 * onCreate and onDestroy.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.syrelio.driver.module.main.mine.setting.dagger.SettingModule;
import com.syrelio.driver.util.BuglyUtils;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SettingContract.View {

    /**
     * Null until the inject call in onCreate, so every use must come after that call.
     */
    @Inject
    SettingPresenter presenter;

    /**
     * Holds the open logout prompt. Each showLogoutDialog call overwrites it, and both callbacks
     * dismiss it and reset it to null so a repeated callback does nothing.
     */
    Dialog dialog;

    @BindView(R.id.rl_modify_title)
    RelativeLayout rl_modify_title;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    @BindView(R.id.rl_volume)
    RelativeLayout rl_volume;
    @BindView(R.id.switch_light)
    SwitchCompat switch_light;

    @BindView(R.id.tv_debug)
    TextView mTvDebug;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;

    @BindView(R.id.rl_update)
    RelativeLayout rl_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);

        EventBus.getDefault().register(this);

        // The listener is attached before setChecked. If the saved value differs from the switch's
        // current state, the callback fires and applies the wake lock at once; if they match,
        // nothing fires.
        switch_light.setOnCheckedChangeListener(this);
        switch_light.setChecked(presenter.isScreenOn());

        // In carpool mode the volume row is removed from view, so its click case below cannot be
        // reached.
        if (AppConfig.isCarpool()) {
            rl_volume.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * Returns a label prefix followed by the installed versionName, falling back to "1.0" if the
     * package lookup throws.
     */
    private String getVersionText() {
        String versionText = "1.0";
        try {
            String pkName = getPackageName();
            versionText = getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "版本号：V" + versionText;
    }

    public void showLogoutDialog() {
        dialog = DialogCreator.createDialog(this, getResources().getString(R.string.logout_account), true, new OnDefaultListener() {
            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onConfirm() {
                // The request starts before the dialog closes, and the presenter shows its own
                // loading view while it runs.
                presenter.logout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: switching on acquires the wake lock and stores true, so the next onCreate
        // restores the switch as checked.
        if (isChecked) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
        presenter.setScreenOn(isChecked);
    }

    @OnClick({R.id.rl_modify_title, R.id.rl_volume, R.id.rl_update, R.id.rl_about, R.id.rl_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_title:
                Navigate.openPwdModify(this);
                break;
            case R.id.rl_volume:
                Navigate.openVolume(this);
                break;
            case R.id.rl_update:
                BuglyUtils.checkUpgrade();
                break;
            case R.id.rl_about:
                Navigate.openAbout(this);
                break;
            case R.id.rl_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    // type 2 is the logout event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(UserEvent userEvent) {
        if (userEvent.type == 2) {
            finish();
        }
    }

    @Override
    public boolean isTitleBarShown() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering further events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void navigateToLogin() {
        // Because this activity is subscribed, the post also reaches its own onEventLogout, which
        // calls finish, as do any other subscribers handling type 2.
        EventBus.getDefault().post(new UserEvent(2));
        Navigate.openLogin(this);
        finish();
    }

    @Override
    public void initData() {
    }
}
