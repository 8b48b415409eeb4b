// Stand-in for the platform's SourceEntity: where a product jump or cart add came from (source name and value).
package com.weltetia.common.entity;

import java.io.Serializable;

public class SourceEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sourceType;
    private String sourceValue;

    public SourceEntity(String sourceType, String sourceValue) {
        this.sourceType = sourceType;
        this.sourceValue = sourceValue;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    @Override
    public String toString() {
        return sourceType + "_" + sourceValue;
    }
}
