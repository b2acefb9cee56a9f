package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the school back end's directory and reference services that the client's pickers call: all
 * classes, the courses, the rooms (by category), the cars, the teachers grouped by department or by position,
 * the recipients of a group, and the moral-education behaviour items (table "behaviours", by operType); and the
 * campus wall (table "posts": each post holds its praiseList and commentList, whose items carry the post id as
 * id and their own id as pId, the handle the client deletes them by).
 */
final class DirectoryServices {

    private DirectoryServices() {
    }

    static void register(BackendServer server) {
        server.register("GetAllClassService", false, call -> list(call, call.store().classes,
                "id", "name", "code", "grade", "address", "headMasterId", "type"));
        server.register("GetCourseListService", false, call -> list(call, call.store().subjects, "id", "name"));
        server.register("RoomListService", false, DirectoryServices::rooms);
        server.register("BusesListService", false, call -> list(call, call.store().cars, "id", "busNum", "type"));
        server.register("GetTeacherByTypeService", false, DirectoryServices::teachersByType);
        server.register("GetRecipientByGroupService", false, DirectoryServices::recipientsByGroup);
        server.register("MoralEducationBehavior", false, DirectoryServices::behaviours);
        server.register("CampusSpaceService", false, DirectoryServices::wall);
        server.register("CampusSpaceReceiveService", false, DirectoryServices::addPost);
        server.register("CampusSpacePraiseService", false, DirectoryServices::praise);
        server.register("CampusSpaceCommentService", false, DirectoryServices::comment);
        server.register("CampusSpaceDeleteService", false, DirectoryServices::deleteFromWall);
    }

