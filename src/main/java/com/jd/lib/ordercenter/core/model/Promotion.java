/*
 * Holds one promotion's text, which defaults to an empty string.
 */
package com.jd.lib.ordercenter.core.model;

public class Promotion {
    public String text = "";
}
