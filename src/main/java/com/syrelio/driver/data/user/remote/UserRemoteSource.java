/*
 * Turns each request of the contract into a DriverApi call and returns that call's Observable
 * untouched, with no caching, retries or error mapping. The state-keeping methods have nothing to
 * hold here: setters do nothing, getters return null and isLogin returns false. Callers therefore
 * go through UserRepository, which asks the local source for that state. Login is the one request
 * that builds a parameter map; the rest pass values as separate arguments.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;

import com.syrelio.driver.api.DriverApi;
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
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;
import com.syrelio.driver.data.user.UserSource;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 远程数据源: each request passes its arguments, in their order, to DriverApi.
 */
public class UserRemoteSource implements UserSource {
    /**
     * Fixed after construction; this is the API every request goes to.
     */
    private DriverApi mDriverApi;
    private Context mContext;

    @Inject
    public UserRemoteSource(DriverApi driverApi, Context context) {
        mDriverApi = driverApi;
        mContext = context;
    }

    /**
     * The temporary driver, the city and the province are kept locally only; here they are dropped
     * and read back as null.
     */
    @Override
    public void setTempDriverEntity(DriverEntity entity) {
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public void saveCity(String city) {
    }

    @Override
    public void saveProvince(String province) {
    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String withdrawalNo) {
        return mDriverApi.getWithdrawalDetail(withdrawalNo);
    }

    @Override
    public boolean isLogin() {
        // From this source's view the driver is never logged in; login state belongs to the local
        // source.
        return false;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String pwd) {
        // The body uses the server's keys mobile and password, so the request depends on these
        // strings, not on the Java parameter names.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", pwd);
        return mDriverApi.login(params);
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Always fetches from the server; UserRepository caches what it returns.
        return mDriverApi.getDriverInfo();
    }

    @Override
    public Observable<String> reqLogout() {
        // Only tells the server; UserRepository clears the token whichever way the request ends.
        return mDriverApi.logout();
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return mDriverApi.sendIdentifyCode(phone);
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        // The nonce and signature of this request are not known; they are left out.
        return mDriverApi.requestIdentify(phone, null, null);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        // Returns the day's order count, income and online minutes for the home page.
        return mDriverApi.getTaxiHome();
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluateData();
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int dateType, String start, String end, String type) {
        // page, dateType, start, end and type go to DriverApi in this order, so callers must pass
        // them as getBillList expects.
        return mDriverApi.getBillList(page, dateType, start, end, type);
    }

    @Override
    public Observable<String> resetPwd(String phone, String code, String idCard, String pwd, int type) {
        // type is forwarded alongside the verification code and ID card for the password reset.
        return mDriverApi.resetPassword(phone, code, idCard, pwd, type);
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int pageNumber) {
        return mDriverApi.getWithdrawalRecords(pageNumber);
    }

    @Override
    public Observable<String> validate(String phone, String idCard, int type) {
        return mDriverApi.validateUser(phone, idCard);
    }

    @Override
    public Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password) {
        // cash is sent as a String, exactly as the caller formatted it.
        return mDriverApi.withdraw(cash, collectAccount, collectType, password);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mDriverApi.getMessages(page);
    }

    @Override
    public Observable<String> deleteAllMsg() {
        return mDriverApi.deleteAllMessages();
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return mDriverApi.deleteMessages(uuid);
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.getCancelReasons();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.getComplaintReasons();
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startTime, String endTime) {
        return mDriverApi.getAssessment(startTime, endTime);
    }

    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return mDriverApi.verifyCode(phone, code);
    }

    /**
     * The remote side keeps no copy of the driver to refresh.
     */
    @Override
    public void refreshUserInfo() {
    }

    @Override
    public Observable<List<CommentEntity>> getComments(int pageNo) {
        return mDriverApi.getComments(pageNo);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageNo) {
        return mDriverApi.getFeedbackList(pageNo);
    }

    @Override
    public Observable<String> addFeedback(String title, String content) {
        return mDriverApi.addFeedback(title, content);
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // History addresses are local-only; null tells the caller this source has none.
        return null;
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int status) {
        return mDriverApi.updateMessageStatus(uuid, status);
    }

    @Override
    public Observable<HomePageMessage> homePageMessage(int page) {
        return mDriverApi.getHomePageMessages(page);
    }

    /**
     * Neither the cached driver nor the network status is stored remotely, so this and
     * setNetworkStatus do nothing.
     */
    @Override
    public void setUserInfo(DriverEntity userInfo) {
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
    }

    @Override
    public Observable<String> resetPw(String newPassword, String oldPassword) {
        // Passed on in the order new, then old, as DriverApi.resetPasswordByOld receives it.
        return mDriverApi.resetPasswordByOld(newPassword, oldPassword);
    }

    @Override
    public String getLocalDriverUuid() {
        // Only the local store knows the driver's uuid.
        return null;
    }
}
