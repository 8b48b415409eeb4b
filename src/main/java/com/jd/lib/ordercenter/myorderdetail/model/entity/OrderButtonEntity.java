package com.jd.lib.ordercenter.myOrderDetail.model.entity;

/**
 * Plain holder. showLabelId defaults to 0 until assigned.
 */
public class OrderButtonEntity {

	/**
	 * 是否可以点击
	 */
	public boolean canClick;

	public String showLabel;

	public int showLabelId;
}
