package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Test side of the back end: what the school's store holds (tables, releases, crash logs, push tokens), read
 * where the client shows nothing of it, and the releases the school publishes.
 */
public final class StoreProbe {

    private StoreProbe() {
    }

    public static List<JsonObject> table(SchoolStore store, String name) {
        return store.table(name);
    }

    /** The records of table "reviews" of one kind (preparation, homework, lecture, activity, bonus), in store order. */
    public static List<JsonObject> reviews(SchoolStore store, String kind) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : store.table("reviews")) {
            if (kind.equals(r.get("kind").getAsString())) {
                out.add(r);
            }
        }
        return out;
    }

    /** {version: host release, plugins: [plugin releases]}. */
    public static JsonObject app(SchoolStore store) {
        return store.app;
    }

    public static List<JsonObject> crashLogs(SchoolStore store) {
        return store.crashLogs;
    }

    public static Map<String, String> pushTokens(SchoolStore store) {
        return store.pushTokens;
    }

    /** The code the school last sent to this phone by SMS (the stand-in prints it instead of sending it). */
    public static String smsCode(SchoolStore store, String phone) {
        return store.smsCodes.get(phone)[0];
    }

    /** The back end forgets every session of this teacher (it expired, or the server restarted). */
    public static void endSessions(SchoolStore store, String teacherId) {
        store.sessions.values().removeIf(teacherId::equals);
    }
}
