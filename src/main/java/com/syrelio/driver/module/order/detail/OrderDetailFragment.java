/*
 * Shows one order's details to the driver and turns the order's status into labels, tag buttons, a
 * price row and map events. Dagger fills presenter and userRepository in onAttach. onCreateView
 * then binds the views, registers the presenter, hands it the order id from the arguments and
 * registers a connectivity receiver, and onDestroyView undoes these steps. The presenter calls
 * back through the View methods, chiefly showOrder, which picks the status text, tag layout and
 * price display and posts map events over EventBus. Taps on the four tag views are routed by the
 * integer stored in each view's tag, so the tags written in setupActionTags decide what each
 * button does.
 */
package com.syrelio.driver.module.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.syrelio.driver.module.order.detail.dagger.OrderDetailModule;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    @BindView(R.id.iv_avatar)    CircleImageView mIvAvatar;
    @BindView(R.id.tvTag1)       TextView        mTvTag1;
    @BindView(R.id.divider1)     View            mDivider1;
    @BindView(R.id.tvTag2)       TextView        mTvTag2;
    @BindView(R.id.divider2)     View            mDivider2;
    @BindView(R.id.tvTag3)       TextView        mTvTag3;
    @BindView(R.id.divider3)     View            mDivider3;
    @BindView(R.id.tvTag4)       TextView        mTvTag4;
    @BindView(R.id.tv_order_no)  TextView        mTvOrderNo;
    @BindView(R.id.tv_status)    TextView        mTvStatus;
    @BindView(R.id.tv_time)      TextViewPlus    mTvTime;
    @BindView(R.id.tv_start)     TextViewPlus    mTvStart;
    @BindView(R.id.tv_end)       TextViewPlus    mTvEnd;
    @BindView(R.id.tv_info)      TextView        mTvInfo;
    @BindView(R.id.tv_continue)  TextView        mTvContinue;
    @BindView(R.id.tv_begin)     TextView        mTvBegin;
    @BindView(R.id.tv_price)     TextView        mTvPrice;
    @BindView(R.id.ll_price)     LinearLayout    mLlPrice;
    @BindView(R.id.tv_type)      TextView        mTvType;
    @BindView(R.id.layout_detail) LinearLayout   mLayoutDetail;

    @Inject OrderDetailPresenter presenter;
    @Inject UserRepository       userRepository;


    /**
     * Action codes are stored as view tags and read back in handleTagAction. Because they are
     * final ints with constant initializers, they can serve as switch case labels. The value 0 is
     * left to mean no action.
     */
    private final int actionHelp       = 1;
    private final int actionComplain   = 2;
    private final int actionCancel     = 3;
    private final int actionRemind     = 4;
    private final int actionCash       = 5;
    // 当前价格，用于线下支付
    double         price;
    /**
     * Created in registerNetworkReceiver; unregisterNetworkReceiver must pass this same instance.
     */
    NetworkChangeReceiver networkReceiver;

    private ConfirmDialog     contentDialog; // 通用提醒
    /**
     * Shared by showExitDialog and showFinishDialog. Whichever runs first creates and shows it,
     * and later calls of either do nothing while the field is non-null.
     */
    private ConfirmDialog     exitDialog;
    /**
     * Replaced on each showCashDialog call after the old one is dismissed; dismissCashDialog lets
     * the presenter close it.
     */
    private TwoSelectorDialog cashDialog; // 现金价格提醒

    /**
     * When "REFRESH" is true, onCreateView calls presenter.reloadOnNextStart() before the view
     * is shown.
     */
    public static OrderDetailFragment newInstance(String orderId, boolean refresh) {
        // Values go into arguments rather than fields so that they survive fragment recreation;
        // onCreateView reads both keys back.
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IConstants.ORDER_UUID, orderId);
        bundle.putBoolean(IConstants.REFRESH, refresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that presenter and userRepository are set before onCreateView
        // uses them; the module receives this fragment as the contract View.
        DaggerOrderDetailComponent.builder().setAppComponent(getAppComponent())
                .setModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * tab is the value picked in showOrder. 3 gives help, complain and cancel; 4 gives
     * remind, cash, complain and help; any other value gives help and complain. Case 4 shows every
     * view, so nothing needs hiding.
     */
    private void setupActionTags(final int tab, final OrderVO orderVO) {
        // Starts true so that every tab value other than 4 leaves the first tag enabled; only case
        // 4 makes it depend on canHurryPay.
        boolean isRemind = true;
        switch (tab) {
            case 3:
                // Each case shows exactly the tags and dividers it fills and hides the rest,
                // because the views keep the visibility left by an earlier showOrder call.
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                hideViews(mDivider3, mTvTag4);
                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(actionCancel);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                break;
            case 4:
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);

                mTvTag1.setTag(actionRemind);
                mTvTag1.setText(R.string.order_detail_btn_remind);
                // A null canHurryPay counts as not allowed. For example, a value of 0 or null
                // leaves isRemind false, so the remind tag in tvTag1 is disabled below.
                if (orderVO.canHurryPay != null && orderVO.canHurryPay == 1) {
                    isRemind = true;
                } else {
                    isRemind = false;
                }

                mTvTag2.setTag(actionCash);
                mTvTag2.setText(R.string.order_detail_btn_cash);
                mTvTag3.setTag(actionComplain);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(actionHelp);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
            default:
                showViews(mTvTag1, mDivider1, mTvTag2);
                hideViews(mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                break;
        }
        // Runs for every tab, so a tag disabled by an earlier case-4 call is enabled again when
        // the order moves to another layout.
        mTvTag1.setEnabled(isRemind);
    }

    /**
     * Dispatches the action code read from a tapped tag. The code 0 set by clearTags, or any
     * unknown value, falls to default and does nothing.
     */
    private void handleTagAction(int actionType) {
        switch (actionType) {
            case actionHelp:
                // Dials the contact number from resources, not the passenger's number.
                PhoneUtils.callPhone(getContext(), getResources().getString(R.string.contact_phone));
                break;
            case actionComplain:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case actionCancel:
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid());
                break;

            case actionRemind:
                // 催款
                presenter.rushOrder();
                break;
            case actionCash:
                // 线下支付
                showCashDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Gives every tag a 0 before showOrder runs, so the (Integer) cast in onClick gets a value
     * instead of null if a tag is tapped before its action is set.
     */
    private void clearTags() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, which sets the tag view fields.
        clearTags();
        // Paired with presenter.unregister in onDestroyView.
        presenter.register();
        presenter.setOrderUuid(getArguments().getString(IConstants.ORDER_UUID));
        boolean refresh = getArguments().getBoolean(IConstants.REFRESH, false);
        // The refresh request is made here, before onResume calls presenter.onStart. The default
        // of false leaves start behaviour unchanged when the argument is absent.
        if (refresh) {
            presenter.reloadOnNextStart();
        }
        registerNetworkReceiver();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregister();
        // Must pair with the registration made in onCreateView, using the same activity and
        // receiver.
        unregisterNetworkReceiver();
    }


    @Override
    public void onPause() {
        super.onPause();
        // presenter.onDestroy on each pause pairs with presenter.onStart on each resume, so the
        // presenter is stopped and restarted with the fragment's foreground state.
        presenter.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @OnClick({R.id.tv_continue, R.id.iv_phone, R.id.tv_price, R.id.tv_price_detail, R.id.tv_begin, R.id.tvTag1, R.id.tvTag2,
              R.id.tvTag3, R.id.tvTag4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                SpeechUtil.speak(getActivity(), "继续行程");
                Navigate.openOrderOngoing(getContext(), presenter.getOrderUuid());
                break;
            case R.id.iv_phone:
                PhoneUtils.callPhone(getContext(), presenter.getPassengerPhone());
                break;
            case R.id.tv_begin:
                confirmDeparture();
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The tag holds one of the action codes, or 0 from clearTags; unboxing needs it to
                // be non-null.
                int tag = (Integer) view.getTag();
                handleTagAction(tag);
                break;
            case R.id.tv_price:
            case R.id.tv_price_detail:
                // Both price views open the same detail screen with the cost the presenter holds.
                PriceDetailActivity.startWithEntity(getContext(), presenter.getOrderUuid(), presenter.getOrderCost());
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrder(OrderVO orderVO) {
        // Defaults apply when no case matches: empty status text, tab 2 (help and complain), and
        // no begin, continue, price, input or check.
        String status = "";
        int tab = 2;
        boolean statusSelected = false;
        boolean isBegin = false;
        boolean isContinue = false;
        boolean isPrice = false;
        boolean isInput = false;
        boolean isCheck = false;
        // The avatar loads only when a face URL exists; otherwise the view keeps its current
        // image.
        if (orderVO.passenger != null && !TextUtils.isEmpty(orderVO.passenger.face)) {
            Glide.with(getContext()).load(orderVO.passenger.face)
                    .into(mIvAvatar);
        }
        // This only shows the type label and never hides it, so the label stays visible once set.
        if (orderVO.typeTime == TimeType.DAILY_RENT || orderVO.typeTime == TimeType.HALF_DAY_RENT) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("包车");
        }
        if (!TextUtils.isEmpty(orderVO.orderNo)) {
            mTvOrderNo.setVisibility(View.VISIBLE);
            mTvOrderNo.setText(this.getString(R.string.the_order_no, orderVO.orderNo));
        } else {
            mTvOrderNo.setVisibility(View.GONE);
        }

        // The actual passenger's mobile, when set, takes precedence over the account phone. Either
        // tail gets a prefix, or the text is empty when that tail is empty.
        if (TextUtils.isEmpty(orderVO.actualPasMob)) {
            mTvInfo.setText(TextUtils.isEmpty(orderVO.getPassengerPhoneEnd()) ? "" : "尾号"+orderVO.getPassengerPhoneEnd());
        } else {
            mTvInfo.setText(TextUtils.isEmpty(orderVO.getActualPasMobEnd()) ? "" : "尾号"+orderVO.getActualPasMobEnd());
        }
        mTvTime.setText(orderVO.getStrDepartTime());
        mTvStart.setText(TypeUtils.getValue(orderVO.originAddress));
        mTvEnd.setText(TypeUtils.getValue(orderVO.destAddress));

        // The main status decides first: done, payed and cancel ignore subStatus, and only other
        // main statuses look at it. For example, mainStatus DONE gives tab 4, a selected status
        // and the price row.
        if (orderVO.mainStatus != null && orderVO.subStatus != null) {
            switch (orderVO.mainStatus) {
                case OrderStatus.ORDER_MAIN_STATUS_DONE:
                    isPrice = true;
                    statusSelected = true;
                    status = "未支付";
                    tab = 4;
                    break;
                case OrderStatus.ORDER_MAIN_STATUS_PAYED:
                    isPrice = true;
                    status = "已支付";
                    break;
                case OrderStatus.ORDER_MAIN_STATUS_CANCEL:
                    isPrice = false;
                    status = "已取消";
                    break;
                default:
                    // Example: WATI_PASSENGER_GET_ON gives tab 3, which adds the cancel tag, while
                    // ARRIVE_DEST gives tab 4 and may open a price screen.
                    switch (orderVO.subStatus) {
                        case OrderStatus.WAIT_BEGIN_APPOINTMENT:
                            tab = 2;
                            statusSelected = true;
                            status = "未开始";
                            isBegin = true;
                            break;
                        case OrderStatus.WAIT_ARRIVE_ORIGIN:
                            tab = 2;
                            statusSelected = true;
                            isContinue = true;
                            status = "进行中";

                            break;
                        case OrderStatus.WATI_PASSENGER_GET_ON:
                            tab = 3;
                            status = "进行中";
                            statusSelected = true;
                            isContinue = true;
                            break;
                        case OrderStatus.DEPART:
                            tab = 2;
                            statusSelected = true;
                            isContinue = true;
                            status = "进行中";
                            break;
                        case OrderStatus.ARRIVE_DEST:
                            tab = 4;
                            statusSelected = true;
                            status = "未支付";
                            // The app config decides the price screen after arrival: taxi opens
                            // input, special opens check, and neither opens nothing.
                            if (AppConfig.isTaxi()) {
                                isInput = true;
                            }
                            if (AppConfig.isSpecial()) {
                                isCheck = true;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
            setupActionTags(tab, orderVO);
            mTvStatus.setText(status);
            mTvStatus.setSelected(statusSelected);
            mTvContinue.setVisibility(isContinue ? View.VISIBLE : View.GONE);
            mTvBegin.setVisibility(isBegin ? View.VISIBLE : View.GONE);
            // Driver types outside both groups keep the layout's own text for tv_begin.
            if (presenter.getDriverType() == DriverType.TAXI || presenter.getDriverType() == DriverType.SPECIAL
                    || presenter.getDriverType() == DriverType.EXPRESS) {
                mTvBegin.setText(R.string.order_begin);
            } else if (presenter.getDriverType() == DriverType.TRUCK || presenter.getDriverType() == DriverType.MOVE
                    || presenter.getDriverType() == DriverType.RIDER) {
                mTvBegin.setText(R.string.order_begin2);
            }

            // showPrice also stores the fare in price, which the cash dialog later passes to
            // OrderPayActivity.
            if (isPrice) {
                showPrice(TypeUtils.toDouble(orderVO.totalFare));
            } else {
                mLlPrice.setVisibility(View.GONE);
            }
            // These activities start on every showOrder call that reaches ARRIVE_DEST under a
            // matching config, not just the first one.
            if (isInput) {
                PriceInputActivity.start(getContext(), presenter.getOrderUuid(), presenter.getPassenger());
            }
            if (isCheck) {
                PriceCheckActivity.start(getContext(), presenter.getOrderUuid(), presenter.getPassenger());
            }

            // Chartered orders post event code 9, with both points and the detail height, when
            // done or payed, and code 6 with only the origin otherwise. Other orders post code 3
            // and then send the height separately.
            if (orderVO.typeTime == TimeType.DAILY_RENT || orderVO.typeTime == TimeType.HALF_DAY_RENT) {// 包车
                if (orderVO.mainStatus == OrderStatus.ORDER_MAIN_STATUS_PAYED
                        || orderVO.mainStatus == OrderStatus.ORDER_MAIN_STATUS_DONE) {
                    EventBus.getDefault().post(new MapEvent(9, orderVO.getOriginLatLng(), orderVO.getDestLatLng(),
                            mLayoutDetail.getHeight()));
                } else {
                    EventBus.getDefault().post(new MapEvent(6, orderVO.getOriginLatLng()));
                }
            } else {
                EventBus.getDefault().post(new MapEvent(3, orderVO.getOriginLatLng(), orderVO.getDestLatLng(), TimeType.APPOINTMENT, presenter.getDriverType()));
                // fragment窗口初始化赋值
                new Handler().postDelayed(() -> sendMapHeightEvent(), 200);
            }
        } else {
            // Reached when mainStatus or subStatus is null. Only the header fields set above have
            // been updated by then.
            showErrorMessage("订单状态异常");
        }
    }

    /**
     * Posts code 5 with the current detail height; showOrder calls it after a delay.
     */
    final void sendMapHeightEvent() {
        MapEvent event = new MapEvent(5, 0, mLayoutDetail.getHeight());
        EventBus.getDefault().post(event);
    }

    @Override
    public void showPrice(double price) {
        // Kept so that the cash confirmation can pass the last shown amount.
        this.price = price;
        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(TypeUtils.formatMoney(price) + "元");
    }

    @Override
    public void showContentDialog(SocketPushContent content) {
        // Only the first push builds a dialog. The field is assigned nowhere else, so later pushes
        // are ignored while this fragment lives.
        if (contentDialog == null) {

            contentDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            contentDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                    // Confirming reloads the order detail, then dismisses the dialog.
                    presenter.loadOrderDetail(true);
                    if (contentDialog != null) {
                        contentDialog.dismiss();
                    }
                }
            });
            contentDialog.show();
        }
    }

    @Override
    public void confirmDeparture() {
        // Stays empty for driver types in neither group, which gives a dialog with no text.
        String content = "";
        if (presenter.getDriverType() == DriverType.TAXI || presenter.getDriverType() == DriverType.SPECIAL
                || presenter.getDriverType() == DriverType.EXPRESS) {
            content = "现在出发去接乘客吗？";
        } else if (presenter.getDriverType() == DriverType.TRUCK || presenter.getDriverType() == DriverType.MOVE
                || presenter.getDriverType() == DriverType.RIDER) {
            content = "现在出发去接货吗？";
        }
        // A new dialog is built on each call and is not kept in a field.
        TwoSelectorDialog dialog = new TwoSelectorDialog(getActivity(), content, null, "取消", "确定");
        dialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                // Dismisses first, then asks the presenter to start the pickup.
                presenter.pickUpPassenger();
            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    public void showExitDialog(SocketPushContent content) {
        // exitDialog is shared with showFinishDialog; once either has created it, both skip this
        // block.
        if (exitDialog == null) {

            exitDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            exitDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }

                    // Confirming closes the host activity, which ends this screen.
                    getActivity().finish();

                }
            });
            exitDialog.show();
        }

    }

    @Override
    public void navigateAndFinish(String orderId) {
        // Opens the ongoing screen with the given id rather than the stored one, then closes this
        // activity.
        Navigate.openOrderOngoing(getContext(), orderId);
        getActivity().finish();
    }

    @Override
    public void showCashDialog() {
        // Dismisses the old dialog before the field is replaced, so at most one cash dialog from
        // this fragment is visible.
        if (cashDialog != null) {
            cashDialog.dismiss();
        }
        String content = "";
        if (presenter.getDriverType() == DriverType.TAXI || presenter.getDriverType() == DriverType.SPECIAL
                || presenter.getDriverType() == DriverType.EXPRESS) {
            content = "确认已收到乘客支付的现金？";
        } else if (presenter.getDriverType() == DriverType.TRUCK || presenter.getDriverType() == DriverType.MOVE
                || presenter.getDriverType() == DriverType.RIDER) {
            content = "确认已收到用户支付的现金？";
        }
        cashDialog = new TwoSelectorDialog(getActivity(), "提醒", content, "取消", "确认");
        cashDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (cashDialog != null) {
                    cashDialog.dismiss();

                }
                // price holds whatever showPrice stored last, or 0.0 if showPrice never ran.
                OrderPayActivity.start(getContext(), presenter.getOrderUuid(), price);
            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (cashDialog != null) {
                    cashDialog.dismiss();
                }
            }
        });

        cashDialog.show();
    }

    @Override
    public void showFinishDialog(String message) {
        if (exitDialog == null) {
            // The message becomes the title, and there is no body text.
            exitDialog = new ConfirmDialog(getActivity(), message, null, "确认");
            exitDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }

                    getActivity().finish();

                }
            });
            exitDialog.show();
        }

    }

    @Override
    public void dismissCashDialog() {
        // Does nothing when no cash dialog has been created yet.
        if (cashDialog != null) {
            cashDialog.dismiss();
        }
    }

    /**
     * An inner class, so onReceive can reach the fragment's onNetworkChanged; it reacts to every
     * broadcast that matches the filter.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }
    }

    private void onNetworkChanged() {
        // Uses getActivity(), so the fragment must be attached when a broadcast arrives.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isAvailable();
        // The repository gets the inverse value: true when no usable network exists.
        userRepository.setNetworkStatus(!available);

        if (available) {
            // Posts event code 1 when the network is available and 2 when it is not.
            EventBus.getDefault().post(new SocketEvent(1));
        } else {
            EventBus.getDefault().post(new SocketEvent(2));
        }
    }

    public void registerNetworkReceiver() {
        // Listens for the connectivity-change broadcast action by its string name.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChangeReceiver();
        // Registered on the activity, so unregisterNetworkReceiver must use the same activity.
        getActivity().registerReceiver(networkReceiver, filter);
    }

    public void unregisterNetworkReceiver() {
        getActivity().unregisterReceiver(networkReceiver);
    }

}
