// Stand-in for the platform's copy of SmartTabLayout's utils FragmentPagerItems: the list of pages of a
// FragmentPagerItemAdapter, with the Context the fragments are made in.
package com.weltetia.common.model.smarttablayout.utils;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
