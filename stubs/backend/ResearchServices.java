package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the school back end's lesson-preparation checks, teaching-research activities and bonus
 * projects: the kinds preparation, activity and bonus of table "reviews". A preparation check lists the checked
 * teachers, who hand in courseware (table "courseWares") before the checker scores them. An activity goes 0
 * applied, 1 approved (the car and room it asks for are arranged when free, else refused), 2 to report, 3 to
 * score, 4 done, or 5 not approved / stopped. A bonus project goes 0 applied, 1 passed or 2 failed.
 */
final class ResearchServices {

    /** Feed types the dynamic list opens: 7 the research activities, 21 the preparation checks. */
    private static final int FEED_ACTIVITY = 7, FEED_PREPARATION = 21;

    private ResearchServices() {
    }

    static void register(BackendServer server) {
        server.register("PrepareCheckService", false, ResearchServices::preparationChecks);
        server.register("PrepareCheckReceiveService", false, ResearchServices::addPreparationCheck);
        server.register("PrepareCheckCommitPPTService", false, ResearchServices::commitCourseWare);
        server.register("PrepareCheckGetPPTService", false, ResearchServices::committedCourseWare);
        server.register("PrepareCheckScoreService", false, ResearchServices::scorePreparationCheck);
        server.register("TeachingActivitiesService", false, ResearchServices::activities);
        server.register("TeachingActiveCheckService", false, ResearchServices::addActivity);
        server.register("TeachingActiveAuditService", false, ResearchServices::auditActivity);
        server.register("TeachingActiveGoOrNotService", false, ResearchServices::goOnOrStop);
        server.register("TeachingActiveReportService", false, ResearchServices::reportActivity);
        server.register("TeachingActiveScoreService", false, ResearchServices::scoreActivity);
        server.register("BonusProjectService", false, ResearchServices::bonusProjects);
        server.register("BonusProjectCheckService", false, ResearchServices::addBonusProject);
        server.register("BonusProjectAuditService", false, ResearchServices::auditBonusProject);
    }

    // ---------------------------------------------------------------- lesson-preparation checks

