/*
 * Carries one history response: a code, a count and the list of barrages.
 */
package com.jd.lib.ordercenter.barragehistory.bean;

import java.util.ArrayList;

public class BarrageResult {
    public int code;
    public int count;
    public ArrayList<Barrage> historyList;
}
