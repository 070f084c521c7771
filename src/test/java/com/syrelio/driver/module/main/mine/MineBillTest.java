package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.main.mine.MineMessageTest.await;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.widget.SwitchTable;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MineBillTest {

    @Test
    @Config(qualifiers = "h240dp")
    public void billListLoadsAWeekDayAndAMonthAndPages() throws Exception {
        MineMessageTest.loginWithPagesOf(2);
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) bills.findViewById(R.id.recycler_view);
        TextView total = ((SwitchTable) bills.findViewById(R.id.switch_table)).getTitleView();
        // the first load (this month) has answered: the total has two decimals
        await(() -> total.getText().toString().matches("\\d+\\.\\d\\d"));

        // a day of the week view: the seed's withdrawal four days ago
        bills.onDateSelected(null, LocalDate.now().minusDays(4).toString());
        await(() -> "100.00".equals(total.getText().toString()));
        assertEquals(1, rows.getAdapter().getItemCount());

        // a range of the month view: all four seed bills, two a page
        bills.onDateRangeSelected(null, LocalDate.now().minusDays(6).toString(), LocalDate.now().toString());
        await(() -> "197.48".equals(total.getText().toString()));
        assertEquals(2, rows.getAdapter().getItemCount());
        await(() -> rows.getChildCount() == 2);
        bills.findViewById(R.id.scroll_view).scrollTo(0, 100000);
        await(() -> rows.getAdapter().getItemCount() == 4);
    }
}
