/*
 * Holds a category's id and display text; the text-only constructor leaves id null.
 */
package com.jd.lib.ordercenter.core.model;

public class CategoryEntity {
    public CategoryEntity(String id, String text) {
        this.id = id;
        this.text = text;
    }
    public CategoryEntity(String text){
        this.text = text;
    }
    public String id;
    public String text;
}
