/*
 * One contract covers both storage and network. Synchronous getters and setters for cached state
 * sit next to requests that return an rx Observable, which must be subscribed to run. A caller
 * holding the interface cannot tell which parts an implementation serves. UserRepository decides
 * the routing, sending state calls to the local source and requests to the remote one.
 */
package com.syrelio.driver.data.user;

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
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

import rx.Observable;

/**
 * 用户数据仓库: the driver's account, login state and the requests about the driver. The local
 * source, the remote source and UserRepository implement it; a source answers null for what it
 * does not serve.
 */
public interface UserSource {

    /**
     * The temporary driver bridges a first login and the password screens; the remote source
     * ignores the setter and returns null.
     */
    void setTempDriverEntity(DriverEntity entity);

    DriverEntity getTempDriverEntity();

    String getCity();

    void saveCity(String city);

    void saveProvince(String province);

    String getProvince();

    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String withdrawalNo);

    /**
     * Answered synchronously from stored state; the remote source always says false.
     */
    boolean isLogin();

    Observable<DriverEntity> reqLogin(String phone, String pwd);

    /**
     * May be served from a cache instead of the network, depending on the implementation.
     */
    Observable<DriverEntity> getUserInfo();

    Observable<String> reqLogout();

    Observable<String> sendCode(String phone);

    Observable<String> reqVerifyCode(String phone);

    Observable<HomeEntity> reqWorkInfo();

    Observable<EvaluateEntity> getEvaluates();

    Observable<BillEntity> reqBills(int page, int dateType, String start, String end, String type);

    Observable<String> resetPwd(String phone, String code, String idCard, String pwd, int type);

    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int pageNumber);

    Observable<String> validate(String phone, String idCard, int type);

    Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password);

    Observable<List<MessageEntity>> getMsgList(int page);

    Observable<String> deleteAllMsg();

    Observable<String> deleteMsg(String uuid);

    Observable<List<CancelReasonEntity>> reqCancelMsg();

    Observable<List<ComplainEntity>> reqComplainMsg();

    Observable<AssessmentEntity> reqAssessment(String startTime, String endTime);

    Observable<String> verifyCode(String phone, String code);

    /**
     * Returns nothing; an implementation updates its own copy of the driver, if it keeps one.
     */
    void refreshUserInfo();

    Observable<List<CommentEntity>> getComments(int pageNo);

    Observable<List<ProblemEntity>> getProblems();

    Observable<List<FeedBackEntity>> getFeedbacks(int pageNo);

    Observable<String> addFeedback(String title, String content);

    /**
     * Synchronous, unlike the requests; sources that keep no history return null.
     */
    List<AddressVO> getHistoryAddr();

    Observable<UpdateMsg> updateMsg(String uuid, int status);

    Observable<HomePageMessage> homePageMessage(int page);

    void setUserInfo(DriverEntity userInfo);

    /**
     * isDisconnect true means the connection was lost.
     */
    void setNetworkStatus(boolean isDisconnect);

    /**
     * New password first, then the old one.
     */
    Observable<String> resetPw(String newPassword, String oldPassword);

    /**
     * Synchronous; only a local store can answer it.
     */
    String getLocalDriverUuid();
}
