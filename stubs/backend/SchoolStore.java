package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the school back end's database: one in-memory store for one school, seeded from the plain
 * data file backend/school.json on the class path. Records stay Gson trees whose keys are the wire names of
 * the client's beans; the private keys (password hash, authorities, class and course ids, module lists) are
 * left out when a record is turned into a bean.
 */
public final class SchoolStore {

    final JsonObject school;
    final JsonObject app;
    final List<JsonObject> teachers, students, classes, subjects, rooms, cars, departments;
    final JsonArray grades;
    /** Every other top-level array of the seed by its key, and the tables the services add: mutable, by name. */
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();

    /** JSESSIONID to teacher id. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Phone to {code, expiry ms} of the last SMS code sent. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Push token per teacher id, crash logs: written by the client, read by nobody. */
    final Map<String, String> pushTokens = new HashMap<>();
    final List<JsonObject> crashLogs = new ArrayList<>();
    /** Uploaded files by id: bytes and content type. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private int nextId;

    private SchoolStore(JsonObject seed) {
        long now = System.currentTimeMillis();
        school = seed.getAsJsonObject("school");
        app = seed.getAsJsonObject("app");
        grades = seed.getAsJsonArray("grades");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("grades")) {
                tables.put(e.getKey(), list(seed, e.getKey(), now));
            }
        }
        teachers = table("teachers");
        students = table("students");
        classes = table("classes");
        subjects = table("subjects");
        rooms = table("rooms");
        cars = table("cars");
        departments = table("departments");
        for (JsonObject t : teachers) {
            t.addProperty("pwdMd5", WireCrypto.md5(t.remove("password").getAsString()));
        }
    }

    /** Loads the seed file that stands beside this class. */
    public static SchoolStore seeded() {
        try (InputStream in = SchoolStore.class.getResourceAsStream("school.json")) {
            return new SchoolStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read backend/school.json", e);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key, long now) {
        List<JsonObject> out = java.util.Collections.synchronizedList(new ArrayList<>());
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("updateAt")) {
                o.addProperty("updateAt", now);
            }
            out.add(o);
        }
        return out;
    }

    /** The table of that name: seeded from the array under that key in school.json, else empty at the start. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Adds a dynamic (feed entry, table "feed") for the teacher ownerId: what the message centre, the dynamic
     * list and the badges read. Returns the entry.
     */
    JsonObject addDynamic(String ownerId, int type, String title, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("id", newId("dyn"));
        d.addProperty("ownerId", ownerId);
        d.addProperty("type", type);
        d.addProperty("title", title);
        d.addProperty("content", content);
        d.add("schoolId", school.get("id"));
        d.addProperty("createAt", System.currentTimeMillis());
        d.addProperty("hasNew", 1);
        table("feed").add(d);
        return d;
    }

    synchronized String newId(String prefix) {
        return prefix + (++nextId) + "-" + Long.toString(System.currentTimeMillis(), 36);
    }

    static JsonObject find(List<JsonObject> records, String key, String value) {
        for (JsonObject o : records) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject teacher(String id) {
        return find(teachers, "id", id);
    }

    JsonObject teacherByPhone(String phone) {
        return find(teachers, "phone", phone);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The teacher's classes: those listed in classIds, then those it heads that are not listed. */
    List<JsonObject> classesOf(JsonObject teacher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : teacher.getAsJsonArray("classIds")) {
            JsonObject c = find(classes, "id", id.getAsString());
            if (c != null) {
                out.add(c);
            }
        }
        for (JsonObject c : classes) {
            if (c.get("headMasterId").getAsString().equals(teacher.get("id").getAsString()) && !out.contains(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Contact: BaseUser keys plus schoolId, department [{structuralName, position}], times and status. */
    JsonObject contact(JsonObject t) {
        JsonObject c = copy(t, "id", "name", "phone", "headPortrait", "type", "chinese", "sex", "times", "status");
        c.add("schoolId", school.get("id"));
        JsonArray departmentList = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("departments")) {
            JsonObject d = find(departments, "id", e.getAsJsonObject().get("id").getAsString());
            JsonObject item = new JsonObject();
            item.add("structuralName", d == null ? null : d.get("name"));
            item.add("position", e.getAsJsonObject().get("position"));
            departmentList.add(item);
        }
        c.add("department", departmentList);
        return c;
    }

    /** Teacher: Contact plus courses, classes, school, the module grid and the general modules. */
    JsonObject teacherBean(JsonObject t) {
        JsonObject bean = contact(t);
        JsonArray courses = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("courseIds")) {
            JsonObject s = find(subjects, "id", id.getAsString());
            if (s != null) {
                courses.add(copy(s, "id", "name"));
            }
        }
        bean.add("courseList", courses);
        JsonArray banJi = new JsonArray();
        for (JsonObject c : classesOf(t)) {
            banJi.add(copy(c, "id", "name", "code", "grade", "address", "headMasterId", "type"));
        }
        bean.add("banJiList", banJi);
        bean.add("mSchool", school.get("name"));
        bean.add("schoolLogo", school.get("logo"));
        if (banJi.size() > 0) {
            bean.add("mGrade", banJi.get(0).getAsJsonObject().get("grade"));
        }
        // Seeded as {tab: {group: [label, ...]}}; the client wants {tab: [{group: [{id, name, badgeValue}]}]}.
        JsonObject modules = new JsonObject();
        for (Map.Entry<String, JsonElement> tab : t.getAsJsonObject("modules").entrySet()) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonElement> group : tab.getValue().getAsJsonObject().entrySet()) {
                JsonObject one = new JsonObject();
                one.add(group.getKey(), modules(t, group.getValue().getAsJsonArray()));
                groups.add(one);
            }
            modules.add(tab.getKey(), groups);
        }
        bean.add("modules", modules);
        bean.add("generalModules", modules(t, t.getAsJsonArray("generalModules")));
        bean.add("badgeValue", badges(t, modules));
        return bean;
    }

    private JsonArray modules(JsonObject t, JsonArray labels) {
        JsonArray out = new JsonArray();
        for (JsonElement label : labels) {
            JsonObject m = new JsonObject();
            m.add("id", label);
            m.add("name", label);
            m.addProperty("badgeValue", badge(t, label.getAsString()));
            out.add(m);
        }
        return out;
    }

    /** A tile's unread count: on 审批 the flows that wait for this teacher's decision. */
    private int badge(JsonObject t, String module) {
        int count = 0;
        if ("审批".equals(module)) {
            for (JsonObject f : table("flows")) {
                if (t.get("id").equals(f.get("auditPersonId")) && f.has("currentState")
                        && "未审批".equals(f.get("currentState").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The tabs' unread counts: 消息 the teacher's new feed entries, 班级 and 办公 the sum of their tiles. */
    private JsonObject badges(JsonObject t, JsonObject modules) {
        JsonObject badges = new JsonObject();
        int unread = 0;
        for (JsonObject d : table("feed")) {
            if (t.get("id").equals(d.get("ownerId")) && d.has("hasNew") && d.get("hasNew").getAsInt() > 0) {
                unread++;
            }
        }
        badges.addProperty("消息", unread);
        for (Map.Entry<String, JsonElement> tab : modules.entrySet()) {
            int sum = 0;
            for (JsonElement group : tab.getValue().getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> g : group.getAsJsonObject().entrySet()) {
                    for (JsonElement m : g.getValue().getAsJsonArray()) {
                        sum += m.getAsJsonObject().get("badgeValue").getAsInt();
                    }
                }
            }
            badges.addProperty(tab.getKey(), sum);
        }
        return badges;
    }

    /** Student: the seeded wire keys plus the class name. */
    JsonObject studentBean(JsonObject s) {
        JsonObject bean = s.deepCopy();
        bean.remove("updateAt");
        JsonObject c = find(classes, "id", s.get("banJiId").getAsString());
        bean.add("banJiName", c == null ? null : c.get("name"));
        return bean;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k).deepCopy());
            }
        }
        return to;
    }

    synchronized String putFile(byte[] bytes, String contentType) {
        String id = newId("f");
        files.put(id, bytes);
        fileTypes.put(id, contentType);
        return id;
    }
}
