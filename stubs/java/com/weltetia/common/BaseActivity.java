// Stand-in for the platform's base activity: page id and params for tracking, status-bar flags read in
// onCreate, a back button helper, start-activity calls that swallow a missing target, soft-input hiding.
package com.weltetia.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

public class BaseActivity extends CompactBaseActivity implements IMyActivity {
    private static final String TAG = "BaseActivity";

    /** Set before super.onCreate: draws the page under a transparent status bar. */
    public boolean statusBarTransparentEnable;
    /** Set before super.onCreate: the page tints the status bar itself. */
    public boolean statusBarTintEnable;
    /** Whether the base page view is reported for this page. */
    protected boolean isUseBasePV = true;
    protected String page_id = "";
    protected String shop_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarTransparentEnable && Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ActivityNumController.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityNumController.remove(this);
        super.onDestroy();
    }

    public boolean isStatusBarTintEnable() {
        return statusBarTintEnable;
    }

    public void setPageId(String pageId) {
        this.page_id = pageId;
    }

    /** The page's tracking parameter; pages override it. */
    public String getPageParam() {
        return "";
    }

    public String getParamsString() {
        return getPageParam();
    }

    public void setTitleBack(ImageView back) {
        if (back == null) {
            return;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void startActivityNoException(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "startActivity failed: " + e);
        }
    }

    public void startActivityForResultNoException(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.w(TAG, "startActivityForResult failed: " + e);
        }
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
