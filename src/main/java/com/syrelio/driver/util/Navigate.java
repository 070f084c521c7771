/*
 * Static starters, one for each destination screen, so callers open a screen by passing a Context
 * and its arguments instead of building the Intent themselves. The order screens receive the order
 * uuid under IConstants.ORDER_UUID, the message detail receives a MessageItemVO as the
 * Serializable "msg" extra, and the other screens need no data. Most start one of the app's
 * activities by class; openVolume opens the platform's sound settings instead, and openWeb goes
 * through WebActivity.start.
 */
package com.syrelio.driver.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.assess.AssessActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;
import com.syrelio.driver.module.main.mine.wallet.WalletActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.vo.MessageItemVO;
import com.syrelio.driver.module.web.WebActivity;

/**
 * Starters of the app's screens.
 */
public class Navigate {

    /**
     * The login screen, as the only screen left: the screens behind it are closed.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a context that is not an Activity start the screen. CLEAR_TASK, which only
        // takes effect together with NEW_TASK, empties the task first, so the back key cannot
        // return to the screens that were open before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A null orderUuid is put into the intent as it is; nothing here checks it.
     */
    public static void openOrderOngoing(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        // Unlike openLogin, this adds no FLAG_ACTIVITY_NEW_TASK, so the context should be an
        // Activity. Starting from an application or service context without that flag throws on
        // most platform versions.
        context.startActivity(intent);
    }

    /**
     * Opens the same detail screen as toPriceConfirm, but puts no REFRESH extra.
     */
    public static void toOrderDetail(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    /**
     * The order's detail fetched afresh when refresh is true; at the fare step (subStatus 400) the
     * detail opens the fare confirmation.
     */
    public static void toPriceConfirm(Context context, String orderUuid, boolean refresh) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(IConstants.ORDER_UUID, orderUuid);
        intent.putExtra(IConstants.REFRESH, refresh);
        context.startActivity(intent);
    }

    public static void openMessageDetail(Context context, MessageItemVO message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // MessageItemVO implements Serializable, so this call resolves to the Serializable
        // overload of putExtra and the object is serialised into the Intent.
        intent.putExtra("msg", message);
        context.startActivity(intent);
    }

    public static void openMessageCenter(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    public static void openSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    /**
     * Change of password.
     */
    public static void openPwdModify(Context context) {
        context.startActivity(new Intent(context, PwdModifyActivity.class));
    }

    /**
     * The platform's sound settings.
     */
    public static void openVolume(Context context) {
        // An implicit intent with no component: whichever settings app handles
        // ACTION_SOUND_SETTINGS opens, and the context is used only to start it.
        context.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
    }

    /**
     * Income statistics by week and month (the bill list).
     */
    public static void openStatistics(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    public static void openWallet(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    public static void openPassengerEvaluation(Context context) {
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }

    public static void openAssessStatistical(Context context) {
        context.startActivity(new Intent(context, AssessActivity.class));
    }

    public static void openHelperCenter(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    /**
     * A web page (a message's link); it has no title of its own.
     */
    public static void openWeb(Context context, String url) {
        // Passes an empty title, so the WebActivity head bar shows no text.
        WebActivity.start(context, url, "");
    }
}
