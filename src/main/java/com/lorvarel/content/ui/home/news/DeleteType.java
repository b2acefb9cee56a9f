/*
 * IntDef-checked constants naming what a NewsListener.delete call removes: the news, a praise or a
 * comment.
 */
package com.lorvarel.content.ui.home.news;

import android.support.annotation.IntDef;

@IntDef({DeleteType.DELETE_NEWS, DeleteType.DELETE_GOOD, DeleteType.DELETE_COMMENT})
public @interface DeleteType {
    int DELETE_NEWS = 1;
    int DELETE_GOOD = 2;
    int DELETE_COMMENT = 3;
}
