/*
 * Shows a single message and asks the presenter to update its status each time the screen resumes.
 * The message travels in as the "msg" argument and is read back in onCreateView, where it decides
 * between plain text in a scroll view and a web page. Dependencies are injected in onAttach,
 * before the presenter is used. On success, notifyMessageUpdated posts a MsgEvent with the message
 * uuid on the default EventBus.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.details.dagger.DaggerMessageDetailsComponent;
import com.syrelio.driver.module.main.mine.message.details.dagger.MessageDetailsModule;
import com.syrelio.driver.module.vo.MessageItemVO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsFragment extends BaseFragment implements MessageDetailsContract.View {

    @Inject
    MessageDetailsPresenter presenter;

    MessageItemVO messageItem;

    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Keeps the message in the arguments bundle rather than a field, so it survives the system
     * recreating the fragment; onCreateView reads it back under the same key.
     */
    public static MessageDetailsFragment newInstance(MessageItemVO messageItem) {
        Bundle args = new Bundle();
        args.putSerializable("msg", messageItem);
        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void notifyMessageUpdated() {
        EventBus.getDefault().post(new MsgEvent(5000, messageItem.uuid));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so presenter is set before onResume touches it; the module
        // receives this fragment as the contract view.
        DaggerMessageDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageDetailsModule(new MessageDetailsModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_details, container, false);
        ButterKnife.bind(this, rootView);

        messageItem = (MessageItemVO) getArguments().getSerializable("msg");
        // An empty or null title falls back to a fixed default heading.
        head_view.setTitle(TextUtils.isEmpty(messageItem.title)?"系统通知":messageItem.title);
        // sendType 1 shows the text content in the scroll view and hides the web view, and 2 does
        // the reverse, loading linkUrl with JavaScript on. Any other value leaves both views as
        // the layout declares them.
        if(messageItem.sendType == 1){
            sv.setVisibility(View.VISIBLE);
            web_view.setVisibility(View.GONE);
            tv_content.setText(TextUtils.isEmpty(messageItem.content)?"":messageItem.content);
        }else if(messageItem.sendType == 2){
            sv.setVisibility(View.GONE);
            web_view.setVisibility(View.VISIBLE);
            web_view.getSettings().setJavaScriptEnabled(true);
            web_view.setWebViewClient(new ReWebViewClient());
            web_view.loadUrl(messageItem.linkUrl);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // Runs on every resume, so returning to this screen sends the update again with the
        // message's current status field.
        presenter.updateMessage(messageItem.uuid, messageItem.status);
    }

    /**
     * Pairs a loading indicator with each page load: shown when loading starts, hidden when it
     * finishes.
     */
    private class ReWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // 加载完成
            hideLoadingView();
            super.onPageFinished(view, url);
        }

        // 网页开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 显示加载对话框
            showLoadingView(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links starting with "tel:" are handed to the system through an ACTION_VIEW intent,
            // and true is returned so the WebView does not navigate itself. Every other URL gets
            // the default handling, which lets the WebView load it.
            boolean ret;
            //判断是否是拨号链接
            if (url.startsWith("tel:")) {
                //启动拨号服务
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                ret = true;
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }
    }
}
