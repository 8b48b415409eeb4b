/*
 * Holds a Mercator point, with x in b and y in c, read back through a() and b(). equals matches
 * only another a whose two coordinates are exactly equal.
 */
package com.tencent.tencentmap.mapsdk.a.a.a;

/**
 * 墨卡托点
 *
 */
public final class a {
    // 墨卡托投影下赤道半周长
    public static double a = 20037508.34;
    double b;
    double c;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof a)) {
            return false;
        } else {
            return b == ((a) o).b && c == ((a) o).c;
        }
    }

    public a(double x, double y) {
        this.b = x;
        this.c = y;
    }

    public final double a() {
        return b;
    }

    public final double b() {
        return c;
    }
}
