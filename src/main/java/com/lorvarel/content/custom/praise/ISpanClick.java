/*
 * Declares a callback that receives an int position when a span is clicked.
 */
package com.lorvarel.content.custom.praise;

public interface ISpanClick {

    void onClick(int position);
}
