package com.obletra.imageselect.listener;

/**
 * Result of an image scan. Both methods are called on the scanning thread.
 */
public interface ImageLoadListener {

    void onSuccess();

    void onFail(String msg);
}
