/*
 * Registers inspection handlers on the BackendServer and keeps their data in two SchoolStore
 * tables. The check and patrol handlers first validate the behaviour ids and resolve every
 * targeted student, teacher or class, and only then write anything. Each record is made by add(),
 * which stamps the caller, the behaviours, the remarks and the uploaded files, and Draft.add then
 * fills in the person's and class's keys. The reading handlers filter "records" by kind, or
 * collect the "class" records of one Monday-to-Sunday week in the Asia/Shanghai zone. Morning
 * checks are one entry per class and day: a second commit overwrites the first, and the state is
 * 按时 before 08:30, else 超时.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the school back end's inspection services: the moral-education and school-entrance checks of
 * students, teachers and classes, the safety and fire patrols (table "records", one record per person or class
 * checked, shaped as the client's CheckInSchoolBean plus kind, classId and banJiId, studentId and stuId (the keys
 * the class screens' readers take), teacherId, behaviorIds),
 * the weekly class report drawn from those records, and the morning health check of the classes (table
 * "morningChecks", one per class and day) with its day overview, lists and reminders.
 */
final class InspectionServices {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** A morning check committed before this time of day is on time (按时), later ones are late (超时). */
    private static final LocalTime MORNING_CHECK_DEADLINE = LocalTime.of(8, 30);

    private InspectionServices() {
    }

    static void register(BackendServer server) {
        server.register("MoralEducationCheckService", false, InspectionServices::studentCheck);
        server.register("StudentSchoolInspectionCommitService", false, InspectionServices::entryCheck);
        server.register("TeacherMoralCheckService", false, InspectionServices::teacherCheck);
        server.register("ClassMoralCommitService", false, InspectionServices::classCheck);
        server.register("SafetyInspectionService", false, call -> patrol(call, "safety"));
        server.register("FireInspectionCheckService", false, call -> patrol(call, "fire"));
        server.register("GetStudentMoralNewService", false,
                call -> records(call, call.number("type", -1) == 1 ? "teacher" : call.number("type", -1) == 0 ? "student" : null));
        server.register("ClassMoralNewService", false, call -> records(call, "class"));
        server.register("StudentSchoolInspectionService", false, call -> records(call, "entry"));
        server.register("ClassGetMultipleInspectService", false, InspectionServices::weekReport);
        server.register("MorningCheckService", false, InspectionServices::morningCheck);
        server.register("MorningCheckAppointDayService", false, InspectionServices::morningDay);
        server.register("MorningCheckAbnormalOrNormalService", false, InspectionServices::morningByResult);
        server.register("MorningCheckDataGetByTypeService", false, InspectionServices::morningByCommit);
        server.register("MorningCheckRemindService", false, InspectionServices::morningRemind);
    }

