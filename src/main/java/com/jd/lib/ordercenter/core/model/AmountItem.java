/*
 * Extends the label/value price row with a tap type, a link target and two tracking strings.
 */
package com.jd.lib.ordercenter.core.model;

public class AmountItem extends PriceEntity {

    public static final int TYPE_GONE = 1;
    public static final int TYPE_DIALOG = 2;
    public static final int TYPE_TO_WEB = 3;

    /**
     * Defaults type to TYPE_GONE; the four-argument form stores whatever int it is given,
     * unchecked against the three constants.
     */
    public AmountItem() {
        type = TYPE_GONE;
    }

    public AmountItem(String label, String value, int type, String url) {
        super(label, value);
        this.type = type;
        this.url = url;
    }

    public int type;
    public String url;

    public String clickPoint;
    public String param;
}
