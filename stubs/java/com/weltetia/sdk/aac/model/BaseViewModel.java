// Stand-in for the platform's AAC view model (android.arch ViewModel) keyed by a context id; onDestroy()
// runs when the view model is cleared.
package com.weltetia.sdk.aac.model;

import android.arch.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    protected String contextId;

    public BaseViewModel(String contextId) {
        this.contextId = contextId;
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
    }
}
