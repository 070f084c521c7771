/*
 * Opens the screens reached from the mine tab, the settings and the home header, and checks what
 * each shows. Each test starts with drv-0001 logged in, pages of 10, and MainActivity set up, with
 * the starts the tabs made discarded. open() clicks a view, checks the class of the started screen
 * and sets that screen up from the recorded intent. The text and rows helpers then read its views,
 * waiting through MineMessageTest.await.
 */
package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.main.mine.MineMessageTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.assess.AssessActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.wallet.WalletActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens the mine tab, the settings and the home header open, against the server stand-in
 * (driver drv-0001).
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Pages of 10 rows, so the short lists here load on their first page.
        MineMessageTest.loginWithPagesOf(10);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity consumes one start per call, so the empty loop drains the queue.
        // Later reads then see only what the test's clicks started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the tabs started
        }
    }

    /** Clicks the view of from and starts the screen it opened, which must be of type. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // A click that started nothing leaves this null, and the next line then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent so its extras arrive as the click set them.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view finds any view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * This variant searches under a given view, such as a single list row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.cynemex_recycler_view);
    }

    @Test
    public void walletShowsBalanceAndRecordsAndOpensTheBills() throws Exception {
        WalletActivity wallet = open(main, R.id.rl_my_wallet, WalletActivity.class);
        await(() -> "356.50".equals(text(wallet, R.id.tv_balance)));
        // After the payment for ord-1002, a refresh raises the balance by 23.15, from 356.50 to
        // 379.65.
        TestServer.get().pay("ord-1002");   // the passenger pays; a pull shows the new balance
        wallet.onRefresh();
        await(() -> "379.65".equals(text(wallet, R.id.tv_balance)));
        assertEquals("每笔提现收取2元手续费", text(wallet, R.id.tv_poundage));
        // The test waits for both record rows to be laid out before reading the first.
        await(() -> rows(wallet).getChildCount() == 2);
        assertEquals("100.00元", text(rows(wallet).getChildAt(0), R.id.tv_money));
        open(wallet, R.id.rl_bill, BillActivity.class);
    }

    @Test
    public void evaluationShowsTagsAndComments() throws Exception {
        EvaluationActivity evaluation = open(main, R.id.rl_passengers_evaluation, EvaluationActivity.class);
        // The tags text only has to start with the first tag and its count.
        await(() -> text(evaluation, R.id.tv_tags).startsWith("车内整洁 36"));
        assertEquals("4.9分", text(evaluation, R.id.tv_evaluate_score));
        await(() -> rows(evaluation).getChildCount() == 2);
        assertEquals("师傅很专业，车很干净。", text(rows(evaluation).getChildAt(0), R.id.tv_content));
    }

    @Test
    public void assessmentShowsThisMonthsFigures() throws Exception {
        AssessActivity assess = open(main, R.id.rl_assess_statistical, AssessActivity.class);
        await(() -> "在线时长：54小时20分钟".equals(text(assess, R.id.tv_online_time)));
        assertEquals("完成率：95%", text(assess, R.id.tv_complete_rate));
    }

    @Test
    public void aProblemOpensItsPage() throws Exception {
        HelpCenterActivity help = open(main, R.id.rl_helper_center, HelpCenterActivity.class);
        await(() -> rows(help).getChildCount() == 2);
        assertEquals("如何出车接单？", text(rows(help).getChildAt(0), R.id.tv_title));
        rows(help).getChildAt(0).performClick();
        // The first problem's row opens WebActivity with a URL extra for that problem's page, id
        // 7001.
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18380/page/problem.html?id=7001", page.getStringExtra("URL"));
    }

    @Test
    public void theHomeHeaderOpensTheBillsAndTheVolumeRowTheSoundSettings() {
        // The home header opens the bills screen.
        main.findViewById(R.id.layout_top).performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // SettingActivity is built directly, not reached through the main screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_volume).performClick();
        // The sound settings are matched by the intent's action, not by a component class.
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }
}
