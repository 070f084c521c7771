/*
 * Gives fragments the helpers that contract Views call: the app's dependency graph, showing and
 * hiding groups of views, toasts, and a loading view. Loading calls are forwarded to the host
 * activity when it is a BaseActivity and ignored otherwise.
 */
package com.syrelio.driver.common;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.common.dagger.AppComponent;

/**
 * The base of the app's fragments: the members every contract View needs. The loading view is
 * the host screen's.
 */
public class BaseFragment extends Fragment {

    /**
     * The view onCreateView inflated.
     */
    protected View rootView;

    protected AppComponent getAppComponent() {
        // This is null until Application.onCreate has built the graph.
        return Application.getAppComponent();
    }

    protected void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden views give up their layout space.
     */
    protected void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void toast(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    public void toast(@StringRes int msg) {
        // getString needs the fragment to be attached; called while detached, it throws
        // IllegalStateException.
        ToastUtil.getInstance().showToast(getString(msg));
    }

    public void showErrorMessage(String msg) {
        toast(msg);
    }

    public void showLoadingView(boolean modal) {
        // Before attach or after detach, getActivity is null and instanceof is false, so the call
        // does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView(modal);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
    }

    public void showProgress() {
        showLoadingView(true);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingView(true);
        } else {
            hideLoadingView();
        }
    }

    public void showMessage(@StringRes int errMsg) {
        toast(errMsg);
    }

    public void showMessage(String errMsg) {
        toast(errMsg);
    }

    public boolean isActive() {
        // This is true only while attached, so a result arriving after detach can be dropped by
        // checking it.
        return isAdded();
    }
}
