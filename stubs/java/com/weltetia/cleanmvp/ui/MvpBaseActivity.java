// Stand-in for the clean-MVP library's base activity: onCreate builds the presenter and navigator through
// the subclass's createPresenter()/createNavigator(), sets the createLayout() content and attaches the page
// (when it is an IBaseUI) to the presenter; onDestroy detaches it.
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity {
    protected P presenter;
    private N navigator;
    protected HttpGroupWithNPS mHttpGroupWithNPS;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    /** The content layout; 0 leaves the content to the subclass. */
    protected int createLayout() {
        return 0;
    }

    /** Whether the presenter outlives this page (it is then not suspended on destroy). */
    public boolean isRetain() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = (P) createPresenter();
        }
        navigator = (N) createNavigator();
        int layout = createLayout();
        if (layout != 0) {
            setContentView(layout);
        }
        if (presenter != null && this instanceof IBaseUI) {
            presenter.attachUI((IBaseUI) this);
        }
    }

    @Override
    protected void onDestroy() {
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

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }

    public void onEvent(BaseEvent event) {
    }

    public void showToast(String message) {
        if (message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
