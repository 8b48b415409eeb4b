// Stand-in for the platform's activity contract, implemented by BaseActivity.
package com.weltetia.common.frame;

import android.support.v4.app.FragmentActivity;

public interface IMyActivity {
    FragmentActivity getThisActivity();
}
