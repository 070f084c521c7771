/*
 * Shows the first-run pages in a ViewPager, with one GuideItemFragment per drawable in PAGES. Only
 * the last page is flagged to show its start button. startApp records that the guide was seen and
 * routes to the main screen or to login.
 */
package com.syrelio.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.cynemex.utils.SP;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;

import javax.inject.Inject;

/**
 * The first-run pages; the last one carries the start button.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Page order and count both come from this array. Adding a drawable adds a page, and the start
     * button moves to the new last page.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Inject
    SP sp;

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Injection runs before anything reads sp or userRepository.
        Application.getAppComponent().inject(this);
        ViewPager pager = findViewById(R.id.vp_guide);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the last position gets true; with three pages that is position 2.
                return GuideItemFragment.newInstance(PAGES[position], position == PAGES.length - 1);
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }
        });
    }

    /**
     * Marks the guide as seen, so that the next start skips it (LaunchActivity reads IS_NOT_FIRST),
     * then opens the main screen when logged in, else login.
     */
    public void startApp() {
        sp.putBoolean(IConstants.IS_NOT_FIRST, true);
        // finish takes the guide off the back stack.
        startActivity(new Intent(this, userRepository.isLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
