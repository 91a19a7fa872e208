package org.welnovel.messenger.fingerprint;

import java.security.Signature;

/**
 * 用于处理指纹校验的所有回调
 *
 */
public interface FingerprintCallback {

    /**
     * 指纹认证成功时回调
     *
     * @param signature 已通过指纹验证的签名对象，其私钥存放在AndroidKeyStore中
     */
    void onSucceeded(Signature signature);

    /**
     * 当指纹识别出错时回调，包含一个编码
     *
     * @param code 错误代码
     */
    void onError(int code);

    /**
     * 当指纹识别需要提示时回调
     *
     * @param msg 提示信息
     */
    void onHelp(String msg);

    /**
     * 用户在对话框中选择其他验证方式时回调
     */
    void onFallback();

    /**
     * 用户取消或对话框关闭时回调
     */
    void onCancel();

    /**
     * 当指纹不匹配时回调
     */
    void onFailed();
}
