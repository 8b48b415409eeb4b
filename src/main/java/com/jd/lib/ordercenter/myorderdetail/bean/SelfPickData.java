/*
 * Serializable holder for a list of self-pick sites.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelfPickData implements Serializable {
    public ArrayList<SelfPick> selfPickSites;
}
