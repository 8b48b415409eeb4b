// Stand-in for the platform's AAC base activity: onCreate builds the view model and navigator through the
// subclass's createViewModel()/createNavigator() and sets the createLayout() content; getViewModel(Class)
// fetches a view model scoped to this activity from android.arch ViewModelProviders.
package com.weltetia.sdk.aac.ui;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.widget.Toast;

import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

public abstract class JDLifecycleBaseActivity<VM extends BaseViewModel, N extends BaseNavigator> extends BaseActivity {
    private VM viewModel;
    private N navigator;

    public abstract BaseViewModel createViewModel();

    protected abstract BaseNavigator createNavigator();

    /** The content layout; 0 leaves the content to the subclass. */
    protected int createLayout() {
        return 0;
    }

    public boolean isRetain() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (VM) createViewModel();
        navigator = (N) createNavigator();
        int layout = createLayout();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return ViewModelProviders.of(this).get(modelClass);
    }

    public N getNavigator() {
        return navigator;
    }

    public void showToast(String message) {
        if (message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
