// Stands in for the app's backend: the service side of students (their orders, life cycle, exams, attendance, materials, transfers), classes and student statistics.
package com.garlalia.stubs.backend;

import static com.garlalia.stubs.backend.BackendServer.fail;
import static com.garlalia.stubs.backend.Store.obj;
import static com.garlalia.stubs.backend.Store.s;

import com.garlalia.stubs.backend.BackendServer.ApiError;
import com.garlalia.stubs.backend.BackendServer.Handler;
import com.garlalia.stubs.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceApi {

    private static final String[] RESULT = {"", "未考试", "考试通过", "考试不通过"};
    /** The names the student list's exam badge matches (StudentListAdapter). */
    private static final String[] BADGE = {"", "未考试", "通过", "未通过"};
    private static final String[] ATTEND = {"", "正常", "缺勤", "请假"};
    private final Store st;

    ServiceApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> r) {
        r.put("merchantStudent/listsByServicer", q -> Store.page(rows(q), q));
        r.put("merchantStudent/projectLists", this::projects);
        r.put("merchantStudent/lifeCycle", this::lifeCycle);
        r.put("merchantStudent/changeExam", this::changeExam);
        r.put("merchantStudentTransfer/serviceAdd", this::transfer);
        r.put("merchantStudentAttend/lists", q -> Store.page(attendance(q), q));
        r.put("merchantStudentAttend/add", this::attend);
        r.put("merchantStudentMaterial/lists", q -> Store.page(st.where("materials", "order_id", q.s("order_id")), q));
        r.put("merchantStudentExam/lists", q -> Store.page(ClueApi.sorted(st.where("exams", e -> s(e, "student_id").equals(q.s("student_id"))
                && (q.s("project_id").isEmpty() || s(e, "project_id").equals(q.s("project_id"))))), q));
        r.put("merchantStudentExam/edit", this::editExam);
        r.put("merchantStudentPartner/entity", this::partner);
        r.put("merchantGoodsClass/listsByServicer", this::myClasses);
        r.put("merchantGoodsClass/lists", this::classes);
        r.put("merchantGoodsClass/entityCheck", q -> st.get("classes", q.s("id"), "班级"));
        r.put("merchantIndex/studentLists", this::statistics);
    }

    // ---- students as order rows

    private List<JsonObject> rows(Req r) {
        List<String> years = r.list("exam_year"), pays = r.list("payment_status"), results = r.list("exam_result_status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ClueApi.sorted(new ArrayList<>(st.rows("orders")))) {
            if (r.s("student_id").isEmpty() ? !s(o, "servicer_id").equals(r.myId()) : !s(o, "student_id").equals(r.s("student_id"))) continue;
            if (!r.s("project_id").isEmpty() && !s(o, "project_id").equals(r.s("project_id"))) continue;
            if (!r.s("class_id").isEmpty() && !classIds(o).contains(r.s("class_id"))) continue;
            if (!Store.has(s(o, "student_name"), r.s("keywords")) && !Store.has(s(o, "student_telephone"), r.s("keywords"))) continue;
            if (!years.isEmpty() && !years.contains(s(o, "exam_year"))) continue;
            if (!pays.isEmpty() && !pays.contains(s(o, "payment_status"))) continue;
            if (!results.isEmpty() && !results.contains(resultOf(o))) continue;
            if (!Store.between(s(o, "created"), r.s("create_start"), r.s("create_end"))) continue;
            out.add(row(o));
        }
        return out;
    }

    private JsonObject row(JsonObject o) {
        JsonObject student = st.find("students", s(o, "student_id"));
        JsonObject cls = classOf(o);
        JsonObject row = obj("id", s(o, "id"), "student_id", s(o, "student_id"), "student_name", s(o, "student_name"),
                "student_telephone", s(o, "student_telephone"), "realname", s(o, "student_name"), "phone",
                s(o, "student_telephone"), "project_id", s(o, "project_id"), "project_id_name", s(o, "project_id_name"),
                "class_id", s(cls, "id"), "class_name", s(cls, "name"), "exam_year", s(o, "exam_year"), "exam_time",
                s(o, "exam_time"), "order_no", s(o, "order_no"), "order_status", s(o, "order_status"), "clue_status",
                s(student, "clue_status"), "exam_result_status_name", BADGE[Integer.parseInt(resultOf(o))]);
        row.addProperty("total_lesson", cls == null ? 0 : cls.get("total_lesson").getAsInt());
        return row;
    }

    private static List<String> classIds(JsonObject order) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : order.getAsJsonArray("class")) ids.add(s(c.getAsJsonObject(), "class_id"));
        return ids;
    }

    private JsonObject classOf(JsonObject order) {
        List<String> ids = classIds(order);
        return ids.isEmpty() ? null : st.find("classes", ids.get(0));
    }

    private JsonObject latestExam(JsonObject order) {
        List<JsonObject> exams = ClueApi.sorted(st.where("exams", "order_id", s(order, "id")));
        return exams.isEmpty() ? null : exams.get(0);
    }

    private String resultOf(JsonObject order) {
        String r = s(latestExam(order), "exam_result_status");
        return r.matches("[123]") ? r : "1";
    }

    private JsonElement projects(Req r) {
        Map<String, JsonObject> byProject = new LinkedHashMap<>();
        for (JsonObject o : ClueApi.sorted(st.where("orders", "student_id", r.s("student_id")))) {
            byProject.putIfAbsent(s(o, "project_id"), row(o));
        }
        return Store.page(new ArrayList<>(byProject.values()), r);
    }

    private JsonElement lifeCycle(Req r) throws ApiError {
        JsonObject o = st.get("orders", r.s("order_id"), "订单");
        JsonObject contract = st.find("contracts", s(o, "contract_id"));
        JsonObject exam = latestExam(o);
        JsonObject cls = classOf(o);
        int attended = st.where("attendance", a -> s(a, "order_id").equals(s(o, "id")) && "1".equals(s(a, "attend_status"))).size();
        String result = resultOf(o);
        boolean examined = !"1".equals(result) || (!s(o, "exam_time").isEmpty() && s(o, "exam_time").compareTo(Store.today()) <= 0);
        JsonArray out = new JsonArray();
        out.add(step("签订服务", s(contract, "contract_status").matches("3|5|6|7"), s(contract, "contract_status_name"),
                "合同编号", s(contract, "contract_no"), "签订日期", s(contract, "created")));
        out.add(step("缴费", "3".equals(s(o, "payment_status")), s(o, "payment_status_name"),
                "应收金额", s(o, "payable_amount"), "已缴金额", s(o, "real_amount")));
        out.add(step("报考", "1".equals(s(exam, "enroll_status")), "1".equals(s(exam, "enroll_status")) ? "已报名" : "未报名",
                "报考时间", s(exam, "enroll_time"), "考试时间", s(o, "exam_time")));
        out.add(step("打印准考证", !s(exam, "admission_card_url").isEmpty(), s(exam, "admission_card_url").isEmpty() ? "未打印" : "已打印",
                "打印时间", s(exam, "card_start_time")));
        out.add(step("上课", attended > 0, attended + "/" + (cls == null ? 0 : cls.get("total_lesson").getAsInt()),
                "已上课次", String.valueOf(attended), "班级", s(cls, "name")));
        out.add(step("考试", examined, examined ? "已考试" : "未考试", "考试时间", s(o, "exam_time")));
        out.add(step("考试结果", !"1".equals(result), RESULT[Integer.parseInt(result)], "考试结果", RESULT[Integer.parseInt(result)]));
        return out;
    }

    private static JsonObject step(String name, boolean done, String status, String... content) {
        JsonObject s = obj("step", name, "status", status);
        s.addProperty("flag", done);
        JsonArray c = new JsonArray();
        for (int i = 0; i + 1 < content.length; i += 2) c.add(obj("key", content[i], "value", content[i + 1]));
        s.add("content", c);
        return s;
    }

    private JsonElement changeExam(Req r) throws ApiError {
        JsonObject o = st.get("orders", r.s("id"), "订单");
        if (!s(o, "student_id").equals(r.s("student_id"))) throw fail("订单不属于该学员");
        String year = null, time = r.s("exam_time");
        for (JsonObject plan : st.where("exam_plans", "project_id", s(o, "project_id"))) {
            for (JsonElement e : plan.getAsJsonArray("exam_plan")) {
                if (s(e.getAsJsonObject(), "exam_plan_id").equals(r.s("exam_plan_id"))) {
                    year = s(plan, "plan_year");
                    if (time.isEmpty()) time = s(e.getAsJsonObject(), "exam_time");
                }
            }
        }
        if (year == null) throw fail("考试计划不存在");
        for (JsonObject t : new JsonObject[] {o, latestExam(o)}) {
            if (t == null || (t != o && !"1".equals(s(t, "exam_result_status")))) continue;
            t.addProperty("exam_plan_id", r.s("exam_plan_id"));
            t.addProperty("exam_year", year);
            t.addProperty("exam_time", time);
            t.addProperty("modified", Store.now());
        }
        return null;
    }

    private JsonElement transfer(Req r) throws ApiError {
        JsonObject to = st.get("employees", r.s("to_user_id"), "接收人");
        if (!"1".equals(s(to, "job_status"))) throw fail("接收人已离职");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : r.list("order_id")) orders.add(st.get("orders", id, "订单"));
        for (String id : r.list("student_id")) {
            if (r.list("order_id").isEmpty()) orders.addAll(st.where("orders", o -> s(o, "student_id").equals(id) && s(o, "servicer_id").equals(r.myId())));
        }
        if (orders.isEmpty()) throw fail("请选择要转移的学员");
        for (JsonObject o : orders) {
            st.insert("transfers", obj("order_id", s(o, "id"), "student_id", s(o, "student_id"), "from_user_id",
                    s(o, "servicer_id"), "to_user_id", s(to, "id"), "transfer_reason", r.s("transfer_reason"), "creator_id", r.myId()));
            o.addProperty("servicer_id", s(to, "id"));
            st.names(o);
        }
        return null;
    }

    // ---- attendance, exams, partner

    private List<JsonObject> attendance(Req r) {
        List<JsonObject> out = st.where("attendance", a -> (r.s("class_id").isEmpty() || s(a, "class_id").equals(r.s("class_id")))
                && (r.s("student_id").isEmpty() || s(a, "student_id").equals(r.s("student_id"))));
        out.sort((a, b) -> Integer.compare(a.get("lesson_num").getAsInt(), b.get("lesson_num").getAsInt()));
        return out;
    }

    private JsonElement attend(Req r) throws ApiError {
        String status = r.s("attend_status");
        if (!status.matches("[123]")) throw fail("请选择考勤状态");
        List<String> ids = r.list("order_id");
        if (ids.isEmpty()) throw fail("没有订单信息");
        int lesson = r.i("lesson_num", 0);
        for (String id : ids) {
            JsonObject o = st.get("orders", id, "订单");
            JsonObject cls = classOf(o);
            if (cls == null) throw fail(s(o, "student_name") + "没有班级");
            if (lesson < 1 || lesson > cls.get("total_lesson").getAsInt()) throw fail("考勤课次不正确");
            JsonObject a = null;
            for (JsonObject x : st.where("attendance", "order_id", id)) if (x.get("lesson_num").getAsInt() == lesson) a = x;
            if (a == null) {
                a = st.insert("attendance", obj("order_id", id, "class_id", s(cls, "id"), "student_id", s(o, "student_id"),
                        "student_name", s(o, "student_name"), "student_telephone", s(o, "student_telephone"),
                        "project_id", s(o, "project_id"), "creator_id", r.myId()));
            }
            a.addProperty("lesson_num", String.valueOf(lesson));
            a.addProperty("lesson_date", Store.today());
            a.addProperty("attend_status", status);
            a.addProperty("attend_status_name", ATTEND[Integer.parseInt(status)]);
            a.addProperty("attend_remark", r.s("attend_remark"));
            a.addProperty("modified", Store.now());
        }
        return null;
    }

    private JsonElement editExam(Req r) throws ApiError {
        JsonObject e = st.get("exams", r.s("id"), "考试记录");
        boolean any = false;
        for (String k : new String[] {"enroll_form_url", "admission_card_url", "exam_cert_url"}) {
            if (!r.body.has(k)) continue;
            e.addProperty(k, r.s(k));
            any = true;
        }
        if (!any) throw fail("没有要保存的内容");
        if (r.body.has("admission_card_url")) e.addProperty("admission_card_status", r.s("admission_card_url").isEmpty() ? "2" : "1");
        e.addProperty("modified", Store.now());
        e.addProperty("modifier_id", r.myId());
        st.names(e);
        return Store.resp("id", s(e, "id"), "order_id", s(e, "order_id"), "student_id", s(e, "student_id"));
    }

    private JsonElement partner(Req r) throws ApiError {
        JsonObject student = st.get("students", r.s("student_id"), "学员");
        List<JsonObject> orders = ClueApi.sorted(st.where("orders", "student_id", s(student, "id")));
        JsonObject o = orders.isEmpty() ? student : orders.get(0);
        return obj("seller_id_name", s(o, "seller_id_name"), "partner_id_name", s(o, "partner_id_name"),
                "partner_ratio", s(o, "partner_ratio"));
    }

    // ---- classes

    private JsonElement myClasses(Req r) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : st.where("orders", "servicer_id", r.myId())) {
            JsonObject cls = classOf(o);
            if (cls == null || !(r.s("project_id").isEmpty() || s(o, "project_id").equals(r.s("project_id")))) continue;
            JsonObject row = out.computeIfAbsent(s(cls, "id"), k -> obj("class_id", s(cls, "id"), "class_name",
                    s(cls, "name"), "class_type_name", s(cls, "class_type_name"), "year_name", s(cls, "year_name"), "student_nums", "0"));
            row.addProperty("student_nums", String.valueOf(Integer.parseInt(s(row, "student_nums")) + 1));
        }
        return Store.page(new ArrayList<>(out.values()), r);
    }

    private JsonElement classes(Req r) {
        List<String> ids = r.list("class_id");
        return Store.page(st.where("classes", c -> (ids.isEmpty() || ids.contains(s(c, "id")))
                && Store.has(s(c, "name"), r.s("class_name")) && Store.has(s(c, "business_project_id_name"), r.s("project_name"))
                && !"2".equals(s(c, "is_usable"))), r);
    }

    private JsonElement statistics(Req r) {
        List<JsonObject> orders = st.where("orders", o -> s(o, "servicer_id").equals(r.myId())
                && (r.s("project_id").isEmpty() || s(o, "project_id").equals(r.s("project_id"))));
        String month = Store.today().substring(0, 7);
        JsonObject out = obj("total", String.valueOf(orders.size()),
                "today", String.valueOf(orders.stream().filter(o -> s(o, "created").startsWith(Store.today())).count()),
                "this_month", String.valueOf(orders.stream().filter(o -> s(o, "created").startsWith(month)).count()));
        Map<String, Integer> years = new LinkedHashMap<>(), results = new LinkedHashMap<>(), pays = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            if (!s(o, "exam_year").isEmpty()) years.merge(s(o, "exam_year"), 1, Integer::sum);
            results.merge(RESULT[Integer.parseInt(resultOf(o))], 1, Integer::sum);
            pays.merge(s(o, "payment_status_name"), 1, Integer::sum);
        }
        out.add("exam_year", kv(years));
        out.add("exam_result", kv(results));
        out.add("payment_status", kv(pays));
        return out;
    }

    private static JsonArray kv(Map<String, Integer> counts) {
        JsonArray a = new JsonArray();
        counts.forEach((k, v) -> a.add(obj("key", k, "value", String.valueOf(v))));
        return a;
    }
}
