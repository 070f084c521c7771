/*
 * Shows a paged message list in a refreshable list view, opens a tapped message's detail screen
 * and deletes all messages after the user confirms. onCreate binds views, injects the presenter
 * and asks it for page 1. The refresh and load-more callbacks set page and loadType before asking
 * again. The presenter answers through showMessages, showError or onDeleteSuccess, and
 * showMessages reads loadType back to choose between replacing and appending rows. A main-thread
 * event bus subscription marks one message as read in the adapter.
 */
package com.syrelio.driver.module.main.mine.message;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.syrelio.driver.module.main.mine.message.dagger.MessageModule;
import com.syrelio.driver.module.vo.MessageItemVO;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity implements OnClickListener, RefreshViewListener, MessageContract.View {

    @Inject
    MessagePresenter presenter;

    @BindView(R.id.ex_refresh_view)
    ExRefreshView ex_refresh_view;

    MessageAdapter adapter;
    LinearLayoutManager layoutManager;
    Dialog dialog;
    final int refreshType = 0;
    final int loadMoreType = 1;
    /**
     * Holds refreshType or loadMoreType and must be set before each presenter.loadMessages call,
     * since showMessages reads it only when the answer arrives.
     */
    int loadType = refreshType;
    /**
     * Pages count from 1: onCreate and onRefresh request page 1, and each onLoadMore asks for the
     * next one.
     */
    int page = 1;

    @Override
    public void onClick(int position, View view, Object item) {
        // Item click from the adapter; the cast holds because MessageAdapter is typed to
        // MessageItemVO.
        MessageItemVO vo = (MessageItemVO) item;
        Navigate.openMessageDetail(this, vo);
    }

    @Override
    public void showError(int errCode, String errStr) {
        toast(errStr);
    }

    @Override
    public void showMessages(List<MessageItemVO> items) {
        hideLoadingView();
        ex_refresh_view.setRefreshing(false);
        // A null or empty page leaves the current rows in place and only marks the list as having
        // no more data, e.g. a load-more of page 3 that returns nothing.
        if (items != null && items.size() > 0) {
            // Only a refresh clears first; a load-more of page 2 appends after the rows of page 1.
            if (loadType == refreshType){
                adapter.clear();
            }
            adapter.addAll(items);
        } else {
            ex_refresh_view.setNoMoreData(true);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request, so the value sent is the new one, e.g. 1 becomes
        // 2.
        page++;
        loadType = loadMoreType;
        presenter.loadMessages(page);
    }

    @Override
    public boolean isLoadMoreDisabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadType = refreshType;
        presenter.loadMessages(page);
    }

    public void showClearConfirmDialog() {
        // The dialog is kept in a field so the listener can reach it; both buttons dismiss and
        // null it, and only confirm goes on to request deletion.
        dialog = DialogCreator.createDialog(this, getResources().getString(R.string.confirm_clean_all), true, new OnDefaultListener() {
            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                presenter.deleteAllMessages();
            }
        });
        dialog.show();
    }

    @Override
    public void onDeleteSuccess() {
        toast(getResources().getString(R.string.delete_success));
        // Rows are cleared locally instead of reloading from the presenter.
        adapter.clear();
    }

    @OnClick(R.id.tx_head_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_head_right:
                showClearConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding has to come before any use of ex_refresh_view below.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so onMsgEvent only receives events during the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        // Injection has to run before presenter.loadMessages below; MessageModule is given this
        // activity.
        DaggerMessageComponent.builder().appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build().inject(this);

        ex_refresh_view.setRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(this);
        adapter.setOnClickListener(this);
        ex_refresh_view.setAdapter(adapter);

        presenter.loadMessages(page);
        showLoadingView(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent){
        switch (msgEvent.type) {
            // Type 5000 carries a message uuid string in content; the adapter switches that item's
            // status and every row is redrawn so the change shows.
            case 5000:
                String uuid = (String) msgEvent.content;
                Log.i("msg--",""+uuid);
                adapter.setReadUuid(uuid);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
