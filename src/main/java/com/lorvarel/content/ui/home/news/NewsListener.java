/*
 * Callbacks through which NewsHolder hands deletes, comments and praises to its owner, keyed by
 * list position.
 */
package com.lorvarel.content.ui.home.news;

public interface NewsListener {

    void delete(int position, String id, @DeleteType int type, String pId);

    void comment(int position,CommentConfig mCommentConfig);

    void good(int position, String id);

}
