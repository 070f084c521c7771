/*
 * Hosts the login screen. Injection in onAttach supplies a presenter bound to this fragment as its
 * view. onCreateView binds the widgets, fills in the saved phone, attaches the custom keyboard to
 * the password field and registers the presenter, and onDestroyView undoes the registration and
 * the bindings. Clicks go through onClick to the presenter or to other screens. The presenter
 * answers through the LoginContract.View methods: loginSuccess opens the main screen, and
 * onFirstLogin sends the driver to account setup.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.login.dagger.DaggerLoginComponent;
import com.syrelio.driver.module.login.dagger.LoginModule;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.widget.SecKeyboardView;

import javax.inject.Inject;

/**
 * Phone and password login.
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Set in onAttach, before onCreateView reads the saved phone from it.
     */
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.ll_agress)
    LinearLayout ll_agress;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;

    /**
     * The tick of the agreement row; the rest of the row opens the agreement.
     */
    CheckBox mCbAgree;

    /**
     * Kept so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Must come before any bound field is used below.
        unbinder = ButterKnife.bind(this, rootView);
        // Looked up by hand because it has no binding. It is read when login is pressed.
        mCbAgree = rootView.findViewById(R.id.cb_login_agree);
        mEtLoginPhone.setText(mPresenter.getPhone());
        // The keyboard instance is not kept here.
        new SecKeyboardView(getActivity(), mEtLoginPwd, mKeyboardView);
        // Paired with unregister in onDestroyView.
        mPresenter.register();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, so onUiEvent, which writes the phone field,
        // runs only while that field is bound.
        mPresenter.unregister();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.iv_switch, R.id.btn_login, R.id.tv_register, R.id.ll_agress, R.id.img_head_left, R.id.tv_login_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected state doubles as the visibility flag: selected shows the
                // password.
                mIvSwitch.setSelected(!mIvSwitch.isSelected());
                setPasswordVisible(mIvSwitch.isSelected());
                break;
            case R.id.btn_login:
                // Both fields are trimmed, so surrounding spaces never reach the presenter. The
                // agreement tick is passed as it is, for the presenter to check.
                mPresenter.login(mEtLoginPhone.getText().toString().trim(),
                        mEtLoginPwd.getText().toString().trim(), mCbAgree.isChecked());
                break;
            case R.id.tv_register:
                // A new driver's account is opened by checking the phone and ID card, then
                // setting the first password.
                FirstLoginActivity.start(getContext());
                break;
            case R.id.ll_agress:
                // The presenter answers through showAgreement with the page path.
                mPresenter.loadAgreement();
                break;
            case R.id.img_head_left:
                getActivity().finish();
                break;
            case R.id.tv_login_forget:
                // The first-login screen, started with false, also serves the forgotten-password
                // case.
                FirstLoginActivity.start(getContext(), false);
                break;
            default:
        }
    }

    @Override
    public void onFirstLogin(String phone) {
        // The phone is saved before the first-login screen opens.
        mPresenter.saveAccount(phone);
        FirstLoginActivity.start(getContext());
    }

    /**
     * Keeps the driver type the app runs as, then opens the main screen.
     */
    @Override
    public void loginSuccess() {
        // The driver type is read from the presenter and saved back through it before the screen
        // changes.
        mPresenter.saveDriverType(mPresenter.getDriverType());
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void showAgreement(String agreementPath) {
        // A null or empty path gets a toast instead of opening a page.
        if (TextUtils.isEmpty(agreementPath)) {
            toast(R.string.login_agreement_missing);
            return;
        }
        // The path is appended to the host string, so it must be relative to that host.
        WebActivity.start(getContext(), getString(R.string.host) + agreementPath, getString(R.string.login_agreement_title));
    }

    @Override
    public void onUiEvent() {
        mEtLoginPhone.setText(mPresenter.getPhone());
    }

    @Override
    public void setPasswordVisible(boolean isVisible) {
        if (isVisible) {
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After the switch the cursor is put back at the end of the password.
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showPhoneError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showPasswordError(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * The code is not used; only the message is shown, as in the phone and password error paths.
     */
    @Override
    public void showError(int code, String message) {
        toast(message);
    }
}
