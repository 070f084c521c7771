/*
 * Shows the driver's profile page. onAttach builds a component that injects a MinePresenter bound
 * to this fragment, and onCreateView inflates the layout and binds the views. Each onResume asks
 * the presenter to load data, which comes back through showMineInfo and showShare. The driver type
 * from the presenter decides both the evaluation label and how the car description is composed.
 * Six rows open other screens through Navigate, and onDestroy hands cleanup to the presenter.
 */
package com.syrelio.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.ShareEntity;
import com.syrelio.driver.module.main.mine.dagger.DaggerMineComponent;
import com.syrelio.driver.module.main.mine.dagger.MineModule;
import com.syrelio.driver.module.vo.MineVO;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.dialog.ShareDialog;

import javax.inject.Inject;

public class MineFragment extends BaseFragment implements MineContract.View {

  @BindView(R.id.iv_driver_avatar) CircleImageView mIvDriverAvatar;
  @BindView(R.id.tv_driver_name) TextView mTvDriverName;
  @BindView(R.id.tv_licence_plate) TextView mTvLicencePlate;
  @BindView(R.id.tv_car_type) TextView mTvCarType;
  @BindView(R.id.rl_my_wallet) RelativeLayout mRlMyWallet;
  @BindView(R.id.rl_passengers_evaluation) RelativeLayout mRlPassengersEvaluation;
  @BindView(R.id.rl_assess_statistical) RelativeLayout mRlAssessStatistical;
  @BindView(R.id.rl_message_center) RelativeLayout mRlMessageCenter;
  @BindView(R.id.rl_helper_center) RelativeLayout mRlHelperCenter;
  @BindView(R.id.rl_setting) RelativeLayout mRlSetting;
  @BindView(R.id.tv_evaluation) TextView mTvEvaluation;
  @BindView(R.id.rl_share) RelativeLayout mRlShare;
  @BindView(R.id.tv_share) TextView mTvShare;
  @BindView(R.id.tv_share_slogan) TextView mTvShareSlogan;

  /**
   * Set in onAttach and read by onCreateView and showMineInfo. The lifecycle runs onAttach before
   * onCreateView, which guarantees injection happens before these reads.
   */
  @Inject MinePresenter presenter;

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  public void showShare(final ShareEntity share) {
    // The share row is made visible only once share data arrives. The slogan line is shown only
    // when the subtitle is non-empty.
    mRlShare.setVisibility(View.VISIBLE);
    mTvShare.setText(share.getSidebarTitle());
    if (!TextUtils.isEmpty(share.getSidebarSubTitle())) {
      mTvShareSlogan.setVisibility(View.VISIBLE);
      mTvShareSlogan.setText(share.getSidebarSubTitle());
    }
    // The listener captures this share entity, so a later showShare call replaces it with one that
    // uses the newer data.
    mRlShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new ShareDialog(getContext())
                .builder()
                .setTitle(share.getSidebarTitle())
                .setShareContent(share.getLinkTitle(), share.getLinkContent(), share.getLinkUrl())
                .show();
      }
    });
  }

  @Override
  public void showMineInfo(MineVO vo) {
    // Glide is tied to this fragment, so the avatar load follows the fragment's lifecycle.
    Glide.with(this).load(vo.driverAvatar).into(mIvDriverAvatar);
    mTvDriverName.setText(vo.driverName);
    if (!TextUtils.isEmpty(vo.licencePlate)) {
      mTvLicencePlate.setVisibility(View.VISIBLE);
      mTvLicencePlate.setText(vo.licencePlate);
    } else {
      mTvLicencePlate.setVisibility(View.GONE);
      mTvLicencePlate.setBackgroundColor(getResources().getColor(R.color.transparent));
      mTvLicencePlate.setText("");
    }
    // 按司机类型显示车辆信息
    if (presenter.getDriverType() == DriverType.EXPRESS) {
      mTvCarType.setText((TextUtils.isEmpty(vo.carColor) ? "" : vo.carColor)
          + "·"
          + (TextUtils.isEmpty(vo.brandName) ? "" : vo.brandName));
    } else if (presenter.getDriverType() == DriverType.SPECIAL
        || presenter.getDriverType() == DriverType.TRUCK
        || presenter.getDriverType() == DriverType.MOVE) {
      mTvCarType.setText((TextUtils.isEmpty(vo.carLevelName) ? "" : vo.carLevelName)
          + " "
          + (TextUtils.isEmpty(vo.carColor) ? "" : vo.carColor)
          + "·"
          + (TextUtils.isEmpty(vo.brandName) ? "" : vo.brandName));
    } else if (presenter.getDriverType() == DriverType.TAXI) {
      mTvCarType.setText(TextUtils.isEmpty(vo.shortName) ? "" : vo.shortName);
    } else if (presenter.getDriverType() == DriverType.RIDER) {
      mTvCarType.setText("骑手");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs on each attach, building a fresh component and presenter whose view is this fragment.
    DaggerMineComponent.builder()
        .appComponent(getAppComponent())
        .mineModule(new MineModule(this))
        .build()
        .inject(this);
  }

  @OnClick({
      R.id.rl_my_wallet, R.id.rl_passengers_evaluation, R.id.rl_assess_statistical,
      R.id.rl_message_center, R.id.rl_helper_center, R.id.rl_setting
  }) public void onClick(View view) {
    // Only the six annotated rows route here; the share row gets its own listener in showShare.
    switch (view.getId()) {
      case R.id.rl_my_wallet:
        // 我的钱包
        Navigate.openWallet(getContext());
        break;
      case R.id.rl_passengers_evaluation:
        // 乘客评价
        Navigate.openPassengerEvaluation(getContext());
        break;
      case R.id.rl_assess_statistical:
        // 评价统计
        Navigate.openAssessStatistical(getContext());
        break;
      case R.id.rl_message_center:
        // 我的消息
        Navigate.openMessageCenter(getContext());
        break;
      case R.id.rl_helper_center:
        // 帮助中心
        Navigate.openHelperCenter(getContext());
        break;
      case R.id.rl_setting:
        // 系统设置
        Navigate.openSetting(getContext());
        break;
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_mine, container, false);
    ButterKnife.bind(this, rootView);
    // 拼车下隐藏评价统计
    mRlAssessStatistical.setVisibility(AppConfig.isCarpool() ? View.GONE : View.VISIBLE);
    // 不同车型显示不同的评价
    if (presenter.getDriverType() == DriverType.TAXI
        || presenter.getDriverType() == DriverType.SPECIAL
        || presenter.getDriverType() == DriverType.EXPRESS) {
      mTvEvaluation.setText(R.string.passengers_evaluation);
    } else if (presenter.getDriverType() == DriverType.TRUCK
        || presenter.getDriverType() == DriverType.MOVE
        || presenter.getDriverType() == DriverType.RIDER) {
      mTvEvaluation.setText(R.string.user_evaluation);
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleanup is forwarded to the presenter when the fragment is destroyed.
    presenter.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Data reloads on every resume, so returning from a screen opened by onClick refreshes the
    // profile and the share entry.
    presenter.onStart();
  }
}
