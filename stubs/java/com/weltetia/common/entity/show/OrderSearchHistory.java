// Stand-in for the platform's search-history row: one searched word and when it was searched.
package com.weltetia.common.entity.show;

public class OrderSearchHistory {
    private final String word;
    private final long time;

    public OrderSearchHistory(String word, long time) {
        this.word = word;
        this.time = time;
    }

    public String getWord() {
        return word;
    }

    public long getTime() {
        return time;
    }
}
