/*
 * The single hook through which a BaseAction delivers its finished entity, once per answer.
 */
package com.jd.lib.ordercenter.core.network;

/**
 * Receives an action's entity: result code 3 when it was parsed from the answer, 4 otherwise.
 */
public interface CommandCallBack<E> {
    void executeCommand(E entity);
}
