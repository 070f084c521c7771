/*
 * Lets a driver change the login password. Three password fields each get their own
 * SecKeyboardView on a separate KeyboardView. The activity is its own TextWatcher and enables the
 * confirm button only while all three fields are non-empty. A confirm click checks the input and
 * calls presenter.resetPassword. The presenter answers through showError, showRelogin or
 * navigateToLogin. Confirming the relogin dialog starts logout, and logout ends in
 * navigateToLogin, which opens login and finishes this activity.
 */
package com.syrelio.driver.module.account.modify;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import com.syrelio.driver.module.account.modify.dagger.PwdModifyModule;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.SecKeyboardView;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

public class PwdModifyActivity extends BaseActivity implements TextWatcher, PwdModifyContract.View {
    @Inject
    PwdModifyPresenter presenter;

    @BindView(R.id.et_old_pw)
    EditText et_old_pw;
    @BindView(R.id.et_new_pw)
    EditText et_new_pw;
    @BindView(R.id.et_comfig_pw)
    EditText et_comfig_pw;
    @BindView(R.id.btn_confirm_change)
    Button   btn_confirm_change;
    @BindView(R.id.keyboard_view1)
    KeyboardView mKeyboardView1;
    @BindView(R.id.keyboard_view2)
    KeyboardView mKeyboardView2;
    @BindView(R.id.keyboard_view3)
    KeyboardView mKeyboardView3;

    /**
     * Built in onCreate after ButterKnife.bind, so the bound EditText and KeyboardView fields are
     * already set when each pair is created.
     */
    SecKeyboardView oldPwKeyboard, newPwKeyboard, comfigPwKeyboard;

    /**
     * Holds the relogin dialog while it is showing; it is set to null after dismissal so a later
     * showRelogin builds a fresh dialog.
     */
    Dialog dialog;

    @Override
    public void showError(int errCode, String errMsg) {
        // Only the message reaches the user; errCode is not used here.
        toast(errMsg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showRelogin() {
        showReloginDialog();
    }

    private void showReloginDialog() {
        // onCancel does nothing; only onConfirm starts the logout request and then dismisses and
        // drops the dialog.
        dialog = DialogCreator.createDialog(this, getResources().getString(R.string.relogin), false, new OnDefaultListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                presenter.logout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean isSupportLoading() {
        return false;
    }

    /**
     * After logout, opens the login screen and closes this one.
     */
    @Override
    public void navigateToLogin() {
        Navigate.openLogin(this);
        finish();
    }

    @OnClick(R.id.btn_confirm_change)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_change:
                // All three values are trimmed before checking, yet onTextChanged tests the raw
                // text. A field holding only spaces enables the button, but it is then rejected
                // here as empty.
                String et_old_pw_s = et_old_pw.getText().toString().trim();
                if (TextUtils.isEmpty(et_old_pw_s)) {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }
                String et_new_pw_s = et_new_pw.getText().toString().trim();
                if (TextUtils.isEmpty(et_new_pw_s)) {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }
                // The format rule is checked before the confirmation match. An invalid new
                // password with a mismatched confirmation therefore shows the format hint, not the
                // mismatch message.
                if (!RegUtils.isValidPassword(et_new_pw_s)) {
                    toast(getResources().getString(R.string.hint3));
                    return;
                }

                String et_comfig_pw_s = et_comfig_pw.getText().toString().trim();
                // The comparison uses trimmed text, so a confirmation of "abc123 " matches a new
                // password of "abc123".
                if (!et_comfig_pw_s.equals(et_new_pw_s)) {
                    toast(getResources().getString(R.string.new_cofirm_different));
                    return;
                }
                // The order is new password first, then old, as PwdModifyPresenter.resetPassword
                // declares its parameters.
                presenter.resetPassword(et_new_pw_s, et_old_pw_s);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep the password screen out of screenshots and recent-apps previews
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pwd_modify);
        ButterKnife.bind(this);
        // Injection follows setContentView and bind. The presenter is built with this activity as
        // its View, so its callbacks land on this instance.
        DaggerPwdModifyComponent.builder()
                .appComponent(getAppComponent())
                .module(new PwdModifyModule(this))
                .build()
                .inject(this);

        et_old_pw.addTextChangedListener(this);
        et_new_pw.addTextChangedListener(this);
        et_comfig_pw.addTextChangedListener(this);

        oldPwKeyboard = new SecKeyboardView(this, et_old_pw, mKeyboardView1);
        newPwKeyboard = new SecKeyboardView(this, et_new_pw, mKeyboardView2);
        comfigPwKeyboard = new SecKeyboardView(this, et_comfig_pw, mKeyboardView3);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields use this one watcher, so each edit re-checks every field. For example,
        // with old and new filled and confirm empty, the button stays disabled with the
        // dra_dark_btn_cant_press background.
        String oldPwS = et_old_pw.getText().toString();
        String newPwS = et_new_pw.getText().toString();
        String confiPwS = et_comfig_pw.getText().toString();
        if (TextUtils.isEmpty(oldPwS) || TextUtils.isEmpty(newPwS) || TextUtils.isEmpty(confiPwS)) {
            btn_confirm_change.setEnabled(false);
            btn_confirm_change.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        } else {
            btn_confirm_change.setEnabled(true);
            btn_confirm_change.setBackgroundResource(R.drawable.sel_dark_btn);
        }
    }
}
