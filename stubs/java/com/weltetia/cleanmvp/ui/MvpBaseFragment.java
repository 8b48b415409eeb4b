// Stand-in for the clean-MVP library's base fragment (support Fragment): the presenter and navigator come
// from the subclass's createPresenter()/createNavigator() on first use; a fragment that is an IBaseUI is
// attached once its view exists (if it did not attach itself) and detached on destroy.
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;

public abstract class MvpBaseFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private P presenter;
    private N navigator;
    private boolean navigatorCreated;
    /** The hosting activity, when it is a BaseActivity. */
    protected BaseActivity thisActivity;
    protected boolean isUseBasePV = true;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    public boolean isRetain() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            thisActivity = (BaseActivity) activity;
        }
        getPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this instanceof IBaseUI && getPresenter() != null) {
            getPresenter().attachUI((IBaseUI) this);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            if (this instanceof IBaseUI) {
                presenter.detachUI((IBaseUI) this);
            }
            if (!isRetain()) {
                presenter.suspend();
            }
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            presenter = (P) createPresenter();
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public N getNavigator() {
        if (!navigatorCreated) {
            navigator = (N) createNavigator();
            navigatorCreated = true;
        }
        return navigator;
    }

    public void setIsUseBasePV(boolean useBasePV) {
        this.isUseBasePV = useBasePV;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void showToast(String message) {
        if (getActivity() != null && message != null && message.length() > 0) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Key events the hosting page hands on; true when consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
