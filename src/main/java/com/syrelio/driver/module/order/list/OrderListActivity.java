/*
 * Activity that only inflates the order list layout in onCreate, holding no state and wiring no
 * logic of its own.
 */
package com.syrelio.driver.module.order.list;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syrelio.driver.R;

public class OrderListActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

    }
}
