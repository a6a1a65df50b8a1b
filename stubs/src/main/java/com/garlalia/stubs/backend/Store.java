// Stands in for the app's backend storage: the in-memory records of the backend stand-in, seeded from backend/seed.json.
package com.garlalia.stubs.backend;

import com.garlalia.stubs.backend.BackendServer.ApiError;
import com.garlalia.stubs.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Predicate;

final class Store {

    static final class Session {
        final String token;
        final String employeeId;
        final String device;
        long expires;
        String state = "active";
        String verifiedPhone;

        Session(String token, String employeeId, String device, long expires) {
            this.token = token;
            this.employeeId = employeeId;
            this.device = device;
            this.expires = expires;
        }
    }

    static final class Code {
        final String code;
        final long expires;
        int misses;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** Id fields whose "_name" comes from a classify dictionary (field → classify code). */
    private static final Map<String, String> DICT = new HashMap<>();
    /** Employee id fields whose name key is not field + "_name". */
    private static final Map<String, String> EMP = Map.of("creator_id", "creator_name", "modifier_id", "modifier_name",
            "supervisor_id", "supervisor_name", "seller_id", "seller_id_name", "servicer_id", "servicer_id_name",
            "teacher_id", "teacher_id_name", "headmaster_id", "headmaster_id_name", "receiver_id", "receiver_id_name");
    /** Tables whose new ids stay apart: the app takes a contact_id equal to the student_id for the student himself. */
    private static final Map<String, String> APART = Map.of("student_contacts", "students", "students", "student_contacts");

    static {
        String[] pairs = {"source_id", "data_source", "customer_type_id", "customer_type", "country_id", "country",
                "work_years_id", "work_years", "credentials_type_id", "credentials_type", "edu_background_id",
                "edu_background", "edu_background_type_id", "edu_background_type", "edu_major_id", "edu_major",
                "work_industry_id", "work_industry", "social_security_type_id", "social_security_type",
                "contact_relationship_id", "contact_type", "follow_mode_id", "follow_mode", "service_type_id",
                "service_type"};
        for (int i = 0; i < pairs.length; i += 2) DICT.put(pairs[i], pairs[i + 1]);
    }

