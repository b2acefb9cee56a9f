package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the school back end's services of the client's home screen: the upload of my own avatar or,
 * with a userId, of a student's photo, and the module use counts that order a teacher's general modules (the
 * first row of the 办公 tab). The unread counts on tabs and tiles are worked out in SchoolStore.teacherBean.
 */
final class HomeServices {

    private HomeServices() {
    }

    static void register(BackendServer server) {
        server.register("UploadPictureService", false, HomeServices::uploadPicture);
        server.register("SaveGeneralFunctionsService", false, HomeServices::saveGeneralFunctions);
    }

    /** One uploaded picture: my avatar, or with userId the photo of that student (sid). */
    private static Object uploadPicture(BackendServer.Call call) throws BackendServer.Failure {
        if (call.files.isEmpty()) {
            throw new BackendServer.Failure("请选择要上传的图片");
        }
        JsonObject owner = call.me;
        String userId = call.text("userId");
        if (!userId.isEmpty()) {
            owner = SchoolStore.find(call.store().students, "sid", userId);
            if (owner == null) {
                throw new BackendServer.Failure("该学生不存在");
            }
        }
        owner.addProperty("headPortrait", call.files.get(0));
        // The user info, the teachers' and students' deltas (updateAt) then carry the new picture.
        owner.addProperty("updateAt", System.currentTimeMillis());
        return null;
    }

    /**
     * {moduleId: times opened since the last report}: the counts add up per teacher (moduleUse), and the
     * teacher's general modules are ordered by them, most used first.
     */
    private static Object saveGeneralFunctions(BackendServer.Call call) throws BackendServer.Failure {
        if (call.data.size() == 0) {
            throw new BackendServer.Failure("没有功能使用次数");
        }
        JsonObject uses = call.me.has("moduleUse") ? call.me.getAsJsonObject("moduleUse") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : call.data.entrySet()) {
            long times = call.number(e.getKey(), -1);
            if (times < 0) {
                throw new BackendServer.Failure("功能使用次数有误: " + e.getKey());
            }
        }
        for (Map.Entry<String, JsonElement> e : call.data.entrySet()) {
            long before = uses.has(e.getKey()) ? uses.get(e.getKey()).getAsLong() : 0;
            uses.addProperty(e.getKey(), before + call.number(e.getKey(), 0));
        }
        call.me.add("moduleUse", uses);
        List<String> general = new ArrayList<>();
        for (JsonElement label : call.me.getAsJsonArray("generalModules")) {
            general.add(label.getAsString());
        }
        general.sort(Comparator.comparingLong((String m) -> uses.has(m) ? -uses.get(m).getAsLong() : 0));
        JsonArray ordered = new JsonArray();
        general.forEach(ordered::add);
        call.me.add("generalModules", ordered);
        return null;
    }
}
