package com.syrelio.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.cynemex.utils.text.RegUtils;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;

import javax.inject.Inject;

/**
 * Checks the driver before a password is set: phone, ID card and the SMS code sent to the phone.
 * Once the server accepts them, NewPwdActivity sets the password with them. Serves the first login
 * and, started with firstLogin false, the forgotten password.
 */
public class FirstLoginActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    boolean firstLogin;
    EditText mEtPhone;
    EditText mEtIdCard;
    EditText mEtCode;

    public static void start(Context context) {
        start(context, true);
    }

    public static void start(Context context, boolean firstLogin) {
        Intent intent = new Intent(context, FirstLoginActivity.class);
        intent.putExtra(IConstants.ISFIRSTLOGIN, firstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        getAppComponent().inject(this);

        firstLogin = getIntent().getBooleanExtra(IConstants.ISFIRSTLOGIN, true);
        ((HeadView) findViewById(R.id.head_first_login))
                .setTitle(getString(firstLogin ? R.string.first_login : R.string.forget_pwd_title));
        mEtPhone = findViewById(R.id.et_first_phone);
        mEtIdCard = findViewById(R.id.et_first_idcard);
        mEtCode = findViewById(R.id.et_first_code);
        mEtPhone.setText(userRepository.getAccount());
        findViewById(R.id.tv_first_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_first_next).setOnClickListener(v -> next());
    }

    private boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.login_empty_phone);
            return false;
        }
        if (!RegUtils.isMobile(phone)) {
            toast(R.string.login_error_phone);
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (!isPhoneValid(phone)) {
            return;
        }
        userRepository.sendCode(RandomUtil.encode(phone))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(() -> hideLoadingView())
                .subscribe(s -> toast(R.string.login_code_sent), this::showError);
    }

    /**
     * The ID card must belong to the phone's driver, then the code must be the one sent.
     */
    private void next() {
        String phone = mEtPhone.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (!isPhoneValid(phone)) {
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast(R.string.login_empty_idcard);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast(R.string.login_empty_code);
            return;
        }
        String encPhone = RandomUtil.encode(phone);
        userRepository.validate(encPhone, RandomUtil.encode(idCard), userRepository.getDriverType())
                .flatMap(s -> userRepository.verifyCode(encPhone, RandomUtil.encode(code)))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(() -> hideLoadingView())
                .subscribe(s -> onChecked(phone, idCard, code), this::showError);
    }

    /**
     * On a first login the temporary driver has done its part here: it is dropped, so that once the
     * password is set NewPwdActivity leads to login (and not back to this screen).
     */
    private void onChecked(String phone, String idCard, String code) {
        if (firstLogin) {
            userRepository.setTempDriverEntity(null);
        }
        NewPwdActivity.start(this, phone, firstLogin, idCard, code);
    }

    private void showError(Throwable e) {
        if (e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())) {
            toast(e.getMessage());
        } else {
            toast(R.string.network_error);
        }
    }
}
