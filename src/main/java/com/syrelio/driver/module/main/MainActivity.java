/*
 * Hosts the main screen: a three-page tabbed pager that opens on its middle page, plus a separate
 * duty-button fragment. onCreate builds the views, gets its repositories injected, then registers
 * with EventBus, two broadcast receivers and the config stream. onDestroy undoes the EventBus and
 * receiver registrations. Connectivity changes are written to the user repository and posted as
 * NetworkEvent. onResume applies the stored screen setting and posts a SocketEvent when the user
 * is logged in.
 */
package com.syrelio.driver.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.socket.SocketEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.tab_main)
    TabLayout mTabMain;

    /**
     * Both repositories stay null until the app component's inject call in onCreate.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    ConfigRepository configRepository;

    NetworkChangeReceiver networkChangeReceiver;
    SystemVolumeRceiver systemVolumeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //初始化Fragment list
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), MainActivity.this);
        mVpMain.setAdapter(adapter);
        mTabMain.setupWithViewPager(mVpMain);
        // With three pages, a limit of 2 keeps every page alive. For example, from page 0 both
        // page 1 and page 2 are within two steps.
        mVpMain.setOffscreenPageLimit(2);
        // Index 1 is the home fragment in MainPagerAdapter.
        mVpMain.setCurrentItem(1);

        // getTabAt(1) only returns a tab after setupWithViewPager has created tabs from the
        // adapter, so this line must come after that call.
        mTabMain.getTabAt(1).setCustomView(R.layout.layout_center_title);
        //上线、下线
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, AppController.createHomeBtnFragment());
        }

        // Injection must come before registerReceivers and subscribeVariable, because
        // checkNetworkStatus reads userRepository and subscribeVariable reads configRepository.
        Application.getAppComponent().inject(this);

        EventBus.getDefault().register(this);
        registerReceivers();
        subscribeVariable();

        new Handler().postDelayed(() -> {
        }, 800);

    }

    /**
     * Compares each entry's key against four known names and saves its value with the matching
     * repository method. Entries with any other key are ignored.
     */
    private void saveConfigEntities(List<ConfigEntity> list) {

        for (ConfigEntity data : list) {
            if (data.key.equals("about")) {
                configRepository.saveAbout(data.valule);
            }
            if (data.key.equals("priceRules")) {
                configRepository.savePriceRules(data.valule);
            }

            if (data.key.equals("ruleExplain")) {
                configRepository.saveRuleExplain(data.valule);
            }

            if (data.key.equals("userAgreement")) {
                configRepository.saveAgress(data.valule);
            }
        }
    }

    @Override
    public int getThemeColor() {
        return R.color.theme_color;
    }

    public void registerReceivers() {
        // 网络状态变化
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);

        // 系统音量变化
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        systemVolumeReceiver = new SystemVolumeRceiver();
        registerReceiver(systemVolumeReceiver, filter);
    }

    /**
     * The null checks cover receivers that were never registered.
     */
    public void unregisterReceivers() {
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }

        if (systemVolumeReceiver != null) {
            unregisterReceiver(systemVolumeReceiver);
        }
    }

    /**
     * 监听网络变化
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkStatus();
        }
    }

    /**
     * 检测网络状态
     */
    final void checkNetworkStatus() {
        // Starts as unavailable, so a missing active network (null NetworkInfo) counts as offline.
        boolean available = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            available = true;
        }

        // the repository is given the inverse of the availability
        userRepository.setNetworkStatus(!available);

        // Posts NetworkEvent(1) when a network is available and NetworkEvent(2) otherwise.
        if (available) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    public void subscribeVariable() {
        // Every list the stream emits is passed to saveConfigEntities. An error is logged and,
        // following Rx rules, ends the subscription.
        configRepository.variable().compose(RxUtil.applySchedulers())
                .subscribe(list -> saveConfigEntities(list), throwable -> KLog.e(throwable));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only event type 2 closes the activity, and every other type is ignored.
        switch (event.type) {
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in onCreate, so a destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
        screenStatusOff();
        unregisterReceivers();
    }

    @Override
    protected void onResume() {
        // The stored screen setting is applied on every resume, before super.onResume runs.
        if (userRepository.getScreenStatue()) {
            this.screenStatusOn();
        } else {
            this.screenStatusOff();
        }

        super.onResume();
        // Posts a SocketEvent(1) on each resume while logged in, not only the first time.
        if (userRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
    }

}
