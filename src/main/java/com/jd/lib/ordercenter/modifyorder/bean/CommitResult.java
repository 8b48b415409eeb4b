/*
 * Outcome of a submit: whether it succeeded, plus a text.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 提交结果
 */
public class CommitResult {
    public boolean isCommitSuccess;
    public String text;
}
