/*
 * Declares the app-wide singleton object graph built from AppModule. The getters hand out shared
 * repository and map-manager instances to code that does not receive them through constructors.
 * Each inject overload fills the injectable fields of an object that was created elsewhere. An
 * AppModule must be supplied to the implementing builder before any of these calls can work.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.retrofit.HttpsUtil;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpoolOrder.CarpoolOrderRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.socket.SocketService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton ties scoped bindings to one component instance, so each scoped object is made once per
 * built component, not once per process.
 */
@Singleton
@Component(modules = {
        AppModule.class
})
public interface AppComponent {

    UserRepository getUserRepository();

    DutyRepository getDutyRepository();

    OrderRepository getOrderRepository();

    CarpoolOrderRepository getCarpoolOrderRepository();

    ConfigRepository getConfigRepository();

    AMapManager getAMapManager();

    void inject(Application application);

    void inject(HttpsUtil httpsUtil);

    void inject(FirstLoginActivity firstLoginActivity);

    void inject(TTSController ttsController);

    void inject(LaunchActivity launchActivity);

    void inject(GuideActivity guideActivity);

    void inject(MainActivity mainActivity);

    void inject(SystemVolumeRceiver systemVolumeRceiver);

    void inject(SocketService socketService);


}
