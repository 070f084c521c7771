/*
 * Drives the screen for an order in progress, showing status, address, price and route figures,
 * and turning slide and tap gestures into presenter calls or new screens. Dagger injects the
 * presenter in onAttach. onCreateView then binds the views and calls init with the argument UUID,
 * followed by attach. Contract callbacks arrive mostly through showOrder, which maps the order's
 * subStatus and the driver role to texts and visibilities, and posts MapEvent codes on the default
 * EventBus. The fields subStatus, address and destLatLng carry state between showOrder,
 * showAddress and navigate.
 */
package com.syrelio.driver.module.order.ongoing;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.syrelio.driver.module.order.address.ChangeAddrActivity;
import com.syrelio.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.syrelio.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;
import com.syrelio.driver.widget.slide.SlideView;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {
    @Inject
    OrderOngoingPresenter presenter;
    @BindView(R.id.ll)
    LinearLayout topLayout;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.tv_emulator)
    Button mTvEmulator;
    @BindView(R.id.layout_sub)
    LinearLayout mLayoutSub;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_navigate)
    TextViewPlus mTvNavigate;
    @BindView(R.id.tv_phone)
    TextViewPlus mTvPhone;
    @BindView(R.id.tv_top_start)
    TextViewPlus mTvTopStart;
    @BindView(R.id.tv_top_more)
    TextView mTvTopMore;
    @BindView(R.id.tv)
    TextView distanceText;
    /**
     * Starts true, so the first traffic tap posts false.
     */
    private boolean trafficOn = true;
    /**
     * Starts false; each toggleEmulatorText call flips it and chooses the matching label.
     */
    private boolean emulatorOn;
    /**
     * Kept after the first push and never reset to null in this class, so later pushes open no new
     * dialog.
     */
    private ConfirmDialog pushDialog;
    /**
     * Holds the last subStatus shown, starting at 0; a change clears the address picked through
     * showAddress.
     */
    private int subStatus;
    /**
     * Set only by showFinalPrice and passed to price detail on a price tap; stays 0 until then.
     */
    private double price;
    /**
     * Target used by navigate(); taken from the picked address, or else from the order's next
     * point.
     */
    private LatLng destLatLng;
    private AddressVO address;

    private void onDetailClick(View view) {
        Navigate.toOrderDetail(getContext(), presenter.getOrderUuid());
    }

    // seconds to minutes, rounded half up
    private int toMinutes(int time) {
        int minutes = time / 60;
        int seconds = time % 60;
        if (seconds >= 30)
            return minutes + 1;
        return minutes;
    }

    /**
     * The UUID travels in the arguments Bundle so it survives re-creation; onCreateView reads it
     * back under the same key.
     */
    public static OrderOngoingFragment newInstance(String orderUuid) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle args = new Bundle();
        args.putString(IConstants.ORDER_UUID, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    final void onSlideConfirm() {
        presenter.onSlideConfirm();
    }

    @Override
    public void showPrice(double price) {
        mTvPrice.setText(TypeUtils.formatMoney(price) + "元");
    }

    @Override
    public void showAddress(AddressVO addressVO) {
        // An address without coordinates is ignored entirely, leaving the previous address,
        // destination and label in place.
        if (addressVO.getLatLng() == null) {
            return;
        }
        // Kept so that a later showOrder with the same subStatus still prefers this address over
        // the order's own point.
        this.address = addressVO;
        mTvTopStart.setText(this.address.getAddress());
        destLatLng = this.address.getLatLng();
        EventBus.getDefault().post(new MapEvent(105, destLatLng));
    }

    @Override
    public void showOrder(OrderVO vo) {

        // Checked first because switching on a null Integer would throw.
        if (vo.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        String titleText = "";
        String slideText = "";
        String moreText;

        boolean navigateVisible;
        boolean startVisible;
        boolean priceVisible;
        boolean moreVisible;
        boolean selected;
        LatLng nextLatLng;

        // Uses the tail of the actual passenger mobile when one is present, and otherwise the
        // booking passenger's.
        String phoneEnd;
        if (!TextUtils.isEmpty(vo.actualPasMob))
            phoneEnd = vo.getActualPasMobEnd();
        else
            phoneEnd = vo.getPassengerPhoneEnd();

        // roles 1, 2 and 4 carry passengers, roles 5, 6 and 7 carry goods
        switch (vo.subStatus) {
            // For a role outside both groups, titleText and slideText stay empty and moreText is
            // empty, but the next point and the flags are still set.
            case OrderStatus.WAIT_ARRIVE_ORIGIN://去接乘客
                if (presenter.getRole() == DriverType.TAXI || presenter.getRole() == DriverType.SPECIAL
                        || presenter.getRole() == DriverType.EXPRESS) {
                    titleText = "去接乘客";
                    moreText = "去接乘客" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd));
                    slideText = "到达上车地点";
                } else if (presenter.getRole() == DriverType.TRUCK || presenter.getRole() == DriverType.MOVE
                        || presenter.getRole() == DriverType.RIDER) {
                    titleText = "去接货";
                    moreText = "去接货" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd));
                    slideText = "到达发货地点";
                } else {
                    moreText = "";
                }
                nextLatLng = vo.getOriginLatLng();
                moreVisible = true;
                startVisible = true;
                navigateVisible = true;
                selected = false;
                priceVisible = false;
                break;
            case OrderStatus.WATI_PASSENGER_GET_ON://等待中
                if (presenter.getRole() == DriverType.TAXI || presenter.getRole() == DriverType.SPECIAL
                        || presenter.getRole() == DriverType.EXPRESS) {
                    titleText = "等待中";
                    slideText = "乘客已上车";
                    moreText = "等待乘客" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd + " 上车"));
                } else if (presenter.getRole() == DriverType.TRUCK || presenter.getRole() == DriverType.MOVE
                        || presenter.getRole() == DriverType.RIDER) {
                    titleText = "等待中";
                    slideText = "货物已装车";
                    moreText = "等待接货" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd + " 上车"));
                } else {
                    moreText = "";
                }
                nextLatLng = vo.getOriginLatLng();
                startVisible = true;
                navigateVisible = true;
                selected = false;
                priceVisible = true;

                // For daily and half-day rentals, the sub-layout is hidden while waiting.
                if (vo.typeTime == TimeType.DAILY_RENT || vo.typeTime == TimeType.HALF_DAY_RENT) {
                    moreVisible = false;
                } else {
                    moreVisible = true;
                }
                break;
            case OrderStatus.DEPART://行程中
                if (presenter.getRole() == DriverType.TAXI || presenter.getRole() == DriverType.SPECIAL
                        || presenter.getRole() == DriverType.EXPRESS) {
                    titleText = "行程中";
                    slideText = "到达目的地";
                    moreText = "去送乘客" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd));
                } else if (presenter.getRole() == DriverType.TRUCK || presenter.getRole() == DriverType.MOVE
                        || presenter.getRole() == DriverType.RIDER) {
                    titleText = "行程中";
                    slideText = "到达目的地";
                    moreText = "去送货" + (TextUtils.isEmpty(phoneEnd) ? "" : (" 尾号" + phoneEnd));
                } else {
                    moreText = "";
                }
                nextLatLng = vo.getDestLatLng();

                // The price shows only when AppConfig.isSpecial() holds, and only then is a fare
                // refresh requested. Otherwise the slide view takes topLayout's current width,
                // which reads 0 if that layout has not been measured yet.
                if (AppConfig.isSpecial()) {
                    priceVisible = true;
                    presenter.refreshRealtimeFare(presenter.getOrderUuid());
                } else {
                    mSlideView.setResWidth(topLayout.getWidth());
                    priceVisible = false;
                }

                selected = true;
                // Rentals in progress hide navigation, the start address and the sub-layout.
                if (vo.typeTime == TimeType.DAILY_RENT || vo.typeTime == TimeType.HALF_DAY_RENT) {
                    navigateVisible = false;
                    startVisible = false;
                    moreVisible = false;
                } else {
                    moreVisible = true; //更多可见
                    startVisible = true; //起始点可见
                    navigateVisible = true; //开始导航可见
                }
                break;

            // Any other subStatus leaves this screen: it opens order detail and finishes the
            // activity without touching the views or the stored state.
            default:
                Navigate.toOrderDetail(getContext(), presenter.getOrderUuid());
                getActivity().finish();
                return;
        }
        // Example: an address is picked at WAIT_ARRIVE_ORIGIN, and the order then moves to DEPART.
        // The address is cleared, so destLatLng becomes vo.getDestLatLng(). With the same status,
        // the picked address wins.
        if (subStatus != vo.subStatus) {
            address = null;
        }
        subStatus = vo.subStatus;
        destLatLng = address != null ? address.getLatLng() : nextLatLng;

        mHeadView.setTitle(titleText);

        mTvTopStart.setSelected(selected);
        // The label prefers the picked address; otherwise it uses the destination address once
        // selected (DEPART), and else the origin address.
        mTvTopStart.setText(address != null ? address.getAddress() : (selected ? TypeUtils.getValue(vo.destAddress) : TypeUtils.getValue(vo.originAddress)));
        mTvTopMore.setText(moreText);

        mTvPrice.setVisibility(priceVisible ? View.VISIBLE : View.GONE);
        mSlideView.setContent(slideText);
        // Closed on every refresh so the slider is ready for the next step's text.
        mSlideView.close();
        mTvNavigate.setVisibility(navigateVisible ? View.VISIBLE : View.GONE);
        mTvTopStart.setVisibility(startVisible ? View.VISIBLE : View.GONE);
        mLayoutSub.setVisibility(moreVisible ? View.VISIBLE : View.GONE);

        // Rentals post their own event set per status. Other orders post origin-based events for
        // both pre-pickup states and destination-based events for every later state.
        if (vo.typeTime == TimeType.DAILY_RENT || vo.typeTime == TimeType.HALF_DAY_RENT) {
            switch (vo.subStatus) {
                case OrderStatus.WAIT_ARRIVE_ORIGIN:
                    // Inside this case subStatus is WAIT_ARRIVE_ORIGIN, so setOnBoard receives
                    // false here.
                    presenter.setOnBoard(vo.subStatus == OrderStatus.DEPART);
                    EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), vo.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, destLatLng));
                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));
                    break;
                case OrderStatus.WATI_PASSENGER_GET_ON:
                    EventBus.getDefault().post(new MapEvent(108, presenter.getCurrentLatLng()));
                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));
                    break;
                case OrderStatus.DEPART:
                    EventBus.getDefault().post(new MapEvent(108, presenter.getCurrentLatLng()));
                    break;
                default:
                    break;
            }
        } else {
            switch (vo.subStatus) {
                case OrderStatus.WAIT_ARRIVE_ORIGIN:
                case OrderStatus.WATI_PASSENGER_GET_ON:
                    EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), vo.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, destLatLng));
                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));
                    break;
                default:
                    // Only DEPART reaches this branch, since any other status already returned
                    // from the first switch.
                    EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), vo.getDestLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, destLatLng));
                    EventBus.getDefault().post(new MapEvent(8, vo.getDestLatLng()));
                    break;
            }
        }
    }

    @Override
    public void showPushDialog(SocketPushContent content) {
        if (pushDialog == null) {
            pushDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            pushDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                    if (pushDialog != null)
                        pushDialog.dismiss();
                    // Confirming also closes the host activity.
                    getActivity().finish();
                }
            });
            pushDialog.show();
        }
    }

    @Override
    public void showRouteInfo(Integer distance, Integer duration) {
        String leftText;
        if (distance == null) {
            leftText = getResources().getString(R.string.order_navi_distance_calculating);
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            // The "#.##" pattern drops trailing zeros: 1500 metres shows 1.5 and 2000 shows 2.
            leftText = df.format(distance * 1.0 / 1000) + "公里";
        }
        mTvLeft.setText(leftText);

        String rightText;
        if (duration == null) {
            rightText = getResources().getString(R.string.order_navi_time_calculating);
        } else {
            // duration is treated as seconds by toMinutes, so 150 shows 3 minutes.
            rightText = toMinutes(duration) + "分钟";
        }
        mTvRight.setText(rightText);
    }

    @Override
    public void resetSlide() {
        mSlideView.close();
    }

    @Override
    public void showFinalPrice(double price) {
        // Stored so that a tap on the price opens price detail with this figure.
        this.price = price;
        mTvPrice.setText(TypeUtils.formatMoney(price) + "元");
    }

    @Override
    public void onOrderCompleted(String orderUuid) {
        // Speaks a fixed prompt, opens price confirmation for this order, then finishes so that
        // this screen is removed.
        SpeechUtil.speak(rootView.getContext(), "已将乘客送到目的地，请确认费用");
        Navigate.toPriceConfirm(getContext(), orderUuid, true);
        getActivity().finish();
    }


    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void showDistance(double km) {
        distanceText.setVisibility(View.VISIBLE);
        // km uses Java's default double text, so 3 km shows as 3.0 and fractions may show many
        // digits.
        distanceText.setText("行驶里程：" + km + "公里");
    }

    @Override
    public void showErrorAndReset(String msg) {
        toast(msg);
        // Closing the slider lets the driver slide again after the error.
        resetSlide();
    }

    @Override
    public void showPriceUpdate(double cost) {
        mTvPrice.setText(TypeUtils.formatMoney(cost) + "元");
    }

    @Override
    public void navigate() {
        // Both endpoints must be known; if either is missing, the method only shows a toast and
        // starts nothing.
        LatLng current = presenter.getCurrentLatLng();
        if (current == null) {
            toast("未获取到您当前的坐标");
            return;
        }
        if (destLatLng == null) {
            toast("未获取到导航目的地坐标");
            return;
        }
        SingleRouteCalculateActivity.start(getContext(), current, destLatLng);
    }

    @Override
    public void showEmulator() {
        mTvEmulator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmulator() {
        mTvEmulator.setVisibility(View.GONE);
    }

    @Override
    public void toggleEmulatorText() {
        emulatorOn = !emulatorOn;
        int text = emulatorOn ? R.string.navi_emulator_close : R.string.navi_emulator_open;
        mTvEmulator.setText(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen before onCreateView, which uses the presenter at once. A new
        // component is built on every attach.
        DaggerOrderOngoingComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new OrderOngoingModule(this))
                .build()
                .injectFragment(this);
    }

    @OnClick({R.id.tv_price, R.id.iv_location, R.id.iv_traffic, R.id.tv_emulator, R.id.tv_top_start, R.id.tv_navigate, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
                PriceDetailActivity.startWithPrice(getContext(), presenter.getOrderUuid(), true, price);
                break;
            case R.id.iv_location:
                // Codes 103 and 101 are posted as they stand; the traffic event also carries the
                // new flag.
                EventBus.getDefault().post(new MapEvent(103));
                break;
            case R.id.iv_traffic:
                trafficOn = trafficOn ? false : true;
                EventBus.getDefault().post(new MapEvent(101, trafficOn));
                break;
            case R.id.tv_emulator:
                toggleEmulatorText();
                break;
            case R.id.tv_top_start:
                ChangeAddrActivity.start(getContext(), presenter.getAddress());
                break;
            case R.id.tv_navigate:
                navigate();
                break;
            case R.id.tv_phone:
                PhoneUtils.callPhone(getContext(), presenter.getPassengerPhone());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        ButterKnife.bind(this, rootView);

        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        String orderUuid = getArguments().getString(IConstants.ORDER_UUID);

        // init runs before attach, so the presenter knows the order UUID when it attaches.
        presenter.init(orderUuid);
        presenter.attach();

        mSlideView.setOnSlideListener(() -> onSlideConfirm());

        // The back arrow is hidden, in line with the activity's ignored back key, and the header's
        // right text opens order detail.
        mHeadView.setLeftVisibility(false);
        mHeadView.getRightTextView().setOnClickListener(v -> onDetailClick(v));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach call in onCreateView.
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onStart in onResume, so each pause and resume cycle calls each of them once.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // Closes the slider on every resume so that a half-finished slide is not left showing.
        resetSlide();
    }
}
