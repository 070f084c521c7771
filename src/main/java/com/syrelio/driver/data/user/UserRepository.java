/*
 * The single entry point the app injects for driver data. As a singleton, every caller shares one
 * SP and one pair of sources. Settings read from SP fall back to defaults when nothing was stored:
 * the build's driver type, an empty account, a volume of 100, or null for position and mileage.
 * Login, user info and logout attach side effects to the remote Observables, so the token and
 * cached driver change before subscribers see the result. Every other request is handed to one
 * source unchanged.
 */
package com.syrelio.driver.data.user;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.data.entity.BillEntity;
import com.syrelio.driver.data.entity.CancelReasonEntity;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.data.entity.ComplainEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.HomePageMessage;
import com.syrelio.driver.data.entity.LatLngPoint;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 用户数据仓库: requests go to the remote source, the driver and the login state to the local one;
 * the driver's settings (type, account, last position, screen, volume, trip mileage) are kept in
 * SP here.
 */
@Singleton
public class UserRepository implements UserSource {
    /**
     * SP keys for the settings below. MILEAGE is a prefix, so each order gets its own entry; for
     * example, order uuid ab12 is stored under mileage_ab12.
     */
    private static final String DRIVER_TYPE = "driver_type";
    private static final String ACCOUNT = "account";
    private static final String LAT_LNG = "lat_lng";
    private static final String SCREEN_ON = "screen_on";
    private static final String SYSTEM_VOLUME = "system_volume";
    private static final String MILEAGE = "mileage_";

    /**
     * The remote source makes the network calls; the local source holds the logged-in driver, the
     * login state and the cached location texts.
     */
    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    /**
     * Key-value store for the settings this class keeps itself, and also where RetrofitRequestTool
     * saves and clears the token.
     */
    private final SP mSP;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    /**
     * The type chosen at login; before any choice, the one of this build's variant.
     */
    public int getDriverType() {
        // getObject yields null when the key was never written, which is how the no-choice case is
        // told apart from a stored type.
        Integer type = mSP.getObject(DRIVER_TYPE, Integer.class);
        if (type != null) {
            return type;
        }
        // Tries taxi first, then carpool; a build that is neither gets DriverType.SPECIAL.
        return AppConfig.isTaxi() ? DriverType.TAXI : AppConfig.isCarpool() ? DriverType.CARPOOL : DriverType.SPECIAL;
    }

    public void saveDriverType(int type) {
        mSP.putObject(DRIVER_TYPE, type);
    }

    public String getAccount() {
        return mSP.getString(ACCOUNT, "");
    }

    public void saveAccount(String account) {
        mSP.putString(ACCOUNT, account);
    }

    /**
     * The last saved position, or null before the first fix.
     */
    public LatLng getLatLng() {
        // The position is stored as a LatLngPoint and rebuilt into a new LatLng on each read.
        LatLngPoint point = mSP.getObject(LAT_LNG, LatLngPoint.class);
        return point == null ? null : new LatLng(point.getLat(), point.getLng());
    }

