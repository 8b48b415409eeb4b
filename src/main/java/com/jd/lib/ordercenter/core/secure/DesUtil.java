package com.jd.lib.ordercenter.core.secure;

/**
 * DES 加密（同平台 DesUtil：DES/ECB/PKCS5Padding，Base64 输出）；密钥由调用方给出
 */
public class DesUtil extends com.weltetia.jdsdk.secure.DesUtil {
}
