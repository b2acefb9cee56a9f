package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the school back end's teaching services: the seeded scoring benchmarks (table "benchmarks",
 * opeType 0 lecture, 1 preparation, 2 research activity, 3 homework, 4 bonus project with its rank),
 * courseware with its comments (table "courseWares"), homework checks and lesson observations (table
 * "reviews", kinds homework and lecture). The helpers that resolve benchmarks, teachers and reviews are
 * shared with the other kinds of the "reviews" table.
 */
final class TeachingServices {

    private TeachingServices() {
    }

    static void register(BackendServer server) {
        server.register("GetBonusItemsService", false, TeachingServices::benchmarks);
        server.register("CourseWareService", false, TeachingServices::courseWares);
        server.register("CourseWareReceiveService", false, TeachingServices::addCourseWare);
        server.register("CourseWareUpdateService", false, TeachingServices::updateCourseWare);
        server.register("CourseWareDeleteService", false, TeachingServices::deleteCourseWare);
        server.register("CourseWareCommentService", false, TeachingServices::addComment);
        server.register("CourseWareCommentGetService", false, TeachingServices::comments);
        server.register("CorrectingCheckService", false, TeachingServices::homeworkChecks);
        server.register("CorrectingCheckReceiveService", false, TeachingServices::addHomeworkCheck);
        server.register("CorrectingCheckScoreService", false, TeachingServices::scoreHomeworkCheck);
        server.register("LectureApplicationService", false, TeachingServices::lectures);
        server.register("LectureApplicationCheckService", false, TeachingServices::addLecture);
        server.register("LectureApplicationEnabledService", false, TeachingServices::checkLecture);
        server.register("LectureApplicationScoreService", false, TeachingServices::scoreLecture);
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static boolean is(JsonObject o, String key, JsonObject teacher) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(id(teacher));
    }

    private static JsonObject subject(SchoolStore store, String courseId) throws BackendServer.Failure {
        JsonObject s = SchoolStore.find(store.subjects, "id", courseId);
        if (s == null) {
            throw new BackendServer.Failure("请选择科目");
        }
        return s;
    }

    private static String required(BackendServer.Call call, String key, String message) throws BackendServer.Failure {
        String value = call.text(key).trim();
        if (value.isEmpty()) {
            throw new BackendServer.Failure(message);
        }
        return value;
    }

    // ---- courseware (table "courseWares", comments kept inside each record) ----

    /** The CourseWare bean: the record without its comments. */
    private static JsonObject courseWareBean(JsonObject c) {
        JsonObject bean = c.deepCopy();
        bean.remove("comments");
        bean.remove("updateAt");
        bean.addProperty("hasPicture", c.getAsJsonArray("photos").size() > 0);
        bean.addProperty("commentNum", c.getAsJsonArray("comments").size());
        return bean;
    }

    private static JsonObject courseWare(BackendServer.Call call, boolean mine) throws BackendServer.Failure {
        JsonObject c = SchoolStore.find(call.store().table("courseWares"), "id", call.text("id"));
        if (c == null) {
            throw new BackendServer.Failure("课件不存在或已删除");
        }
        if (mine && !is(c, "userId", call.me)) {
            throw new BackendServer.Failure("只能修改或删除自己的课件");
        }
        return c;
    }

    /** type 0: my courseware, 1: the whole school's; newest first, paged. */
    private static Object courseWares(BackendServer.Call call) throws BackendServer.Failure {
        long type = call.number("type", -1);
        if (type != 0 && type != 1) {
            throw new BackendServer.Failure("课件类型错误");
        }
        boolean mine = type == 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.store().table("courseWares")) {
            if (!mine || is(c, "userId", call.me)) {
                found.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : call.page(found, "time")) {
            list.add(courseWareBean(c));
        }
        return list;
    }

    /** Fills name, grade, chapter, subject, lesson number and remark from the call. */
    private static void fillCourseWare(BackendServer.Call call, JsonObject c) throws BackendServer.Failure {
        c.addProperty("name", required(call, "name", "请输入课件的课题"));
        c.addProperty("chapter", required(call, "chapter", "请输入课件的章节"));
        c.addProperty("grade", required(call, "grade", "请选择年级"));
        JsonObject subject = subject(call.store(), call.text("courseId"));
        c.add("courseId", subject.get("id"));
        c.add("courseName", subject.get("name"));
        c.addProperty("lessonNum", call.number("lessonNum", 1));
        c.addProperty("remark", call.text("remark"));
    }

