/*
 * Serializable label/value pair used as a price row; the empty constructor leaves both fields
 * null.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

public class PriceEntity implements Serializable {

    public PriceEntity() {
    }

    public PriceEntity(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String label;
    public String value;
}
