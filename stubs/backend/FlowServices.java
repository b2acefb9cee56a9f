package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the school back end's office flows (table "flows"): applying for leave, a repair, a car, a
 * classroom and an expense claim, the lists of the flows I started and of those addressed to me, and the
 * reviewer's decision, which the applicant then sees. A decision on a notice flow (flowType 4) sets the
 * notice's auditState in table "notices". Creating a flow adds a dynamic for the reviewer, a decision one for
 * the applicant.
 */
final class FlowServices {

    /** flowType: 0 leave, 1 repair, 2 car, 3 expense, 4 notice, 6 classroom; the names the client lists them by. */
    private static final String[] TYPE_NAMES = {"请假申请", "报修申请", "用车申请", "报销申请", "审核通知", "", "教室使用申请"};
    private static final List<String> REPAIR_STATES = Arrays.asList("已审批待维修", "不维修", "已维修", "无法维修");
    private static final List<String> DECISIONS = Arrays.asList("通过", "不通过");

    private FlowServices() {
    }

    static void register(BackendServer server) {
        server.register("ElectronicFlowService", false, FlowServices::leave);
        server.register("AssetMaintenanceService", false, FlowServices::repair);
        server.register("BusElectronFlowCheckService", false, FlowServices::car);
        server.register("ExpenseElectronFlowCheckService", false, FlowServices::expense);
        server.register("ClassroomElectronFlowCheckService", false, FlowServices::room);
        server.register("ElectronicFlowGetService", false, FlowServices::list);
        server.register("ElectronicFlowResultService", false, FlowServices::result);
    }

    /** name, efType 0, desc, startTime, endTime, commitDate, operType 0, reviewerid: a leave request of mine. */
    private static Object leave(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject flow = newFlow(call, 0, call.me, "reviewerid");
        period(call, flow, "startTime", "endTime");
        return add(call, flow);
    }

    /** repairPersonId, address, deviceName, auditPersonId, repairReason and the photos: a repair request. */
    private static Object repair(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject flow = newFlow(call, 1, applicant(call, "repairPersonId"), "auditPersonId");
        flow.addProperty("desc", call.text("repairReason"));
        flow.addProperty("faultDescription", call.text("repairReason"));
        flow.addProperty("deviceName", call.text("deviceName"));
        flow.addProperty("address", call.text("address"));
        JsonArray photos = new JsonArray();
        call.files.forEach(photos::add);
        flow.add("photos", photos);
        return add(call, flow);
    }

    /** userId, desc, startDate, endDate, peopleNum, auditPersonId: a car request. */
    private static Object car(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject flow = newFlow(call, 2, applicant(call, "userId"), "auditPersonId");
        period(call, flow, "startDate", "endDate");
        if (call.number("peopleNum", 0) <= 0) {
            throw new BackendServer.Failure("请填写正确的用车人数");
        }
        flow.addProperty("peopleNum", call.text("peopleNum"));
        flow.add("busNumList", new JsonArray());
        return add(call, flow);
    }

    /** userId, auditPersonId, desc, sum (as typed): an expense claim. */
    private static Object expense(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject flow = newFlow(call, 3, applicant(call, "userId"), "auditPersonId");
        try {
            flow.addProperty("sum", Float.parseFloat(call.text("sum").trim()));
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("请输入正确的报销金额");
        }
        return add(call, flow);
    }

    /** uid, desc, startDate, endDate, auditPersonId: a classroom request. */
    private static Object room(BackendServer.Call call) throws BackendServer.Failure {
        JsonObject flow = newFlow(call, 6, applicant(call, "uid"), "auditPersonId");
        period(call, flow, "startDate", "endDate");
        flow.add("roomNameList", new JsonArray());
        flow.add("roomList", new JsonArray());
        return add(call, flow);
    }

    /** getType 0: the flows I started; 1: those addressed to me. Newest first. */
    private static Object list(BackendServer.Call call) throws BackendServer.Failure {
        long getType = call.number("getType", -1);
        if (getType != 0 && getType != 1) {
            throw new BackendServer.Failure("查询类型错误");
        }
        String key = getType == 0 ? "userId" : "auditPersonId";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject flow : call.store().table("flows")) {
            if (flow.get(key).getAsString().equals(call.me.get("id").getAsString())) {
                mine.add(flow);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject flow : call.page(mine, "createAt")) {
            out.add(flow.deepCopy());
        }
        return out;
    }

