package com.jd.lib.ordercenter.core.model;

import com.jd.framework.json.JDJSONObject;

/**
 * Plain holder. showLabelId defaults to 0 until assigned.
 */
public class OrderButtonEntity extends OrderOptButton {

	// showLabel, showLabelId, url, opType, canClick（是否可以点击）: OrderOptButton

	/** 按钮状态 */
	public int state;

	/** 点击/曝光埋点 */
	public FloorMta btnEvent;

	/** 业务参数（详情页按钮为 JSON 对象，遮蔽列表按钮的 ButtonBizInfo） */
	public JDJSONObject businessMap;

	public String getStringFromBusinessMap(String key) {
		return businessMap == null ? "" : businessMap.optString(key);
	}
}
