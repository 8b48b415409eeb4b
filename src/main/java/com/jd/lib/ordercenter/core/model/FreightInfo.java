/*
 * Freight breakdown: a title, tip text and link, and label/value rows that can each carry nested
 * price rows.
 */
package com.jd.lib.ordercenter.core.model;

import java.util.List;

public class FreightInfo {

    public String title;
    public String tips;
    public String tipUrl;
    public List<FreightDetail> list;

    public static class FreightDetail {
        /**
         * Label and value start empty, not null.
         */
        public String label = "";
        public String value = "";

        public List<PriceEntity> subList;
    }

}
