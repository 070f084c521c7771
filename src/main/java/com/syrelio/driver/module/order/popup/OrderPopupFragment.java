/*
 * Shows one incoming order in a popup and lets the driver grab it, open it, centre the map on it
 * or dismiss it. The presenter is injected on attach. onCreateView then binds the views, passes
 * the presenter the reassign flag and the order uuid, expands the sliding panel and adds a map
 * child fragment if none is attached. The presenter calls back through the view methods: showOrder
 * stores the order and positions, fills the text for its time type and posts a MapEvent, while the
 * countdown and failure methods drive the grab button. The presenter is started in onResume, its
 * onDestroy runs in onPause, and its countdown is paused when the view is destroyed.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.DateUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.config.TimeType;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.syrelio.driver.module.order.popup.dagger.OrderPopupModule;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupFragment extends BaseFragment implements
    SlidingUpPanelLayout.PanelSlideListener,
    OrderPopupContract.View {

    @BindView(R.id.sliding)
    SlidingUpPanelLayout mSliding;
    @BindView(R.id.img_background)
    ImageView mImgBackground;
    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.img_triangle)
    ImageView mImgTriangle;
    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start)
    TextViewPlus mTvStart;
    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;
    @BindView(R.id.tv_end)
    TextViewPlus mTvEnd;
    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;
    @BindView(R.id.tv_tag_others)
    TextView mTvTagOthers;
    @BindView(R.id.tv_tag_price)
    TextView mTvTagPrice;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.img_panel)
    ImageViewPlus mImgPanel;
    @BindView(R.id.tv_panel)
    TextView mTvPanel;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;

    /**
     * Set by onAttachFragment, including when a recreation restores the map child, so onCreateView
     * adds a map only while this is null.
     */
    AMapFragment mapFragment;
    /**
     * These three positions are cached by showOrder and read again by the location button.
     */
    LatLng originLatLng;
    LatLng destLatLng;
    LatLng driverLatLng;

    /**
     * Filled in onAttach, so it is already set when onCreateView starts calling it.
     */
    @Inject
    OrderPopupPresenter presenter;

    /**
     * The values go into the arguments so they survive recreation; onCreateView reads them back
     * under the same keys.
     */
    public static OrderPopupFragment newInstance(String orderUuid, boolean renassign) {

        OrderPopupFragment fragment = new OrderPopupFragment();

        Bundle args = new Bundle();
        args.putString(IConstants.ORDER_UUID, orderUuid);
        args.putBoolean(IConstants.IS_RESSIGN, renassign);
        fragment.setArguments(args);

        return fragment;
    }

    private void bindAppointment(OrderVO orderVO) {
        // For a dispatched order the button is enabled and given the dispatched label; later
        // countdown ticks keep that label while the button stays clickable.
        if (presenter.isDispatched()) {
            mTvGrab.setEnabled(true);
            mTvGrab.setText("收到派单");
        }
        String time = DateUtil.formatDate(orderVO.deparTime);
        mTvTitle.setText(getString(R.string.order_popup_title_appointment, time));

        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originDetailAddress);

        // Only appointments show the destination rows, because the realtime and charter bindings
        // hide them.
        showViews(mTvEnd, mTvEndDetail);
        mTvEnd.setText(orderVO.destAddress);
        mTvEndDetail.setText(orderVO.destDetailAddress);

        bindExtraInfo(orderVO);
    }

    private void bindCharter(OrderVO orderVO) {
        // An order with a null or empty title falls back to the fixed charter name.
        String serviceName = !TextUtils.isEmpty(orderVO.title) ? orderVO.title : "包车";
        String time = DateUtil.formatDate(orderVO.deparTime);
        mTvTitle.setText(serviceName + " | " + time);

        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originDetailAddress);

        hideViews(mTvEnd, mTvEndDetail);
        bindExtraInfo(orderVO);
    }

    /**
     * The title gives the straight-line distance from the driver to the pickup point, in metres up
     * to 1000 and in kilometres above that, for example 1234.567 m becomes 1.234567 km and prints
     * as "1.23", while 999.456 m prints as "999.46" with the metre string.
     */
    private void bindRealtime(OrderVO orderVO, LatLng from) {
        // This local shadows the field of the same name and is read only in this method.
        LatLng originLatLng = orderVO.getOriginLatLng();
        if (from != null && originLatLng != null) {
            double length = AMapUtils.calculateLineDistance(from, originLatLng);
            int title = R.string.order_popup_title_realtime_m;
            if (length > 1000) {
                length = length / 1000;
                title = R.string.order_popup_title_realtime_km;
            }

            DecimalFormat df = new DecimalFormat("#.##");
            String distance = df.format(length);
            mTvTitle.setText(getString(title, distance));
        } else {
            mTvTitle.setText(R.string.order_popup_title_realtime_unknow);
        }

        mTvStart.setText(orderVO.originAddress);
        mTvStartDetail.setText(orderVO.originDetailAddress);

        hideViews(mTvEnd, mTvEndDetail);
        bindExtraInfo(orderVO);
    }

    /**
     * The price row appears only when the tip string is non-empty, and the message row only when
     * the remark is non-empty; otherwise each is hidden so stale text from an earlier order does
     * not show.
     */
    private void bindExtraInfo(OrderVO orderVO) {
        String strTip = orderVO.getStrTip();

        if (TextUtils.isEmpty(strTip)) {
            hideViews(mLayoutMore);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            showViews(mLayoutMore);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, strTip));
        }

        if (!TextUtils.isEmpty(orderVO.remark)) {
            showViews(mTvMessage);
            mTvMessage.setText(orderVO.remark);
        } else {
            hideViews(mTvMessage);
        }
    }

    @Override
    public void showFailure(int seconds, String message) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(seconds));

        mTvFailTitle.setText("订单失效");
        mTvFail.setText(message);
        mImgTriangle.setSelected(true);
        showViews(mLayoutFail);
    }

    @Override
    public void showFailureWithTitle(int seconds, String title, String message) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.valueOf(seconds));

        mTvFailTitle.setText(title);
        mTvFail.setText(message);
        mImgTriangle.setSelected(true);
        showViews(mLayoutFail);
    }

    @Override
    public void showGrabCountdown(int seconds, boolean clickable) {
        mTvGrab.setEnabled(clickable);
        if (presenter.isDispatched()) {
            mTvGrab.setText(clickable ? "收到派单\n" + seconds : String.valueOf(seconds));
        } else {
            mTvGrab.setText(clickable ? "抢单\n" + seconds : String.valueOf(seconds));
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
        // States other than expanded and collapsed, such as dragging, leave the panel text
        // unchanged.
        switch (newState) {
            case EXPANDED:
                showPanelExpanded();
                break;
            case COLLAPSED:
                showPanelCollapsed();
                break;
        }
    }

    @Override
    public void showOrder(OrderVO orderVO, LatLng from) {
        // The order is stored before the branches so the location button still works for a time
        // type that none of the branches handles.
        this.order = orderVO;
        originLatLng = order.getOriginLatLng();
        destLatLng = order.getDestLatLng();
        driverLatLng = from;

        // Realtime and charter orders frame the map from the driver to the pickup point, while
        // appointments frame it from pickup to destination; any other time type binds no text and
        // posts no event.
        if (order.typeTime == TimeType.REALTIME) {
            bindRealtime(orderVO, driverLatLng);
            EventBus.getDefault().post(new MapEvent(3, driverLatLng, originLatLng, order.typeTime,
                presenter.getDriverType()));
        } else if (order.typeTime == TimeType.APPOINTMENT) {
            bindAppointment(orderVO);
            EventBus.getDefault().post(
                new MapEvent(3, originLatLng, destLatLng, order.typeTime,
                    presenter.getDriverType()));
        } else if (order.typeTime == TimeType.DAILY_RENT || order.typeTime == TimeType.HALF_DAY_RENT) {
            bindCharter(orderVO);
            EventBus.getDefault().post(new MapEvent(3, driverLatLng, originLatLng, order.typeTime,
                presenter.getDriverType()));
        }
    }

    @Override
    public void showPanelExpanded() {
        // The expanded and collapsed states differ only in the arrow image's selected state and
        // the hint text.
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void navigateTo(String orderUuid) {
        // The popup's activity finishes once the detail screen has been started.
        Navigate.toOrderDetail(getContext(), orderUuid);
        getActivity().finish();
    }

    @Override
    public void showPanelCollapsed() {
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach with this fragment as the view, so the
        // presenter is injected before onCreateView runs.
        DaggerOrderPopupComponent.builder().setAppComponent(getAppComponent())
            .setPopupModule(new OrderPopupModule(this)).build().inject(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A restored map child attaches here, which stops onCreateView from adding a second one.
        if (fragment instanceof AMapFragment)
            this.mapFragment = (AMapFragment) fragment;
    }

    @OnClick({R.id.iv_location, R.id.tv_grab, R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_grab:
                // A dispatched order skips grabbing and opens the order detail, then closes the
                // popup.
                if (presenter.isDispatched()) {
                    Navigate.toOrderDetail(getContext(), presenter.getOrderId());
                    getActivity().finish();
                } else
                    presenter.grabOrder();
                break;

            case R.id.img_close:
                // Any speech still playing is stopped before the popup closes.
                SpeechUtil.stop(getContext());
                getActivity().finish();
                break;

            // Reads the order and driver position stored by showOrder, so this does nothing before
            // an order has been shown.
            case R.id.iv_location:
                if (order == null)
                    break;
                LatLng start;
                LatLng end;
                // Uses the same start and end pairing as the MapEvent posted from showOrder for
                // each time type.
                if (order.typeTime == TimeType.REALTIME || order.typeTime == TimeType.DAILY_RENT
                        || order.typeTime == TimeType.HALF_DAY_RENT) {
                    start = driverLatLng;
                    end = order.getOriginLatLng();
                } else {
                    start = order.getOriginLatLng();
                    end = order.getDestLatLng();
                }

                EventBus.getDefault().post(new MapEvent(1, start, end));
                break;
        }
    }

    /**
     * Null until the presenter first calls showOrder.
     */
    OrderVO order;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, rootView);
        // Views are bound before any presenter call that may update them. The reassign flag is set
        // before setOrderId.
        presenter.resumeCountdown();
        presenter.setReassign(getArguments().getBoolean(IConstants.IS_RESSIGN, false));
        presenter.setOrderId(getArguments().getString(IConstants.ORDER_UUID));

        // The listener is added before the panel is set to expanded.
        mSliding.addPanelSlideListener(this);
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        // Adding the map only when none is attached keeps a single map after a recreation.
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.layout_map, AMapFragment.newInstance());
            transaction.commit();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the resumeCountdown call in onCreateView, so the countdown runs only while
        // the view exists.
        presenter.pauseCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy runs on every pause and its onStart on every resume, so it is
        // stopped and restarted each time the popup leaves and returns to the foreground.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
