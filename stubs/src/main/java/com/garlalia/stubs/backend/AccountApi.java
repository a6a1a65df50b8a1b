// Stands in for the app's backend: login, tokens, SMS codes, employees, dictionaries, custom fields, app versions and home data.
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountApi {

    private static final String PHONE = "^1[3-9]\\d{9}$";
    private final Store st;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> r) {
        r.put("merchantEmployeeLogin/login", this::login);
        r.put("merchantEmployeeLogin/getEmployeeRoleMenu", this::roleMenu);
        r.put("merchantEmployeeLogin/getToken", this::refresh);
        r.put("merchantEmployeeLogin/loginOut", q -> {
            q.session.state = "logout";
            return null;
        });
        r.put("code/getCode", this::sendCode);
        r.put("merchantEmployee/verifyPhone", this::verifyPhone);
        r.put("merchantEmployeeLogin/forgetPwd", this::forgetPwd);
        r.put("merchantEmployee/entity", q -> pub(st.get("employees", q.s("id"), "员工")));
        r.put("merchantEmployee/lists", this::employees);
        r.put("merchantEmployee/edit", this::editEmployee);
        r.put("merchantEmployee/editpwd", this::editPwd);
        r.put("systemArea/lists", q -> arr(st.rows("areas")));
        r.put("systemClassify/businessProject", q -> projects());
        r.put("systemClassify/listsByCode", q -> classify(q, "code"));
        r.put("merchantBaseClassify/listsbycode", q -> classify(q, "classify_code"));
        r.put("systemConst/crimeType", q -> arr(st.rows("crime_types")));
        r.put("merchantCustomField/listsbygroup", q -> st.formFields(q.s("group_code")));
        r.put("merchantExam/listsByProject", q -> arr(st.where("exam_plans", "project_id", q.s("project_id"))));
        r.put("systemAppVersion/lists", q -> Store.page(versions(q.s("app_type")), q));
        r.put("systemAppVersion/check", this::checkVersion);
        r.put("merchantAdvert/lists", q -> Store.page(st.where("adverts", a ->
                (q.s("advert_status").isEmpty() || s(a, "advert_status").equals(q.s("advert_status")))
                        && (q.s("advert_type").isEmpty() || s(a, "advert_type").equals(q.s("advert_type")))), q));
        r.put("merchantIndex/appLists", this::homeCounts);
    }

    // ---- login and tokens

    private JsonElement login(Req r) throws ApiError {
        JsonObject emp = byPhone(r.need("account", "手机号"));
        if (emp == null) throw fail("账号不存在");
        if (!"1".equals(s(emp, "job_status")) || "2".equals(s(emp, "is_allow_login"))) throw fail("该账号已停用，无法登录");
        if ("2".equals(r.s("mode"))) {
            useCode(s(emp, "phone"), r.s("smscode"));
        } else if (!s(emp, "password").equals(r.s("password"))) {
            throw fail("账号或密码错误");
        }
        for (Store.Session old : st.sessions.values()) {
            if (old.employeeId.equals(s(emp, "id")) && old.state.matches("active|refreshed")) old.state = "elsewhere";
        }
        return obj("access_token", st.issue(s(emp, "id"), r.s("device")).token);
    }

    private JsonElement refresh(Req r) throws ApiError {
        Store.Session old = r.session;
        if (old == null || !old.employeeId.equals(r.s("employee_id"))) throw new ApiError("COMM_501", "登录已失效，请重新登录");
        if (old.state.matches("logout|refreshed")) throw new ApiError("COMM_501", "登录已失效，请重新登录");
        if ("elsewhere".equals(old.state)) throw new ApiError("COMM_502", "您的账号已在其他设备登录");
        JsonObject emp = st.get("employees", old.employeeId, "员工");
        if (!"1".equals(s(emp, "job_status")) || "2".equals(s(emp, "is_allow_login"))) throw fail("该账号已停用，无法登录");
        old.state = "refreshed";
        return obj("access_token", st.issue(old.employeeId, r.s("device")).token);
    }

    private JsonElement roleMenu(Req r) throws ApiError {
        Set<String> allowed = new HashSet<>();
        JsonArray roles = new JsonArray();
        for (JsonObject role : st.rows("roles")) {
            boolean mine = Store.list(r.me, "role_id").contains(s(role, "id"));
            if (!mine || !(r.s("role_id").isEmpty() || r.s("role_id").equals(s(role, "id")))) continue;
            roles.add(obj("id", s(role, "id"), "name", s(role, "name"), "type", s(role, "type")));
            for (JsonElement m : role.getAsJsonArray("menu_ids")) allowed.add(m.getAsString());
        }
        if (roles.size() == 0) throw fail("该账号没有可用的角色");
        JsonObject data = new JsonObject();
        data.add("employee", obj("id", s(r.me, "id"), "realname", s(r.me, "realname"), "avatar", s(r.me, "avatar")));
        data.add("merchant", st.config.get("merchant"));
        data.add("role", roles);
        data.add("menu", menuTree("0", allowed));
        return data;
    }

    private JsonArray menuTree(String pid, Set<String> allowed) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.where("menus", "pid", pid)) {
            if (!allowed.contains("*") && !allowed.contains(s(m, "id"))) continue;
            JsonObject node = m.deepCopy();
            node.add("subs", menuTree(s(m, "id"), allowed));
            out.add(node);
        }
        return out;
    }

    // ---- codes, phone and password

    private JsonElement sendCode(Req r) throws ApiError {
        String phone = r.need("mobile", "手机号");
        if (!phone.matches(PHONE)) throw fail("请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.codes.put(phone, new Store.Code(code, System.currentTimeMillis() + 5 * 60_000L));
        // No SMS is sent here, unlike the real backend; the code is only printed to standard error
        // and can be read back through BackendServer.smsCode until a correct use or the fifth
        // wrong try removes it.
        System.err.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return null;
    }

    private void useCode(String phone, String code) throws ApiError {
        Store.Code c = st.codes.get(phone);
        if (c == null || c.expires < System.currentTimeMillis()) throw fail("验证码已失效，请重新获取");
        if (!c.code.equals(code.trim())) {
            if (++c.misses >= 5) st.codes.remove(phone);
            throw fail("验证码错误");
        }
        st.codes.remove(phone);
    }

    private JsonElement verifyPhone(Req r) throws ApiError {
        String phone = r.need("account", "手机号");
        if (!phone.matches(PHONE)) throw fail("请输入正确的手机号码");
        JsonObject other = byPhone(phone);
        if (other != null && other != r.me) throw fail("该手机号已被使用");
        useCode(phone, r.s("smscode"));
        r.session.verifiedPhone = phone;
        return null;
    }

    private JsonElement forgetPwd(Req r) throws ApiError {
        JsonObject emp = byPhone(r.need("phone", "手机号"));
        if (emp == null) throw fail("账号不存在");
        useCode(s(emp, "phone"), r.s("smscode"));
        emp.addProperty("password", newPassword(r.s("password")));
        return null;
    }

    private JsonElement editPwd(Req r) throws ApiError {
        if (!s(r.me, "password").equals(r.s("old_pwd"))) throw fail("原密码错误");
        r.me.addProperty("password", newPassword(r.s("new_pwd")));
        return null;
    }

    private static String newPassword(String p) throws ApiError {
        if (p.length() < 6 || p.length() > 20) throw fail("密码长度须为6到20位");
        return p;
    }

    private JsonElement editEmployee(Req r) throws ApiError {
        if (!r.s("id").equals(r.myId())) throw fail("只能修改本人的信息");
        String phone = r.s("phone");
        if (r.body.has("phone") && !phone.equals(s(r.me, "phone"))) {
            if (!phone.equals(r.session.verifiedPhone)) throw fail("请先验证新手机号");
            if (byPhone(phone) != null) throw fail("该手机号已被使用");
        }
        if (!r.s("sex").isEmpty() && !r.s("sex").matches("[12]")) throw fail("性别不正确");
        if (!r.s("email").isEmpty() && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
        for (String k : new String[] {"avatar", "sex", "phone", "email"}) if (r.body.has(k)) r.me.addProperty(k, r.s(k));
        r.me.addProperty("modified", Store.now());
        return null;
    }

    private JsonElement employees(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.rows("employees")) {
            if (!r.s("job_status").isEmpty() && !s(e, "job_status").equals(r.s("job_status"))) continue;
            String k = r.s("keywords");
            if (Store.has(s(e, "realname"), k) || Store.has(s(e, "phone"), k) || Store.has(s(e, "dept_name"), k)) out.add(pub(e));
        }
        return Store.page(out, r);
    }

    private JsonObject byPhone(String phone) {
        List<JsonObject> found = st.where("employees", "phone", phone);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject pub(JsonObject employee) {
        JsonObject c = employee.deepCopy();
        c.remove("password");
        return c;
    }

    // ---- dictionaries and forms

    private JsonElement projects() {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.rows("projects")) {
            JsonObject c = p.deepCopy();
            c.addProperty("key", s(p, "id"));
            c.addProperty("value", s(p, "name"));
            out.add(c);
        }
        return out;
    }

    private JsonElement classify(Req r, String key) {
        JsonObject all = st.config.getAsJsonObject("classify");
        JsonObject out = new JsonObject();
        for (String code : r.list(key)) {
            JsonElement items = all.get(code);
            out.add(code, items == null ? new JsonArray() : Store.keyValue(items.getAsJsonArray()));
        }
        return out;
    }

    // ---- versions and home

    private List<JsonObject> versions(String appType) {
        List<JsonObject> out = st.where("app_versions", v -> appType.isEmpty() || s(v, "app_type").equals(appType));
        out.sort((a, b) -> compareVersions(s(b, "new_version"), s(a, "new_version")));
        return out;
    }

    private JsonElement checkVersion(Req r) {
        List<JsonObject> all = versions(r.s("app_type"));
        if (all.isEmpty() || compareVersions(s(all.get(0), "new_version"), r.s("version")) <= 0) return BackendServer.nil();
        JsonObject newest = all.get(0).deepCopy();
        int enforce = 0;
        for (JsonObject v : all) {
            if (compareVersions(s(v, "new_version"), r.s("version")) > 0 && "1".equals(s(v, "is_enforce"))) enforce = 1;
        }
        newest.addProperty("is_enforce", enforce);
        return newest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonElement homeCounts(Req r) {
        String me = r.myId();
        JsonArray out = new JsonArray();
        out.add(obj("key", "审批", "value", String.valueOf(st.where("audits", a ->
                "2".equals(s(a, "is_finish")) && s(a, "next_auditor_id").equals(me)).size())));
        out.add(obj("key", "线索", "value", String.valueOf(st.where("students", "seller_id", me).size())));
        out.add(obj("key", "订单", "value", String.valueOf(st.where("orders", "seller_id", me).size())));
        out.add(obj("key", "合同", "value", String.valueOf(st.where("contracts", "seller_id", me).size())));
        return out;
    }
}
