package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the school back end's personal-centre services: my pay slips (statutory and extra, seeded per
 * teacher in the tables "wages" and "otherWages"), my schedule items (table "schedules": read, add, edit), the
 * feature introduction of the app's versions, the app's download QR codes (PNG files seeded in app.qrCodes and
 * served under /api/files/) and the feedback sink (table "feedback").
 */
final class PersonalServices {

    private PersonalServices() {
    }

    static void register(BackendServer server) {
        SchoolStore store = server.store();
        JsonObject qrFiles = new JsonObject();
        JsonObject qrCodes = store.app.getAsJsonObject("qrCodes");
        if (qrCodes != null) {
            for (String side : qrCodes.keySet()) {
                qrFiles.addProperty(side, store.putFile(Base64.getDecoder().decode(qrCodes.get(side).getAsString()), "image/png"));
            }
        }
        server.register("TeacherSalaryService", false, call -> wagesOf(call, "wages"));
        server.register("TeacherOtherSalaryService", false, call -> wagesOf(call, "otherWages"));
        server.register("ScheduleGetService", false, PersonalServices::schedules);
        server.register("ScheduleCheckService", false, PersonalServices::checkSchedule);
        server.register("VersionIntroductionService", false, PersonalServices::introductions);
        server.register("GetTeacherAppQRCodeService", false, call -> {
            if (qrFiles.size() == 0) {
                throw new BackendServer.Failure("暂无App下载二维码");
            }
            JsonObject share = new JsonObject();
            for (String side : qrFiles.keySet()) {
                share.addProperty(side, server.baseUrl() + "/files/" + qrFiles.get(side).getAsString());
            }
            return share;
        });
        server.register("UserFeedbackService", false, PersonalServices::feedback);
    }

    /** My pay slips of that table, newest first, without the owner key. */
    private static Object wagesOf(BackendServer.Call call, String table) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : call.store().table(table)) {
            if (w.get("teacherId").getAsString().equals(call.me.get("id").getAsString())) {
                mine.add(w);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject w) -> w.get("createAt").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject w : mine) {
            JsonObject bean = w.deepCopy();
            bean.remove("teacherId");
            bean.remove("updateAt");
            list.add(bean);
        }
        return list;
    }

    /** uid (which must be me): my schedule items as BasicCalendar, latest start first. */
    private static Object schedules(BackendServer.Call call) throws BackendServer.Failure {
        String uid = call.text("uid");
        if (uid.isEmpty()) {
            throw new BackendServer.Failure("缺少用户id");
        }
        if (!uid.equals(call.me.get("id").getAsString())) {
            throw new BackendServer.Failure("不能查看他人的日程");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : call.store().table("schedules")) {
            if (s.get("uid").getAsString().equals(uid)) {
                mine.add(s);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject s) -> s.get("startTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject s : mine) {
            list.add(SchoolStore.copy(s, "uid", "id", "type", "title", "content", "alertTime", "repeatAlert", "startTime", "endTime"));
        }
        return list;
    }

    /**
     * actionType 1 adds a schedule item (type 1, ending at its start) for me; actionType 0 edits my item of that
     * id, keeping its length. Keys: time (start ms), title, content, alertTime ("100".."109"), repeatAlert
     * ("100".."106").
     */
    private static Object checkSchedule(BackendServer.Call call) throws BackendServer.Failure {
        String action = call.text("actionType");
        if (!action.equals("0") && !action.equals("1")) {
            throw new BackendServer.Failure("未知的操作类型");
        }
        long time = call.number("time", -1);
        if (time <= 0) {
            throw new BackendServer.Failure("请设置日程时间");
        }
        if (call.text("title").trim().isEmpty()) {
            throw new BackendServer.Failure("请设置日程标题");
        }
        long alert = call.number("alertTime", -1), repeat = call.number("repeatAlert", -1);
        if (alert < 100 || alert > 109 || repeat < 100 || repeat > 106) {
            throw new BackendServer.Failure("提醒时间或重复方式有误");
        }
        String me = call.me.get("id").getAsString();
        JsonObject item;
        if (action.equals("1")) {
            item = new JsonObject();
            item.addProperty("uid", me);
            item.addProperty("id", call.store().newId("sch"));
            item.addProperty("type", 1);
            item.addProperty("endTime", time);
            call.store().table("schedules").add(item);
        } else {
            item = SchoolStore.find(call.store().table("schedules"), "id", call.text("id"));
            if (item == null || !item.get("uid").getAsString().equals(me)) {
                throw new BackendServer.Failure("日程不存在");
            }
            item.addProperty("endTime", item.get("endTime").getAsLong() + time - item.get("startTime").getAsLong());
        }
        item.addProperty("startTime", time);
        item.addProperty("title", call.text("title"));
        item.addProperty("content", call.text("content"));
        item.addProperty("alertTime", String.valueOf(alert));
        item.addProperty("repeatAlert", String.valueOf(repeat));
        return action.equals("1") ? "添加日程成功" : "日程已保存";
    }

    /** OSType android or ios: that system's version notes, newest first. */
    private static Object introductions(BackendServer.Call call) throws BackendServer.Failure {
        String os = call.text("OSType");
        if (!os.equals("android") && !os.equals("ios")) {
            throw new BackendServer.Failure("未知的系统类型");
        }
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : call.store().app.getAsJsonArray("introductions")) {
            if (e.getAsJsonObject().get("osType").getAsString().equals(os)) {
                notes.add(e.getAsJsonObject());
            }
        }
        notes.sort(Comparator.comparingLong((JsonObject n) -> n.get("updateTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) {
            list.add(SchoolStore.copy(n, "versionNumber", "updateContent", "updateTime"));
        }
        return list;
    }

    /** feedContent (required), linkWay, feedSystem: kept in the table "feedback". */
    private static Object feedback(BackendServer.Call call) throws BackendServer.Failure {
        if (call.text("feedContent").trim().isEmpty()) {
            throw new BackendServer.Failure("意见反馈内容不能为空");
        }
        JsonObject f = SchoolStore.copy(call.data, "feedContent", "linkWay", "feedSystem");
        f.addProperty("id", call.store().newId("fb"));
        f.add("teacherId", call.me.get("id"));
        f.addProperty("createAt", System.currentTimeMillis());
        call.store().table("feedback").add(f);
        return "提交成功";
    }
}
