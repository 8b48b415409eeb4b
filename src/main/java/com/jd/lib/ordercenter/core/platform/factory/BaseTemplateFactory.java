/*
 * Holds a subclass-filled map from floor mId to template class and builds a template from floor
 * JSON through BaseFloorParser.parseTemplate.
 */
package com.jd.lib.ordercenter.core.platform.factory;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.creator.BaseFloorParser;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 模板工厂：楼层 JSON 的 mId 对应的模板类，创建时注册
 */
public abstract class BaseTemplateFactory<T extends BaseTemplateEntity> {

    protected Map<String, Class<? extends T>> templateClasses = new HashMap<>();

    /**
     * registerTemplates runs here, before subclass fields are initialized, so it can rely only on
     * templateClasses.
     */
    public BaseTemplateFactory() {
        registerTemplates();
    }

    public abstract void registerTemplates();

    /** 未注册的 mId 或解析失败为 null */
    public T createTemplate(JDJSONObject floor) {
        return BaseFloorParser.parseTemplate(templateClasses, floor);
    }
}