    /** The keys each table's rows carry, as the app's entities name them ("[]" a list, "#" a number). */
    private static final Map<String, String> SHAPES = Map.ofEntries(
            Map.entry("employees", "app_id avatar dept_id dept_name email id is_allow_login is_allow_login_name is_delete"
                    + " is_delete_name is_super is_teacher is_usable is_usable_name job_nature job_nature_name job_status"
                    + " job_status_name member_id merchant_id modified modifier_id modifier_name position[] position_id[]"
                    + " position_name_arr[] position_name_str realname role[] role_id[] role_name_arr[] role_name_str sex"
                    + " supervisor_id supervisor_name wechat_no phone"),
            Map.entry("students", Store.CLUE), Map.entry("student_education", Store.CLUE),
            Map.entry("student_work", Store.CLUE), Map.entry("student_contacts", Store.CLUE),
            Map.entry("student_extinfo", Store.CLUE),
            Map.entry("follows", "id student_id follow_type follow_type_name follow_mode_id follow_mode_id_name contact_id"
                    + " contact_name contact_telephone contact_is_oneself content result next_follow_date"
                    + " next_follow_content clue_status created creator_id creator_name"),
            Map.entry("orders", "class[] contacts_id contacts_name contacts_telephone contract_id contract_id_no created"
                    + " discount_amount exam_time exam_year exam_plan_id id order_no order_status order_status_name"
                    + " partner_id partner_id_name partner_ratio payable_amount real_amount bad_amount payment[] project_id"
                    + " project_id_name recommend_id recommend_name recommend_amount recommend_telephone seller_id"
                    + " seller_id_name seller_ratio service_type_id service_type_id_name student_id student_name"
                    + " student_telephone total_amount activity_name activity_prize servicer_id is_usable"),
            Map.entry("payplans", "app_id bad_amount bad_datetime bad_operate_id bad_remark brand_id contract_id contract_no"
                    + " created creator_id id is_delete is_delete_name is_usable is_usable_name merchant_id modified"
                    + " modifier_id order_id order_no payable_amount payment_date payment_status payment_status_name"
                    + " payplan_status real_amount seller_id seller_id_name student_id student_name student_telephone"
                    + " payplan_info[]"),
            Map.entry("invoices", "app_id brand_id created creator_id filepath[] id invoice_amount invoice_taxno invoice_title"
                    + " invoice_type invoice_type_name is_delete is_delete_name is_usable is_usable_name merchant_id"
                    + " modified modifier_id order_id student_id student_id_name"),
            Map.entry("contracts", "actual_transaction_amount app_id brand_id campus_id campus_id_name contacts_id"
                    + " contacts_name contacts_relation contacts_telephone contract_no contract_status contract_status_name"
                    + " contract_template_id contract_type_id contract_type_id_name created creator_dept_id creator_id"
                    + " creator_name filepath gift_info id is_delete is_delete_name is_usable is_usable_name merchant_id"
                    + " modified modifier_id modifier_name name partner_dept_id partner_id partner_ratio partner_reason"
                    + " project_id project_id_name relation_contract_id remark sales_amount seller_dept_id seller_id"
                    + " seller_id_name service_type_id service_type_id_name sign_mode sign_mode_name standard_type"
                    + " standard_type_name student_id student_id_name valid_end_date valid_start_date order[]"),
            Map.entry("classes", "amount app_id brand_id business_project_id business_project_id_name class_id class_type"
                    + " class_type_name created creator_id creator_name end_lesson id is_all_campus is_delete"
                    + " is_delete_name is_usable is_usable_name merchant_id modified modifier_id modifier_name name stage_no"
                    + " start_lesson syllabus total_lesson# year_name imgpath[] remark campus_id[] stage[]"),
            Map.entry("audits", "id data_id scene_id_name scene_code audit_title project_id_name status_name data_detail"
                    + " student seller time created modified creator_id creator_name order_id contract_id payplan_id"
                    + " is_finish next_auditor_id order_info[] status"),
            Map.entry("audit_logs", "audit_data_id data_id scene_id_name created creator_name status_name remark"),
            Map.entry("exams", "admission_card_status admission_card_url app_id brand_id city_id city_id_name created"
                    + " creator_id creator_name district_id district_id_name enroll_account enroll_form_url enroll_password"
                    + " enroll_status enroll_time enroll_url exam_cert_url exam_plan_id exam_remark exam_result_status"
                    + " exam_result_type_name exam_year exam_time exam_type_name id is_all_area is_cert_name is_delete"
                    + " is_delete_name is_enroll_form_name is_exam_fee_name is_usable is_usable_name merchant_id modified"
                    + " modifier_id modifier_name order_id payment_method payment_status payment_time project_id"
                    + " project_id_name province_id province_id_name seller_id seller_id_name servicer_id servicer_id_name"
                    + " student_id student_name student_telephone enroll_start_time enroll_end_time pay_start_time"
                    + " pay_end_time card_start_time card_end_time result_start_time result_end_time subject[]"),
            Map.entry("attendance", "app_id attend_attachment attend_remark attend_status attend_status_name brand_id class_id"
                    + " class_lesson_id contact_relationship_id contact_relationship_id_name contacts_name"
                    + " contacts_telephone created creator_dept_id creator_id id is_delete is_delete_name is_usable"
                    + " is_usable_name lesson_date lesson_num merchant_id modified modifier_id order_id project_id"
                    + " project_id_name student_id student_name student_telephone"),
            Map.entry("materials", "amount app_id brand_id city_id class_id created creator_id creator_name detail"
                    + " district_id express_name express_no id imgpath is_delete is_delete_name is_usable is_usable_name"
                    + " material_id material_status material_status_name material_type_id merchant_id modified modifier_id"
                    + " modifier_name name order_id phone postal_code project_id_name province_id receive_date receive_url"
                    + " remark send_amount send_name send_phone send_type student_id teaching_material_type_id"
                    + " teaching_material_type_id_name version"),
            Map.entry("adverts", "id imgpath advert_url advert_content"),
            Map.entry("app_versions", "new_version created content is_enforce# download_url"));
    private static final String CLUE = "id student_id system_student_id realname phone clue_type clue_status"
            + " next_seller_date next_servicer_date classroom project_id project_id_name province_id province_id_name"
            + " city_id city_id_name district_id district_id_name source_id source_id_name census_register_id"
            + " census_register_id_name customer_type_id customer_type_id_name country_id country_id_name crime_type"
            + " crime_type_name work_years_id work_years_id_name credentials_type_id credentials_type_id_name"
            + " edu_background_id edu_background_id_name edu_background_type_id edu_background_type_id_name edu_major_id"
            + " edu_major_id_name graduation_school graduation_date graduation_certificate_attachment"
            + " degree_certificate_attachment work_industry_id work_industry_id_name social_security_type_id"
            + " social_security_type_id_name work_unit post social_security_unit_name start_date end_date"
            + " contact_relationship_id contact_relationship_id_name name xx_account xx_password class_name custom_field[]"
            + " class[] seller_id servicer_id";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final JsonObject config = new JsonObject();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final long tokenTtl = Long.getLong("backend.token.ttl", 7200L) * 1000L;

