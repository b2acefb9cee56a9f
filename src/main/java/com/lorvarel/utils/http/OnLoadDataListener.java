package com.lorvarel.utils.http;

/**
 * Every callback carries the service name, so one listener can serve several interfaces.
 */
public interface OnLoadDataListener {
     /**
     * 加载开始显示加载框。
     *
     * @param service   接口名。
     * @param values    参数。
     */
    void onLoading(String service, Object... values);
    /**
     * 接口加载成功。
     *
     * @param service   接口名。
     * @param values    参数。
     */
    void onSucceed(String service, Object... values);

    /**
     * 接口加载失败。
     *
     * @param service  接口名。
     * @param reason   失败原因。
     */
    void onFailed(String service, String reason);

     /**
     * 显示提示。
     *
     * @param content   提示内容。
     */
    void show(String content);

    /**
     * 关闭提示。
     */
    void dismiss();
}