    /** A new courseware of mine with the uploaded photos. */
    private static Object addCourseWare(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = new JsonObject();
        c.addProperty("id", call.store().newId("cw"));
        c.add("userId", call.me.get("id"));
        c.add("userName", call.me.get("name"));
        c.addProperty("time", System.currentTimeMillis());
        c.addProperty("currentState", 0);
        fillCourseWare(call, c);
        if (call.files.isEmpty()) {
            throw new BackendServer.Failure("请选择课件照片");
        }
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        c.add("photos", photos);
        c.addProperty("hasFile", false);
        c.add("comments", new JsonArray());
        call.store().table("courseWares").add(c);
        return "提交成功";
    }

    /** My courseware edited: photos lists the saved photos taken away; the uploaded ones are added. */
    private static Object updateCourseWare(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = courseWare(call, true);
        JsonObject edited = c.deepCopy();
        fillCourseWare(call, edited);
        JsonArray photos = new JsonArray();
        List<String> removed = java.util.Arrays.asList(call.text("photos").split(","));
        for (JsonElement p : c.getAsJsonArray("photos")) {
            if (!removed.contains(p.getAsString())) {
                photos.add(p);
            }
        }
        call.files.forEach(photos::add);
        if (photos.size() == 0 && !c.get("hasFile").getAsBoolean()) {
            throw new BackendServer.Failure("请选择课件照片");
        }
        edited.add("photos", photos);
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return courseWareBean(c);
    }

    private static Object deleteCourseWare(BackendServer.Call call) throws BackendServer.Failure {
        call.store().table("courseWares").remove(courseWare(call, true));
        return "删除成功";
    }

    /** A comment of mine on the courseware: a CommentBean whose id and pId are its own id. */
    private static Object addComment(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = courseWare(call, false);
        JsonObject comment = new JsonObject();
        String id = call.store().newId("cmt");
        comment.addProperty("id", id);
        comment.addProperty("pId", id);
        comment.add("fromUser", user(call.store(), id(call.me)));
        comment.addProperty("time", System.currentTimeMillis());
        comment.addProperty("comment", required(call, "comment", "请输入评论内容"));
        c.getAsJsonArray("comments").add(comment);
        return comment;
    }

    /** The courseware's comments, newest first, paged. */
    private static Object comments(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray list = new JsonArray();
        for (JsonObject comment : call.page(jsonList(courseWare(call, false).getAsJsonArray("comments")), "time")) {
            list.add(comment);
        }
        return list;
    }

    // ---- homework checks (table "reviews", kind homework) ----

    /** A review as its bean: the record without its kind, with the viewer's type (0 checker, 1 checked). */
    private static JsonObject reviewBean(JsonObject r, JsonObject me) {
        JsonObject bean = r.deepCopy();
        bean.remove("kind");
        bean.remove("updateAt");
        bean.addProperty("type", is(r, "userId", me) ? 0 : 1);
        return bean;
    }

