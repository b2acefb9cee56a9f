package com.lorvarel.widget.view.layout.wheelview;

/**
 * Wheel scrollstatus listener interface.
 * <p>The onScrollingStarted() method is called when the wheel starts scrolling.
 * <p>The onScrollingFinished() method is called when the wheel finishes scrolling.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
