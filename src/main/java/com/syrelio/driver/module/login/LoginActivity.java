/*
 * Shows the login screen in a window marked secure, so its content stays out of screenshots and
 * non-secure displays, and adds a new LoginFragment only when none is already attached.
 * onAttachFragment records any fragment the system attaches, so the check in onCreate sees a
 * restored fragment.
 */
package com.syrelio.driver.module.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    public int getThemeColor() {
        return R.color.white;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment){
            loginFragment = (LoginFragment) fragment;
        }
    }

    LoginFragment loginFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login);
        // A fragment restored during super.onCreate has already set loginFragment through
        // onAttachFragment, so a second copy is not added.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);
        }
    }
}
