/*
 * Implements AppComponent by wiring providers in initialize, where module methods and class
 * factories are chained so that each one pulls its dependencies from providers built before it.
 * Scoped bindings are wrapped in DoubleCheck, which creates the value on the first get() and
 * returns that same instance afterwards. Unscoped bindings, such as the local and remote sources,
 * are passed on as plain factories. Getters read from these providers, and each inject call
 * delegates to a MembersInjector that holds the providers for that target's fields. Instances can
 * be obtained only through the nested Builder.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.CarpoolOrderApi;
import com.syrelio.driver.api.CarpoolOrderApiNew;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.Application_MembersInjector;
import com.syrelio.driver.common.retrofit.HttpsUtil;
import com.syrelio.driver.common.retrofit.HttpsUtil_MembersInjector;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.amap.AMapManager_Factory;
import com.syrelio.driver.data.carpoolOrder.CarpoolOrderRepository;
import com.syrelio.driver.data.carpoolOrder.CarpoolOrderRepository_Factory;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.ConfigRepository_Factory;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.local.ConfigLocalSource_Factory;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.duty.DutyRepository_Factory;
import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.local.DutyLocalSource_Factory;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.OrderRepository_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource_Factory;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.amap.navi.TTSController_MembersInjector;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.guide.GuideActivity_MembersInjector;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.launch.LaunchActivity_MembersInjector;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.socket.SocketService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned exactly once, in initialize during construction, so a built component is
 * fully wired before any getter or inject call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the SP, UserRemoteSource, AMapManager and HttpsUtil bindings all read from
   * this provider.
   */
  private Provider<Context> contextProvider;

  private Provider<SP> spProvider;

  /**
   * Not scoped, so its factory may give a new object on each get(); it is only pulled when the
   * memoized UserRepository is first built.
   */
  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<DriverApi> driverApiProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyLocalSource> dutyLocalSourceProvider;

  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderApi> orderApiProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  /**
   * Unlike the other repositories, this provider is not wrapped in DoubleCheck, so nothing here
   * memoizes the OrderRepository it returns.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolOrderApi> carpoolOrderApiProvider;

  private Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  private Provider<CarpoolOrderRepository> carpoolOrderRepositoryProvider;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  /**
   * MembersInjectors hold only providers; values are fetched when injectMembers runs, so an inject
   * call can trigger creation of scoped objects not yet made.
   */
  private MembersInjector<Application> applicationMembersInjector;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

  private MembersInjector<HttpsUtil> httpsUtilMembersInjector;

  private MembersInjector<TTSController> ttsControllerMembersInjector;

  /**
   * The assert runs only when assertions are enabled; the null check that always applies is in
   * Builder.build.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Statement order matters: every factory receives provider references, so a provider must be
   * assigned before any line that passes it on, or the factory would be handed null.
   */
  private void initialize(final Builder builder) {  

    // DoubleCheck makes provideContext run at most once, on the first get(), and caches its
    // result.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Needs contextProvider from the line above; swapping these two lines would give the SP
    // factory a null provider that fails on first use.
    this.spProvider = DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, contextProvider));

    this.userLocalSourceProvider = UserLocalSource_Factory.create(spProvider);

    // All five Retrofit services share the single memoized SP, and each service is built only when
    // its own provider is first asked.
    this.driverApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideDriverApiFactory.create(
                builder.appModule, spProvider));

    this.userRemoteSourceProvider =
        UserRemoteSource_Factory.create(
            driverApiProvider,
            contextProvider);

    // Memoized, and this one instance feeds DutyRemoteSource, OrderRemoteSource and most members
    // injectors below, so they all share one UserRepository object.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider, userRemoteSourceProvider, spProvider));

    this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(spProvider);

    this.dutyRemoteSourceProvider =
        DutyRemoteSource_Factory.create(
            driverApiProvider,
            userRepositoryProvider);

    this.dutyRepositoryProvider =
        DoubleCheck.provider(
            DutyRepository_Factory.create(
                dutyLocalSourceProvider, dutyRemoteSourceProvider));

    this.orderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderApiFactory.create(
                builder.appModule, spProvider));

    this.orderRemoteSourceProvider =
        OrderRemoteSource_Factory.create(
            orderApiProvider,
            userRepositoryProvider);

    // OrderLocalSource takes no dependencies, so its factory is created inline instead of being
    // stored in a field.
    this.orderRepositoryProvider =
        OrderRepository_Factory.create(
            OrderLocalSource_Factory.create(), orderRemoteSourceProvider);

    this.carpoolOrderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCarpoolOrderApiFactory.create(
                builder.appModule, spProvider));

    this.carpoolOrderApiNewProvider =
        DoubleCheck.provider(
            AppModule_ProvideCarpoolOrderApiNewFactory.create(
                builder.appModule, spProvider));

    // Takes both carpool APIs, each its own singleton built against a separate base URL from
    // ApiConfig.
    this.carpoolOrderRepositoryProvider =
        DoubleCheck.provider(
            CarpoolOrderRepository_Factory.create(
                carpoolOrderApiProvider, carpoolOrderApiNewProvider));

    this.configLocalSourceProvider = ConfigLocalSource_Factory.create(spProvider);

    this.commonApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommonApiFactory.create(
                builder.appModule, spProvider));

    // Reuses the same DriverApi singleton as the user and duty sources, alongside CommonApi.
    this.configRemoteSourceProvider =
        ConfigRemoteSource_Factory.create(
            commonApiProvider,
            driverApiProvider);

    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(configLocalSourceProvider, configRemoteSourceProvider));

    // Needs only Context, and is built lazily on the first getAMapManager call.
    this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(contextProvider));

    // Every MembersInjector is built from providers assigned above, so these must come last.
    this.applicationMembersInjector =
        Application_MembersInjector.create(
            userRepositoryProvider);

    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(
            spProvider, userRepositoryProvider);

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(
            spProvider, userRepositoryProvider);

    // MainActivity is the only injection target that is given ConfigRepository.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            userRepositoryProvider, configRepositoryProvider);

    this.systemVolumeRceiverMembersInjector =
        SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(userRepositoryProvider);

    this.firstLoginActivityMembersInjector =
        FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

    // HttpsUtil is the only injection target that receives Context rather than UserRepository or
    // SP.
    this.httpsUtilMembersInjector =
        HttpsUtil_MembersInjector.create(contextProvider);

    this.ttsControllerMembersInjector =
        TTSController_MembersInjector.create(userRepositoryProvider);
  }

  @Override
  public UserRepository getUserRepository() {  
    // The first call builds the repository together with its local and remote sources, DriverApi
    // and SP; later calls return the cached instance.
    return userRepositoryProvider.get();
  }

  @Override
  public void inject(Application application) {  
    // Fills the injectable fields of an existing object without creating it; singletons belong to
    // this component instance, so objects injected from two built components would not share
    // repositories.
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(HttpsUtil httpsUtil) {  
    httpsUtilMembersInjector.injectMembers(httpsUtil);
  }

  @Override
  public void inject(FirstLoginActivity firstLoginActivity) {  
    firstLoginActivityMembersInjector.injectMembers(firstLoginActivity);
  }

  @Override
  public void inject(TTSController ttsController) {  
    ttsControllerMembersInjector.injectMembers(ttsController);
  }

  @Override
  public void inject(GuideActivity guideActivity) {  
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {  
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SystemVolumeRceiver systemVolumeRceiver) {  
    systemVolumeRceiverMembersInjector.injectMembers(systemVolumeRceiver);
  }

  @Override
  public void inject(SocketService socketService) {  
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public DutyRepository getDutyRepository() {  
    return dutyRepositoryProvider.get();
  }

  @Override
  public OrderRepository getOrderRepository() {  
    // Each call goes through OrderRepository_Factory, which uses the memoized OrderApi and
    // UserRepository inside its remote source.
    return orderRepositoryProvider.get();
  }

  @Override
  public CarpoolOrderRepository getCarpoolOrderRepository() {  
    return carpoolOrderRepositoryProvider.get();
  }

  @Override
  public ConfigRepository getConfigRepository() {  
    return configRepositoryProvider.get();
  }

  @Override
  public AMapManager getAMapManager() {  
    return aMapManagerProvider.get();
  }

  /**
   * Holds the single required module; initialize reads builder.appModule once, so changing the
   * builder after build does not affect a component already built.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {  
    }

    public AppComponent build() {  
      // A missing module is caught here with an IllegalStateException that names AppModule, so a
      // component is never wired with a null module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {  
      // Rejects null immediately, because Preconditions.checkNotNull throws NullPointerException;
      // if this is called twice, the last module given is the one kept.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
