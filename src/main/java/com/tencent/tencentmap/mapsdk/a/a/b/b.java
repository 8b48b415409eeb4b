/*
 * Base for overlay animations. It keeps the overlay, a duration and an AnimatorSet created empty
 * here, which subclasses fill through e(). a() starts the set, b() cancels it, and a(listener)
 * attaches a listener to it.
 */
package com.tencent.tencentmap.mapsdk.a.a.b;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.tencent.mapsdk.raster.model.IOverlay;

public abstract class b {
    private IOverlay a;
    private long b_3;
    private AnimatorSet c;

    protected b(IOverlay overlay, long duration) {
        this.a = overlay;
        this.b_3 = duration;
        this.c = new AnimatorSet();
    }

    public void a() {
        this.c.start();
    }

    public final void a(Animator.AnimatorListener listener) {
        this.c.addListener(listener);
    }

    public void b() {
        this.c.cancel();
    }

    public final long c() {
        return this.b_3;
    }

    public final IOverlay d() {
        return this.a;
    }

    protected final AnimatorSet e() {
        return this.c;
    }
}