    Store(InputStream seedJson) {
        JsonObject seed = relative(JsonParser.parseReader(new InputStreamReader(seedJson, StandardCharsets.UTF_8))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray() && (v.getAsJsonArray().size() == 0 || v.getAsJsonArray().get(0).isJsonObject())) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else {
                config.add(e.getKey(), e.getValue());
            }
        }
        for (JsonObject s : tables.getOrDefault("sessions", List.of())) {
            long expires = System.currentTimeMillis() + s.get("expires_in").getAsLong() * 1000L;
            sessions.put(s(s, "token"), new Session(s(s, "token"), s(s, "employee_id"), s(s, "device"), expires));
        }
        tables.remove("sessions");
        for (Map.Entry<String, List<JsonObject>> t : tables.entrySet()) {
            for (JsonObject row : t.getValue()) complete(t.getKey(), row);
        }
    }

    /** Seed dates are relative to today: "@-3d" is three days ago, "@1y" next year's number. */
    private static JsonElement relative(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(relative(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, relative(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@")) {
            Matcher m = Pattern.compile("@([+-]?\\d+)([dy])").matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                int n = Integer.parseInt(m.group(1).replace("+", ""));
                LocalDate today = LocalDate.now();
                m.appendReplacement(sb, m.group(2).equals("d") ? today.plusDays(n).toString() : String.valueOf(today.getYear() + n));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    // ---- sessions and codes

    Session session(String token) throws ApiError {
        if (token == null || token.isEmpty()) throw new ApiError("COMM_501", "请先登录");
        Session s = sessions.get(token);
        if (s == null) throw new ApiError("COMM_501", "登录已失效，请重新登录");
        if ("logout".equals(s.state)) throw new ApiError("COMM_501", "您已退出登录，请重新登录");
        if ("elsewhere".equals(s.state)) throw new ApiError("COMM_502", "您的账号已在其他设备登录");
        if ("refreshed".equals(s.state) || s.expires < System.currentTimeMillis()) throw new ApiError("COMM_004", "登录已过期，请重新验证");
        return s;
    }

    Session issue(String employeeId, String device) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), employeeId, device,
                System.currentTimeMillis() + tokenTtl);
        sessions.put(s.token, s);
        return s;
    }

    // ---- records

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) if (p.test(row)) out.add(row);
        return out;
    }

    List<JsonObject> where(String table, String key, String value) {
        return where(table, r -> s(r, key).equals(value));
    }

    JsonObject find(String table, String id) {
        for (JsonObject row : rows(table)) if (s(row, "id").equals(id)) return row;
        return null;
    }

    JsonObject get(String table, String id, String label) throws ApiError {
        JsonObject row = id == null || id.isEmpty() ? null : find(table, id);
        if (row == null) throw BackendServer.fail(label + "不存在");
        return row;
    }

    JsonObject insert(String table, JsonObject fields) {
        long max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(row, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        long next = max + 1;
        while (APART.containsKey(table) && find(APART.get(table), String.valueOf(next)) != null) next++;
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(next));
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue());
        if (!row.has("created")) row.addProperty("created", now());
        complete(table, row);
        rows(table).add(row);
        return row;
    }

    /** Gives a row every key of its table's shape ("" when empty) and the names of its ids. */
    void complete(String table, JsonObject row) {
        names(row);
        String shape = SHAPES.get(table);
        if (shape == null) return;
        for (String k : shape.split(" ")) {
            if (k.endsWith("[]")) {
                if (!row.has(k.substring(0, k.length() - 2))) row.add(k.substring(0, k.length() - 2), new JsonArray());
            } else if (k.endsWith("#")) {
                if (!row.has(k.substring(0, k.length() - 1))) row.addProperty(k.substring(0, k.length() - 1), 0);
            } else if (!row.has(k)) {
                row.addProperty(k, "");
            }
        }
    }

    /** Fills the "_name" keys of the id fields the app shows by name. */
    void names(JsonObject row) {
        for (String f : new ArrayList<>(row.keySet())) {
            JsonElement v = row.get(f);
            if (v == null || v.isJsonObject() || f.endsWith("_name")) continue;
            String key = EMP.getOrDefault(f, f + "_name");
            String name = null;
            for (String id : ids(v)) {
                String n = nameOf(f, id);
                if (n == null) break;
                name = name == null ? n : name + "," + n;
            }
            if (name != null || (ids(v).isEmpty() && nameOf(f, "") != null)) row.addProperty(key, name == null ? "" : name);
        }
    }

    private static List<String> ids(JsonElement v) {
        List<String> out = new ArrayList<>();
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        } else if (v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
            String t = v.getAsString();
            if (t.startsWith("[")) {
                try {
                    return ids(JsonParser.parseString(t));
                } catch (RuntimeException ignored) {
                }
            }
            out.add(t);
        }
        return out;
    }

    private String nameOf(String field, String id) {
        if (DICT.containsKey(field)) return id.isEmpty() ? "" : dictName(DICT.get(field), id);
        switch (field) {
            case "crime_type": return rowName("crime_types", id, "name");
            case "province_id": case "city_id": case "district_id": case "census_register_id":
                return rowName("areas", id, "name");
            case "project_id": case "business_project_id": return rowName("projects", id, "name");
            case "student_id": return rowName("students", id, "realname");
            default:
                return EMP.containsKey(field) ? rowName("employees", id, "realname") : null;
        }
    }

    private String rowName(String table, String id, String key) {
        if (id.isEmpty()) return "";
        JsonObject row = find(table, id);
        return row == null ? "" : s(row, key);
    }

    String dictName(String code, String id) {
        JsonElement list = config.getAsJsonObject("classify").get(code);
        String n = list == null ? null : findName(list.getAsJsonArray(), id);
        return n == null ? "" : n;
    }

    private static String findName(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "id").equals(id)) return s(o, "name");
            if (o.has("subs")) {
                String n = findName(o.getAsJsonArray("subs"), id);
                if (n != null) return n;
            }
        }
        return null;
    }

    /** A custom-field group as the app's CustomFormEntity reads it, option lists in "source". */
    JsonArray formFields(String group) {
        JsonElement defs = config.getAsJsonObject("custom_fields").get(group);
        JsonArray out = new JsonArray();
        if (defs == null) return out;
        for (JsonElement e : defs.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            for (String flag : new String[] {"is_required", "is_system", "is_multiple", "is_usable", "is_delete"}) {
                f.addProperty("is" + Character.toUpperCase(flag.charAt(3)) + flag.substring(4), f.has(flag) && f.get(flag).getAsBoolean());
            }
            JsonElement items = config.getAsJsonObject("classify").get(s(f, "source_code"));
            f.add("source", items == null ? new JsonArray() : keyValue(items.getAsJsonArray()));
            out.add(f);
        }
        return out;
    }

    /** Dictionary items with key/value beside id/name, as both classify endpoints answer. */
    static JsonArray keyValue(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("key", s(c, "id"));
            c.addProperty("value", s(c, "name"));
            c.add("subs", keyValue(c.has("subs") ? c.getAsJsonArray("subs") : new JsonArray()));
            out.add(c);
        }
        return out;
    }

    String employeeName(String id) {
        return rowName("employees", id, "realname");
    }

    /** Everyone below an employee in the supervisor chain. */
    List<String> subordinates(String employeeId) {
        List<String> out = new ArrayList<>();
        for (JsonObject e : rows("employees")) {
            String id = s(e, "id");
            if (s(e, "supervisor_id").equals(employeeId) && !id.equals(employeeId) && !out.contains(id)) {
                out.add(id);
                out.addAll(subordinates(id));
            }
        }
        return out;
    }

    // ---- values

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else if (!s(o, key).isEmpty()) {
            out.add(s(o, key));
        }
        return out;
    }

    static BigDecimal money(JsonObject o, String key) {
        try {
            String v = s(o, key).trim();
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean has(String haystack, String needle) {
        return needle.isEmpty() || haystack.contains(needle);
    }

    /** Whether a date (yyyy-MM-dd[ HH:mm:ss]) lies within [start, end]; empty bounds are open. */
    static boolean between(String date, String start, String end) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        if (!start.isEmpty() && (d.isEmpty() || d.compareTo(start.substring(0, Math.min(10, start.length()))) < 0)) return false;
        return end.isEmpty() || (!d.isEmpty() && d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static JsonArray arr(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** The app's CommonRespEntity: all seven keys, those given filled. */
    static JsonObject resp(String... kv) {
        JsonObject o = obj("id", "", "order_id", "", "url", "", "contract_id", "", "contract_no", "", "student_id", "",
                "service_type_id", "");
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A page of rows as the app's PagingList: {data, total, page_index, page_sizes}. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int index = Math.max(1, r.i("page_index", 1));
        int size = r.i("page_sizes", 20);
        if (size <= 0) size = 20;
        int from = Math.min(rows.size(), (index - 1) * size);
        JsonObject p = new JsonObject();
        p.add("data", arr(rows.subList(from, Math.min(rows.size(), from + size))));
        p.addProperty("total", rows.size());
        p.addProperty("page_index", index);
        p.addProperty("page_sizes", size);
        return p;
    }
}
