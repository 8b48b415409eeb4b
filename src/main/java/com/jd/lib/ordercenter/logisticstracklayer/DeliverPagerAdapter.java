/*
 * Supplies the fragments for a pager of delivery pages from a DeliverFragmentPageItems list. Each
 * page item builds its own fragment and supplies the arguments for it. Every fragment created with
 * a non-empty "orderId" argument is remembered by a weak reference, so callers can reach the live
 * page for an order through getFragmentByOrderId. Once clearFragments() runs, fragments are no
 * longer recorded or found.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFragmentPageItems;
import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFragmentPagerItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DeliverPagerAdapter extends FragmentStatePagerAdapter {

    private final DeliverFragmentPageItems floors;
    private HashMap<String, WeakReference<Fragment>> fragmentsByOrderId;

    public DeliverPagerAdapter(FragmentManager fm, DeliverFragmentPageItems floors) {
        super(fm);
        this.floors = floors;
        fragmentsByOrderId = new HashMap<>();
    }

    @Override
    public int getCount() {
        return floors == null ? 0 : floors.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager position is mapped through LoopViewPager.toRealPosition and then reduced
        // modulo the list size, so the index always falls inside floors.
        int realPosition = LoopViewPager.toRealPosition(position, getCount()) % floors.size();
        Fragment fragment = getFloorItem(realPosition).instantiate(floors.getContext(), realPosition);
        Bundle args = getFloorItem(realPosition).getArgs();
        if (args != null) {
            fragment.setArguments(args);
            String orderId = args.getString("orderId");
            // A later fragment for the same order id replaces the earlier reference.
            if (!TextUtils.isEmpty(orderId) && fragmentsByOrderId != null) {
                fragmentsByOrderId.put(orderId, new WeakReference<>(fragment));
            }
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages through
        // getItem.
        return POSITION_NONE;
    }

    public Fragment getFragmentByOrderId(String orderId) {
        if (fragmentsByOrderId != null) {
            // Returns null for an unknown order, for a fragment that has been garbage-collected,
            // and for any lookup after clearFragments.
            WeakReference<Fragment> ref = fragmentsByOrderId.get(orderId);
            if (ref != null) {
                return ref.get();
            }
        }
        return null;
    }

    public void clearFragments() {
        if (fragmentsByOrderId != null) {
            fragmentsByOrderId.clear();
            // With the map nulled, getItem skips recording and every later lookup returns null for
            // the life of this adapter.
            fragmentsByOrderId = null;
        }
    }

    private DeliverFragmentPagerItem getFloorItem(int position) {
        return (DeliverFragmentPagerItem) floors.get(position);
    }
}
