/*
 * Lets the user set a new password, either after a forgotten password or on first login, and sends
 * it through NewPwdPresenter. onCreate binds the views and injects the presenter with this
 * activity as its view. It then reads the phone, ID card, code and first-login flag from the
 * Intent that start() built. The submit button follows the field length and the switch icon
 * toggles masking. When the presenter calls onResetPwdSuccess, the activity posts a UserEvent and
 * routes to the next screen.
 */
package com.syrelio.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.syrelio.driver.module.account.newpwd.dagger.NewPwdModule;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.EditTextPlus;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.SecKeyboardView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {
    @Inject
    NewPwdPresenter presenter;
    String phone;
    String idCard;
    String code;
    boolean firstLogin;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd)
    EditTextPlus mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageViewPlus mIvSwitch;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    /**
     * The four extras are stored under the IConstants keys that onCreate reads back. A null phone,
     * ID card or code is stored as is and later reaches the presenter as null.
     */
    public static void start(Context context, String phone, boolean firstLogin, String idCardNumber, String authCode) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra(IConstants.PHONE, phone);
        intent.putExtra(IConstants.ISFIRSTLOGIN, firstLogin);
        intent.putExtra(IConstants.IDCARD, idCardNumber);
        intent.putExtra(IConstants.CODE, authCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        // Binding must follow setContentView so the @BindView ids resolve in the inflated layout.
        // The module built just below receives this activity, which the presenter then uses for
        // toasts, loading and the success callback.
        ButterKnife.bind(this);
        DaggerNewPwdComponent.builder()
                .appComponent(getAppComponent())
                .module(new NewPwdModule(this))
                .build()
                .inject(this);

        phone = getIntent().getStringExtra(IConstants.PHONE);
        // A missing flag defaults to false, which selects the forgot-password layout: the back
        // arrow is hidden and disabled, and the forget_pwd_title text is shown.
        firstLogin = getIntent().getBooleanExtra(IConstants.ISFIRSTLOGIN, false);
        idCard = getIntent().getStringExtra(IConstants.IDCARD);
        code = getIntent().getStringExtra(IConstants.CODE);

        if (firstLogin) {
            mImgHeadLeft.setVisibility(View.VISIBLE);
            mImgHeadLeft.setEnabled(true);
        } else {
            mImgHeadLeft.setVisibility(View.GONE);
            mImgHeadLeft.setEnabled(false);
        }

        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit once the raw text has 6 or more characters. Spaces count here but
                // are trimmed on submit, so "12345 " enables the button, yet the presenter
                // receives "12345" and rejects it with a toast.
                mBtnSubmit.setEnabled(s.length() >= 6);
            }
        });

        if ("VendorOne".equals("VendorTwo")) {
            new SecKeyboardView(this, mEtNewPwd, mKeyboardView);
        }
        // The listener is set in both cases, but outside first login the arrow is gone and
        // disabled, so only a first login can close the screen this way.
        mImgHeadLeft.setOnClickListener(this::onLeftClick);
    }

    private void onLeftClick(View view) {
        finish();
    }

    public void setPasswordVisible(boolean isVisible) {
        if (isVisible) {
            //显示密码
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the transformation is swapped, so typing
        // continues at the end.
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @Override
    public void onResetPwdSuccess(boolean hasTempDriver) {
        EventBus.getDefault().post(new UserEvent(3));
        // Only a first login with hasTempDriver == true goes on to FirstLoginActivity. Every other case
        // returns to login. The screen finishes either way.
        if (!firstLogin || !hasTempDriver) {
            Navigate.openLogin(this);
        } else {
            FirstLoginActivity.start(this);
        }
        finish();
    }

    @Override
    public boolean isAutoFinish() {
        // Returns false to BaseActivity. This screen closes itself through finish() in onLeftClick
        // and onResetPwdSuccess.
        return false;
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The selected state flips first and is then passed on, so selected means the
                // password is shown. The first tap reveals it and the second masks it again.
                mIvSwitch.setSelected(!mIvSwitch.isSelected());
                setPasswordVisible(mIvSwitch.isSelected());
                break;
            case R.id.btn_submit:
                // Arguments follow the presenter's order of phone, code, idCard and password. The
                // password is trimmed before the presenter validates it.
                presenter.resetPwd(phone, code, idCard, mEtNewPwd.getEditableText().toString().trim());
                break;
            default:
        }
    }
}
