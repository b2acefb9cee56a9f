package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
