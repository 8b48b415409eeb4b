/*
 * Update listener for one route segment. It moves the owner's marker linearly in Mercator space
 * from a_3 to b_3, using index c into the owner's distance array.
 */
package com.tencent.tencentmap.mapsdk.a.a.b;

import android.animation.ValueAnimator;

import com.tencent.mapsdk.raster.model.Marker;

final class c implements ValueAnimator.AnimatorUpdateListener {
    final com.tencent.tencentmap.mapsdk.a.a.a.a a_3, b_3;
    final a d;
    final int c;

    c(a owner, com.tencent.tencentmap.mapsdk.a.a.a.a from, com.tencent.tencentmap.mapsdk.a.a.a.a to, int index) {
        this.d = owner;
        this.a_3 = from;
        this.b_3 = to;
        this.c = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Equal endpoints have a zero-length segment, so returning here avoids dividing by it.
        if (a_3.equals(b_3)) {
            return;
        }
        // f runs from 0 to d.b_4[c], and f divided by it is the fraction. For example, 50 of 200
        // puts the marker a quarter of the way along.
        double f = Double.parseDouble(String.valueOf(animator.getAnimatedValue()));
        double updateX = a_3.a() + f * (b_3.a() - a_3.a()) / d.b_4[c];
        double updateY = a_3.b() + f * (b_3.b() - a_3.b()) / d.b_4[c];
        ((Marker) this.d.d()).setPosition(com.tencent.tencentmap.mapsdk.a.a.a.b.a(new com.tencent.tencentmap.mapsdk.a.a.a.a(updateX, updateY)));
    }
}
