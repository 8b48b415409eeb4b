/*
 * Fragment pager adapter over the given pages. Its finishUpdate sends any exception from the base
 * implementation to the crash reporter instead of letting it propagate.
 */
package com.jd.lib.ordercenter.core.ui;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItemAdapter;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItems;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

public final class SafeFragmentPagerAdapter extends FragmentPagerItemAdapter {
    public SafeFragmentPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // The exception is not rethrown, so the caller sees a normal return.
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }
}
