/*
 * Draws bounded random integers from one shared Random.
 */
package com.jd.lib.ordercenter.core.util;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /** [min, max) 中的随机整数；max 不大于 min 时为 min */
    public static int nextInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        // Example: nextInt(3, 7) is 3 + nextInt(4), giving 3 to 6; nextInt(5, 5) returns 5.
        return min + RANDOM.nextInt(max - min);
    }
}
