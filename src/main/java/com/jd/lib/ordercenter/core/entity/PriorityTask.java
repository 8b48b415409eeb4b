/*
 * Abstract task that sorts by an int priority and processes a result of some NetworkResult
 * subtype.
 */
package com.jd.lib.ordercenter.core.entity;

import android.support.annotation.NonNull;

public abstract class PriorityTask<Entity extends NetworkResult> implements Comparable {
    private int priority;

    @Override
    public int compareTo(@NonNull Object another) {
        // Comparing with anything that is not a PriorityTask throws ClassCastException at this
        // cast.
        PriorityTask task = (PriorityTask) another;
        // Sorts in ascending order: priorities 1 and 5 give -4, so the task with priority 1 comes
        // first.
        return priority - task.priority;
    }

    public abstract void process(Entity result);
}