    /** MoralEducationCheckService: behaviorId, enrollmentNum (student ids), remarks, createAt and photos; one record per student. */
    private static Object studentCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray behavior = behaviours(call, 0);
        for (JsonObject s : students(call, "enrollmentNum")) {
            add(call, "student", behavior, call.text("remarks"), call.number("createAt", System.currentTimeMillis()))
                    .add(s, null, null);
        }
        return "德育检查提交成功";
    }

    /** StudentSchoolInspectionCommitService: behaviorId, stuIds, remarks and photos; one record per student. */
    private static Object entryCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray behavior = behaviours(call, 3);
        for (JsonObject s : students(call, "stuIds")) {
            add(call, "entry", behavior, call.text("remarks"), System.currentTimeMillis()).add(s, null, null);
        }
        return "进校检查提交成功";
    }

    /** TeacherMoralCheckService: behaviorId, userId (teacher ids), remark and photos; one record per teacher. */
    private static Object teacherCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray behavior = behaviours(call, 1);
        List<JsonObject> teachers = new ArrayList<>();
        for (String id : ids(call, "userId", "请选择被检查教师")) {
            JsonObject t = call.store().teacher(id);
            if (t == null) {
                throw new BackendServer.Failure("教师不存在: " + id);
            }
            teachers.add(t);
        }
        for (JsonObject t : teachers) {
            add(call, "teacher", behavior, call.text("remark"), System.currentTimeMillis()).add(null, t, null);
        }
        return "德育检查提交成功";
    }

    /** ClassMoralCommitService: behaviorId, bIdList (class ids), remark and photos; one record per class. */
    private static Object classCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonArray behavior = behaviours(call, 2);
        List<JsonObject> classes = new ArrayList<>();
        for (String id : ids(call, "bIdList", "请选择被检查班级")) {
            JsonObject c = SchoolStore.find(call.store().classes, "id", id);
            if (c == null) {
                throw new BackendServer.Failure("班级不存在: " + id);
            }
            classes.add(c);
        }
        for (JsonObject c : classes) {
            add(call, "class", behavior, call.text("remark"), System.currentTimeMillis()).add(null, null, c);
        }
        return "班级检查提交成功";
    }

    /** SafetyInspectionService / FireInspectionCheckService: userId (the patrolling teacher), hiddenTrouble, remarks, photos. */
    private static Object patrol(BackendServer.Call call, String kind) throws BackendServer.Failure {
        if (!call.me.get("id").getAsString().equals(call.text("userId"))) {
            throw new BackendServer.Failure("巡检人与登录用户不符");
        }
        String trouble = call.text("hiddenTrouble");
        if (!trouble.equals("正常") && !trouble.equals("异常")) {
            throw new BackendServer.Failure("请选择巡检结果");
        }
        JsonObject r = add(call, kind, new JsonArray(), call.text("remarks"), System.currentTimeMillis()).record;
        r.addProperty("hiddenTrouble", trouble);
        return "巡检报告提交成功";
    }

    /** The school's records of one kind, newest first, paged; the private keys stay out. */
    private static Object records(BackendServer.Call call, String kind) throws BackendServer.Failure {
        if (kind == null) {
            throw new BackendServer.Failure("未知的检查类型: " + call.text("type"));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : call.store().table("records")) {
            if (kind.equals(r.get("kind").getAsString())) {
                mine.add(r);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : call.page(mine, "createAt")) {
            list.add(SchoolStore.copy(r, "id", "stuName", "banJiName", "headPortrait", "createAt", "teacherName",
                    "illegalTeaName", "behavior", "remarks", "photos"));
        }
        return list;
    }

    /**
     * ClassGetMultipleInspectService: week "" (this week) or one of the dates of a week. The 7 dates of that week,
     * and for each behaviour recorded against my class that week its daily scores, the recorders, and the
     * class's rank among its grade's classes by that behaviour's weekly score.
     */
    private static Object weekReport(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject myClass = headClass(call);
        LocalDate day;
        try {
            day = call.text("week").isEmpty() ? LocalDate.now(ZONE) : LocalDate.parse(call.text("week"));
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("周次格式错误: " + call.text("week"));
        }
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        JsonArray weekList = new JsonArray();
        for (int i = 0; i < 7; i++) {
            weekList.add(monday.plusDays(i).toString());
        }
        List<String> projects = new ArrayList<>();
        java.util.Map<String, JsonElement> projectNames = new java.util.HashMap<>();
        List<JsonObject> week = new ArrayList<>();
        for (JsonObject r : call.store().table("records")) {
            LocalDate d = date(r.get("createAt").getAsLong());
            if ("class".equals(r.get("kind").getAsString()) && !d.isBefore(monday) && d.isBefore(monday.plusDays(7))) {
                week.add(r);
                for (JsonElement b : r.getAsJsonArray("behavior")) {
                    String id = b.getAsJsonObject().get("id").getAsString();
                    if (myClass.get("id").equals(r.get("banJiId")) && !projects.contains(id)) {
                        projects.add(id);
                        projectNames.put(id, b.getAsJsonObject().get("name"));
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        for (String id : projects) {
            JsonObject behaviour = SchoolStore.find(call.store().table("behaviours"), "id", id);
            JsonObject project = new JsonObject();
            project.addProperty("id", id);
            project.add("name", projectNames.get(id));
            float total = 0;
            JsonArray weekData = new JsonArray();
            for (JsonElement date : weekList) {
                JsonObject cell = new JsonObject();
                float score = 0;
                JsonArray names = new JsonArray();
                for (JsonObject r : week) {
                    if (myClass.get("id").equals(r.get("banJiId")) && names(r, id)
                            && date(r.get("createAt").getAsLong()).toString().equals(date.getAsString())) {
                        score += score(behaviour);
                        names.add(r.get("teacherName"));
                    }
                }
                total += score;
                cell.addProperty("id", id + "-" + date.getAsString());
                cell.addProperty("score", score);
                cell.add("nameList", names);
                cell.add("date", date);
                weekData.add(cell);
            }
            int rank = 1;
            for (JsonObject c : call.store().classes) {
                if (!c.get("grade").equals(myClass.get("grade"))) {
                    continue;
                }
                float other = 0;
                for (JsonObject r : week) {
                    if (c.get("id").equals(r.get("banJiId")) && names(r, id)) {
                        other += score(behaviour);
                    }
                }
                if (other > total) {
                    rank++;
                }
            }
            project.addProperty("rank", rank);
            project.add("weekData", weekData);
            data.add(project);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", myClass.get("id").getAsString() + "-" + monday);
        report.add("weekList", weekList);
        report.add("data", data);
        return report;
    }

    /** MorningCheckService: banJiId (a class I head), checkResult 0 normal / 1 abnormal, remarks, enrollmentNum (student ids); one per class and day. */
    private static Object morningCheck(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = SchoolStore.find(call.store().classes, "id", call.text("banJiId"));
        if (c == null) {
            throw new BackendServer.Failure("班级不存在: " + call.text("banJiId"));
        }
        if (!c.get("headMasterId").equals(call.me.get("id"))) {
            throw new BackendServer.Failure("只有班主任可以提交本班晨检");
        }
        long result = call.number("checkResult", -1);
        if (result != 0 && result != 1) {
            throw new BackendServer.Failure("请选择晨检结果");
        }
        long now = System.currentTimeMillis();
        JsonObject check = morningCheckOf(call.store(), c, date(now));
        if (check == null) {
            check = new JsonObject();
            check.addProperty("id", call.store().newId("mc"));
            check.add("classId", c.get("id"));
            check.addProperty("day", date(now).toString());
            call.store().table("morningChecks").add(check);
        }
        check.addProperty("checkResult", result);
        check.addProperty("remarks", call.text("remarks"));
        check.addProperty("enrollmentNum", call.text("enrollmentNum"));
        check.addProperty("commitTime", now);
        check.addProperty("state", Instant.ofEpochMilli(now).atZone(ZONE).toLocalTime().isBefore(MORNING_CHECK_DEADLINE) ? "按时" : "超时");
        return "晨检提交成功";
    }

    /** MorningCheckAppointDayService: time; the day's counts over all classes and per grade. */
    private static Object morningDay(BackendServer.Call call) throws BackendServer.Failure {
        LocalDate day = day(call);
        JsonObject about = new JsonObject();
        int normal = 0, unNormal = 0, noCommit = 0;
        JsonArray grades = new JsonArray();
        for (JsonElement grade : call.store().grades) {
            int onTime = 0, overTime = 0, missing = 0;
            for (JsonObject c : call.store().classes) {
                if (!c.get("grade").equals(grade)) {
                    continue;
                }
                JsonObject check = morningCheckOf(call.store(), c, day);
                if (check == null) {
                    missing++;
                } else {
                    if ("按时".equals(check.get("state").getAsString())) {
                        onTime++;
                    } else {
                        overTime++;
                    }
                    if (check.get("checkResult").getAsInt() == 0) {
                        normal++;
                    } else {
                        unNormal++;
                    }
                }
            }
            noCommit += missing;
            JsonObject g = new JsonObject();
            g.add("id", grade);
            g.add("grade", grade);
            g.addProperty("onTime", onTime);
            g.addProperty("overTime", overTime);
            g.addProperty("noCommit", missing);
            grades.add(g);
        }
        about.addProperty("id", day.toString());
        about.addProperty("day", day.atStartOfDay(ZONE).toInstant().toEpochMilli());
        about.addProperty("normal", normal);
        about.addProperty("unNormal", unNormal);
        about.addProperty("noCommit", noCommit);
        about.add("allGrade", grades);
        return about;
    }

    /** MorningCheckAbnormalOrNormalService: time, type normal / anomaly; the classes that committed that result. */
    private static Object morningByResult(BackendServer.Call call) throws BackendServer.Failure {
        String type = call.text("type");
        if (!type.equals("normal") && !type.equals("anomaly")) {
            throw new BackendServer.Failure("未知的晨检类型: " + type);
        }
        LocalDate day = day(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : call.store().classes) {
            JsonObject check = morningCheckOf(call.store(), c, day);
            if (check != null && check.get("checkResult").getAsInt() == (type.equals("normal") ? 0 : 1)) {
                list.add(classMedically(call.store(), c, check));
            }
        }
        return list;
    }

    /** MorningCheckDataGetByTypeService: time, type commit / noCommit, optional grade. */
    private static Object morningByCommit(BackendServer.Call call) throws BackendServer.Failure {
        String type = call.text("type");
        if (!type.equals("commit") && !type.equals("noCommit")) {
            throw new BackendServer.Failure("未知的晨检类型: " + type);
        }
        LocalDate day = day(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : classesOfGrade(call)) {
            JsonObject check = morningCheckOf(call.store(), c, day);
            if ((check != null) == type.equals("commit")) {
                list.add(classMedically(call.store(), c, check));
            }
        }
        return list;
    }

    /** MorningCheckRemindService: optional grade; a type 22 dynamic to the head teacher of each class not committed today. */
    private static Object morningRemind(BackendServer.Call call) throws BackendServer.Failure {
        LocalDate today = date(System.currentTimeMillis());
        int reminded = 0;
        for (JsonObject c : classesOfGrade(call)) {
            if (morningCheckOf(call.store(), c, today) == null) {
                call.store().addDynamic(c.get("headMasterId").getAsString(), 22, "晨检提醒",
                        c.get("name").getAsString() + "今天的晨检还未提交，请尽快提交");
                reminded++;
            }
        }
        return reminded == 0 ? "今天各班均已提交晨检" : "已提醒" + reminded + "个班级";
    }

    /** A record in the making: the common keys set, the person or class added by {@link #add(JsonObject, JsonObject, JsonObject)}. */
    private static final class Draft {
        final JsonObject record;
        final BackendServer.Call call;

        Draft(BackendServer.Call call, JsonObject record) {
            this.call = call;
            this.record = record;
        }

        void add(JsonObject student, JsonObject teacher, JsonObject c) {
            SchoolStore store = call.store();
            if (student != null) {
                c = SchoolStore.find(store.classes, "id", student.get("banJiId").getAsString());
                record.add("studentId", student.get("sid"));
                record.add("stuId", student.get("sid"));
                record.add("stuName", student.get("stuName"));
                record.add("headPortrait", student.get("headPortrait"));
            } else {
                // No stuName at all: the client's row then names the teacher, or else the class.
                record.add("headPortrait", teacher == null ? null : teacher.get("headPortrait"));
            }
            if (teacher != null) {
                record.add("illegalTeaId", teacher.get("id"));
                record.add("illegalTeaName", teacher.get("name"));
            }
            record.add("classId", c == null ? null : c.get("id"));
            record.add("banJiId", c == null ? null : c.get("id"));
            record.add("banJiName", c == null ? null : c.get("name"));
        }
    }

    private static Draft add(BackendServer.Call call, String kind, JsonArray behavior, String remarks, long createAt) {
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store().newId("rec"));
        r.addProperty("kind", kind);
        r.add("teacherId", call.me.get("id"));
        r.add("teacherName", call.me.get("name"));
        r.add("behavior", behavior);
        List<String> ids = new ArrayList<>();
        for (JsonElement b : behavior) {
            ids.add(b.getAsJsonObject().get("id").getAsString());
        }
        r.addProperty("behaviorIds", String.join(",", ids));
        r.addProperty("remarks", remarks);
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        r.add("photos", photos);
        r.addProperty("createAt", createAt);
        call.store().table("records").add(r);
        return new Draft(call, r);
    }

    /** The behaviours named in behaviorId, each of the given operType; none with a remark, else at least one. */
    private static JsonArray behaviours(BackendServer.Call call, int operType) throws BackendServer.Failure {
        JsonArray out = new JsonArray();
        for (String id : call.text("behaviorId").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject b = SchoolStore.find(call.store().table("behaviours"), "id", id.trim());
            if (b == null || b.get("operType").getAsInt() != operType) {
                throw new BackendServer.Failure("检查项不存在: " + id);
            }
            out.add(SchoolStore.copy(b, "id", "name", "type"));
        }
        String remarks = call.text("remarks").isEmpty() ? call.text("remark") : call.text("remarks");
        if (out.size() == 0 && remarks.trim().isEmpty()) {
            throw new BackendServer.Failure("请选择检查项或输入检查项备注");
        }
        return out;
    }

    private static List<JsonObject> students(BackendServer.Call call, String key) throws BackendServer.Failure {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(call, key, "请选择被检查学生")) {
            JsonObject s = SchoolStore.find(call.store().students, "sid", id);
            if (s == null) {
                throw new BackendServer.Failure("学生不存在: " + id);
            }
            out.add(s);
        }
        return out;
    }

    private static List<String> ids(BackendServer.Call call, String key, String missing) throws BackendServer.Failure {
        List<String> out = new ArrayList<>();
        for (String id : call.text(key).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        if (out.isEmpty()) {
            throw new BackendServer.Failure(missing);
        }
        return out;
    }

    /** Whether the record names the behaviour. */
    private static boolean names(JsonObject record, String behaviourId) {
        for (JsonElement b : record.getAsJsonArray("behavior")) {
            if (b.getAsJsonObject().get("id").getAsString().equals(behaviourId)) {
                return true;
            }
        }
        return false;
    }

    private static float score(JsonObject behaviour) {
        return behaviour != null && behaviour.has("score") ? behaviour.get("score").getAsFloat() : 0;
    }

    /** The first class I am the head teacher of. */
    private static JsonObject headClass(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = SchoolStore.find(call.store().classes, "headMasterId", call.me.get("id").getAsString());
        if (c == null) {
            throw new BackendServer.Failure("您不是班主任，没有班级检查报告");
        }
        return c;
    }

    private static List<JsonObject> classesOfGrade(BackendServer.Call call) throws BackendServer.Failure {
        String grade = call.text("grade");
        if (!grade.isEmpty() && !SchoolStore.contains(call.store().grades, grade)) {
            throw new BackendServer.Failure("年级不存在: " + grade);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : call.store().classes) {
            if (grade.isEmpty() || grade.equals(c.get("grade").getAsString())) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject morningCheckOf(SchoolStore store, JsonObject c, LocalDate day) {
        for (JsonObject check : store.table("morningChecks")) {
            if (check.get("classId").equals(c.get("id")) && check.get("day").getAsString().equals(day.toString())) {
                return check;
            }
        }
        return null;
    }

    /** ClassMedically: the class, its head teacher (name, phone) and, when committed, the state and the remarks. */
    private static JsonObject classMedically(SchoolStore store, JsonObject c, JsonObject check) {
        JsonObject head = store.teacher(c.get("headMasterId").getAsString());
        JsonObject m = new JsonObject();
        m.add("id", check == null ? c.get("id") : check.get("id"));
        m.add("classId", c.get("id"));
        m.add("className", c.get("name"));
        m.add("teacherId", c.get("headMasterId"));
        m.add("teacherName", head == null ? null : head.get("name"));
        m.add("phone", head == null ? null : head.get("phone"));
        if (check != null) {
            m.add("state", check.get("state"));
            m.add("reason", check.get("remarks"));
        }
        return m;
    }

    private static LocalDate day(BackendServer.Call call) throws BackendServer.Failure {
        long time = call.number("time", -1);
        if (time <= 0) {
            throw new BackendServer.Failure("请选择日期");
        }
        return date(time);
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }
}
