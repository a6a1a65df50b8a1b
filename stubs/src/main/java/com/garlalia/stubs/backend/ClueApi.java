// Stands in for the app's backend: clues and student records with their education, work, contact and extension rows, follow-ups and clue statistics.
package com.garlalia.stubs.backend;

import static com.garlalia.stubs.backend.BackendServer.fail;
import static com.garlalia.stubs.backend.Store.arr;
import static com.garlalia.stubs.backend.Store.obj;
import static com.garlalia.stubs.backend.Store.s;

import com.garlalia.stubs.backend.BackendServer.ApiError;
import com.garlalia.stubs.backend.BackendServer.Handler;
import com.garlalia.stubs.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ClueApi {

    private static final String[][] PARTS = {{"merchantStudentEducation", "student_education", "merchant_student_education"},
            {"merchantStudentWork", "student_work", "merchant_student_work"},
            {"merchantStudentContacts", "student_contacts", "merchant_student_contacts"},
            {"merchantStudentExtinfo", "student_extinfo", "merchant_student_extinfo"}};
    static final Comparator<JsonObject> NEWEST = (a, b) -> s(b, "created").compareTo(s(a, "created"));
    private final Store st;

    ClueApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> r) {
        r.put("merchantStudent/lists", q -> Store.page(sorted(st.where("students", "seller_id", "")), q));
        r.put("merchantStudent/listsbymine", q -> Store.page(clues(q, List.of(q.myId())), q));
        r.put("merchantStudent/listsbysubordinate", q -> Store.page(clues(q, st.subordinates(q.myId())), q));
        r.put("merchantStudent/listsBySeller", this::bySeller);
        r.put("merchantStudentReceive/add", this::receive);
        r.put("merchantStudentReceive/adddistribution", this::distribute);
        r.put("merchantStudent/entity", q -> st.get("students", q.s("id"), "学员"));
        r.put("merchantStudent/add", this::addStudent);
        r.put("merchantStudent/edit", this::editStudent);
        for (String[] p : PARTS) {
            r.put(p[0] + "/lists", q -> arr(st.where(p[1], "student_id", q.s("student_id"))));
            r.put(p[0] + "/add", q -> saveParts(q, p, false));
            r.put(p[0] + "/edit", q -> saveParts(q, p, true));
            r.put(p[0] + "/delete", q -> {
                st.rows(p[1]).remove(st.get(p[1], q.s("id"), "记录"));
                return null;
            });
        }
        r.put("merchantStudentFollow/lists", this::follows);
        r.put("merchantStudentFollow/entity", q -> visit(st.get("follows", q.s("id"), "跟进记录"), q));
        r.put("merchantStudentFollow/add", q -> saveFollow(q, null));
        r.put("merchantStudentFollow/edit", q -> saveFollow(q, st.get("follows", q.s("id"), "跟进记录")));
        r.put("merchantIndex/lists", this::topCounts);
        r.put("merchantIndex/funnelLists", this::funnel);
        r.put("merchantIndex/orderLists", this::orderChart);
    }

    static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(NEWEST);
        return rows;
    }

    // ---- clue lists and hand-over

    private List<JsonObject> clues(Req r, List<String> sellers) {
        List<String> projects = r.list("project_id");
        return sorted(st.where("students", c -> sellers.contains(s(c, "seller_id"))
                && (projects.isEmpty() || projects.contains(s(c, "project_id")))
                && Store.between(s(c, "next_seller_date"), r.s("follow_start"), r.s("follow_end"))
                && Store.has(s(c, "realname"), r.s("realname")) && Store.has(s(c, "phone"), r.s("phone"))));
    }

    private JsonElement bySeller(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("students", "seller_id", r.myId())) {
            List<JsonObject> orders = st.where("orders", "student_id", s(c, "id"));
            if (orders.isEmpty() || !(r.s("project_id").isEmpty() || r.s("project_id").equals(s(c, "project_id")))) continue;
            if (!Store.between(s(c, "next_seller_date"), r.s("follow_start"), r.s("follow_end"))) continue;
            if (!Store.has(s(c, "realname"), r.s("keywords")) && !Store.has(s(c, "phone"), r.s("keywords"))) continue;
            JsonObject row = c.deepCopy();
            orders.sort(NEWEST);
            JsonArray classes = orders.get(0).getAsJsonArray("class");
            row.add("class", classes);
            row.addProperty("class_name", classes.size() == 0 ? "" : s(classes.get(0).getAsJsonObject(), "class_name"));
            out.add(row);
        }
        return Store.page(sorted(out), r);
    }

    private JsonElement receive(Req r) throws ApiError {
        List<JsonObject> clues = byIds(r.list("student_id"));
        for (JsonObject c : clues) if (!s(c, "seller_id").isEmpty()) throw fail(s(c, "realname") + "已被领取");
        for (JsonObject c : clues) assign(c, r.myId(), "2");
        return null;
    }

    private JsonElement distribute(Req r) throws ApiError {
        JsonObject to = st.get("employees", r.s("receiver_id"), "接收人");
        if (!"1".equals(s(to, "job_status"))) throw fail("接收人已离职");
        for (JsonObject c : byIds(r.list("student_id"))) assign(c, s(to, "id"), "1");
        return null;
    }

    private List<JsonObject> byIds(List<String> ids) throws ApiError {
        if (ids.isEmpty()) throw fail("请选择线索");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.add(st.get("students", id, "线索"));
        return out;
    }

    private void assign(JsonObject clue, String seller, String status) {
        clue.addProperty("seller_id", seller);
        clue.addProperty("clue_status", status);
        clue.addProperty("modified", Store.now());
        st.names(clue);
    }

    // ---- student record and its rows

    private JsonElement addStudent(Req r) throws ApiError {
        JsonObject sys = r.body.has("system_field") ? r.body.getAsJsonObject("system_field") : new JsonObject();
        String phone = s(sys, "phone");
        if (s(sys, "realname").trim().isEmpty()) throw fail("请填写姓名");
        if (!phone.matches("^1[3-9]\\d{9}$")) throw fail("请输入正确的手机号码");
        if (!st.where("students", "phone", phone).isEmpty()) throw fail("该手机号的学员已存在");
        JsonObject row = new JsonObject();
        boolean mine = "1".equals(r.s("is_receive"));
        row.addProperty("seller_id", mine ? r.myId() : "");
        row.addProperty("clue_status", mine ? "2" : "1");
        row.addProperty("clue_type", "1");
        row.addProperty("creator_id", r.myId());
        JsonObject student = st.insert("students", row);
        student.addProperty("student_id", s(student, "id"));
        fill(student, sys, r.body.getAsJsonObject("custom_field"), "merchant_student");
        return new com.google.gson.JsonPrimitive(s(student, "id"));
    }

    private JsonElement editStudent(Req r) throws ApiError {
        JsonObject sys = r.body.has("system_field") ? r.body.getAsJsonObject("system_field") : new JsonObject();
        JsonObject student = st.get("students", s(sys, "id"), "学员");
        String phone = s(sys, "phone");
        if (sys.has("phone") && !phone.matches("^1[3-9]\\d{9}$")) throw fail("请输入正确的手机号码");
        for (JsonObject o : st.where("students", "phone", phone)) if (o != student) throw fail("该手机号的学员已存在");
        fill(student, sys, r.body.getAsJsonObject("custom_field"), "merchant_student");
        return null;
    }

    private JsonElement saveParts(Req r, String[] part, boolean edit) throws ApiError {
        JsonObject student = st.get("students", r.s("student_id"), "学员");
        JsonArray detail = r.body.has("detail") ? r.body.getAsJsonArray("detail") : new JsonArray();
        if (detail.size() == 0) throw fail("没有要保存的内容");
        for (JsonElement e : detail) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sys = item.has("system_field") ? item.getAsJsonObject("system_field") : new JsonObject();
            JsonObject row;
            if (edit) {
                row = st.get(part[1], s(sys, "id"), "记录");
                if (!s(row, "student_id").equals(s(student, "id"))) throw fail("记录不属于该学员");
            } else {
                row = st.insert(part[1], obj("student_id", s(student, "id")));
            }
            fill(row, sys, item.has("custom_field") ? item.getAsJsonObject("custom_field") : null, part[2]);
        }
        return null;
    }

    /** Stores system fields (region_id split into province/city/district, lists as JSON text) and custom-field values. */
    private void fill(JsonObject row, JsonObject sys, JsonObject custom, String group) throws ApiError {
        for (Map.Entry<String, JsonElement> e : sys.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (k.equals("id") || k.equals("student_id")) continue;
            if (k.equals("region_id")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : parseList(s(sys, k))) ids.add(x.getAsString());
                String[] keys = {"province_id", "city_id", "district_id"};
                for (int i = 0; i < keys.length; i++) row.addProperty(keys[i], i < ids.size() ? ids.get(i) : "");
            } else {
                row.addProperty(k, v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        }
        if (custom != null) {
            JsonArray defs = st.formFields(group);
            JsonArray values = row.getAsJsonArray("custom_field");
            for (Map.Entry<String, JsonElement> e : custom.entrySet()) {
                JsonObject def = null;
                for (JsonElement d : defs) if (s(d.getAsJsonObject(), "id").equals(e.getKey())) def = d.getAsJsonObject();
                if (def == null) throw fail("自定义字段不存在");
                int at = values.size();
                for (int i = values.size() - 1; i >= 0; i--) {
                    if (s(values.get(i).getAsJsonObject().getAsJsonObject("data"), "field_id").equals(e.getKey())) at = i;
                }
                JsonObject data = obj("id", s(row, "id") + "-" + e.getKey(), "data_id", s(row, "id"), "field_id", e.getKey());
                data.add("value", e.getValue());
                data.addProperty("value_name", valueName(def, e.getValue()));
                JsonObject entry = new JsonObject();
                entry.add("data", data);
                entry.add("field", def);
                if (at < values.size()) values.set(at, entry);
                else values.add(entry);
            }
        }
        row.addProperty("modified", Store.now());
        st.names(row);
    }

    private static JsonArray parseList(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            JsonArray a = new JsonArray();
            if (!text.isEmpty()) a.add(text);
            return a;
        }
    }

    private static String valueName(JsonObject def, JsonElement value) {
        JsonArray ids = value.isJsonArray() ? value.getAsJsonArray() : parseList(value.isJsonPrimitive() ? value.getAsString() : "");
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            String name = id.isJsonPrimitive() ? id.getAsString() : id.toString();
            for (JsonElement o : def.getAsJsonArray("source")) {
                if (s(o.getAsJsonObject(), "id").equals(name)) name = s(o.getAsJsonObject(), "name");
            }
            names.add(name);
        }
        return String.join(",", names);
    }

    // ---- follow-ups

    private JsonElement follows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.where("follows", "student_id", r.s("student_id"))) {
            if (!r.s("employee_id").isEmpty() && !s(f, "creator_id").equals(r.s("employee_id"))) continue;
            if (!r.s("follow_type").isEmpty() && !s(f, "follow_type").equals(r.s("follow_type"))) continue;
            out.add(visit(f, r));
        }
        return Store.page(sorted(out), r);
    }

    private static JsonObject visit(JsonObject f, Req r) {
        JsonObject v = f.deepCopy();
        v.addProperty("is_allow_edit", s(f, "creator_id").equals(r.myId()));
        return v;
    }

    private JsonElement saveFollow(Req r, JsonObject existing) throws ApiError {
        if (existing != null && !s(existing, "creator_id").equals(r.myId())) throw fail("只能编辑自己的跟进记录");
        JsonObject student = st.get("students", r.s("student_id"), "学员");
        String type = r.s("follow_type");
        if (!type.matches("[12]")) throw fail("跟进类型不正确");
        String content = r.need("content", "跟进内容");
        if (!r.s("clue_status").isEmpty() && !r.s("clue_status").matches("[1-6]")) throw fail("线索状态不正确");
        JsonObject f = existing != null ? existing : new JsonObject();
        String name = s(student, "realname"), phone = s(student, "phone");
        if (!"1".equals(r.s("contact_is_oneself"))) {
            JsonObject contact = st.get("student_contacts", r.s("contact_id"), "联系人");
            if (!s(contact, "student_id").equals(s(student, "id"))) throw fail("联系人不属于该学员");
            name = s(contact, "name");
            phone = s(contact, "phone");
        }
        for (String k : new String[] {"student_id", "follow_type", "follow_mode_id", "contact_id", "contact_is_oneself",
                "result", "next_follow_date", "next_follow_content", "clue_status"}) {
            f.addProperty(k, r.s(k));
        }
        f.addProperty("content", content);
        f.addProperty("follow_type_name", "1".equals(type) ? "跟进" : "回访");
        f.addProperty("contact_name", name);
        f.addProperty("contact_telephone", phone);
        if (existing == null) {
            f.addProperty("creator_id", r.myId());
            st.insert("follows", f);
        } else {
            f.addProperty("modified", Store.now());
            st.names(f);
        }
        if (!r.s("clue_status").isEmpty()) student.addProperty("clue_status", r.s("clue_status"));
        student.addProperty("1".equals(type) ? "next_seller_date" : "next_servicer_date", r.s("next_follow_date"));
        return null;
    }

    // ---- statistics

    private JsonElement topCounts(Req r) {
        List<String> subs = st.subordinates(r.myId());
        JsonObject o = new JsonObject();
        o.addProperty("clue_all", String.valueOf(st.where("students", "seller_id", "").size()));
        o.addProperty("clue_my", String.valueOf(st.where("students", "seller_id", r.myId()).size()));
        o.addProperty("clue_my_branch", String.valueOf(st.where("students", c -> subs.contains(s(c, "seller_id"))).size()));
        o.addProperty("student_my", String.valueOf(st.where("students", c -> s(c, "seller_id").equals(r.myId())
                && !st.where("orders", "student_id", s(c, "id")).isEmpty()).size()));
        return o;
    }

    /** [first day, last day] of this week ("5"), this month ("1") or this year ("3"). */
    static LocalDate[] period(String type) {
        LocalDate today = LocalDate.now();
        switch (type) {
            case "5": return new LocalDate[] {today.minusDays(today.getDayOfWeek().getValue() - 1),
                    today.minusDays(today.getDayOfWeek().getValue() - 7)};
            case "3": return new LocalDate[] {today.withDayOfYear(1), today.withDayOfYear(today.lengthOfYear())};
            default: return new LocalDate[] {today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
        }
    }

    private JsonElement funnel(Req r) {
        LocalDate[] p = period(r.s("type"));
        String from = p[0].toString(), to = p[1].toString();
        Set<String> followed = new HashSet<>();
        for (JsonObject f : st.rows("follows")) if (Store.between(s(f, "created"), from, to)) followed.add(s(f, "student_id"));
        List<JsonObject> orders = st.where("orders", o -> Store.between(s(o, "created"), from, to));
        long paid = orders.stream().filter(o -> Store.money(o, "real_amount").compareTo(BigDecimal.ZERO) > 0).count();
        JsonArray out = new JsonArray();
        out.add(obj("key", "线索", "value", String.valueOf(st.where("students", c -> Store.between(s(c, "created"), from, to)).size())));
        out.add(obj("key", "跟进", "value", String.valueOf(followed.size())));
        out.add(obj("key", "签单", "value", String.valueOf(orders.size())));
        out.add(obj("key", "缴费", "value", String.valueOf(paid)));
        return out;
    }

    private JsonElement orderChart(Req r) {
        LocalDate[] p = period(r.s("type"));
        JsonArray keys = new JsonArray(), values = new JsonArray();
        String[] week = {"一", "二", "三", "四", "五", "六", "日"};
        boolean year = "3".equals(r.s("type"));
        for (LocalDate d = p[0]; !d.isAfter(p[1]); d = year ? d.plusMonths(1) : d.plusDays(1)) {
            String prefix = year ? d.toString().substring(0, 7) : d.toString();
            keys.add(year ? d.getMonthValue() + "月" : "5".equals(r.s("type"))
                    ? d.format(DateTimeFormatter.ofPattern("MM-dd")) + "周" + week[d.getDayOfWeek().getValue() - 1]
                    : d.getDayOfMonth() + "日");
            values.add(String.valueOf(st.where("orders", o -> s(o, "created").startsWith(prefix)).size()));
        }
        JsonObject o = new JsonObject();
        o.add("key", keys);
        o.add("value", values);
        return o;
    }
}
