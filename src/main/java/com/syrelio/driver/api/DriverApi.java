/*
 * Retrofit service interface for the driver's account, login, work status, earnings, withdrawals,
 * messages and feedback. Each method posts to a path relative to the Retrofit base URL and returns
 * an RxJava Observable that emits the converted response body; no request is sent until the
 * Observable is subscribed. Methods marked @FormUrlEncoded send their @Field arguments, or every
 * entry of the @FieldMap in login, as a form body, and methods without it send no fields. Many
 * calls emit the raw response as a String, leaving its parsing to callers.
 */
package com.syrelio.driver.api;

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
import com.syrelio.driver.data.entity.ShareEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DriverApi {

    /**
     * 获取司机信息(登陆/重新获取信息)
     */
    @POST("token/user/info.yueyue")
    Observable<DriverEntity> getDriverInfo();
    /**
     * 司机登陆
     */
    @FormUrlEncoded
    @POST("login/login.yueyue")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);

    /**
     * Bodyless POST; the server's reply is emitted as a String.
     */
    @POST("token/login/logout.yueyue")
    Observable<String> logout();
    /**
     * 验证:验证手机和身份证是否匹配
     */
    @FormUrlEncoded
    @POST("user/validate.yueyue")
    Observable<String> validateUser(@Field("mobile") String phone, @Field("idcard") String idCard);
    /**
     * 验证: 验证验证码
     */
    @FormUrlEncoded
    @POST("user/verifyCode.yueyue")
    Observable<String> verifyCode(@Field("mobile") String phone, @Field("identifyCode") String identifyCode);

    /**
     * 获取验证码
     */

    @FormUrlEncoded
    @POST("common/newIdentify")
    Observable<String> requestIdentify(@Field("mobile") String mobile, @Field("noncestr") String noncestr, @Field("sign") String sign);

    /**
     * 发送登陆验证码
     */
    @FormUrlEncoded
    @POST("identifyCode/send.yueyue")
    Observable<String> sendIdentifyCode(@Field("mobile") String phone);
    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("user/reset.yueyue")
    Observable<String> resetPassword(@Field("mobile") String telephone, @Field("identifyCode") String identifyCode,
                                     @Field("idcard") String idCard, @Field("password") String password, @Field("type") int type);

    /**
     * 更改密码(登陆之后)
     */

    @FormUrlEncoded
    @POST("token/user/resetByPsw.yueyue")
    Observable<String> resetPasswordByOld(@Field("newPsw") String newPsw, @Field("oldPsw") String oldPsw);
    /**
     * 更改提示信息设置
     * @param time 开始时间
     * @param endTime 截至时间
     */
    @FormUrlEncoded
    @POST("token/user/remind.yueyue")
    Observable<String> setRemind(@Field("remindType") int type, @Field("appointTimeStart") String time, @Field("appointTimeEnd") String endTime);
    /*司机主页获取完成订单信息*/
    @POST("token/order/taxi/home.yueyue")
    Observable<HomeEntity> getTaxiHome();

    /**
     * 投诉分类列表
     */
    @POST("tag/complain.yueyue")
    Observable<List<ComplainEntity>> getComplaintReasons();
    /**
     * 取消分类列表
     */
    @POST("tag/cancelMsg.yueyue")
    Observable<List<CancelReasonEntity>> getCancelReasons();


    /**
     * Position goes out as onWorkLng and onWorkLat, while goOffWork uses offWorkLng and
     * offWorkLat, so the two calls cannot share one field set.
     */
    @FormUrlEncoded
    @POST("token/work/on.yueyue")
    Observable<String> goOnWork(@Field("onWorkLng") double lng, @Field("onWorkLat") double lat);

    /**
     * The int type is posted as the type field, and the status comes back as the raw String body.
     */
    @FormUrlEncoded
    @POST("token/work/isWork.yueyue")
    Observable<String> checkWorkStatus(@Field("type") int type);

    /**
     * Same shape as goOnWork but with the off-work field names and path.
     */
    @FormUrlEncoded
    @POST("token/work/off.yueyue")
    Observable<String> goOffWork(@Field("offWorkLng") double lng, @Field("offWorkLat") double lat);
    /**
     * 分页获取账单
     */
    @FormUrlEncoded
    @POST("token/accDetail/list.yueyue")
    Observable<BillEntity> getBillList(@Field("nowPage") int nowPage, @Field("dateType") int dateType,
                                       @Field("start") String start, @Field("end") String end, @Field("type") String type);
    /**
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("token/accDetail/listCash.yueyue")
    Observable<List<WithdrawaleRecordEntity>> getWithdrawalRecords(@Field("nowPage") int nowPage);
    /**
     * 获取提现详情
     */
    @FormUrlEncoded
    @POST("token/user/cashInfo.yueyue")
    Observable<WithdrawalDetailsEntity> getWithdrawalDetail(@Field("cashUuid") String cashUuid);

    /**
     * 更新消息状态
     */
    @FormUrlEncoded
    @POST("token/message/update.yueyue")
    Observable<UpdateMsg> updateMessageStatus(@Field("uuid") String uuid, @Field("status") int status);
    /**
     * 提现
     * @param type 提现类型
     * @param passWord 提现密码
     */
    @FormUrlEncoded
    @POST("token/user/cash.yueyue")
    Observable<String> withdraw(@Field("cash") String money, @Field("collectAccount") String account,
                                @Field("collectType") int type, @Field("password") String passWord);
    /**
     * 问题反馈
     */
    @FormUrlEncoded
    @POST("token/feedback/add.yueyue")
    Observable<String> addFeedback(@Field("title") String title, @Field("content") String content);

    /**
     * 获取评分项
     */
    @POST("token/user/findEvaluateData.yueyue")//评价数据
    Observable<EvaluateEntity> getEvaluateData();

    /**
     * 得到个人考核数据
     */
    @FormUrlEncoded
    @POST("token/user/examination.yueyue")
    Observable<AssessmentEntity> getAssessment(@Field("startTime") String startTime, @Field("endTime") String endTime);
    /**
     * 得到顾客评价列表
     */
    @FormUrlEncoded
    @POST("token/user/evaluate.yueyue")
    Observable<List<CommentEntity>> getComments(@Field("nowPage") int nowPage);
    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("token/message/list.yueyue")
    Observable<List<MessageEntity>> getMessages(@Field("nowPage") int nowPage);
    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("token/message/del.yueyue")
    Observable<String> deleteMessages(@Field("uuids") String msgUuids);
    /**
     * 删除所有消息
     */
    @POST("token/message/delAllMsg.yueyue")
    Observable<String> deleteAllMessages();
    /**
     * 反馈列表
     */
    @FormUrlEncoded
    @POST("token/feedback/list.yueyue")
    Observable<List<FeedBackEntity>> getFeedbackList(@Field("nowPage") int nowPage);

    /**
     * Like the complaint and cancel tag lists, this path sits outside token/ and posts no fields.
     */
    @POST("tag/problem.yueyue")
    Observable<List<ProblemEntity>> getProblems();
    /**
     * 获取分享信息
     */
    @POST("token/share/info.yueyue")
    Observable<ShareEntity> getShareInfo();
    /**
     * 首页消息
     */
    @FormUrlEncoded
    @POST("token/message/homePageMessage.yueyue")
    Observable<HomePageMessage> getHomePageMessages(@Field("nowPage") int nowPage);
}
