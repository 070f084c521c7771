/*
 * Shows a debug text listing the package name, version code and version name, followed by labelled
 * configuration values from AppConfig. A button click shows a toast and initializes speech with an
 * id from string resources.
 */
package com.syrelio.driver.module.main.debug;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.util.SpeechUtil;

public class BuildInfoFragment extends BaseFragment {

    @BindView(R.id.tv)
    TextView tv;

    public static BuildInfoFragment newInstance() {
        return new BuildInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind to the inflated view before tv is used on the next lines.
        rootView = inflater.inflate(R.layout.fragment_build_info, container, false);
        ButterKnife.bind(this, rootView);

        tv.setText(buildInfoText());
        return rootView;
    }

    /**
     * Builds one value per line. For example, the package name comes first, then versionCode and
     * versionName, then the labelled lines. If the package lookup throws NameNotFoundException,
     * the two version lines are left out and the labelled lines still follow.
     */
    private String buildInfoText() {
        StringBuilder builder = new StringBuilder();
        // getContext is only non-null while the fragment is attached, which holds during
        // onCreateView.
        String packageName = getContext().getPackageName();

        builder.append(packageName);
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(packageName, 0);

            builder.append("\n");
            builder.append(packageInfo.versionCode);
            builder.append("\n");
            builder.append(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        builder.append("\n约约AppKey：").append("YOUR_APP_KEY").append("\n版本类型：")
                .append("Release")
                .append("\n服务器地址：").append(AppConfig.host)
                .append("\nbuglyId：").append(AppConfig.buglyId)
                .append("\namapId：").append(AppConfig.amapId);

        return builder.toString();

    }

    @OnClick(R.id.btn)
    public void onClick() {
        ToastUtil.getInstance().showToast("测试讯飞语音，听声音");
        // Each click calls SpeechUtil.init again with the same id.
        SpeechUtil.init(getContext(), getResources().getString(R.string.xfyun_id));
    }
}
