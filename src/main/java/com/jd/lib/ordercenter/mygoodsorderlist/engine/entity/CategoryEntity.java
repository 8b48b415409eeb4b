/*
 * An id and text pair; the text-only constructor leaves id null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

public class CategoryEntity {

    public String id;
    public String text;

    public CategoryEntity(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public CategoryEntity(String text) {
        this.text = text;
    }

}
