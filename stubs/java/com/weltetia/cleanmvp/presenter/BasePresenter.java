// Stand-in for the clean-MVP library's presenter: holds the attached UI (or the subclass's null object when
// none is attached) and is registered on EventBus while attached, so onEvent/onEventMainThread receive events.
package com.weltetia.cleanmvp.presenter;

import android.content.Intent;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

public abstract class BasePresenter<UI extends IBaseUI> {
    private IBaseUI ui;
    private IBaseUI nullObject;
    private boolean isShow;

    /** The UI every call goes to while no real UI is attached. */
    protected abstract IBaseUI createNullObject();

    @SuppressWarnings("unchecked")
    public UI getUI() {
        if (ui != null) {
            return (UI) ui;
        }
        if (nullObject == null) {
            nullObject = createNullObject();
        }
        return (UI) nullObject;
    }

    /** Whether the page is in the foreground (set by the page in onResume/onPause). */
    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void attachUI(IBaseUI baseUI) {
        if (baseUI == null || baseUI == ui) {
            return;
        }
        ui = baseUI;
        onAttach(baseUI);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detachUI(IBaseUI baseUI) {
        if (baseUI == null || baseUI != ui) {
            return;
        }
        onDetach(baseUI);
        ui = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void onAttach(IBaseUI baseUI) {
    }

    protected void onDetach(IBaseUI baseUI) {
    }

    /** Reads the page's start parameters; true when they were usable. */
    public boolean handleIntent(Intent intent) {
        return intent != null;
    }

    public void suspend() {
        onSuspend();
    }

    protected void onSuspend() {
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread(BaseEvent event) {
    }
}
