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
 * the recipients of a group, and the moral-education behaviour items (table "behaviours", by operType).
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
}
