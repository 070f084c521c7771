/*
 * Supplies the main pager's three pages: position 0 is MineFragment, 1 is the home fragment and 2
 * is the order list, both created by AppController. Tab titles come from a string-array resource
 * indexed by position.
 */
package com.syrelio.driver.module.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.module.main.mine.MineFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        Resources res = context.getResources();
        // getPageTitle indexes this array directly, so it needs at least three entries, or
        // positions up to 2 throw ArrayIndexOutOfBoundsException.
        titles = res.getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = MineFragment.newInstance();
                break;
            case 1:
                fragment = AppController.createHomeFragment();
                break;
            case 2:
                fragment = AppController.createOrderListFragment();
                break;
            // Any position outside 0–2 returns null. getCount limits the pager to those three
            // positions.
            default:
                new Error("错误");
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // This count must match both the switch cases in getItem and the length of the titles
        // array.
        return 3;
    }
}
