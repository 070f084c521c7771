/*
 * Runs the driver's home screen as a refresh list. Its header shows the date, online time, order
 * count, income and an upcoming-appointment card, its rows are system messages, and its footer is
 * blank space. A HomePresenter is injected in onAttach and the views are built in onCreateView.
 * The fragment then acts as the presenter's view: it draws what the presenter reports and turns
 * some order statuses into dialogs that open the order. Refresh and load more share one message
 * callback, and loadMode and pageNumber are set before each request so the reply either replaces
 * or extends the list.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.DateUtil;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.AppointmentOrderEntity;
import com.syrelio.driver.data.entity.HomePageMessage;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.main.home.dagger.DaggerHomeComponent;
import com.syrelio.driver.module.main.home.dagger.HomeModule;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageItemVO;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements HomeAdapter.OnClickListener, HomeContract.View {

    @BindView(R.id.refresh)
    ExRefreshView mRefresh;
    @BindView(R.id.tv_notice)
    TextViewPlus mTvNotice;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;

    @Inject
    HomePresenter presenter;

    /**
     * Null until onCreateView runs, so showAppointment, hideAppointment and showHomeInfo need the
     * view to exist before the presenter calls them.
     */
    ViewHolder viewHolder;

    private ConfirmDialog confirmDialog;
    private TwoSelectorDialog selectorDialog;

    HomeAdapter adapter;

    /**
     * Last page requested. onRefresh and reloadMessages set it back to 1 and load more increments it.
     */
    private int pageNumber = 1;

    private int modeRefresh = 0;
    private int modeLoadMore = 1;

    /**
     * Starts in refresh mode, so the first message reply replaces the list.
     */
    private int loadMode = modeRefresh;


    private void onTopClick(View view) {
        Navigate.openStatistics(getContext());
    }

    /**
     * Dismisses any open dialog of either kind first, so dialogs from this fragment do not stack.
     * The new dialog opens the order on confirm and then dismisses itself.
     */
    private void showConfirmDialog(String orderUuid, int message, int confirm) {

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (selectorDialog != null) {
            selectorDialog.dismiss();
        }

        confirmDialog = new ConfirmDialog(getActivity(), getString(message), null, getString(confirm));

        confirmDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                // The order is opened before the dialog is dismissed, while the selector dialog
                // below dismisses first and then opens the order.
                openOrder(orderUuid);

                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Replaces any open dialog in the same way as showConfirmDialog, and adds a cancel button that
     * only dismisses.
     */
    private void showSelectorDialog(String orderUuid, int message, int cancel, int confirm) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (selectorDialog != null) {
            selectorDialog.dismiss();
        }

        selectorDialog = new TwoSelectorDialog(getActivity(), getString(message), null, getString(cancel), getString(confirm));

        selectorDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                if (selectorDialog != null) {
                    selectorDialog.dismiss();
                }

                openOrder(orderUuid);

            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {

                if (selectorDialog != null) {
                    selectorDialog.dismiss();
                }
            }
        });

        selectorDialog.show();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Holds the list header's views, bound from the inflated header in its constructor. The
     * fragment fills these views and toggles their visibility through its view callbacks.
     */
    static class ViewHolder {
        @BindView(R.id.layout_top)
        View mLayoutTop;
        @BindView(R.id.tvTopInfo)
        TextView mTvTopInfo;

        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_left_tag)
        TextView mTvLeftTag;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_right_tag)
        TextView mTvRightTag;

        @BindView(R.id.ll_appointment)
        LinearLayout ll_appointment;
        @BindView(R.id.tv_time)
        TextViewPlus tv_time;
        @BindView(R.id.tv_start)
        TextViewPlus tv_start;
        @BindView(R.id.tv_end)
        TextViewPlus tv_end;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Joins month and day (pattern "MM月dd日") to the weekday with a full-width comma. Both parts
     * are taken from one timestamp, so they describe the same instant.
     */
    private String currentDateText() {
        long currentTimestamp = System.currentTimeMillis();
        return DateUtil.format("MM月dd日", currentTimestamp) + "，" + DateUtil.getWeekDay(new Date(currentTimestamp));
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAppointment(final AppointmentOrderEntity appointment) {
        // The card is made visible before it is filled, and hideAppointment sets it back to GONE.
        // The listener is replaced on each call, so a tap opens the appointment from the latest
        // call.
        viewHolder.ll_appointment.setVisibility(View.VISIBLE);
        // deparTime is read as epoch milliseconds and shown as HH:mm, e.g. "即将开始：08:30". Tapping
        // the card opens the order by its uuid.
        viewHolder.tv_time.setText("即将开始：" + new SimpleDateFormat("HH:mm").format(new Date(appointment.deparTime)));
        viewHolder.tv_start.setText(appointment.originAddress);
        viewHolder.tv_end.setText(appointment.destAddress);
        viewHolder.ll_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openOrder(appointment.orderUuid);
            }
        });
    }

    @Override
    public void onContentClick(HomePageMessage.SysMsg msg) {
        // Copies only title, content, sendType and linkUrl to the detail screen. The message's
        // uuid and sendTime are not passed on.
        MessageItemVO item = new MessageItemVO();

        item.title = msg.title;
        item.content = msg.content;
        item.sendType = msg.sendType;
        item.linkUrl = msg.linkUrl;

        Navigate.openMessageDetail(getContext(), item);

    }

    @Override
    public void showMessages(HomePageMessage messagePackVO) {
        // In refresh mode the list is cleared even when the reply holds no messages, so an empty
        // first page empties the list. In load-more mode a null or empty sysMsg leaves the list as
        // it is.
        if (loadMode == modeRefresh) {
            adapter.clear();
        }

        if (messagePackVO.sysMsg != null && messagePackVO.sysMsg.size() > 0) {
            adapter.addAll(messagePackVO.sysMsg);
        }
    }

    @Override
    public void showOrderStatus(OrderHomeStatusEntity homeStatusEntity) {
        // Statuses 1 and 2 show a one-button dialog. Statuses 3 and 4 show a two-button dialog
        // whose text depends on presenter.getDriverType(). Any other status does nothing. Each
        // handled case first hands OrderEvent(6, true) to the default EventBus.
        switch (homeStatusEntity.status) {
            case 1:
                EventBus.getDefault().post(new OrderEvent(6, true));
                showConfirmDialog(homeStatusEntity.orderUuid, R.string.you_order_has_been_departure_time_please_immediately_processing, R.string.order_review);
                break;
            case 2:
                EventBus.getDefault().post(new OrderEvent(6, true));
                showConfirmDialog(homeStatusEntity.orderUuid, R.string.you_have_the_order_is_still_in_progress, R.string.gonging);
                break;
            case 3:
                EventBus.getDefault().post(new OrderEvent(6, true));

                // This text stays when getDriverType() is outside 1, 2, 4, 5, 6, 7. The 1, 2, 4
                // group uses the same text.
                int paymentMessageId = R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;

                if (presenter.getDriverType() == DriverType.TAXI || presenter.getDriverType() == DriverType.SPECIAL || presenter.getDriverType() == DriverType.EXPRESS) {
                    paymentMessageId = R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;
                } else if (presenter.getDriverType() == DriverType.TRUCK || presenter.getDriverType() == DriverType.MOVE || presenter.getDriverType() == DriverType.RIDER) {
                    paymentMessageId = R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time2;
                }

                showSelectorDialog(homeStatusEntity.orderUuid
                        , paymentMessageId
                        , R.string.later, R.string.order_review);
                break;

            case 4:
                EventBus.getDefault().post(new OrderEvent(6, true));

                int beginMessageId = R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;

                // The driver-type groups are the same as in case 3; only the message ids differ.
                if (presenter.getDriverType() == DriverType.TAXI || presenter.getDriverType() == DriverType.SPECIAL || presenter.getDriverType() == DriverType.EXPRESS) {
                    beginMessageId = R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome;
                } else if (presenter.getDriverType() == DriverType.TRUCK || presenter.getDriverType() == DriverType.MOVE || presenter.getDriverType() == DriverType.RIDER) {
                    beginMessageId = R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome2;
                }

                showSelectorDialog(homeStatusEntity.orderUuid, beginMessageId
                        , R.string.later, R.string.order_review);
                break;
            default:
                break;
        }
    }

    @Override
    public void showHomeInfo(HomePageVO homePageVO) {
        viewHolder.mTvLeft.setText(TypeUtils.getValue(homePageVO.orderCount) + "");
        viewHolder.mTvRight.setText(TypeUtils.formatMoney(homePageVO.orderIncome));

        String onlineTimeDescription = homePageVO.getStrOnlineTime();

        // Replaces the date-only header text set in onCreateView with the date, the weekday, "已出车"
        // and the online-time text from getStrOnlineTime().
        String topInfoStr = currentDateText() + "，已出车" + onlineTimeDescription;

        viewHolder.mTvTopInfo.setText(topInfoStr);
    }

    @Override
    public void hideRefreshing() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onDeleteClick(HomePageMessage.SysMsg msg) {
        // Deletion is passed to the presenter by uuid, and the adapter is not edited here.
        // reloadMessages is the view callback that fetches page 1 again.
        presenter.deleteMessage(msg.uuid);
    }

    @Override
    public void openLink(String link) {
        Navigate.openWeb(getContext(), link);
    }

    @Override
    public void setNoticeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden notice takes up no space in the layout.
        mLayoutNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reloadMessages() {
        // Back to page 1, so the next load more asks for page 2.
        loadMode = modeRefresh;
        pageNumber = 1;
        presenter.loadMessages(1);
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
    }

    @Override
    public void openOrder(String orderUuid) {
        Navigate.toOrderDetail(getContext(), orderUuid);
    }

    @Override
    public void hideAppointment() {
        viewHolder.ll_appointment.setVisibility(View.GONE);
    }

    @Override
    public void reloadAppointment() {
        presenter.loadAppointment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView, because onCreateView already calls
        // presenter.registerEventBus(). HomeModule is built from this fragment.
        DaggerHomeComponent.builder().appComponent(getAppComponent())
                .homeModule(new HomeModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);

        //设置首页顶部布局
        View topView = inflater.inflate(R.layout.fragment_home_top, mRefresh, false);
        // topView is inflated against mRefresh only to get layout parameters and is not attached;
        // it joins the list through adapter.setHeaderView. Its date-only text stays until
        // showHomeInfo replaces it.
        viewHolder = new ViewHolder(topView);
        viewHolder.mLayoutTop.setOnClickListener(this::onTopClick);
        viewHolder.mTvTopInfo.setText(currentDateText());

        //设置底部空白
        View bottomView = inflater.inflate(R.layout.fragment_home_bottom, mRefresh, false);

        //设置Adapter
        adapter = new HomeAdapter(getContext(), R.layout.item_home_list);
        adapter.setHeaderView(topView);
        adapter.setFooterView(bottomView);
        // Sends delete and row taps to onDeleteClick and onContentClick on this fragment.
        adapter.setMessageClickListener(this);

        //设置列表界面
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh.setAdapter(adapter);
        mRefresh.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onLoadMore() {
                // For example, after a refresh has loaded page 1, the first load more requests
                // page 2 and the reply is appended instead of replacing the list.
                loadMode = modeLoadMore;
                pageNumber++;
                presenter.loadMessages(pageNumber);
            }

            @Override
            public void onRefresh() {

                // The mode is set first so the reply clears the list. presenter.reload() and
                // loadAppointment() run before page 1 of messages is requested.
                loadMode = modeRefresh;
                presenter.reload();

                presenter.loadAppointment();

                pageNumber = 1;
                presenter.loadMessages(pageNumber);
            }
        });

        //隐藏加载更多文案
        mRefresh.setHideLoadMoreText(true);

        // Paired with unregisterEventBus in onDestroyView, so each created view registers once and
        // unregisters once.
        presenter.registerEventBus();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onStart() runs on every resume and presenter.onDestroy() on every pause, so
        // the presenter starts again each time the fragment returns to the foreground.
        presenter.onStart();
    }


}