    /** The records, paged by page/limit when given, each with the keys of its bean. */
    private static JsonArray list(BackendServer.Call call, List<JsonObject> records, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : call.page(new ArrayList<>(records), null)) {
            out.add(SchoolStore.copy(o, keys));
        }
        return out;
    }

    /** type 0: every room; any other type: the rooms of that category. */
    private static Object rooms(BackendServer.Call call) {
        String type = call.text("type");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject r : call.store().rooms) {
            if (type.isEmpty() || "0".equals(type) || type.equals(r.get("type").getAsString())) {
                rooms.add(r);
            }
        }
        return list(call, rooms, "id", "name", "type");
    }

    /** type 1: one group per department; type 2: one group per position. Groups are ContactGroups. */
    private static Object teachersByType(BackendServer.Call call) throws BackendServer.Failure {
        long type = call.number("type", -1);
        if (type != 1 && type != 2) {
            throw new BackendServer.Failure("分组类型错误");
        }
        SchoolStore store = call.store();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        if (type == 1) {
            for (JsonObject d : store.departments) {
                group(groups, d.get("id").getAsString(), d.get("name").getAsString());
            }
        }
        for (JsonObject t : store.teachers) {
            for (JsonElement e : t.getAsJsonArray("departments")) {
                JsonObject d = e.getAsJsonObject();
                String key = type == 1 ? d.get("id").getAsString() : d.get("position").getAsString();
                JsonObject group = groups.containsKey(key) ? groups.get(key) : group(groups, key, key);
                group.getAsJsonArray("teacherList").add(store.contact(t));
            }
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    private static JsonObject group(Map<String, JsonObject> groups, String id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.add("teacherList", new JsonArray());
        groups.put(id, g);
        return g;
    }

    /** type = a group id: a department gives its teachers, a class its students, both as BaseUsers. */
    private static Object recipientsByGroup(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        String group = call.text("type");
        JsonArray out = new JsonArray();
        if (SchoolStore.find(store.departments, "id", group) != null) {
            for (JsonObject t : store.teachers) {
                for (JsonElement e : t.getAsJsonArray("departments")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(group)) {
                        out.add(SchoolStore.copy(t, "id", "name", "phone", "headPortrait", "type", "chinese", "sex"));
                    }
                }
            }
        } else if (SchoolStore.find(store.classes, "id", group) != null) {
            for (JsonObject s : store.students) {
                if (s.get("banJiId").getAsString().equals(group)) {
                    JsonObject u = SchoolStore.copy(s, "phone", "headPortrait", "chinese", "sex");
                    u.add("id", s.get("sid"));
                    u.add("name", s.get("stuName"));
                    out.add(u);
                }
            }
        } else {
            throw new BackendServer.Failure("没有该分组");
        }
        return out;
    }

    /** The behaviour items of one operType (0 student, 1 teacher, 2 class, 3 school-entry check). */
    private static Object behaviours(BackendServer.Call call) throws BackendServer.Failure {
        String operType = call.text("operType");
        if (!operType.matches("[0-3]")) {
            throw new BackendServer.Failure("行为项类型错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : call.store().table("behaviours")) {
            if (operType.equals(b.get("operType").getAsString())) {
                items.add(b);
            }
        }
        return list(call, items, "id", "name", "type", "score");
    }

    /** The posts I may see (visual 0 = only the author), newest first, paged by page, limit and pageTime. */
    private static Object wall(BackendServer.Call call) {
        String me = call.me.get("id").getAsString();
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject p : call.store().table("posts")) {
            if (p.get("visual").getAsInt() != 0 || me.equals(p.get("teacherId").getAsString())) {
                visible.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : call.page(visible, "time")) {
            JsonObject news = SchoolStore.copy(p, "id", "teacherId", "content", "photos", "time", "praiseList", "commentList");
            JsonObject author = call.store().teacher(p.get("teacherId").getAsString());
            news.add("teacherName", author.get("name"));
            news.add("headPortrait", author.get("headPortrait"));
            out.add(news);
        }
        return out;
    }

    /** A post by me: content and/or the uploaded photos, visual 0 (only me) or 1 (everyone). */
    private static Object addPost(BackendServer.Call call) throws BackendServer.Failure {
        String content = call.text("content");
        if (content.trim().isEmpty() && call.files.isEmpty()) {
            throw new BackendServer.Failure("请添加照片说明或者文字说明");
        }
        long visual = call.number("visual", -1);
        if (visual != 0 && visual != 1) {
            throw new BackendServer.Failure("可见范围错误");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", call.store().newId("p"));
        post.add("teacherId", call.me.get("id"));
        post.addProperty("content", content);
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        post.add("photos", photos);
        post.addProperty("visual", visual);
        post.addProperty("time", System.currentTimeMillis());
        post.add("praiseList", new JsonArray());
        post.add("commentList", new JsonArray());
        call.store().table("posts").add(post);
        return "发布成功";
    }

    /** I praise the post id (fromId must be me, once per post): the post's praise list. */
    private static Object praise(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject post = post(call, "fromId");
        JsonArray praises = post.getAsJsonArray("praiseList");
        if (ownItem(praises, "fromId", call.me.get("id").getAsString()) != null) {
            throw new BackendServer.Failure("已经赞过了");
        }
        praises.add(item(call, post));
        return praises.deepCopy();
    }

    /** I comment on the post id, or reply to the teacher toId: the post's comment list. */
    private static Object comment(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject post = post(call, "fromId");
        String text = call.text("comment");
        if (text.trim().isEmpty()) {
            throw new BackendServer.Failure("评论内容不能为空");
        }
        JsonObject comment = item(call, post);
        comment.addProperty("comment", text);
        if (!call.text("toId").isEmpty()) {
            JsonObject to = call.store().teacher(call.text("toId"));
            if (to == null) {
                throw new BackendServer.Failure("回复的用户不存在");
            }
            comment.add("toId", to.get("id"));
            comment.add("toName", to.get("name"));
        }
        post.getAsJsonArray("commentList").add(comment);
        return post.getAsJsonArray("commentList").deepCopy();
    }

    /** delType 1: my post (reply text); 2: my praise pId (the praise list); 3: my comment pId (the comment list). */
    private static Object deleteFromWall(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject post = post(call, "uid");
        String me = call.me.get("id").getAsString();
        long type = call.number("delType", 0);
        if (type == 1) {
            if (!me.equals(post.get("teacherId").getAsString())) {
                throw new BackendServer.Failure("只能删除自己发布的动态");
            }
            call.store().table("posts").remove(post);
            return "删除成功";
        }
        if (type != 2 && type != 3) {
            throw new BackendServer.Failure("删除类型错误");
        }
        JsonArray items = post.getAsJsonArray(type == 2 ? "praiseList" : "commentList");
        JsonObject item = ownItem(items, "pId", call.text("pId"));
        if (item == null || !me.equals(item.get("fromId").getAsString())) {
            throw new BackendServer.Failure(type == 2 ? "没有可取消的赞" : "只能删除自己的评论");
        }
        items.remove(item);
        return items.deepCopy();
    }

    /** The post the call names by id, with the key that must name me. */
    private static JsonObject post(BackendServer.Call call, String meKey) throws BackendServer.Failure {
        if (!call.me.get("id").getAsString().equals(call.text(meKey))) {
            throw new BackendServer.Failure("用户信息不符");
        }
        JsonObject post = SchoolStore.find(call.store().table("posts"), "id", call.text("id"));
        if (post == null) {
            throw new BackendServer.Failure("该动态已被删除");
        }
        return post;
    }

    /** A praise or comment by me on the post: id = the post, pId = its own id. */
    private static JsonObject item(BackendServer.Call call, JsonObject post) {
        JsonObject item = new JsonObject();
        item.add("id", post.get("id"));
        item.addProperty("pId", call.store().newId("pc"));
        item.add("fromId", call.me.get("id"));
        item.add("fromName", call.me.get("name"));
        item.addProperty("time", System.currentTimeMillis());
        return item;
    }

    private static JsonObject ownItem(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