    public void saveLatLng(LatLng latLng) {
        // latLng must not be null, because its fields are read directly.
        mSP.putObject(LAT_LNG, new LatLngPoint(latLng.latitude, latLng.longitude));
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN_ON);
    }

    public void setScreenStatue(boolean screenOn) {
        mSP.putBoolean(SCREEN_ON, screenOn);
    }

    public void setSystemVolumeSize(int percent) {
        // Stored boxed under SYSTEM_VOLUME; getSystemVolumeSize reads it back with getObject as an
        // Integer, so both sides must keep the object form.
        mSP.putObject(SYSTEM_VOLUME, percent);
    }

    /**
     * The system volume kept last, in percent (100 before any was kept).
     */
    public int getSystemVolumeSize() {
        Integer percent = mSP.getObject(SYSTEM_VOLUME, Integer.class);
        return percent == null ? 100 : percent;
    }

    public void saveMileage(Mileage mileage) {
        // Keyed by the order uuid the mileage carries, so saving again for the same order replaces
        // the earlier entry. A mileage without an order uuid lands under mileage_null.
        mSP.putObject(MILEAGE + mileage.getOrderUuid(), mileage);
    }

    /**
     * The mileage saved for this order, or null.
     */
    public Mileage getMileage(String orderUuid) {
        // Needs the same uuid the mileage was saved with, since the key is built the same way.
        return mSP.getObject(MILEAGE + orderUuid, Mileage.class);
    }

    public void cleanMileage(String orderUuid) {
        // Writes null under the key saveMileage used for this order rather than removing it; pass
        // the same uuid.
        mSP.putString(MILEAGE + orderUuid, null);
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        // The temporary driver, the city and the province are handled by the local source only.
        mLocalSource.setTempDriverEntity(entity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public void saveCity(String city) {
        mLocalSource.saveCity(city);
    }

    @Override
    public void saveProvince(String province) {
        mLocalSource.saveProvince(province);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String withdrawalNo) {
        // Passed straight to the remote source, with nothing cached.
        return mRemoteSource.getWithdrawalInfo(withdrawalNo);
    }

    @Override
    public boolean isLogin() {
        // Login state is answered locally, with no request made.
        return mLocalSource.isLogin();
    }

    /**
     * Keeps the returned token (every later request carries it) and the driver; a driver on a
     * first login is also kept as the temporary driver for the password screens.
     */
    @Override
    public Observable<DriverEntity> reqLogin(String phone, String pwd) {
        // doOnNext runs before the driver reaches the subscriber. So by the time the caller reacts
        // to a successful login, the token is saved and the driver cached. If the request fails,
        // nothing is stored.
        return mRemoteSource.reqLogin(phone, pwd)
                .doOnNext(driver -> {
                    RetrofitRequestTool.saveToken(mSP, driver.token);
                    mLocalSource.setUserInfo(driver);
                    // Only a first login is also held as the temporary driver; other logins leave
                    // any earlier temporary driver in place.
                    if (driver.isFirst == LoginStatus.IS_FIRST) {
                        mLocalSource.setTempDriverEntity(driver);
                    }
                });
    }

    /**
     * The cached driver, else the server's, which is then cached.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Expects the local Observable to emit null when nothing is cached. On a miss it switches
        // to the remote request, whose result doOnNext caches before it is emitted, so the next
        // call is served locally.
        return mLocalSource.getUserInfo()
                .flatMap(driver -> driver != null ? Observable.just(driver)
                        : mRemoteSource.getUserInfo().doOnNext(mLocalSource::setUserInfo));
    }

    /**
     * Forgets the token and the driver once the server has answered, whether it agreed or not.
     */
    @Override
    public Observable<String> reqLogout() {
        // Both the success path and the error path clear the login. doOnError does not swallow the
        // failure, so the subscriber still receives the error after the local state is gone.
        return mRemoteSource.reqLogout()
                .doOnNext(s -> clearLogin())
                .doOnError(e -> clearLogin());
    }

    /**
     * Drops the token from SP first, then the local login flag, then the cached driver by setting
     * it to null.
     */
    private void clearLogin() {
        RetrofitRequestTool.clearToken(mSP);
        mLocalSource.reqLogout();
        mLocalSource.setUserInfo(null);
    }

    @Override
    public Observable<String> sendCode(String phone) {
        // The requests from here through verifyCode go to the remote source unchanged; neither
        // results nor errors are cached.
        return mRemoteSource.sendCode(phone);
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mRemoteSource.reqVerifyCode(phone);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int dateType, String start, String end, String type) {
        return mRemoteSource.reqBills(page, dateType, start, end, type);
    }

    @Override
    public Observable<String> resetPwd(String phone, String code, String idCard, String pwd, int type) {
        return mRemoteSource.resetPwd(phone, code, idCard, pwd, type);
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int pageNumber) {
        return mRemoteSource.widthdrawalRecord(pageNumber);
    }

    @Override
    public Observable<String> validate(String phone, String idCard, int type) {
        return mRemoteSource.validate(phone, idCard, type);
    }

    @Override
    public Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password) {
        return mRemoteSource.withdrawal(cash, collectAccount, collectType, password);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mRemoteSource.getMsgList(page);
    }

    @Override
    public Observable<String> deleteAllMsg() {
        return mRemoteSource.deleteAllMsg();
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return mRemoteSource.deleteMsg(uuid);
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg();
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startTime, String endTime) {
        return mRemoteSource.reqAssessment(startTime, endTime);
    }

    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return mRemoteSource.verifyCode(phone, code);
    }

    @Override
    public void refreshUserInfo() {
        // Refreshing touches only the local copy; the remote source's refreshUserInfo does
        // nothing.
        mLocalSource.refreshUserInfo();
    }

    @Override
    public Observable<List<CommentEntity>> getComments(int pageNo) {
        return mRemoteSource.getComments(pageNo);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageNo) {
        return mRemoteSource.getFeedbacks(pageNo);
    }

    @Override
    public Observable<String> addFeedback(String title, String content) {
        return mRemoteSource.addFeedback(title, content);
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // History addresses come from local storage synchronously, not as an Observable.
        return mLocalSource.getHistoryAddr();
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int status) {
        return mRemoteSource.updateMsg(uuid, status);
    }

    @Override
    public Observable<HomePageMessage> homePageMessage(int page) {
        return mRemoteSource.homePageMessage(page);
    }

    @Override
    public void setUserInfo(DriverEntity userInfo) {
        // Replaces the cached driver locally; nothing is sent to the server.
        mLocalSource.setUserInfo(userInfo);
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        // true records that the network is disconnected; this is kept locally only.
        mLocalSource.setNetworkStatus(isDisconnect);
    }

    @Override
    public Observable<String> resetPw(String newPassword, String oldPassword) {
        // New password comes first, and the remote source keeps that order.
        return mRemoteSource.resetPw(newPassword, oldPassword);
    }

    @Override
    public String getLocalDriverUuid() {
        // The driver uuid comes from the local store; the remote source has none and answers null.
        return mLocalSource.getLocalDriverUuid();
    }
}
