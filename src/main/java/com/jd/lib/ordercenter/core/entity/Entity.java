/*
 * Base of request params and also a NetworkResult; it carries the activity that BaseRequest.send
 * attaches to the presenter.
 */
package com.jd.lib.ordercenter.core.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.weltetia.common.BaseActivity;

/**
 * Root of every request parameter: it carries the activity whose HttpGroup sends the request.
 * It is a NetworkResult because the same beans (BaseEntity) also serve as parsed answers.
 */
public class Entity extends NetworkResult {
    /**
     * transient keeps it out of Java serialization, and the JSONField flags keep fastjson from
     * writing or reading it.
     */
    private transient BaseActivity activity;

    @JSONField(serialize = false, deserialize = false)
    public BaseActivity getActivity() {
        return activity;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Names a sensitive field: the value is sent under the returned key, and the request turns on
     * sensitive-param encryption (presenter.release()) for it.
     */
    public String setUpEncFiled(String key) {
        // Returns the key unchanged.
        return key;
    }
}
