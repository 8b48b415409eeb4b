package com.jd.lib.ordercenter.core.encrypt;

/**
 * 解密服务端的 enc 字段为指定类型的对象
 */
public interface IEncrypt {
    <T> T decrypt(String enc, Class<T> type);
}
