/*
 * Robolectric check that TwoSelectorDialog shows the confirm and cancel texts it was given and
 * calls each listener on its button, in click order.
 */
package com.syrelio.driver.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogTest {

    @Test
    public void twoSelectorDialogCallsConfirmAndCancelListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // as HomeFragment / OrderDetailFragment build it: (title, content, cancelText, confirmText)
        TwoSelectorDialog dialog = new TwoSelectorDialog(activity, "提醒", null, "取消", "确认");
        // The setters return the dialog, so the two listeners can be chained.
        dialog.setConfirmClickListener(d -> calls.add("confirm"))
                .setCancelClickListener(d -> calls.add("cancel"));
        dialog.show();

        Button confirm = (Button) dialog.findViewById(R.id.cynemex_btn_confirm);
        Button cancel = (Button) dialog.findViewById(R.id.cynemex_btn_cancel);
        assertEquals("确认", confirm.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        confirm.performClick();
        cancel.performClick();
        // Both clicks are recorded, confirm first, so the cancel button still works after confirm
        // was clicked.
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }
}
