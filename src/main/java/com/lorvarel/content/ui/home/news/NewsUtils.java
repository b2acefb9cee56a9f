/*
 * Sends campus-wall delete, like and comment requests through three HttpRepository instances and
 * forwards each result to the receiver given for that kind. Each request method queues the
 * caller's list position in a per-kind list before calling setParams on the matching repository.
 * The matching Updatable later reads that repository, takes the oldest queued position and
 * delivers a map with "key" set to that position and "data" set to the result. Positions are
 * paired with results in first-in, first-out order, so the pairing holds only if results arrive in
 * the order the requests were made. Failures from all three kinds go to one shared failure
 * receiver.
 */
package com.lorvarel.content.ui.home.news;

import com.google.android.agera.Receiver;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.news.Good;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsUtils {
    private Receiver<Map<String, Object>> mCommentReceiver, mGoodReceiver, mNewsReceiver;
    private Receiver<Throwable> mFailedReceiver;
    private HttpRepository mCommentRepository, mGoodRepository, mNewsRepository;
    /**
     * Per-kind first-in, first-out queues of list positions. Each request adds one entry, and each
     * non-absent result removes at most one.
     */
    private List<Integer> mCommentPositionList, mGoodPositionList, mNewsPositionList;

    public NewsUtils(Receiver<Map<String, Object>> commentReceiver,
                     Receiver<Map<String, Object>> goodReceiver,
                     Receiver<Map<String, Object>> newsReceiver,
                     Receiver<Throwable> failedReceiver) {
        this.mCommentReceiver = commentReceiver;
        this.mGoodReceiver = goodReceiver;
        this.mNewsReceiver = newsReceiver;
        this.mFailedReceiver = failedReceiver;
        mCommentRepository = new HttpRepository(1, Comment.class);
        mGoodRepository = new HttpRepository(1, Good.class);
        mNewsRepository = new HttpRepository(-1, String.class);
        mCommentPositionList = new ArrayList<>();
        mGoodPositionList = new ArrayList<>();
        mNewsPositionList = new ArrayList<>();
        // Field initializers, including the three Updatable fields declared further down, run
        // before this constructor body, so the updatables are already non-null when they are
        // registered here.
        addUpdatable();
    }

    /**
     * 删除校园墙
     *
     * @param type     删除类型 1:删除墙 2:删除赞 3:删除评论
     */
    public void deleteWall(String id, int type, String pId, int position) {
        // One delete service serves all three kinds. The type decides which repository and which
        // position queue are used, and so which receiver gets the result. A type that matches no
        // case queues nothing and sends nothing.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("delType", type);
        params.put("pId", pId);
        // uid is the id of the teacher held by the application singleton.
        params.put("uid", MyApplication.getInstance().getTeacher().getId());

        switch (type) {

            case DeleteType.DELETE_NEWS:
                mNewsPositionList.add(position);
                mNewsRepository.setParams("CampusSpaceDeleteService", "1.0", params);
                break;
            case DeleteType.DELETE_GOOD:
                mGoodPositionList.add(position);
                mGoodRepository.setParams("CampusSpaceDeleteService", "1.0", params);
                break;
            case DeleteType.DELETE_COMMENT:
                mCommentPositionList.add(position);
                mCommentRepository.setParams("CampusSpaceDeleteService", "1.0", params);
                break;
        }
    }

    /**
     * Likes share the like queue and repository with DELETE_GOOD deletions, so likes and like
     * deletions are paired with results in one combined order.
     */
    public void good(String id, int position) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("fromId", MyApplication.getInstance().getTeacher().getId());
        mGoodPositionList.add(position);
        mGoodRepository.setParams("CampusSpacePraiseService", "1.0", params);
    }

    /**
     * The request id is the comment's pId. The comment queue is shared with DELETE_COMMENT
     * deletions.
     */
    public void sendComment(Comment comment, int position) {
        RequestParams params = new RequestParams();
        params.put("id", comment.getpId());
        params.put("fromId", comment.getFromId());
        params.put("toId", comment.getToId());
        params.put("comment", comment.getComment());
        mCommentPositionList.add(position);
        mCommentRepository.setParams("CampusSpaceCommentService", "1.0", params);
    }

    /**
     * The constructor already calls this once. Call it again only after removeUpdatable to
     * reattach.
     */
    public void addUpdatable() {
        mCommentRepository.addUpdatable(mCommentUpdatable);
        mGoodRepository.addUpdatable(mGoodUpdatable);
        mNewsRepository.addUpdatable(mNewsUpdatable);
    }

    /**
     * Detaches all three updatables, so later repository results no longer reach the receivers or
     * the failure receiver.
     */
    public void removeUpdatable() {
        mCommentRepository.removeUpdatable(mCommentUpdatable);
        mGoodRepository.removeUpdatable(mGoodUpdatable);
        mNewsRepository.removeUpdatable(mNewsUpdatable);
    }

    /**
     * An absent result means nothing has arrived yet, so the queue is left untouched. A success
     * with an empty queue is dropped without calling the receiver. A failure discards the oldest
     * position so later results stay aligned, and it reaches the failure receiver even when the
     * queue is empty.
     */
    private Updatable mCommentUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> result = mCommentRepository.get();
            if (result.isAbsent()) {
                return;
            }

            if (result.succeeded()) {
                if (StringUtils.size(mCommentPositionList) > 0) {
                    Map<String, Object> map = new HashMap<>();
                    // remove(0) takes the oldest position. For example, if positions 3 and then 7
                    // are queued, the first result is delivered with key 3 and the next with key
                    // 7.
                    map.put("key", mCommentPositionList.remove(0));
                    map.put("data", result.get());
                    mCommentReceiver.accept(map);
                }
            } else {
                if (StringUtils.size(mCommentPositionList) > 0) {
                    mCommentPositionList.remove(0);
                }
                mFailedReceiver.accept(result.getFailure());
            }
        }
    };

    /**
     * Same flow as the comment updatable, covering both likes and like deletions.
     */
    private Updatable mGoodUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> result = mGoodRepository.get();
            if (result.isAbsent()) {
                return;
            }

            if (result.succeeded()) {
                if (StringUtils.size(mGoodPositionList) > 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", mGoodPositionList.remove(0));
                    map.put("data", result.get());
                    mGoodReceiver.accept(map);
                }
            } else {
                if (StringUtils.size(mGoodPositionList) > 0) {
                    mGoodPositionList.remove(0);
                }
                mFailedReceiver.accept(result.getFailure());
            }
        }
    };

    /**
     * Same flow for wall deletions, with results delivered to the news receiver.
     */
    private Updatable mNewsUpdatable = new Updatable() {
        @Override
        public void update() {
            Result<Object> result = mNewsRepository.get();
            if (result.isAbsent()) {
                return;
            }

            if (result.succeeded()) {
                if (StringUtils.size(mNewsPositionList) > 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", mNewsPositionList.remove(0));
                    map.put("data", result.get());
                    mNewsReceiver.accept(map);
                }
            } else {
                if (StringUtils.size(mNewsPositionList) > 0) {
                    mNewsPositionList.remove(0);
                }
                mFailedReceiver.accept(result.getFailure());
            }
        }
    };
}
