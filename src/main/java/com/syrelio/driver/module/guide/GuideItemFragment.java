/*
 * Shows one guide page. newInstance packs an image resource and a flag into the fragment
 * arguments, and onCreateView reads them back to load the image with Glide and to decide whether
 * the start button shows. Tapping that button calls startApp on the hosting GuideActivity and does
 * nothing in any other context.
 */
package com.syrelio.driver.module.guide;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;

public class GuideItemFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_start)
    TextView mTvStart;


    /**
     * The flag is stored under the key "showSkip", which onCreateView reads back for the start
     * button, so both places must keep the same key strings.
     */
    public static GuideItemFragment newInstance(@DrawableRes int res, boolean showStart) {
        GuideItemFragment guideItemFragment = new GuideItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageRes", res);
        bundle.putBoolean("showSkip", showStart);
        guideItemFragment.setArguments(bundle);
        return guideItemFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment and must be assigned before ButterKnife binds
        // mIvBg and mTvStart against it.
        rootView = inflater.inflate(R.layout.fragment_guide_item, container, false);
        ButterKnife.bind(this, rootView);
        Bundle arguments = getArguments();
        // Expects arguments from newInstance; a missing image falls back to resource 0 and a
        // missing flag keeps the start button hidden.
        int imageRes = arguments.getInt("imageRes", 0);
        Glide.with(getContext()).load(imageRes).into(mIvBg);
        boolean showStart = arguments.getBoolean("showSkip", false);
        mTvStart.setVisibility(showStart ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @OnClick(R.id.tv_start)
    public void onClick() {
        // The instanceof check guards the cast, so a click outside GuideActivity is ignored rather
        // than crashing.
        if (getContext() instanceof GuideActivity) {
            GuideActivity guideActivity = (GuideActivity) getContext();
            guideActivity.startApp();
        }
    }
}