    /** The checks I made (type 0) and those that check me (type 1); for me as checked, -1 until I hand in. */
    private static Object preparationChecks(BackendServer.Call call) {
        String me = id(call.me);
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst(call.store(), "preparation")) {
            boolean mine = me.equals(r.get("userId").getAsString());
            if (!mine && !isIn(r.getAsJsonArray("teacherList"), me)) {
                continue;
            }
            JsonObject bean = SchoolStore.copy(r, "id", "userId", "userName", "time", "currentState", "courseId",
                    "courseName", "summary", "teacherList", "scores", "commitPPTState", "lessonNum");
            bean.addProperty("type", mine ? 0 : 1);
            if (!mine && r.get("currentState").getAsInt() == 0
                    && r.getAsJsonObject("commitPPTState").get(me).getAsInt() == -1) {
                bean.addProperty("currentState", -1);
            }
            list.add(bean);
        }
        return list;
    }

    /** courseId, teacherIdList, remarks, checkDate: a new open check; each checked teacher is told. */
    private static Object addPreparationCheck(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        JsonObject subject = SchoolStore.find(store.subjects, "id", call.text("courseId"));
        if (subject == null) {
            throw new BackendServer.Failure("请选择需要检查的科目");
        }
        long checkDate = call.number("checkDate", 0);
        if (checkDate <= 0) {
            throw new BackendServer.Failure("请选择检查时间");
        }
        JsonArray teachers = TeachingServices.users(store, call.text("teacherIdList"));
        JsonObject r = newReview(call, "preparation");
        r.addProperty("time", checkDate);
        r.add("courseId", subject.get("id"));
        r.add("courseName", subject.get("name"));
        r.addProperty("summary", call.text("remarks"));
        r.add("teacherList", teachers);
        r.add("scores", new JsonObject());
        JsonObject commit = new JsonObject();
        for (JsonElement t : teachers) {
            commit.addProperty(id(t.getAsJsonObject()), -1);
        }
        r.add("commitPPTState", commit);
        r.add("submissions", new JsonObject());
        r.addProperty("lessonNum", 0);
        store.table("reviews").add(r);
        for (JsonElement t : teachers) {
            store.addDynamic(id(t.getAsJsonObject()), FEED_PREPARATION, "备课检查",
                    name(call.me) + "将于" + date(checkDate) + "检查您的" + subject.get("name").getAsString() + "备课，请提交课件");
        }
        return "新增备课检查成功";
    }

    /** id, courseWareIdList: my courseware handed in for the open check (replacing what I handed in before). */
    private static Object commitCourseWare(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "preparation");
        String me = id(call.me);
        if (!isIn(r.getAsJsonArray("teacherList"), me)) {
            throw new BackendServer.Failure("您不在该备课检查的名单中");
        }
        if (r.get("currentState").getAsInt() != 0) {
            throw new BackendServer.Failure("该备课检查已完成");
        }
        JsonArray ids = new JsonArray();
        for (String id : call.text("courseWareIdList").split(",")) {
            if (id.trim().isEmpty() || SchoolStore.contains(ids, id.trim())) {
                continue;
            }
            JsonObject ware = SchoolStore.find(call.store().table("courseWares"), "id", id.trim());
            if (ware == null || !me.equals(ware.get("userId").getAsString())) {
                throw new BackendServer.Failure("课件不存在: " + id.trim());
            }
            ids.add(id.trim());
        }
        r.getAsJsonObject("submissions").add(me, ids);
        r.getAsJsonObject("commitPPTState").addProperty(me, ids.size() == 0 ? -1 : 1);
        return "课件提交成功";
    }

    /** id, uid: the courseware that teacher handed in; the checker and the teacher may look. */
    private static Object committedCourseWare(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "preparation");
        String uid = call.text("uid");
        String me = id(call.me);
        if (!me.equals(uid) && !me.equals(r.get("userId").getAsString())) {
            throw new BackendServer.Failure("无权查看该教师提交的课件");
        }
        JsonArray list = new JsonArray();
        JsonElement ids = r.getAsJsonObject("submissions").get(uid);
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject ware = SchoolStore.find(call.store().table("courseWares"), "id", id.getAsString());
                if (ware != null) {
                    JsonObject bean = ware.deepCopy();
                    bean.remove("comments");
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /** id, summary, scoreIds: the checker scores every checked teacher, which completes the check. */
    private static Object scorePreparationCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "preparation");
        if (!id(call.me).equals(r.get("userId").getAsString())) {
            throw new BackendServer.Failure("只有检查人可以打分");
        }
        if (r.get("currentState").getAsInt() != 0) {
            throw new BackendServer.Failure("该备课检查已完成");
        }
        JsonObject scores = allScored(TeachingServices.scoreMap(call, 1, r), r);
        r.add("scores", scores);
        r.addProperty("summary", call.text("summary"));
        r.addProperty("currentState", 1);
        for (JsonElement t : r.getAsJsonArray("teacherList")) {
            call.store().addDynamic(id(t.getAsJsonObject()), FEED_PREPARATION, "备课检查结果",
                    r.get("courseName").getAsString() + "备课检查已完成评价");
        }
        return "提交备课检查结果成功";
    }

    // ---------------------------------------------------------------- teaching-research activities

    /** The activities I applied for, audit or take part in. */
    private static Object activities(BackendServer.Call call) {
        String me = id(call.me);
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst(call.store(), "activity")) {
            if (me.equals(r.get("userId").getAsString()) || me.equals(r.get("auditPersonId").getAsString())
                    || isIn(r.getAsJsonArray("teacherList"), me)) {
                list.add(SchoolStore.copy(r, "id", "userId", "userName", "time", "currentState", "photos", "startTime",
                        "endTime", "theme", "address", "teacherList", "useCar", "useClassRoom", "activitySummary",
                        "comment", "auditPersonId", "auditPersonName", "auditOpinion", "byTheTime", "busNumList",
                        "roomNameList", "scores"));
            }
        }
        return list;
    }

    /** startTime, endTime, theme, address, useCar, useClassRoom (-1 no, 0 please arrange), teacherIdList, auditPersonId. */
    private static Object addActivity(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        long start = call.number("startTime", 0), end = call.number("endTime", 0);
        if (start <= 0 || end <= 0) {
            throw new BackendServer.Failure("请选择活动时间");
        }
        if (start > end) {
            throw new BackendServer.Failure("结束时间早于开始时间");
        }
        if (call.text("theme").trim().isEmpty()) {
            throw new BackendServer.Failure("请填写教研主题");
        }
        if (call.text("address").trim().isEmpty()) {
            throw new BackendServer.Failure("请填写教研地点");
        }
        JsonObject auditor = store.teacher(call.text("auditPersonId"));
        if (auditor == null || !SchoolStore.contains(auditor.getAsJsonArray("authorities"), "教研活动申请")) {
            throw new BackendServer.Failure("请选择有教研活动审核权限的审核人");
        }
        JsonObject r = newReview(call, "activity");
        r.addProperty("startTime", start);
        r.addProperty("endTime", end);
        r.addProperty("theme", call.text("theme"));
        r.addProperty("address", call.text("address"));
        r.addProperty("useCar", call.number("useCar", -1) == 0 ? 0 : -1);
        r.addProperty("useClassRoom", call.number("useClassRoom", -1) == 0 ? 0 : -1);
        r.add("teacherList", call.text("teacherIdList").isEmpty() ? new JsonArray()
                : TeachingServices.users(store, call.text("teacherIdList")));
        r.add("auditPersonId", auditor.get("id"));
        r.add("auditPersonName", auditor.get("name"));
        r.add("photos", new JsonArray());
        r.add("busNumList", new JsonArray());
        r.add("roomNameList", new JsonArray());
        r.add("scores", new JsonObject());
        store.table("reviews").add(r);
        store.addDynamic(id(auditor), FEED_ACTIVITY, "教研活动待审批", name(call.me) + "申请教研活动：" + call.text("theme"));
        return "提交成功";
    }

    /**
     * id, currentState (1 approve, 5 reject), auditOpinion: the auditor decides on an applied activity. On
     * approval a car and a classroom asked for are arranged when one is free over the activity's times (not
     * held by another arranged activity or an approved car or room request), else refused; with nothing refused
     * the activity goes on to its report (2), with a refusal the applicant decides whether to go on.
     */
    private static Object auditActivity(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "activity");
        if (!id(call.me).equals(r.get("auditPersonId").getAsString())) {
            throw new BackendServer.Failure("您不是该教研活动的审核人");
        }
        if (r.get("currentState").getAsInt() != 0) {
            throw new BackendServer.Failure("该教研活动已审核");
        }
        int state = (int) call.number("currentState", -1);
        if (state != 1 && state != 5) {
            throw new BackendServer.Failure("审核结果错误");
        }
        r.addProperty("auditOpinion", call.text("auditOpinion"));
        r.addProperty("byTheTime", System.currentTimeMillis());
        if (state == 1) {
            SchoolStore store = call.store();
            if (r.get("useCar").getAsInt() == 0) {
                arrange(r, "useCar", "busNumList", freeOf(store, r, store.cars, "busNum", "useCar", "busNumList", 2));
            }
            if (r.get("useClassRoom").getAsInt() == 0) {
                arrange(r, "useClassRoom", "roomNameList", freeOf(store, r, store.rooms, "name", "useClassRoom", "roomNameList", 6));
            }
            boolean refused = r.get("useCar").getAsInt() == 2 || r.get("useClassRoom").getAsInt() == 2;
            r.addProperty("currentState", refused ? 1 : 2);
        } else {
            r.addProperty("currentState", 5);
        }
        call.store().addDynamic(r.get("userId").getAsString(), FEED_ACTIVITY, state == 1 ? "教研活动已通过" : "教研活动未通过",
                r.get("theme").getAsString());
        return "审核成功";
    }

    /** id, status (2 go on without what was refused, 5 stop): the applicant's choice after a refusal. */
    private static Object goOnOrStop(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "activity");
        if (!id(call.me).equals(r.get("userId").getAsString())) {
            throw new BackendServer.Failure("只有申请人可以决定");
        }
        if (r.get("currentState").getAsInt() != 1
                || (r.get("useCar").getAsInt() != 2 && r.get("useClassRoom").getAsInt() != 2)) {
            throw new BackendServer.Failure("该教研活动无需确认");
        }
        long status = call.number("status", -1);
        if (status == 2) {
            for (String flag : new String[]{"useCar", "useClassRoom"}) {
                if (r.get(flag).getAsInt() == 2) {
                    r.addProperty(flag, -1);
                }
            }
            r.addProperty("currentState", 2);
        } else if (status == 5) {
            r.addProperty("currentState", 5);
        } else {
            throw new BackendServer.Failure("状态错误");
        }
        return status == 2 ? "教研活动已继续" : "该教研活动已结束";
    }

    /** id, activitySummary, photos: the applicant reports on the approved activity; the auditor then scores it. */
    private static Object reportActivity(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "activity");
        if (!id(call.me).equals(r.get("userId").getAsString())) {
            throw new BackendServer.Failure("只有申请人可以提交报告");
        }
        if (r.get("currentState").getAsInt() != 2) {
            throw new BackendServer.Failure("该教研活动当前不能提交报告");
        }
        if (call.text("activitySummary").trim().isEmpty()) {
            throw new BackendServer.Failure("请填写活动概要");
        }
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        r.addProperty("activitySummary", call.text("activitySummary"));
        r.add("photos", photos);
        r.addProperty("currentState", 3);
        call.store().addDynamic(r.get("auditPersonId").getAsString(), FEED_ACTIVITY, "教研活动待评价",
                name(call.me) + "提交了教研活动报告：" + r.get("theme").getAsString());
        return "提交报告成功";
    }

    /** id, comment, scoreIds: the auditor scores every taking-part teacher of a reported activity. */
    private static Object scoreActivity(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "activity");
        if (!id(call.me).equals(r.get("auditPersonId").getAsString())) {
            throw new BackendServer.Failure("您不是该教研活动的审核人");
        }
        if (r.get("currentState").getAsInt() != 3) {
            throw new BackendServer.Failure("该教研活动当前不能打分");
        }
        r.add("scores", allScored(TeachingServices.scoreMap(call, 2, r), r));
        r.addProperty("comment", call.text("comment"));
        r.addProperty("currentState", 4);
        call.store().addDynamic(r.get("userId").getAsString(), FEED_ACTIVITY, "教研活动已评价", r.get("theme").getAsString());
        return "教研活动评价打分成功";
    }

    // ---------------------------------------------------------------- bonus projects

    /** The bonus projects I declared, take part in or audit. */
    private static Object bonusProjects(BackendServer.Call call) {
        String me = id(call.me);
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst(call.store(), "bonus")) {
            if (me.equals(r.get("userId").getAsString()) || me.equals(r.get("auditPersonId").getAsString())
                    || isIn(r.getAsJsonArray("teacherList"), me)) {
                list.add(SchoolStore.copy(r, "id", "userId", "userName", "time", "currentState", "name", "teacherList",
                        "projectSummary", "auditPersonId", "auditPersonName", "byTheTime", "auditOpinion", "photos", "scores"));
            }
        }
        return list;
    }

    /** name, teacherIdList, projectSummary, scoreId (a bonus benchmark), auditPersonId, photos. */
    private static Object addBonusProject(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        if (call.text("name").trim().isEmpty()) {
            throw new BackendServer.Failure("请填写项目名称");
        }
        if (call.text("projectSummary").trim().isEmpty()) {
            throw new BackendServer.Failure("请简要概述一下你的项目");
        }
        JsonObject benchmark = TeachingServices.benchmark(store, 4, call.text("scoreId"));
        JsonArray teachers = TeachingServices.users(store, call.text("teacherIdList"));
        JsonObject auditor = store.teacher(call.text("auditPersonId"));
        if (auditor == null) {
            throw new BackendServer.Failure("请选择项目审核人");
        }
        JsonObject r = newReview(call, "bonus");
        r.addProperty("name", call.text("name"));
        r.addProperty("projectSummary", call.text("projectSummary"));
        r.add("teacherList", teachers);
        r.add("scores", benchmark);
        r.add("auditPersonId", auditor.get("id"));
        r.add("auditPersonName", auditor.get("name"));
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        r.add("photos", photos);
        store.table("reviews").add(r);
        return "提交加分项目成功";
    }

    /** id, auditOpinion, currentState (1 pass, 2 fail): the auditor decides on a declared project. */
    private static Object auditBonusProject(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject r = TeachingServices.review(call, "bonus");
        if (!id(call.me).equals(r.get("auditPersonId").getAsString())) {
            throw new BackendServer.Failure("您不是该加分项目的审核人");
        }
        if (r.get("currentState").getAsInt() != 0) {
            throw new BackendServer.Failure("该加分项目已审核");
        }
        long state = call.number("currentState", -1);
        if (state != 1 && state != 2) {
            throw new BackendServer.Failure("审核结果错误");
        }
        r.addProperty("currentState", state);
        r.addProperty("auditOpinion", call.text("auditOpinion"));
        r.addProperty("byTheTime", System.currentTimeMillis());
        return "打分成功";
    }

    // ---------------------------------------------------------------- shared

    private static JsonObject newReview(BackendServer.Call call, String kind) {
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store().newId(kind.substring(0, 3)));
        r.addProperty("kind", kind);
        r.add("userId", call.me.get("id"));
        r.add("userName", call.me.get("name"));
        r.addProperty("time", System.currentTimeMillis());
        r.addProperty("createAt", System.currentTimeMillis());
        r.addProperty("currentState", 0);
        return r;
    }

    private static List<JsonObject> newestFirst(SchoolStore store, String kind) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store.table("reviews")) {
            for (JsonObject r : store.table("reviews")) {
                if (kind.equals(r.get("kind").getAsString())) {
                    out.add(r);
                }
            }
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("createAt").getAsLong()).reversed());
        return out;
    }

    /** The scores, when every teacher of the review is scored; else a failure. */
    private static JsonObject allScored(JsonObject scores, JsonObject review) throws BackendServer.Failure {
        for (JsonElement t : review.getAsJsonArray("teacherList")) {
            JsonElement mine = scores.get(id(t.getAsJsonObject()));
            if (mine == null || mine.getAsJsonArray().size() == 0) {
                throw new BackendServer.Failure("还有教师未打结果");
            }
        }
        return scores;
    }

    /**
     * The first of the resources (cars by busNum, rooms by name) that nothing holds over r's times: no other
     * arranged activity (flag 1, not stopped) and no approved office request of flowType (2 car, 6 room) lists
     * it. Null when every one is taken.
     */
    private static String freeOf(SchoolStore store, JsonObject r, List<JsonObject> resources, String nameKey,
                                 String flag, String listKey, int flowType) {
        long start = r.get("startTime").getAsLong(), end = r.get("endTime").getAsLong();
        List<String> held = new ArrayList<>();
        synchronized (store.table("reviews")) {
            for (JsonObject o : store.table("reviews")) {
                if (o != r && "activity".equals(o.get("kind").getAsString()) && o.get(flag).getAsInt() == 1
                        && o.get("currentState").getAsInt() != 5 && overlaps(o, "startTime", "endTime", start, end)) {
                    o.getAsJsonArray(listKey).forEach(e -> held.add(e.getAsString()));
                }
            }
        }
        synchronized (store.table("flows")) {
            for (JsonObject f : store.table("flows")) {
                if (f.has("flowType") && f.get("flowType").getAsInt() == flowType && f.has(listKey)
                        && "通过".equals(f.get("currentState").getAsString()) && overlaps(f, "startDate", "endDate", start, end)) {
                    f.getAsJsonArray(listKey).forEach(e -> held.add(e.getAsString()));
                }
            }
        }
        for (JsonObject resource : resources) {
            if (!held.contains(resource.get(nameKey).getAsString())) {
                return resource.get(nameKey).getAsString();
            }
        }
        return null;
    }

    private static boolean overlaps(JsonObject o, String startKey, String endKey, long start, long end) {
        return o.has(startKey) && o.has(endKey)
                && o.get(startKey).getAsLong() <= end && start <= o.get(endKey).getAsLong();
    }

    private static void arrange(JsonObject r, String flag, String listKey, String resource) {
        if (resource == null) {
            r.addProperty(flag, 2);
        } else {
            r.addProperty(flag, 1);
            r.getAsJsonArray(listKey).add(resource);
        }
    }

    private static boolean isIn(JsonArray users, String id) {
        for (JsonElement u : users) {
            if (id.equals(id(u.getAsJsonObject()))) {
                return true;
            }
        }
        return false;
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static String name(JsonObject o) {
        return o.get("name").getAsString();
    }

    private static String date(long time) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new java.util.Date(time));
    }
}
