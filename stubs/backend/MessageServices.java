package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the school back end's messages and notices: the message centre, class notices (to classes) and
 * school notices (to teachers, shown once the holder of 通知审核 has passed them: a flowType 4 flow in table
 * "flows"), their comments and the comment inbox, who read a notice, the parent-education notices and the
 * dynamic feed (table "feed") that the other areas append to. Notices live in table "notices": kind 班级通知 with
 * classIds or 学校通知 with teacherIds, readBy (teacher ids) and comments (CommentBean records).
 */
final class MessageServices {

    private static final String CLASS_NOTICE = "班级通知";
    private static final String SCHOOL_NOTICE = "学校通知";
    private static final String AUDITOR = "通知审核";

    private MessageServices() {
    }

    static void register(BackendServer server) {
        server.register("GetAllMessageService", false, MessageServices::messageCentre);
        server.register("ReceiveSchoolTipService", false, MessageServices::publish);
        server.register("GetNoticeListByTypeService", false, MessageServices::sentList);
        server.register("DeleteNoticeByIdService", false, MessageServices::deleteSent);
        server.register("GetNoticeDetailsByIdService", false, MessageServices::sentDetail);
        server.register("BanJiNoticeService", false, call -> beans(call, call.page(received(call, CLASS_NOTICE), "createAt")));
        server.register("BanJiNoticeGetByIdService", false, call -> bean(call.store(), read(call, CLASS_NOTICE), call.me));
        server.register("BanJiNoticeDeleteService", false, MessageServices::deleteClassNoticeOrComment);
        server.register("BanJiNoticeCommentService", false, MessageServices::comment);
        server.register("GetNoticeCommentByIdService", false, call -> comments(notice(call, CLASS_NOTICE)));
        server.register("GetAllCommentListService", false, MessageServices::commentInbox);
        server.register("SchoolTipService", false, call -> beans(call, call.page(received(call, SCHOOL_NOTICE), "createAt")));
        server.register("GetSchoolTipByIdService", false, call -> bean(call.store(), read(call, SCHOOL_NOTICE), call.me));
        server.register("ParentEducationNoticeService", false,
                call -> copies(call.page(call.store().table("educationNotices"), "createAt")));
        server.register("EducateNoticeByIdService", false, MessageServices::educationNotice);
        server.register("SchoolDynamicNoticeService", false, MessageServices::dynamics);
        server.register("GetRecipientGroupService", false, MessageServices::recipientGroups);
    }

