/*
 * Receives the newly selected text and the previous one, which may be null.
 */
package com.lorvarel.widget.view.layout.side;

public interface SideCallBack {
    void onCurrentPositionChanged(String newText,String oldText);
}