    /**
     * The flow's reviewer decides: cStatus 通过/不通过 (a repair: 已审批待维修, then 不维修, 已维修 or 无法维修),
     * cReason, dealWithDate, and for a car busId, for a classroom roomId (ids separated by commas).
     */
    private static Object result(BackendServer.Call call) throws BackendServer.Failure {
        SchoolStore store = call.store();
        JsonObject flow = SchoolStore.find(store.table("flows"), "id", call.text("electronicFlowId"));
        if (flow == null) {
            throw new BackendServer.Failure("该申请不存在");
        }
        int type = flow.get("flowType").getAsInt();
        if (call.number("efType", -1) != type) {
            throw new BackendServer.Failure("申请类型错误");
        }
        if (!flow.get("auditPersonId").getAsString().equals(call.me.get("id").getAsString())) {
            throw new BackendServer.Failure("您不是该申请的审核人");
        }
        String state = flow.get("currentState").getAsString(), decision = call.text("cStatus");
        boolean open = "未审批".equals(state) || type == 1 && "已审批待维修".equals(state);
        if (!open) {
            throw new BackendServer.Failure("该申请已处理");
        }
        if (!(type == 1 ? REPAIR_STATES : DECISIONS).contains(decision)) {
            throw new BackendServer.Failure("审批结果错误");
        }
        if (type == 2) {
            JsonArray busNums = new JsonArray();
            for (JsonObject car : pick(store.cars, call.text("busId"), "车辆不存在")) {
                busNums.add(car.get("busNum"));
            }
            flow.add("busNumList", busNums);
        } else if (type == 6) {
            List<JsonObject> rooms = pick(store.rooms, call.text("roomId"), "教室不存在");
            if (rooms.isEmpty() && "通过".equals(decision)) {
                throw new BackendServer.Failure("请先安排教室,再进行通过申请的操作");
            }
            JsonArray names = new JsonArray(), list = new JsonArray();
            for (JsonObject room : rooms) {
                names.add(room.get("name"));
                list.add(SchoolStore.copy(room, "id", "name", "type"));
            }
            flow.add("roomNameList", names);
            flow.add("roomList", list);
        } else if (type == 4) {
            JsonObject notice = SchoolStore.find(store.table("notices"), "id", flow.get("noticeId").getAsString());
            if (notice == null) {
                throw new BackendServer.Failure("该通知不存在");
            }
            notice.addProperty("auditState", decision);
        }
        long now = System.currentTimeMillis();
        flow.addProperty("currentState", decision);
        flow.addProperty("auditOpinion", call.text("cReason"));
        flow.addProperty("byTheTime", call.number("dealWithDate", now));
        flow.addProperty("updateAt", now);
        if (type != 4) {
            // A dynamic of type 4 would open the wage screen: the notice's sender sees the result on the notice.
            store.addDynamic(flow.get("userId").getAsString(), type, TYPE_NAMES[type] + decision,
                    flow.get("auditPersonName").getAsString() + ": " + (call.text("cReason").isEmpty() ? decision : call.text("cReason")));
        }
        return null;
    }

    /** The teacher whose id the key names: the applicant. */
    private static JsonObject applicant(BackendServer.Call call, String key) throws BackendServer.Failure {
        JsonObject teacher = call.store().teacher(call.text(key));
        if (teacher == null) {
            throw new BackendServer.Failure("申请人不存在");
        }
        return teacher;
    }

    /** A new flow of the type (efType must say the same, operType 0 = apply) to the reviewer the key names. */
    private static JsonObject newFlow(BackendServer.Call call, int type, JsonObject applicant, String reviewerKey)
            throws BackendServer.Failure {
        if (call.number("efType", -1) != type || call.number("operType", -1) != 0) {
            throw new BackendServer.Failure("申请类型错误");
        }
        JsonObject reviewer = call.store().teacher(call.text(reviewerKey));
        if (reviewer == null) {
            throw new BackendServer.Failure("请选择审核人");
        }
        long now = System.currentTimeMillis();
        JsonObject flow = new JsonObject();
        flow.addProperty("id", call.store().newId("ef"));
        flow.addProperty("flowType", type);
        flow.add("userId", applicant.get("id"));
        flow.add("userName", applicant.get("name"));
        flow.addProperty("desc", call.text("desc"));
        flow.addProperty("createAt", now);
        flow.addProperty("updateAt", now);
        flow.add("auditPersonId", reviewer.get("id"));
        flow.add("auditPersonName", reviewer.get("name"));
        flow.addProperty("currentState", "未审批");
        flow.addProperty("auditOpinion", "");
        flow.addProperty("byTheTime", 0);
        return flow;
    }

    /** startDate/endDate from the two keys (epoch ms); the end must come after the start. */
    private static void period(BackendServer.Call call, JsonObject flow, String startKey, String endKey)
            throws BackendServer.Failure {
        long start = call.number(startKey, 0), end = call.number(endKey, 0);
        if (start <= 0 || end <= start) {
            throw new BackendServer.Failure("开始时间必须早于结束时间");
        }
        flow.addProperty("startDate", start);
        flow.addProperty("endDate", end);
    }

    /** Stores the flow and tells its reviewer. */
    private static Object add(BackendServer.Call call, JsonObject flow) {
        call.store().table("flows").add(flow);
        int type = flow.get("flowType").getAsInt();
        call.store().addDynamic(flow.get("auditPersonId").getAsString(), type,
                flow.get("userName").getAsString() + "的" + TYPE_NAMES[type] + "待审核", flow.get("desc").getAsString());
        return null;
    }

    /** The records whose ids the comma-separated text names (none for an empty text). */
    private static List<JsonObject> pick(List<JsonObject> records, String ids, String missing) throws BackendServer.Failure {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject o = SchoolStore.find(records, "id", id.trim());
            if (o == null) {
                throw new BackendServer.Failure(missing);
            }
            out.add(o);
        }
        return out;
    }
}
