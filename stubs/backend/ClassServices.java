package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the school back end's class-management services: attendance (seeded tags, table
 * "attendance": one row per student, day and type, where type "到校" is the gate's arrival and any other type a
 * head teacher's mark), student leaves (table "studentLeaves"), exit slips (table "outBars", with the school's
 * view of the slips valid now), the class screens' reads of the moral records (table "records", written by the
 * inspection services) and of the seeded in-class behaviour, and the seeded timetable.
 * <p>
 * Seeded rows of these tables and of the morning checks (table "morningChecks") may carry "daysAgo" instead of
 * times: it becomes createAt (and a pass's startTime/endTime, an attendance row's or a check's day) relative to
 * the start of the store.
 */
final class ClassServices {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String ARRIVAL = "到校";
    /** Marks of a student who is not there; 迟到 and 早退 are there. */
    private static final List<String> ABSENCES = Arrays.asList("病假", "事假", "旷课");

    private ClassServices() {
    }

    static void register(BackendServer server) {
        datedSeeds(server.store());
        server.register("GetAttendanceTypeService", false, call -> tags(call));
        server.register("GetAppointDayAttendanceService", false, ClassServices::dayAttendance);
        server.register("GetThisWeekAttendanceService", false, ClassServices::weekAttendance);
        server.register("GetNoAttendanceStudentService", false, ClassServices::noAttendance);
        server.register("TeacherOperationService", false, ClassServices::markAttendance);
        server.register("GetAllStudentsLeaveService", false, ClassServices::leaves);
        server.register("GetStudentLeaveByIdService", false, ClassServices::leave);
        server.register("TeacherCommitStudentLeaveService", false, ClassServices::commitLeave);
        server.register("OperateStudentLeaveService", false, ClassServices::receiveLeave);
        server.register("TeacherDeleteStudentLeaveService", false, ClassServices::deleteLeave);
        server.register("GetStudentGoOutBarService", false, ClassServices::outBars);
        server.register("StudentGoOutBarCommitService", false, ClassServices::commitOutBar);
        server.register("TeacherDeleteOutBarService", false, ClassServices::deleteOutBar);
        server.register("StudentGoOutBarEffectiveService", false, ClassServices::effectiveOutBars);
        server.register("GetClassMoralMultipleResultService", false, ClassServices::classMoral);
        server.register("GetInClassBehaviorCheckService", false, ClassServices::inClassBehaviour);
        server.register("TeacherGetStudentAllMoralService", false, ClassServices::studentMoral);
        server.register("TeacherCourseTableService", false, ClassServices::courseTable);
    }

    private static void datedSeeds(SchoolStore store) {
        long now = System.currentTimeMillis();
        for (String name : new String[]{"attendance", "studentLeaves", "outBars", "records", "inClassBehaviour", "morningChecks"}) {
            for (JsonObject o : store.table(name)) {
                if (o.has("daysAgo")) {
                    long at = now - o.remove("daysAgo").getAsLong() * DAY;
                    o.addProperty("createAt", at);
                    o.addProperty("time", at);
                    o.addProperty("day", day(at).toString());
                    if (name.equals("outBars") || name.equals("studentLeaves")) {
                        o.addProperty("startTime", startOf(day(at)));
                        o.addProperty("endTime", startOf(day(at).plusDays(1)) - 1);
                    }
                }
            }
        }
    }

    static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- attendance

    private static JsonArray tags(BackendServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject t : call.store().table("attendanceTags")) {
            out.add(SchoolStore.copy(t, "id", "name", "color"));
        }
        return out;
    }

    /** The class bId, which must be one of mine. */
    private static JsonObject myClass(BackendServer.Call call, String id) throws BackendServer.Failure {
        if (id.isEmpty()) {
            throw new BackendServer.Failure("缺少班级");
        }
        for (JsonObject c : call.store().classesOf(call.me)) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new BackendServer.Failure("不是您的班级");
    }

    /** The classes I am head teacher of. */
    private static List<String> headClasses(BackendServer.Call call) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : call.store().classes) {
            if (c.get("headMasterId").getAsString().equals(call.me.get("id").getAsString())) {
                out.add(c.get("id").getAsString());
            }
        }
        return out;
    }

    private static List<JsonObject> studentsOf(SchoolStore store, String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.students) {
            if (s.get("banJiId").getAsString().equals(classId) && !"DEL".equals(text(s, "status"))) {
                out.add(s);
            }
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The student's rows of that day: arrival and marks. */
    private static List<JsonObject> rowsOf(SchoolStore store, String sid, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("attendance")) {
            if (text(a, "stuId").equals(sid) && text(a, "day").equals(day)) {
                out.add(a);
            }
        }
        return out;
    }

    private static String mark(List<JsonObject> rows) {
        for (JsonObject a : rows) {
            if (!text(a, "type").equals(ARRIVAL)) {
                return text(a, "type");
            }
        }
        return null;
    }

    private static long time(BackendServer.Call call) throws BackendServer.Failure {
        long time = call.number("time", -1);
        if (time <= 0) {
            throw new BackendServer.Failure("缺少考勤日期");
        }
        return time;
    }

    /** BasicAttendanceBean of a class and day. */
    private static JsonObject attendanceOf(SchoolStore store, JsonObject c, LocalDate day) {
        String key = day.toString();
        JsonObject abnormal = new JsonObject();
        int should = 0, normal = 0, marked = 0, no = 0, absent = 0;
        for (JsonObject s : studentsOf(store, c.get("id").getAsString())) {
            should++;
            List<JsonObject> rows = rowsOf(store, s.get("sid").getAsString(), key);
            String mark = mark(rows);
            if (mark != null) {
                marked++;
                absent += ABSENCES.contains(mark) ? 1 : 0;
                if (!abnormal.has(mark)) {
                    abnormal.add(mark, new JsonArray());
                }
                abnormal.getAsJsonArray(mark).add(store.studentBean(s));
            } else if (rows.isEmpty()) {
                no++;
            } else {
                normal++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("time", startOf(day));
        bean.add("bId", c.get("id"));
        bean.add("bName", c.get("name"));
        bean.addProperty("shouldNum", should);
        int real = normal + marked - absent;
        bean.addProperty("realNum", real);
        bean.addProperty("attendanceRate", should == 0 ? 0 : Math.round(real * 100000.0 / should) / 100000.0);
        bean.addProperty("normalNum", normal);
        bean.addProperty("abnormalNum", marked);
        bean.addProperty("noNum", no);
        bean.add("abnormalList", abnormal);
        return bean;
    }

    private static Object dayAttendance(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = myClass(call, call.text("bId"));
        return attendanceOf(call.store(), c, day(time(call)));
    }

    /** One WeekAttendanceBean per school day of this week up to today, oldest first. */
    private static Object weekAttendance(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = myClass(call, call.text("bId"));
        LocalDate today = day(System.currentTimeMillis());
        JsonArray out = new JsonArray();
        for (LocalDate d = today.with(DayOfWeek.MONDAY); !d.isAfter(today) && d.getDayOfWeek().getValue() <= 5; d = d.plusDays(1)) {
            JsonObject day = attendanceOf(call.store(), c, d);
            JsonObject week = new JsonObject();
            week.add("attendanceRate", day.get("attendanceRate"));
            week.add("time", day.get("time"));
            out.add(week);
        }
        return out;
    }

    /** Students of the class with neither an arrival nor a mark that day. */
    private static Object noAttendance(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject c = myClass(call, call.text("bId"));
        String day = day(time(call)).toString();
        JsonArray out = new JsonArray();
        for (JsonObject s : studentsOf(call.store(), c.get("id").getAsString())) {
            if (rowsOf(call.store(), s.get("sid").getAsString(), day).isEmpty()) {
                out.add(call.store().studentBean(s));
            }
        }
        return out;
    }

    /** param: [{stuId, type: tag name}], time: the day. A new mark replaces the student's earlier one that day. */
    private static Object markAttendance(BackendServer.Call call) throws BackendServer.Failure {
        String day = day(time(call)).toString();
        JsonArray param;
        try {
            param = JsonParser.parseString(call.text("param")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("考勤参数错误");
        }
        if (param.size() == 0) {
            throw new BackendServer.Failure("请选择学生并设置学生考勤状态");
        }
        SchoolStore store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : param) {
            String sid = text(e.getAsJsonObject(), "stuId"), type = text(e.getAsJsonObject(), "type");
            JsonObject s = SchoolStore.find(store.students, "sid", sid);
            if (s == null) {
                throw new BackendServer.Failure("学生不存在");
            }
            myClass(call, s.get("banJiId").getAsString());
            if (SchoolStore.find(store.table("attendanceTags"), "name", type) == null) {
                throw new BackendServer.Failure("考勤状态不存在: " + type);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId("att"));
            row.addProperty("stuId", sid);
            row.addProperty("day", day);
            row.addProperty("type", type);
            row.add("teacherId", call.me.get("id"));
            row.addProperty("createAt", System.currentTimeMillis());
            rows.add(row);
        }
        for (JsonObject row : rows) {
            store.table("attendance").removeIf(a -> text(a, "stuId").equals(text(row, "stuId"))
                    && text(a, "day").equals(day) && !text(a, "type").equals(ARRIVAL));
            store.table("attendance").add(row);
        }
        return "状态设置成功";
    }

    // ---------------------------------------------------------------- student leaves

    private static JsonObject student(BackendServer.Call call, String sid) throws BackendServer.Failure {
        JsonObject s = sid.isEmpty() ? null : SchoolStore.find(call.store().students, "sid", sid);
        if (s == null) {
            throw new BackendServer.Failure("请选择学生");
        }
        return s;
    }

    /** The leave of that id, which must belong to a class I head. */
    private static JsonObject myLeave(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject leave = SchoolStore.find(call.store().table("studentLeaves"), "id", call.text("id"));
        if (leave == null) {
            throw new BackendServer.Failure("该请假条不存在");
        }
        if (!headClasses(call).contains(text(leave, "banJiId"))) {
            throw new BackendServer.Failure("该功能仅班主任可用");
        }
        return leave;
    }

    private static Object leaves(BackendServer.Call call) {
        List<String> mine = headClasses(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : call.store().table("studentLeaves")) {
            if (mine.contains(text(l, "banJiId"))) {
                list.add(l);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : call.page(list, "createAt")) {
            out.add(SchoolStore.copy(l, "id", "userName", "stuName", "createAt"));
        }
        return out;
    }

    private static Object leave(BackendServer.Call call) throws BackendServer.Failure {
        return SchoolStore.copy(myLeave(call), "id", "userName", "stuName", "createAt", "type", "desc",
                "startTime", "endTime", "parentSubmit", "received");
    }

    /** sid, efType (the leave type), desc, startTime, endTime, outBar 是/否: with 是 also an exit slip for the time. */
    private static Object commitLeave(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject s = student(call, call.text("sid"));
        if (!headClasses(call).contains(s.get("banJiId").getAsString())) {
            throw new BackendServer.Failure("该功能仅班主任可用");
        }
        if (call.text("efType").isEmpty()) {
            throw new BackendServer.Failure("请选择请假类型");
        }
        long start = call.number("startTime", 0), end = call.number("endTime", 0);
        if (start <= 0 || end <= start) {
            throw new BackendServer.Failure("请选择正确的请假时间");
        }
        SchoolStore store = call.store();
        JsonObject leave = new JsonObject();
        leave.addProperty("id", store.newId("sl"));
        leave.add("sid", s.get("sid"));
        leave.add("stuName", s.get("stuName"));
        leave.add("banJiId", s.get("banJiId"));
        leave.add("userId", call.me.get("id"));
        leave.add("userName", call.me.get("name"));
        leave.addProperty("type", call.text("efType"));
        leave.addProperty("desc", call.text("desc"));
        leave.addProperty("startTime", start);
        leave.addProperty("endTime", end);
        leave.addProperty("outBar", call.text("outBar"));
        leave.addProperty("parentSubmit", false);
        leave.addProperty("received", true);
        leave.addProperty("createAt", System.currentTimeMillis());
        store.table("studentLeaves").add(leave);
        if ("是".equals(call.text("outBar"))) {
            List<JsonObject> one = new ArrayList<>();
            one.add(s);
            addOutBar(call, one, call.text("desc"), start, end);
        }
        return "请假申请提交已成功";
    }

    private static Object receiveLeave(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject leave = myLeave(call);
        leave.addProperty("received", true);
        return "已确认收到";
    }

    private static Object deleteLeave(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject leave = myLeave(call);
        call.store().table("studentLeaves").remove(leave);
        return "删除成功";
    }

    // ---------------------------------------------------------------- exit slips

    private static JsonObject addOutBar(BackendServer.Call call, List<JsonObject> students, String desc, long start, long end) {
        SchoolStore store = call.store();
        JsonObject bar = new JsonObject();
        JsonArray sids = new JsonArray(), names = new JsonArray();
        for (JsonObject s : students) {
            sids.add(s.get("sid"));
            names.add(s.get("stuName"));
        }
        bar.addProperty("id", store.newId("ob"));
        bar.add("sids", sids);
        bar.add("stuNameList", names);
        bar.add("userId", call.me.get("id"));
        bar.add("userName", call.me.get("name"));
        bar.addProperty("desc", desc);
        bar.addProperty("startTime", start);
        bar.addProperty("endTime", end);
        bar.addProperty("createAt", System.currentTimeMillis());
        store.table("outBars").add(bar);
        return bar;
    }

    /** Whether one of the pass's students is in one of the classes. */
    private static boolean forClasses(SchoolStore store, JsonObject bar, List<String> classes) {
        for (JsonElement sid : bar.getAsJsonArray("sids")) {
            JsonObject s = SchoolStore.find(store.students, "sid", sid.getAsString());
            if (s != null && classes.contains(s.get("banJiId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Object outBars(BackendServer.Call call) {
        List<String> mine = headClasses(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : call.store().table("outBars")) {
            if (forClasses(call.store(), b, mine)) {
                list.add(b);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : call.page(list, "createAt")) {
            out.add(SchoolStore.copy(b, "id", "userName", "stuNameList", "createAt", "desc", "startTime", "endTime"));
        }
        return out;
    }

    /** sid: comma-separated student ids of my classes; desc; startTime and endTime (without them: from now to the end of today). */
    private static Object commitOutBar(BackendServer.Call call) throws BackendServer.Failure {
        List<JsonObject> students = new ArrayList<>();
        List<String> mine = headClasses(call);
        for (String sid : call.text("sid").split(",")) {
            JsonObject s = student(call, sid.trim());
            if (!mine.contains(s.get("banJiId").getAsString())) {
                throw new BackendServer.Failure("该功能仅班主任可用");
            }
            students.add(s);
        }
        long now = System.currentTimeMillis();
        long start = call.number("startTime", now), end = call.number("endTime", startOf(day(now).plusDays(1)) - 1);
        if (end <= start) {
            throw new BackendServer.Failure("请选择正确的出门时间");
        }
        addOutBar(call, students, call.text("desc"), start, end);
        return "新增出门条成功";
    }

    private static Object deleteOutBar(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject bar = SchoolStore.find(call.store().table("outBars"), "id", call.text("id"));
        if (bar == null) {
            throw new BackendServer.Failure("该出门条不存在");
        }
        if (!bar.get("userId").getAsString().equals(call.me.get("id").getAsString())
                && !forClasses(call.store(), bar, headClasses(call))) {
            throw new BackendServer.Failure("该功能仅班主任可用");
        }
        call.store().table("outBars").remove(bar);
        return "删除成功";
    }

    /** The school's gate view: one SchoolOutDorBean per student of every pass valid now, newest first. */
    private static Object effectiveOutBars(BackendServer.Call call) {
        SchoolStore store = call.store();
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.table("outBars")) {
            if (b.get("startTime").getAsLong() > now || b.get("endTime").getAsLong() < now) {
                continue;
            }
            for (JsonElement sid : b.getAsJsonArray("sids")) {
                JsonObject s = SchoolStore.find(store.students, "sid", sid.getAsString());
                if (s == null) {
                    continue;
                }
                JsonObject row = SchoolStore.copy(b, "id", "userName", "stuNameList", "createAt", "desc", "startTime", "endTime");
                row.add("stuName", s.get("stuName"));
                row.add("className", store.studentBean(s).get("banJiName"));
                row.add("headPortrait", s.get("headPortrait"));
                row.add("teacherName", b.get("userName"));
                rows.add(row);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : call.page(rows, "createAt")) {
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- moral records, in-class behaviour

    /** The classes whose reports I see: those I head, else those I teach. */
    private static List<String> reportClasses(BackendServer.Call call) {
        List<String> out = headClasses(call);
        if (out.isEmpty()) {
            for (JsonObject c : call.store().classesOf(call.me)) {
                out.add(c.get("id").getAsString());
            }
        }
        return out;
    }

    private static String behaviourNames(JsonObject record) {
        StringBuilder names = new StringBuilder();
        if (record.has("behavior")) {
            for (JsonElement b : record.getAsJsonArray("behavior")) {
                names.append(names.length() == 0 ? "" : "，").append(text(b.getAsJsonObject(), "name"));
            }
        }
        return names.toString();
    }

    /** time: a day; the class records of my class that day as ClassBehavior. */
    private static Object classMoral(BackendServer.Call call) throws BackendServer.Failure {
        String day = day(time(call)).toString();
        List<String> mine = reportClasses(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : call.store().table("records")) {
            if ("class".equals(text(r, "kind")) && mine.contains(text(r, "banJiId"))
                    && day(r.get("createAt").getAsLong()).toString().equals(day)) {
                list.add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : call.page(list, "createAt")) {
            JsonObject b = new JsonObject();
            b.add("id", r.get("id"));
            b.addProperty("title", text(r, "banJiName") + " " + behaviourNames(r));
            b.add("content", r.get("remarks"));
            b.add("photos", r.has("photos") ? r.get("photos") : new JsonArray());
            b.add("time", r.get("createAt"));
            out.add(b);
        }
        return out;
    }

    private static Object inClassBehaviour(BackendServer.Call call) {
        List<String> mine = reportClasses(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : call.store().table("inClassBehaviour")) {
            if (mine.contains(text(b, "banJiId"))) {
                list.add(b);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : call.page(list, "time")) {
            out.add(SchoolStore.copy(b, "id", "title", "content", "photos", "time"));
        }
        return out;
    }

    /** The student and school-entry records of the students of my class, newest first. */
    private static Object studentMoral(BackendServer.Call call) {
        List<String> mine = headClasses(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : call.store().table("records")) {
            if (("student".equals(text(r, "kind")) || "entry".equals(text(r, "kind"))) && mine.contains(text(r, "banJiId"))) {
                list.add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : call.page(list, "createAt")) {
            out.add(SchoolStore.copy(r, "id", "stuName", "banJiName", "headPortrait", "createAt", "teacherName",
                    "illegalTeaName", "behavior", "remarks", "photos"));
        }
        return out;
    }

    // ---------------------------------------------------------------- timetable

    /** My week: {weekday label: [LessonBean or null]}, every weekday present. */
    private static Object courseTable(BackendServer.Call call) {
        JsonObject week = new JsonObject();
        for (String label : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            week.add(label, new JsonArray());
        }
        JsonObject mine = SchoolStore.find(call.store().table("timetable"), "teacherId", call.me.get("id").getAsString());
        if (mine != null) {
            for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject("days").entrySet()) {
                week.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return week;
    }
}
