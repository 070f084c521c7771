/*
 * Shows an about web page tied to the installed app version. Once the presenter is injected,
 * onCreate builds a URL from the host string resource, the presenter's about path and the
 * versionName, enables JavaScript, and loads it into a WebView. The inner WebViewClient shows the
 * loading view when a page starts, hides it when the page finishes, and hands tel: links to the
 * system instead of loading them.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.setting.about.dagger.AboutModule;
import com.syrelio.driver.module.main.mine.setting.about.dagger.DaggerAboutComponent;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements AboutContract.View {


    @Inject
    AboutPresenter presenter;

    @BindView(R.id.web_view)
    WebView web_view;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // Injection must finish before the URL below is built, because that step calls the
        // presenter.
        DaggerAboutComponent.builder()
                .appComponent(Application.getAppComponent())
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);

        // Example: with versionName 2.3 the URL ends in "&version=2.3". The pieces are joined as
        // they are, with no encoding.
        url = getResources().getString(R.string.host) + presenter.getAboutPath() + "&version=" + getVersionName();

        WebSettings webSettings = web_view.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        web_view.setWebViewClient(new ReWebViewClient());
        web_view.loadUrl(url);
    }

    /**
     * Falls back to "1.0" when the package lookup throws NameNotFoundException.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        String version = "1.0";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * The class is non-static so its callbacks can call the activity's loading-view methods and
     * startActivity.
     */
    public class ReWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoadingView();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingView(true);
            super.onPageStarted(view, url, favicon);
        }

        // 重写shouldOverrideUrlLoading方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 判断当前的url是否符合“tel:234”的格式（这里表示需要打的电话为234）
            if (url.startsWith("tel:")) {
                // Returning true tells the WebView the link was handled, so it does not try to
                // load the tel: URL itself. Other URLs go to the default, which lets the WebView
                // load them.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }
    }

    @Override
    public boolean isTitleBarShown() {
        return false;
    }
}
