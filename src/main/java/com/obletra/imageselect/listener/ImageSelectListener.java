package com.obletra.imageselect.listener;

/**
 * Told of every change of the selection: +1 when an image is picked, -1 when one is dropped.
 */
public interface ImageSelectListener {

    void add(int i);
}