    /** One row per category: school (1), class (8), education (11) notices, comments (9), dynamics (14). */
    private static Object messageCentre(BackendServer.Call call) {
        SchoolStore store = call.store();
        String me = id(call.me);
        JsonArray rows = new JsonArray();
        rows.add(row(store, 1, SCHOOL_NOTICE, received(call, SCHOOL_NOTICE), unread(call, SCHOOL_NOTICE)));
        rows.add(row(store, 8, CLASS_NOTICE, received(call, CLASS_NOTICE), unread(call, CLASS_NOTICE)));
        rows.add(row(store, 11, "家庭教育", new ArrayList<>(store.table("educationNotices")), 0));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : inbox(call)) {
            JsonObject item = new JsonObject();
            item.add("title", c.get("comment"));
            item.add("createAt", c.get("time"));
            comments.add(item);
        }
        rows.add(row(store, 9, "评论回复", comments, 0));
        List<JsonObject> feed = new ArrayList<>();
        int fresh = 0;
        for (JsonObject d : store.table("feed")) {
            if (me.equals(d.get("ownerId").getAsString())) {
                feed.add(d);
                fresh += d.get("hasNew").getAsInt();
            }
        }
        rows.add(row(store, 14, "动态", feed, fresh));
        return rows;
    }

    /** A BasicMessageCenter row whose item is the newest record (by createAt) of the category. */
    private static JsonObject row(SchoolStore store, int type, String title, List<JsonObject> records, int hasNew) {
        JsonObject row = new JsonObject();
        row.addProperty("id", "msg" + type);
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.add("schoolId", store.school.get("id"));
        row.addProperty("hasNew", hasNew);
        JsonArray items = new JsonArray();
        JsonObject newest = null;
        for (JsonObject r : records) {
            if (newest == null || r.get("createAt").getAsLong() > newest.get("createAt").getAsLong()) {
                newest = r;
            }
        }
        if (newest != null) {
            items.add(SchoolStore.copy(newest, "id", "title"));
            row.add("createAt", newest.get("createAt"));
        }
        row.add("itemList", items);
        return row;
    }

    /**
     * title, content, type 班级通知 with ids = class ids, or 学校通知 with ids = teacher ids (a 一般通知: the
     * publisher sends no kind of school notice); the uploaded files are its photos. A school notice waits for
     * the holder of 通知审核.
     */
    private static Object publish(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        String kind = call.text("type");
        if (!CLASS_NOTICE.equals(kind) && !SCHOOL_NOTICE.equals(kind)) {
            throw new BackendServer.Failure("通知类型错误");
        }
        if (call.text("title").isEmpty()) {
            throw new BackendServer.Failure("请输入通知标题");
        }
        if (call.text("content").isEmpty()) {
            throw new BackendServer.Failure("请输入通知内容");
        }
        JsonArray ids = new JsonArray();
        for (String id : call.text("ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (SchoolStore.find(CLASS_NOTICE.equals(kind) ? store.classes : store.teachers, "id", id.trim()) == null) {
                throw new BackendServer.Failure("收件人不存在: " + id.trim());
            }
            ids.add(id.trim());
        }
        if (ids.size() == 0) {
            throw new BackendServer.Failure("请选择收件人");
        }
        JsonObject auditor = null;
        if (SCHOOL_NOTICE.equals(kind)) {
            for (JsonObject t : store.teachers) {
                if (auditor == null && SchoolStore.contains(t.getAsJsonArray("authorities"), AUDITOR)) {
                    auditor = t;
                }
            }
            if (auditor == null) {
                throw new BackendServer.Failure("学校未设置通知审核人");
            }
        }
        long now = System.currentTimeMillis();
        JsonObject n = new JsonObject();
        n.addProperty("id", store.newId("n"));
        n.addProperty("kind", kind);
        n.addProperty("title", call.text("title"));
        n.addProperty("content", call.text("content"));
        n.add("senderId", call.me.get("id"));
        n.add("sender", call.me.get("name"));
        n.addProperty("createAt", now);
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        n.add("photos", photos);
        n.add(CLASS_NOTICE.equals(kind) ? "classIds" : "teacherIds", ids);
        n.add("readBy", new JsonArray());
        n.add("comments", new JsonArray());
        if (auditor != null) {
            n.addProperty("type", "一般通知");
            n.addProperty("auditState", "未审批");
            JsonObject flow = new JsonObject();
            flow.addProperty("id", store.newId("flow"));
            flow.add("userId", call.me.get("id"));
            flow.add("userName", call.me.get("name"));
            flow.addProperty("flowType", 4);
            flow.add("title", n.get("title"));
            flow.add("desc", n.get("content"));
            flow.addProperty("createAt", now);
            flow.addProperty("updateAt", now);
            flow.add("auditPersonId", auditor.get("id"));
            flow.add("auditPersonName", auditor.get("name"));
            flow.addProperty("currentState", "未审批");
            flow.add("noticeId", n.get("id"));
            store.table("flows").add(flow);
        }
        store.table("notices").add(n);
        return null;
    }

    /** The notices I sent of the kind (type 学校通知 or 班级通知), newest first, with read counts. */
    private static Object sentList(BackendServer.Call call) throws BackendServer.Failure {
        String kind = call.text("type");
        if (!CLASS_NOTICE.equals(kind) && !SCHOOL_NOTICE.equals(kind)) {
            throw new BackendServer.Failure("通知类型错误");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : call.store().table("notices")) {
            if (kind.equals(n.get("kind").getAsString()) && id(call.me).equals(n.get("senderId").getAsString())) {
                mine.add(n);
            }
        }
        return beans(call, call.page(mine, "createAt"));
    }

    /** Deletes a notice I sent (and the approval it may still wait for). */
    private static Object deleteSent(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject n = own(call);
        call.store().table("notices").remove(n);
        call.store().table("flows").removeIf(f -> f.has("noticeId") && f.get("noticeId").getAsString().equals(id(n))
                && "未审批".equals(f.get("currentState").getAsString()));
        return "删除成功";
    }

    /** A notice I sent or received, with recipientList [{id, name, status 已读/未读}]. */
    private static Object sentDetail(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject n = notice(call, null);
        if (!id(call.me).equals(n.get("senderId").getAsString()) && !recipients(call.store(), n).contains(call.me)) {
            throw new BackendServer.Failure("无权查看该通知");
        }
        JsonObject bean = bean(call.store(), n, call.me);
        JsonArray list = new JsonArray();
        for (JsonObject t : recipients(call.store(), n)) {
            JsonObject r = SchoolStore.copy(t, "id", "name");
            r.addProperty("status", SchoolStore.contains(n.getAsJsonArray("readBy"), id(t)) ? "已读" : "未读");
            list.add(r);
        }
        bean.add("recipientList", list);
        return bean;
    }

    /** delType 1: a class notice I sent (reply: that notice); 2: my comment pId on notice id (reply: the rest). */
    private static Object deleteClassNoticeOrComment(BackendServer.Call call) throws BackendServer.Failure {
        long delType = call.number("delType", 0);
        if (delType == 1) {
            JsonObject n = own(call);
            call.store().table("notices").remove(n);
            return bean(call.store(), n, call.me);
        } else if (delType == 2) {
            JsonObject n = notice(call, CLASS_NOTICE);
            JsonArray comments = n.getAsJsonArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (c.get("pId").getAsString().equals(call.text("pId"))) {
                    if (!id(call.me).equals(id(c.getAsJsonObject("fromUser")))) {
                        throw new BackendServer.Failure("只能删除自己的评论");
                    }
                    comments.remove(i);
                    return comments(n);
                }
            }
            throw new BackendServer.Failure("评论不存在或已删除");
        }
        throw new BackendServer.Failure("删除类型错误");
    }

    /** id (class notice), comment, optional toId (the user replied to): the notice's whole comment list. */
    private static Object comment(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        JsonObject n = notice(call, CLASS_NOTICE);
        if (call.text("comment").trim().isEmpty()) {
            throw new BackendServer.Failure("请输入回复内容");
        }
        JsonObject c = new JsonObject();
        String id = store.newId("cm");
        c.addProperty("id", id);
        c.addProperty("pId", id);
        c.add("fromUser", store.contact(call.me));
        c.addProperty("time", System.currentTimeMillis());
        c.addProperty("comment", call.text("comment"));
        if (!call.text("toId").isEmpty()) {
            JsonObject to = store.teacher(call.text("toId"));
            if (to == null) {
                throw new BackendServer.Failure("回复的用户不存在");
            }
            c.add("toUser", store.contact(to));
        }
        n.getAsJsonArray("comments").add(c);
        return comments(n);
    }

    /** Comments to me or on my class notices, not by me, newest first: {id: notice id, title "A回复B", itemList}. */
    private static Object commentInbox(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : inbox(call)) {
            JsonObject row = new JsonObject();
            row.add("id", c.get("noticeId"));
            row.addProperty("type", 9);
            row.addProperty("title", c.getAsJsonObject("fromUser").get("name").getAsString() + "回复" + c.get("toName").getAsString());
            JsonArray items = new JsonArray();
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("title", c.get("comment"));
            items.add(item);
            row.add("itemList", items);
            row.add("schoolId", call.store().school.get("id"));
            row.add("createAt", c.get("time"));
            row.addProperty("hasNew", 0);
            rows.add(row);
        }
        return copies(call.page(rows, "createAt"));
    }

    /** Copies of the comments addressed to me (or, without toUser, on my notices), with noticeId and toName. */
    private static List<JsonObject> inbox(BackendServer.Call call) {
        String me = id(call.me);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : call.store().table("notices")) {
            for (JsonElement e : n.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject to = c.has("toUser") ? c.getAsJsonObject("toUser") : null;
                boolean toMe = to != null ? me.equals(id(to)) : me.equals(n.get("senderId").getAsString());
                if (toMe && !me.equals(id(c.getAsJsonObject("fromUser")))) {
                    JsonObject copy = c.deepCopy();
                    copy.add("noticeId", n.get("id"));
                    copy.add("toName", to != null ? to.get("name") : n.get("sender"));
                    out.add(copy);
                }
            }
        }
        return out;
    }

    private static Object educationNotice(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject n = SchoolStore.find(call.store().table("educationNotices"), "id", call.text("id"));
        if (n == null) {
            throw new BackendServer.Failure("通知不存在或已删除");
        }
        return n.deepCopy();
    }

    /** My feed entries, newest first; once listed they are no longer new. */
    private static Object dynamics(BackendServer.Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : call.store().table("feed")) {
            if (id(call.me).equals(d.get("ownerId").getAsString())) {
                mine.add(d);
            }
        }
        List<JsonObject> page = call.page(mine, "createAt");
        JsonArray out = copies(page);
        for (JsonObject d : page) {
            d.addProperty("hasNew", 0);
        }
        return out;
    }

    /** The groups a school notice can go to: {type, list [{id, name}]}; a group id is what GetRecipientByGroupService takes. */
    private static Object recipientGroups(BackendServer.Call call) {
        JsonObject byDepartment = new JsonObject();
        byDepartment.addProperty("type", "部门");
        JsonArray list = new JsonArray();
        for (JsonObject d : call.store().departments) {
            list.add(SchoolStore.copy(d, "id", "name"));
        }
        byDepartment.add("list", list);
        JsonArray groups = new JsonArray();
        groups.add(byDepartment);
        return groups;
    }

    /** The notices of the kind that reach me: class notices of my classes, school notices to me once passed. */
    private static List<JsonObject> received(BackendServer.Call call, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : call.store().table("notices")) {
            if (kind.equals(n.get("kind").getAsString()) && visible(call.store(), n, call.me)) {
                out.add(n);
            }
        }
        return out;
    }

    private static int unread(BackendServer.Call call, String kind) {
        int count = 0;
        for (JsonObject n : received(call, kind)) {
            if (!SchoolStore.contains(n.getAsJsonArray("readBy"), id(call.me)) && !id(call.me).equals(n.get("senderId").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static boolean visible(SchoolStore store, JsonObject n, JsonObject me) {
        if (SCHOOL_NOTICE.equals(n.get("kind").getAsString())
                && n.has("auditState") && !"通过".equals(n.get("auditState").getAsString())) {
            return false;
        }
        return recipients(store, n).contains(me) || CLASS_NOTICE.equals(n.get("kind").getAsString())
                && id(me).equals(n.get("senderId").getAsString());
    }

    /** Class notice: the teachers of its classes but the sender; school notice: the teachers it names. */
    private static List<JsonObject> recipients(SchoolStore store, JsonObject n) {
        List<JsonObject> out = new ArrayList<>();
        boolean school = SCHOOL_NOTICE.equals(n.get("kind").getAsString());
        for (JsonObject t : store.teachers) {
            boolean reached = false;
            if (school) {
                reached = SchoolStore.contains(n.getAsJsonArray("teacherIds"), id(t));
            } else if (!id(t).equals(n.get("senderId").getAsString())) {
                for (JsonObject c : store.classesOf(t)) {
                    reached |= SchoolStore.contains(n.getAsJsonArray("classIds"), id(c));
                }
            }
            if (reached) {
                out.add(t);
            }
        }
        return out;
    }

    /** The notice named by id (of the kind, when given), or a failure. */
    private static JsonObject notice(BackendServer.Call call, String kind) throws BackendServer.Failure {
        JsonObject n = SchoolStore.find(call.store().table("notices"), "id", call.text("id"));
        if (n == null || kind != null && !kind.equals(n.get("kind").getAsString())) {
            throw new BackendServer.Failure("通知不存在或已删除");
        }
        return n;
    }

    /** A notice of the kind that reaches me, now marked as read by me. */
    private static JsonObject read(BackendServer.Call call, String kind) throws BackendServer.Failure {
        JsonObject n = notice(call, kind);
        if (!visible(call.store(), n, call.me)) {
            throw new BackendServer.Failure("通知不存在或已删除");
        }
        if (recipients(call.store(), n).contains(call.me) && !SchoolStore.contains(n.getAsJsonArray("readBy"), id(call.me))) {
            n.getAsJsonArray("readBy").add(id(call.me));
        }
        return n;
    }

    /** A notice I sent, or a failure. */
    private static JsonObject own(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject n = notice(call, null);
        if (!id(call.me).equals(n.get("senderId").getAsString())) {
            throw new BackendServer.Failure("只能删除自己发送的通知");
        }
        return n;
    }

    /**
     * The notice as the client's beans read it: BasicNoticeBean keys with read counts; a class notice adds
     * banJiId/banJiName (its classes that are mine, else all) and replyCount; a school notice its type, times
     * and hasNew (1 while I have not read it).
     */
    private static JsonObject bean(SchoolStore store, JsonObject n, JsonObject me) {
        JsonObject b = SchoolStore.copy(n, "id", "title", "content", "senderId", "sender", "createAt", "photos",
                "type", "meetingTime", "startTime", "endTime");
        List<JsonObject> recipients = recipients(store, n);
        int read = 0;
        for (JsonObject t : recipients) {
            read += SchoolStore.contains(n.getAsJsonArray("readBy"), id(t)) ? 1 : 0;
        }
        b.addProperty("readNum", read);
        b.addProperty("noReadNum", recipients.size() - read);
        if (CLASS_NOTICE.equals(n.get("kind").getAsString())) {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonElement c : n.getAsJsonArray("classIds")) {
                JsonObject cls = SchoolStore.find(store.classes, "id", c.getAsString());
                if (cls != null) {
                    classes.add(cls);
                }
            }
            List<JsonObject> mine = new ArrayList<>(classes);
            mine.retainAll(store.classesOf(me));
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (JsonObject cls : mine.isEmpty() ? classes : mine) {
                ids.add(id(cls));
                names.add(cls.get("name").getAsString());
            }
            b.addProperty("banJiId", String.join(",", ids));
            b.addProperty("banJiName", String.join(",", names));
            b.addProperty("replyCount", n.getAsJsonArray("comments").size());
        } else {
            b.addProperty("hasNew", SchoolStore.contains(n.getAsJsonArray("readBy"), id(me)) || !recipients.contains(me) ? 0 : 1);
        }
        return b;
    }

    private static JsonArray beans(BackendServer.Call call, List<JsonObject> notices) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices) {
            out.add(bean(call.store(), n, call.me));
        }
        return out;
    }

    private static JsonArray comments(JsonObject n) {
        return n.getAsJsonArray("comments").deepCopy();
    }

    private static JsonArray copies(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(r.deepCopy());
        }
        return out;
    }

    private static String id(JsonObject record) {
        return record.get("id").getAsString();
    }
}
