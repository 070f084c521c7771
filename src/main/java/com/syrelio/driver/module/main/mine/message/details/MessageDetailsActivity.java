/*
 * Hosts the message details screen: it reads the serialized message from the launching intent's
 * "msg" extra and adds a MessageDetailsFragment built from it to the container view, unless one is
 * already attached.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.vo.MessageItemVO;

public class MessageDetailsActivity extends BaseActivity {

    MessageDetailsFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored after recreation are reattached during super.onCreate, so recording
        // them here lets onCreate see a non-null field and skip adding a second copy.
        if(fragment instanceof MessageDetailsFragment) {
            this.fragment = (MessageDetailsFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);

        if(fragment == null){
            fragment = MessageDetailsFragment.newInstance((MessageItemVO) getIntent().getSerializableExtra("msg"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }
}
