package com.jd.lib.ordercenter.core.model;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

import java.io.Serializable;

/**
 * 确认收货前的风控校验结果（只看结果码）
 */
public class CheckUser extends NetworkResult implements Serializable {
}
