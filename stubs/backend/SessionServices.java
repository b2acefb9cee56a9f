package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the school back end's session, account and app services: login and the user info, the
 * student and teacher directories, passwords (change, SMS code, reset by code), push token, crash logs and
 * the version check.
 */
final class SessionServices {

    private static final long SMS_CODE_LIFETIME = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private SessionServices() {
    }

    static void register(BackendServer server) {
        server.register("LoginService", true, SessionServices::login);
        server.register("GetUserInfoService", false, call -> call.store().teacherBean(call.me));
        server.register("StudentListService", false, SessionServices::studentList);
        server.register("TeacherListNewService", false, SessionServices::teacherListNew);
        server.register("TeacherListService", false, SessionServices::teacherList);
        server.register("AppVersionUpdateService", true, call -> appVersion(server, call));
        server.register("CrashLogService", true, SessionServices::crashLog);
        server.register("UpdateTeacherTokenService", false, call -> {
            call.store().pushTokens.put(call.me.get("id").getAsString(), call.text("token"));
            return null;
        });
        server.register("PassWordChangeService", false, SessionServices::changePassword);
        server.register("SendSmsVerificationCodeService", true, SessionServices::sendSmsCode);
        server.register("SmsFindPassWordService", true, SessionServices::resetPassword);
    }

    /** phone + md5 password: the Teacher, and a new session. */
    private static Object login(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject teacher = call.store().teacherByPhone(call.text("phone"));
        if (teacher == null) {
            throw new BackendServer.Failure("该手机号未注册");
        }
        if (!teacher.get("pwdMd5").getAsString().equalsIgnoreCase(call.text("password"))) {
            throw new BackendServer.Failure("密码错误");
        }
        call.login(teacher.get("id").getAsString());
        return call.store().teacherBean(teacher);
    }

    /** type 0: the school's students changed after updateAt; type 1: the students of my classes. */
    private static Object studentList(BackendServer.Call call) {
        SchoolStore store = call.store();
        List<String> myClasses = new ArrayList<>();
        for (JsonObject c : store.classesOf(call.me)) {
            myClasses.add(c.get("id").getAsString());
        }
        long since = call.number("updateAt", 0);
        boolean mine = call.number("type", 0) == 1;
        JsonArray list = new JsonArray();
        for (JsonObject s : store.students) {
            if (mine ? myClasses.contains(s.get("banJiId").getAsString()) : s.get("updateAt").getAsLong() > since) {
                list.add(store.studentBean(s));
            }
        }
        JsonObject all = new JsonObject();
        all.addProperty("updateAt", System.currentTimeMillis());
        all.add("studentList", list);
        return all;
    }

    /** The teachers changed after updateAt, as Contacts. */
    private static Object teacherListNew(BackendServer.Call call) {
        long since = call.number("updateAt", 0);
        JsonArray list = new JsonArray();
        for (JsonObject t : call.store().teachers) {
            if (t.get("updateAt").getAsLong() > since) {
                list.add(call.store().contact(t));
            }
        }
        JsonObject all = new JsonObject();
        all.add("id", call.store().school.get("id"));
        all.addProperty("updateAt", System.currentTimeMillis());
        all.add("teacherList", list);
        return all;
    }

    /** The teachers holding the authority (all of them without one), paged by page/limit when given. */
    private static Object teacherList(BackendServer.Call call) {
        String authority = call.text("authority");
        List<JsonObject> holders = new ArrayList<>();
        for (JsonObject t : call.store().teachers) {
            if (authority.isEmpty() || SchoolStore.contains(t.getAsJsonArray("authorities"), authority)) {
                holders.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : call.page(holders, null)) {
            list.add(call.store().contact(t));
        }
        return list;
    }

    /** The host app's Version, or with type 插件 the plugins' ApkInfo list. */
    private static Object appVersion(BackendServer server, BackendServer.Call call) {
        JsonObject app = call.store().app;
        if (!"插件".equals(call.text("type"))) {
            return offer(server, call.store(), app.getAsJsonObject("version"));
        }
        JsonArray plugins = new JsonArray();
        for (JsonElement plugin : app.getAsJsonArray("plugins")) {
            plugins.add(offer(server, call.store(), plugin.getAsJsonObject()));
        }
        return plugins;
    }

    /**
     * A release as the client reads it: the package file the seed names ("file", a path) is kept in the store
     * once and offered by its URL with the MD5 of its bytes; without a readable file, url and fileMd5 stay empty.
     */
    private static JsonObject offer(BackendServer server, SchoolStore store, JsonObject release) {
        if (release.has("file") && !release.has("fileId")) {
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(release.get("file").getAsString()));
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                release.addProperty("fileId", store.putFile(bytes, "application/vnd.android.package-archive"));
                release.addProperty("url", server.baseUrl() + "/files/" + release.get("fileId").getAsString());
                release.addProperty("fileMd5", hex.toString());
            } catch (IOException | NoSuchAlgorithmException e) {
                System.out.println("[school back end] no package file " + release.get("file") + ": " + e);
            }
        }
        JsonObject offered = release.deepCopy();
        offered.remove("file");
        offered.remove("fileId");
        return offered;
    }

    private static Object crashLog(BackendServer.Call call) {
        JsonObject log = call.data.deepCopy();
        log.addProperty("teacherId", call.me == null ? "" : call.me.get("id").getAsString());
        log.addProperty("createAt", System.currentTimeMillis());
        call.store().crashLogs.add(log);
        return null;
    }

    /** Plain old and new passwords: the old one must match, the two new ones agree; other sessions end. */
    private static Object changePassword(BackendServer.Call call) throws BackendServer.Failure {
        if (!call.me.get("pwdMd5").getAsString().equals(WireCrypto.md5(call.text("oldPassword")))) {
            throw new BackendServer.Failure("原密码错误");
        }
        String password = call.text("newPassword");
        if (password.isEmpty()) {
            throw new BackendServer.Failure("新密码不能为空");
        }
        if (!password.equals(call.text("newPassword2"))) {
            throw new BackendServer.Failure("两次输入的新密码不一致");
        }
        setPassword(call.store(), call.me, password);
        return "密码修改成功";
    }

    /** Sends (here: logs) a six-digit code to a registered phone, valid for five minutes. */
    private static Object sendSmsCode(BackendServer.Call call) throws BackendServer.Failure {
        String phone = call.text("phone");
        if (call.store().teacherByPhone(phone) == null) {
            throw new BackendServer.Failure("该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.store().smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_CODE_LIFETIME)});
        System.out.println("[school back end] SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    /** phone + the code sent to it + a plain new password. */
    private static Object resetPassword(BackendServer.Call call) throws BackendServer.Failure {
        String phone = call.text("phone");
        JsonObject teacher = call.store().teacherByPhone(phone);
        if (teacher == null) {
            throw new BackendServer.Failure("该手机号未注册");
        }
        String[] sent = call.store().smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(call.text("code"))) {
            throw new BackendServer.Failure("验证码错误或已过期");
        }
        String password = call.text("newPassWord");
        if (password.isEmpty()) {
            throw new BackendServer.Failure("新密码不能为空");
        }
        call.store().smsCodes.remove(phone);
        setPassword(call.store(), teacher, password);
        return "密码重置成功";
    }

    private static void setPassword(SchoolStore store, JsonObject teacher, String plain) {
        teacher.addProperty("pwdMd5", WireCrypto.md5(plain));
        store.sessions.values().removeIf(teacher.get("id").getAsString()::equals);
    }
}