    /** The homework checks I created or that check me. */
    private static Object homeworkChecks(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject r : call.store().table("reviews")) {
            if ("homework".equals(r.get("kind").getAsString()) && (is(r, "userId", call.me)
                    || SchoolStore.find(jsonList(r.getAsJsonArray("teacherList")), "id", id(call.me)) != null)) {
                list.add(reviewBean(r, call.me));
            }
        }
        return list;
    }

    /** courseId, teacherIdList, remarks, checkDate: a new open homework check of mine. */
    private static Object addHomeworkCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject subject = subject(call.store(), call.text("courseId"));
        long date = call.number("checkDate", 0);
        if (date <= 0) {
            throw new BackendServer.Failure("请选择检查时间");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store().newId("hw"));
        r.addProperty("kind", "homework");
        r.add("userId", call.me.get("id"));
        r.add("userName", call.me.get("name"));
        r.addProperty("time", date);
        r.addProperty("currentState", 0);
        r.add("courseId", subject.get("id"));
        r.add("courseName", subject.get("name"));
        r.addProperty("summary", call.text("remarks"));
        r.add("teacherList", users(call.store(), call.text("teacherIdList")));
        r.add("scores", new JsonObject());
        r.add("commitPPTState", new JsonObject());
        r.addProperty("lessonNum", 0);
        call.store().table("reviews").add(r);
        return "新增作业检查成功";
    }

    /** id, summary, scoreIds: the checker scores every checked teacher, and the check is complete. */
    private static Object scoreHomeworkCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = review(call, "homework");
        if (!is(r, "userId", call.me)) {
            throw new BackendServer.Failure("只有检查人可以提交检查结果");
        }
        if (r.get("currentState").getAsInt() > 0) {
            throw new BackendServer.Failure("该作业检查已完成");
        }
        JsonObject scores = scoreMap(call, 3, r);
        for (JsonObject t : jsonList(r.getAsJsonArray("teacherList"))) {
            if (!scores.has(id(t))) {
                throw new BackendServer.Failure("还有教师未打结果");
            }
        }
        r.add("scores", scores);
        r.addProperty("summary", call.text("summary"));
        r.addProperty("currentState", 1);
        return "提交成功";
    }

    // ---- lesson observation (table "reviews", kind lecture) ----

    /** The observations I applied for, audit or whose lesson is observed. */
    private static Object lectures(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject r : call.store().table("reviews")) {
            if ("lecture".equals(r.get("kind").getAsString()) && (is(r, "userId", call.me)
                    || is(r, "auditPersonId", call.me) || is(r, "lectureTeacherId", call.me))) {
                JsonObject bean = reviewBean(r, call.me);
                bean.remove("type");
                list.add(bean);
            }
        }
        return list;
    }

    /** uid, time, address (a room name), lectureTeacherId, auditPersonId, lectureNumList: my application. */
    private static Object addLecture(BackendServer.Call call) throws BackendServer.Failure {
        if (!call.text("uid").equals(id(call.me))) {
            throw new BackendServer.Failure("申请人与登录用户不符");
        }
        long time = call.number("time", 0);
        if (time <= 0) {
            throw new BackendServer.Failure("请选择听课时间");
        }
        JsonObject room = SchoolStore.find(call.store().rooms, "name", call.text("address"));
        if (room == null) {
            throw new BackendServer.Failure("请选择听课地点");
        }
        JsonObject teacher = call.store().teacher(call.text("lectureTeacherId"));
        if (teacher == null) {
            throw new BackendServer.Failure("请选择上课教师");
        }
        JsonObject auditor = call.store().teacher(call.text("auditPersonId"));
        if (auditor == null || !SchoolStore.contains(auditor.getAsJsonArray("authorities"), "听课申请")) {
            throw new BackendServer.Failure("请选择有听课审核权限的打分人");
        }
        JsonArray lessons = new JsonArray();
        for (String lesson : call.text("lectureNumList").split(",")) {
            if (!lesson.trim().isEmpty()) {
                lessons.add(lesson.trim());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store().newId("lec"));
        r.addProperty("kind", "lecture");
        r.add("userId", call.me.get("id"));
        r.add("userName", call.me.get("name"));
        r.addProperty("time", time);
        r.addProperty("currentState", 0);
        r.addProperty("checkState", "待检查");
        r.addProperty("state", "待检查");
        r.add("roomId", room.get("id"));
        r.add("roomName", room.get("name"));
        r.add("auditPersonId", auditor.get("id"));
        r.add("auditPersonName", auditor.get("name"));
        r.add("lectureTeacherId", teacher.get("id"));
        r.add("lectureTeacherName", teacher.get("name"));
        JsonArray courses = teacher.getAsJsonArray("courseIds");
        JsonObject subject = courses.size() == 0 ? null : SchoolStore.find(call.store().subjects, "id", courses.get(0).getAsString());
        if (subject != null) {
            r.add("courseId", subject.get("id"));
            r.add("courseName", subject.get("name"));
        }
        List<JsonObject> classes = call.store().classesOf(teacher);
        if (!classes.isEmpty()) {
            r.add("grade", classes.get(0).get("grade"));
        }
        r.addProperty("comment", "");
        r.add("scores", new JsonArray());
        r.addProperty("lectureNum", lessons.size());
        r.add("lectureNumList", lessons);
        call.store().table("reviews").add(r);
        call.store().addDynamic(id(auditor), 20, "听课申请待检查",
                call.me.get("name").getAsString() + "申请听" + teacher.get("name").getAsString() + "的课");
        return "提交成功";
    }

    /** id, state 有效/无效: the auditor's decision on an application waiting for it; 有效 lets the applicant score. */
    private static Object checkLecture(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = review(call, "lecture");
        if (!is(r, "auditPersonId", call.me)) {
            throw new BackendServer.Failure("只有打分人可以检查听课记录");
        }
        if (!"待检查".equals(r.get("checkState").getAsString())) {
            throw new BackendServer.Failure("该听课记录已检查");
        }
        String state = call.text("state");
        if (!"有效".equals(state) && !"无效".equals(state)) {
            throw new BackendServer.Failure("检查结果错误");
        }
        r.addProperty("checkState", state);
        r.addProperty("state", "有效".equals(state) ? "评价" : "完成");
        r.addProperty("currentState", "有效".equals(state) ? 1 : 2);
        call.store().addDynamic(r.get("userId").getAsString(), 20, "听课记录" + state,
                call.me.get("name").getAsString() + "检查了你的听课申请：" + state);
        return "提交成功";
    }

    /** id, stars ({benchmarkId=star, ...} as Map text), comment: the applicant scores the valid observation. */
    private static Object scoreLecture(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = review(call, "lecture");
        if (!is(r, "userId", call.me)) {
            throw new BackendServer.Failure("只有申请人可以评价");
        }
        if (!"评价".equals(r.get("state").getAsString())) {
            throw new BackendServer.Failure("该听课记录不能评价");
        }
        String stars = call.text("stars").trim().replaceAll("^\\{|\\}$", "");
        JsonArray scores = new JsonArray();
        for (String pair : stars.split(",")) {
            String[] kv = pair.split("[=:]");
            if (kv.length != 2) {
                throw new BackendServer.Failure("评分数据格式错误");
            }
            JsonObject b = benchmark(call.store(), 0, kv[0].trim().replace("\"", ""));
            try {
                b.addProperty("star", Float.parseFloat(kv[1].trim()));
            } catch (NumberFormatException e) {
                throw new BackendServer.Failure("评分数据格式错误");
            }
            scores.add(b);
        }
        r.add("scores", scores);
        r.addProperty("comment", call.text("comment"));
        r.addProperty("state", "完成");
        return "提交成功";
    }

    /** opeType: the benchmarks of that kind, as SectionBenchmark (with rank for 4, BonusItemsBenchmark). */
    private static Object benchmarks(BackendServer.Call call) throws BackendServer.Failure {
        long opeType = call.number("opeType", -1);
        if (opeType < 0 || opeType > 4) {
            throw new BackendServer.Failure("打分类型错误");
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : call.store().table("benchmarks")) {
            if (b.get("opeType").getAsLong() == opeType) {
                list.add(benchmarkBean(b));
            }
        }
        return list;
    }

    private static JsonObject benchmarkBean(JsonObject b) {
        return SchoolStore.copy(b, "id", "type", "name", "score", "star", "rank");
    }

    /** The benchmark of that kind and id, as its bean; a failure when there is none. */
    static JsonObject benchmark(SchoolStore store, int opeType, String id) throws BackendServer.Failure {
        for (JsonObject b : store.table("benchmarks")) {
            if (b.get("opeType").getAsInt() == opeType && b.get("id").getAsString().equals(id)) {
                return benchmarkBean(b);
            }
        }
        throw new BackendServer.Failure("评分项不存在: " + id);
    }

    /**
     * The key scoreIds, JSON text {"teacherId": ["benchmarkId", ...]}, resolved to {teacherId: [SectionBenchmark]}
     * for the benchmarks of that kind; only teachers of the review's teacherList may be scored.
     */
    static JsonObject scoreMap(BackendServer.Call call, int opeType, JsonObject review) throws BackendServer.Failure {
        JsonObject ids;
        try {
            ids = JsonParser.parseString(call.text("scoreIds")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("评分数据格式错误");
        }
        JsonObject scores = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ids.entrySet()) {
            if (SchoolStore.find(jsonList(review.getAsJsonArray("teacherList")), "id", e.getKey()) == null) {
                throw new BackendServer.Failure("该教师不在检查名单中: " + e.getKey());
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                list.add(benchmark(call.store(), opeType, id.getAsString()));
            }
            scores.add(e.getKey(), list);
        }
        return scores;
    }

    /** Comma-separated teacher ids as [BaseUser]; a failure on an unknown id or when there is none. */
    static JsonArray users(SchoolStore store, String idList) throws BackendServer.Failure {
        JsonArray users = new JsonArray();
        for (String id : idList.split(",")) {
            if (!id.trim().isEmpty()) {
                users.add(user(store, id.trim()));
            }
        }
        if (users.size() == 0) {
            throw new BackendServer.Failure("请选择教师");
        }
        return users;
    }

    /** The teacher as a BaseUser; a failure when there is no such teacher. */
    static JsonObject user(SchoolStore store, String id) throws BackendServer.Failure {
        JsonObject t = store.teacher(id);
        if (t == null) {
            throw new BackendServer.Failure("教师不存在: " + id);
        }
        return SchoolStore.copy(t, "id", "name", "phone", "headPortrait", "type", "chinese", "sex");
    }

    /** The review of that kind whose id is the key id; a failure when there is none. */
    static JsonObject review(BackendServer.Call call, String kind) throws BackendServer.Failure {
        for (JsonObject r : call.store().table("reviews")) {
            if (kind.equals(r.get("kind").getAsString()) && r.get("id").getAsString().equals(call.text("id"))) {
                return r;
            }
        }
        throw new BackendServer.Failure("记录不存在或已删除");
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
