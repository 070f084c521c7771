/*
 * Keeps the driver's session state in memory and in the injected SP store, and serves a capped
 * list of recent addresses from the LitePal database. The login token is loaded lazily from SP by
 * isLogin and cleared in memory by reqLogout. User info, city, province and the network flag are
 * plain fields: setters write them and getters read them, so each getter returns null until its
 * setter has run. The temporary driver entity goes through SP instead of a field. getHistoryAddr
 * trims stored addresses to ten before returning them newest first.
 */
package com.syrelio.driver.data.user.local;

import android.text.TextUtils;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.TypeUtils;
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

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

import rx.Observable;

/**
 * 本地数据源
 */
public class UserLocalSource implements UserSource {
    private static final String DRIVER_TYPE = "dirver_type";
    /**
     * SP key shared by setTempDriverEntity and getTempDriverEntity, so a value written by one is
     * found by the other.
     */
    private static final String DRIVER_INFO = "driver_info";
    /**
     * Cached login token; while it is null or empty, isLogin reads it again from SP.
     */
    private String token;
    /**
     * Cached driver profile that setUserInfo fills and refreshUserInfo clears; getUserInfo and
     * getLocalDriverUuid both read it.
     */
    private DriverEntity mUserInfo;
    private boolean mIsDisconnect;
    private String mCity;
    private String mProvince;
    private SP mSP;
    private DriverEntity mTempDriverEntity;

    private static final String ONGOING = "ongoing";

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    /**
     * 设置临时司机信息
     * @param entity entity
     */
    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        // Written to the SP store rather than to mTempDriverEntity, so getTempDriverEntity reads
        // it back from SP under the same key.
        mSP.putObject(DRIVER_INFO, entity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mSP.getObject(DRIVER_INFO, DriverEntity.class);
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public void saveCity(String city) {
        mCity = city;
    }


    @Override
    public void saveProvince(String province) {
        mProvince = province;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String withdrawalNo) {
        return null;
    }
    @Override
    public boolean isLogin() {
        // SP is consulted only while no token is cached; once a token is held, later changes in SP
        // are not seen until reqLogout clears the field.
        if(TextUtils.isEmpty(token))
          token = RetrofitRequestTool.getToken(mSP);
        return !TextUtils.isEmpty(token);
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String pwd) {
        return null;
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits whatever the field holds at call time, which is null before setUserInfo or after
        // refreshUserInfo.
        return Observable.just(mUserInfo);
    }

    @Override
    public Observable<String> reqLogout() {
        // Only the cached field is cleared and SP is not touched, so a later isLogin reloads the
        // token if SP still holds one.
        token = null;
        // The emitted value is always null, because the field was cleared on the line above.
        return Observable.just(token);
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return null;
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return null;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int dateType, String start, String end, String type) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String phone, String code, String idCard, String pwd, int type) {
        return null;
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int pageNumber) {
        return null;
    }

    @Override
    public Observable<String> validate(String phone, String idCard, int type) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password) {
        return null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return null;
    }

    @Override
    public Observable<String> deleteAllMsg() {
        return null;
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startTime, String endTime) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return null;
    }

    @Override
    public void refreshUserInfo() {
        // After this, getUserInfo emits null and getLocalDriverUuid returns "" until setUserInfo
        // supplies a profile.
        mUserInfo = null;
    }

    @Override
    public Observable<List<CommentEntity>> getComments(int pageNo) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageNo) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String title, String content) {
        return null;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // Rows from findAll are treated as oldest first, which the trimming and the reverse below
        // depend on.
        List<AddressVO> addresses = DataSupport.findAll(AddressVO.class);
        // With 13 stored rows, excess is 3: the first three rows are removed and 10 remain. With 10
        // or fewer, nothing is removed.
        int excess = addresses.size() - 10;
        if (excess > 0) {
            // keep only the latest 10 addresses, dropping the oldest first
            for (int index = 0; index < excess; index++) {
                // delete removes the row from the database, and remove(0) drops it from the list,
                // so index 0 then points at the next oldest row.
                addresses.get(0).delete();
                addresses.remove(0);
            }
        }

        // Reversing puts the newest address first; with 13 stored rows, the caller gets rows 13
        // down to 4.
        Collections.reverse(addresses);
        return addresses;
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int status) {
        return null;
    }

    @Override
    public Observable<HomePageMessage> homePageMessage(int page) {
        return null;
    }

    @Override
    public void setUserInfo(DriverEntity userInfo) {
        mUserInfo = userInfo;
    }


    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        // Stored only; nothing in this class reads the flag back.
        mIsDisconnect = isDisconnect;
    }


    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public Observable<String> resetPw(String newPassword, String oldPassword) {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        // Returns "" rather than null when no profile is cached, so callers can use the result
        // without a null check.
        return mUserInfo == null ? "" : TypeUtils.getValue(mUserInfo.uuid);
    }
}
