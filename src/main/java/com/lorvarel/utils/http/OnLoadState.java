/*
 * Load state codes with their callbacks; LOGINOUT shares the value 555 with
 * HttpConstants.RESULT_LOGIN_OUT.
 */
package com.lorvarel.utils.http;

public interface OnLoadState {
    int FAILED = -1;
    int LOADING = 0;
    int SUCCESS = 1;
    int LOGINOUT = HttpConstants.RESULT_LOGIN_OUT;

    void onLoading(Object o);

    void onSucceed(Object o);

    void onFailed(String o);

    void onLoginOut(String o);
}
