/*
 * Holds a name and an alias as a plain bean with a getter and setter for each, on top of
 * BaseEntity.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 键值对
 */
public final class NamePairInfo extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    private String alias;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
