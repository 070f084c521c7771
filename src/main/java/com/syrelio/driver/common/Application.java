package com.syrelio.driver.common;

import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.common.retrofit.HttpsUtil;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.util.SpeechUtil;
import com.tencent.bugly.Bugly;

import javax.inject.Inject;

import org.litepal.LitePalApplication;

/**
 * The app's process: settings, the app-wide helpers and the dependency graph that every screen
 * takes its repositories from.
 */
public class Application extends android.app.Application {

    private static AppComponent appComponent;

    @Inject
    UserRepository userRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // The settings come first: the APIs built below read AppConfig.host.
        AppConfig.init(this);
        LitePalApplication.initialize(this);
        ToastUtil.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // HttpsUtil needs its Context before the first API is built, and inject(this) below
        // already builds one (UserRepository -> UserRemoteSource -> DriverApi).
        appComponent.inject(HttpsUtil.getInstance());
        appComponent.inject(this);
        SpeechUtil.init(this, getString(R.string.xfyun_id));
        Bugly.init(this, AppConfig.buglyId, false);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
