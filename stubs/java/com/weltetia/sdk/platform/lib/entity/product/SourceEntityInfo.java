// Stand-in for the platform library's source bean: where a buy-again came from (source name and value).
package com.weltetia.sdk.platform.lib.entity.product;

import java.io.Serializable;

public class SourceEntityInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String sourceType;
    private final String sourceValue;

    public SourceEntityInfo(String sourceType, String sourceValue) {
        this.sourceType = sourceType;
        this.sourceValue = sourceValue;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceValue() {
        return sourceValue;
    }
}
