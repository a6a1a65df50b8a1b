// Stands in for the app's backend: orders, pay plans and payments, invoices, contracts and the approvals that move them on.
package com.garlalia.stubs.backend;

import static com.garlalia.stubs.backend.BackendServer.fail;
import static com.garlalia.stubs.backend.Store.arr;
import static com.garlalia.stubs.backend.Store.fmt;
import static com.garlalia.stubs.backend.Store.money;
import static com.garlalia.stubs.backend.Store.obj;
import static com.garlalia.stubs.backend.Store.s;

import com.garlalia.stubs.backend.BackendServer.ApiError;
import com.garlalia.stubs.backend.BackendServer.Handler;
import com.garlalia.stubs.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import javax.imageio.ImageIO;

final class OrderApi {

    static final String[] ORDER = {"", "草稿", "待审批", "审批通过", "审批驳回", "已撤销", "待提交", "终止审批中", "终止驳回", "部分终止", "全单终止"};
    static final String[] CONTRACT = {"", "草稿", "审批中", "审核通过", "审核驳回", "待学员签", "学员已签", "已完成", "作废审批中", "已作废"};
    private static final String[] PAY = {"", "待缴费", "部分缴费", "已缴费"};
    private static final String[] METHOD = {"", "微信支付", "支付宝", "转账", "现金", "系统计算"};
    private static final String[] INVOICE = {"", "收据", "普通发票", "电子发票", "增值税专用发票"};
    private static final Map<String, String> SCENES = Map.of("order_submit", "订单提交", "contract_submit", "签署合同",
            "bad_debt_submit", "坏账提交", "order_stop", "订单终止", "contract_stop", "合同作废", "mark_payment_submit", "标记缴费");
    private final Store st;
    private final Supplier<String> baseUrl;

    OrderApi(Store st, Supplier<String> baseUrl) {
        this.st = st;
        this.baseUrl = baseUrl;
        for (JsonObject o : st.rows("orders")) recalc(o);
    }

    void register(Map<String, Handler> r) {
        r.put("merchantOrder/lists", q -> Store.page(orders(q), q));
        r.put("merchantOrder/entity", q -> st.get("orders", q.s("id"), "订单"));
        r.put("merchantOrder/generateContract", this::generateContract);
        r.put("merchantOrder/add", this::saveOrder);
        r.put("merchantOrder/stop", this::stop);
        r.put("merchantOrderPayplan/lists", q -> Store.page(payplans(q), q));
        r.put("merchantOrderPayplan/entity", q -> st.get("payplans", q.s("id"), "回款计划"));
        r.put("merchantOrderPayplan/payment", this::payment);
        r.put("merchantOrderInvoice/add", this::invoice);
        r.put("merchantOrderInvoice/lists", q -> Store.page(ClueApi.sorted(st.where("invoices", "order_id", q.s("order_id"))), q));
        r.put("merchantContract/lists", q -> Store.page(contracts(q), q));
        r.put("merchantContract/entity", q -> st.get("contracts", q.s("id"), "合同"));
        r.put("merchantContract/statistics", q -> contractStatistics(q));
        r.put("merchantAuditData/lists", q -> Store.page(audits(q), q));
        r.put("merchantAuditData/listsAuditLogs", q -> arr(st.where("audit_logs", l -> q.s("audit_data_id").isEmpty()
                ? s(l, "data_id").equals(q.s("data_id")) : s(l, "audit_data_id").equals(q.s("audit_data_id")))));
        r.put("merchantAuditData/audit", this::audit);
    }

    // ---- orders

    private List<JsonObject> orders(Req r) {
        List<String> sellers = st.subordinates(r.myId());
        sellers.add(r.myId());
        return ClueApi.sorted(st.where("orders", o -> (sellers.contains(s(o, "seller_id")) || s(o, "servicer_id").equals(r.myId()))
                && Store.has(s(o, "order_no"), r.s("order_no")) && Store.has(s(o, "contract_id_no"), r.s("contract_no"))
                && (r.s("payment_status").isEmpty() || s(o, "payment_status").equals(r.s("payment_status")))
                && (r.s("project_id").isEmpty() || s(o, "project_id").equals(r.s("project_id")))
                && (r.s("is_usable").isEmpty() || s(o, "is_usable").equals(r.s("is_usable")))
                && (Store.has(s(o, "student_name"), r.s("keywords")) || Store.has(s(o, "student_telephone"), r.s("keywords"))
                        || Store.has(s(o, "order_no"), r.s("keywords")))
                && Store.between(s(o, "created"), r.s("created_start"), r.s("created_end"))));
    }

    private JsonElement generateContract(Req r) throws ApiError {
        JsonObject student = st.get("students", r.need("student_id", "学员"), "学员");
        String type = r.need("service_type_id", "服务类型");
        if (st.dictName("service_type", type).isEmpty()) throw fail("服务类型不存在");
        String no = "HT" + Store.today().replace("-", "") + String.format("%04d", st.rows("contracts").size() + 1);
        JsonObject c = st.insert("contracts", obj("contract_no", no, "student_id", s(student, "id"), "service_type_id", type,
                "project_id", s(student, "project_id"), "seller_id", s(student, "seller_id").isEmpty() ? r.myId() : s(student, "seller_id"),
                "creator_id", r.myId(), "sign_mode", "1", "sign_mode_name", "普通", "standard_type", "1", "standard_type_name", "是",
                "contacts_name", s(student, "realname"), "contacts_telephone", s(student, "phone"), "is_usable", "1"));
        c.addProperty("name", s(c, "service_type_id_name") + "服务合同");
        contractStatus(c, "1");
        return Store.resp("contract_id", s(c, "id"), "contract_no", no, "id", s(c, "id"), "student_id", s(student, "id"),
                "service_type_id", type);
    }

    private JsonElement saveOrder(Req r) throws ApiError {
        JsonObject order = r.s("id").isEmpty() ? null : st.get("orders", r.s("id"), "订单");
        if (order != null && !s(order, "order_status").matches("1|4|6")) throw fail("当前状态的订单不能编辑");
        JsonObject student = st.get("students", r.need("student_id", "学员"), "学员");
        JsonObject project = st.get("projects", r.need("project_id", "项目"), "项目");
        String status = r.s("order_status").isEmpty() ? "1" : r.s("order_status");
        if (!status.matches("[12]")) throw fail("订单状态不正确");
        List<String> classIds = r.list("class_id");
        JsonObject cls = classIds.isEmpty() ? null : st.get("classes", classIds.get(classIds.size() - 1), "班级");
        if (cls == null && "2".equals(status)) throw fail("请选择班级");
        JsonObject contact = r.s("contacts_id").isEmpty() ? null : st.get("student_contacts", r.s("contacts_id"), "联系人");
        if (contact != null && !s(contact, "student_id").equals(s(student, "id"))) throw fail("联系人不属于该学员");
        JsonObject contract = r.s("contract_id").isEmpty() ? null : st.get("contracts", r.s("contract_id"), "合同");
        if (contract != null && !s(contract, "student_id").equals(s(student, "id"))) throw fail("合同不属于该学员");
        BigDecimal total = cls == null ? BigDecimal.ZERO : money(cls, "amount");
        BigDecimal discount = money(r.body, "discount_amount");
        if (discount.signum() < 0 || discount.compareTo(total) > 0) throw fail("优惠金额不正确");
        BigDecimal payable = total.subtract(discount);
        JsonArray payment = new JsonArray();
        BigDecimal planned = BigDecimal.ZERO;
        if (r.body.has("payment") && r.body.get("payment").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("payment")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "payment_date").isEmpty() || money(p, "payable_amount").signum() <= 0) throw fail("请填写完整的缴费计划");
                planned = planned.add(money(p, "payable_amount"));
                payment.add(obj("payment_date", s(p, "payment_date"), "payable_amount", fmt(money(p, "payable_amount"))));
            }
        }
        if ("2".equals(status) && planned.compareTo(payable) != 0) throw fail("缴费计划合计须等于应收金额" + fmt(payable));
        JsonObject recommend = r.s("recommend_id").isEmpty() ? null : st.find("students", r.s("recommend_id"));
        if (recommend == null && !r.s("recommend_id").isEmpty()) recommend = st.get("employees", r.s("recommend_id"), "推荐人");
        if (order == null) {
            order = st.insert("orders", obj("student_id", s(student, "id"), "creator_id", r.myId(), "servicer_id", r.myId(),
                    "seller_id", s(student, "seller_id").isEmpty() ? r.myId() : s(student, "seller_id"), "seller_ratio", "100"));
            order.addProperty("order_no", "DD" + Store.now().replaceAll("\\D", "") + s(order, "id"));
        }
        for (String k : new String[] {"recommend_id", "recommend_amount", "service_type_id", "exam_year", "exam_time",
                "exam_plan_id", "activity_name", "activity_prize", "partner_ratio", "contacts_id"}) {
            order.addProperty(k, r.s(k));
        }
        JsonObject o = order;
        o.add("class", cls == null ? new JsonArray() : arrOf(obj("class_id", s(cls, "id"), "class_name", s(cls, "name"))));
        for (String[] kv : new String[][] {{"student_name", s(student, "realname")}, {"student_telephone", s(student, "phone")},
                {"project_id", s(project, "id")}, {"contacts_name", s(contact, "name")}, {"contacts_telephone", s(contact, "phone")},
                {"recommend_name", recommend == null ? "" : s(recommend, "realname")},
                {"recommend_telephone", recommend == null ? "" : s(recommend, "phone")},
                {"contract_id", s(contract, "id")}, {"contract_id_no", s(contract, "contract_no")},
                {"total_amount", fmt(total)}, {"discount_amount", fmt(discount)}, {"payable_amount", fmt(payable)},
                {"is_usable", "1"}, {"modified", Store.now()}}) {
            o.addProperty(kv[0], kv[1]);
        }
        o.add("payment", payment);
        st.names(o);
        st.rows("payplans").removeIf(p -> s(p, "order_id").equals(s(o, "id")));
        for (JsonElement e : payment) {
            JsonObject p = e.getAsJsonObject();
            st.insert("payplans", obj("order_id", s(o, "id"), "order_no", s(o, "order_no"), "contract_id", s(o, "contract_id"),
                    "contract_no", s(o, "contract_id_no"), "student_id", s(o, "student_id"), "student_name", s(o, "student_name"),
                    "student_telephone", s(o, "student_telephone"), "seller_id", s(o, "seller_id"), "creator_id", r.myId(),
                    "payment_date", s(p, "payment_date"), "payable_amount", s(p, "payable_amount"), "real_amount", "0.00",
                    "bad_amount", "0.00", "payplan_status", "1", "is_usable", "1"));
        }
        orderStatus(o, status);
        if (contract != null) {
            contract.add("order", arrOf(obj("order_id", s(o, "id"), "order_no", s(o, "order_no"))));
            for (String k : new String[] {"project_id", "service_type_id"}) contract.addProperty(k, s(o, k));
            contract.addProperty("sales_amount", fmt(payable));
            st.names(contract);
            if ("2".equals(status)) contractStatus(contract, "2");
        }
        if ("2".equals(status)) {
            submit("order_submit", o, contract, null, r, null);
            student.addProperty("clue_status", "4");
        }
        recalc(o);
        return Store.resp("order_id", s(o, "id"), "id", s(o, "id"), "contract_id", s(o, "contract_id"), "contract_no",
                s(o, "contract_id_no"), "student_id", s(o, "student_id"), "service_type_id", s(o, "service_type_id"));
    }

    private JsonElement stop(Req r) throws ApiError {
        JsonObject o = st.get("orders", r.s("id"), "订单");
        if (!s(o, "order_status").matches("3|9")) throw fail("当前状态的订单不能终止");
        String date = r.need("date", "终止日期");
        BigDecimal amount = money(r.body, "amount");
        if (amount.signum() < 0 || amount.compareTo(money(o, "payable_amount")) > 0) throw fail("终止金额不正确");
        JsonObject detail = new JsonObject();
        detail.add("date", obj("label", "终止日期", "value", date));
        detail.add("amount", obj("label", "终止金额", "value", fmt(amount)));
        detail.add("remark", obj("label", "终止原因", "value", r.s("remark")));
        o.addProperty("stop_from_status", s(o, "order_status"));
        orderStatus(o, "7");
        submit("order_stop", o, st.find("contracts", s(o, "contract_id")), null, r, detail).addProperty("amount", fmt(amount));
        return null;
    }

    static JsonArray arrOf(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    private void orderStatus(JsonObject o, String code) {
        o.addProperty("order_status", code);
        o.addProperty("order_status_name", ORDER[Integer.parseInt(code)]);
    }

    private void contractStatus(JsonObject c, String code) {
        c.addProperty("contract_status", code);
        c.addProperty("contract_status_name", CONTRACT[Integer.parseInt(code)]);
        c.addProperty("modified", Store.now());
    }

    /** Order and pay-plan amounts and payment states from the pay plans. */
    private void recalc(JsonObject o) {
        BigDecimal real = BigDecimal.ZERO, bad = BigDecimal.ZERO;
        for (JsonObject p : st.where("payplans", "order_id", s(o, "id"))) {
            payState(p, money(p, "real_amount"), money(p, "bad_amount"), money(p, "payable_amount"));
            real = real.add(money(p, "real_amount"));
            bad = bad.add(money(p, "bad_amount"));
        }
        o.addProperty("real_amount", fmt(real));
        o.addProperty("bad_amount", fmt(bad));
        payState(o, real, bad, money(o, "payable_amount"));
    }

    private static void payState(JsonObject row, BigDecimal real, BigDecimal bad, BigDecimal payable) {
        int state = payable.signum() > 0 && real.add(bad).compareTo(payable) >= 0 ? 3 : real.signum() > 0 ? 2 : 1;
        row.addProperty("payment_status", String.valueOf(state));
        row.addProperty("payment_status_name", PAY[state]);
    }

    // ---- pay plans, payments, invoices

    private List<JsonObject> payplans(Req r) {
        List<JsonObject> out = st.where("payplans", p -> {
            for (String k : new String[] {"is_usable", "order_id", "contract_id", "seller_id", "payment_status"}) {
                if (!r.s(k).isEmpty() && !s(p, k).equals(r.s(k))) return false;
            }
            return Store.has(s(p, "order_no"), r.s("order_no")) && Store.has(s(p, "contract_no"), r.s("contract_no"));
        });
        out.sort((a, b) -> s(a, "payment_date").compareTo(s(b, "payment_date")));
        return out;
    }

    private JsonElement payment(Req r) throws ApiError {
        JsonObject o = st.get("orders", r.s("order_id"), "订单");
        if (!s(o, "order_status").matches("2|3|7|9")) throw fail("当前状态的订单不能缴费");
        String method = r.s("payment_method");
        if (!method.matches("[12]")) throw fail("请选择支付方式");
        BigDecimal amount = money(r.body, "payment_amount");
        BigDecimal open = money(o, "payable_amount").subtract(money(o, "real_amount")).subtract(money(o, "bad_amount"));
        if (amount.signum() <= 0) throw fail("请输入缴费金额");
        if (amount.compareTo(open) > 0) throw fail("缴费金额不能超过待缴金额" + fmt(open));
        JsonObject p = st.insert("payments", obj("order_id", s(o, "id"), "payment_method", method, "amount", fmt(amount),
                "state", "0", "creator_id", r.myId()));
        p.addProperty("url", baseUrl.get() + "pay/" + s(p, "id"));
        String url = "1".equals(method) ? baseUrl.get() + "paycode/" + s(p, "id") + ".png" : s(p, "url");
        return Store.resp("url", url, "order_id", s(o, "id"), "id", s(p, "id"));
    }

    /** GET paycode/{id}.png: the WeChat pay QR picture of the pay link; fetching it books nothing. */
    void code(HttpExchange ex, String name) throws IOException {
        String link;
        synchronized (st) {
            link = s(st.find("payments", name.replaceFirst("\\.png$", "")), "url");
        }
        if (link.isEmpty()) {
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", "支付单不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        BackendServer.send(ex, 200, "image/png", png.toByteArray());
    }

    /** GET pay/{id}: the payer scans the code; the amount is booked onto the order's pay plans by date. */
    void scan(HttpExchange ex, String id) throws IOException {
        int status;
        String text;
        synchronized (st) {
            JsonObject pay = st.find("payments", id);
            if (pay == null) {
                status = 404;
                text = "支付单不存在";
            } else if (!"0".equals(s(pay, "state"))) {
                status = 409;
                text = "该支付单已支付";
            } else {
                book(pay);
                status = 200;
                text = "支付成功";
            }
        }
        BackendServer.send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void book(JsonObject pay) {
        JsonObject o = st.find("orders", s(pay, "order_id"));
        BigDecimal left = money(pay, "amount");
        for (JsonObject p : payplans(new Req(obj("order_id", s(o, "id")), null, null))) {
            BigDecimal open = money(p, "payable_amount").subtract(money(p, "real_amount")).subtract(money(p, "bad_amount"));
            BigDecimal take = left.min(open);
            if (take.signum() <= 0) continue;
            left = left.subtract(take);
            p.addProperty("real_amount", fmt(money(p, "real_amount").add(take)));
            JsonObject info = obj("payment_method", s(pay, "payment_method"), "payment_method_name",
                    METHOD[Integer.parseInt(s(pay, "payment_method"))], "real_amount", fmt(take), "created", Store.now(),
                    "creator_id", s(pay, "creator_id"), "creator_id_name", st.employeeName(s(pay, "creator_id")));
            p.getAsJsonArray("payplan_info").add(info);
        }
        pay.addProperty("state", "1");
        recalc(o);
        JsonObject student = st.find("students", s(o, "student_id"));
        if (student != null) student.addProperty("clue_status", "5");
    }

    private JsonElement invoice(Req r) throws ApiError {
        JsonObject o = st.get("orders", r.s("order_id"), "订单");
        String type = r.s("invoice_type");
        if (!type.matches("[1-4]")) throw fail("请选择发票类型");
        String title = r.need("invoice_title", "发票抬头");
        if ("4".equals(type) && r.s("invoice_taxno").trim().isEmpty()) throw fail("请填写税号");
        BigDecimal amount = money(r.body, "invoice_amount");
        BigDecimal done = BigDecimal.ZERO;
        for (JsonObject i : st.where("invoices", "order_id", s(o, "id"))) done = done.add(money(i, "invoice_amount"));
        if (amount.signum() <= 0) throw fail("请输入开票金额");
        if (done.add(amount).compareTo(money(o, "real_amount")) > 0) throw fail("开票金额不能超过已缴金额");
        st.insert("invoices", obj("order_id", s(o, "id"), "student_id", s(o, "student_id"), "invoice_type", type,
                "invoice_type_name", INVOICE[Integer.parseInt(type)], "invoice_title", title, "invoice_taxno",
                r.s("invoice_taxno"), "invoice_amount", fmt(amount), "creator_id", r.myId(), "is_usable", "1"));
        return null;
    }

    // ---- contracts

    private List<JsonObject> contracts(Req r) {
        List<String> sellers = st.subordinates(r.myId());
        sellers.add(r.myId());
        return ClueApi.sorted(st.where("contracts", c -> sellers.contains(s(c, "seller_id"))
                && Store.has(s(c, "contract_no"), r.s("contract_no")) && Store.has(s(c, "order"), r.s("order_no"))
                && (r.s("seller_id").isEmpty() || s(c, "seller_id").equals(r.s("seller_id")))
                && (r.s("contract_status").isEmpty() || s(c, "contract_status").equals(r.s("contract_status")))
                && (r.s("sign_mode").isEmpty() || s(c, "sign_mode").equals(r.s("sign_mode")))
                && (Store.has(s(c, "student_id_name"), r.s("student_info")) || Store.has(s(c, "contacts_telephone"), r.s("student_info")))
                && Store.between(s(c, "created"), r.s("create_start_date"), r.s("create_end_date"))
                && Store.between(s(c, "valid_start_date"), r.s("valid_start_date"), r.s("valid_end_date"))));
    }

    private JsonElement contractStatistics(Req r) {
        String[] names = {"", "15天内营收", "16～30天营收", "31～60天内营收", "60天以上营收", "审批中合同", "已作废合同"};
        int[] num = new int[7];
        BigDecimal[] sum = new BigDecimal[7];
        java.util.Arrays.fill(sum, BigDecimal.ZERO);
        for (JsonObject c : contracts(new Req(new JsonObject(), null, r.me))) {
            String status = s(c, "contract_status");
            int type;
            if (status.matches("2|8")) {
                type = 5;
            } else if ("9".equals(status)) {
                type = 6;
            } else if (status.matches("3|5|6|7")) {
                long days = ChronoUnit.DAYS.between(LocalDate.parse(s(c, "created").substring(0, 10)), LocalDate.now());
                type = days <= 15 ? 1 : days <= 30 ? 2 : days <= 60 ? 3 : 4;
            } else {
                continue;
            }
            num[type]++;
            sum[type] = sum[type].add(money(c, "sales_amount"));
        }
        JsonArray out = new JsonArray();
        for (int t = 1; t <= 6; t++) {
            out.add(obj("type", String.valueOf(t), "type_name", names[t], "total_num", String.valueOf(num[t]), "total_amount", fmt(sum[t])));
        }
        return out;
    }

    // ---- approvals

    private JsonObject submit(String scene, JsonObject order, JsonObject contract, JsonObject payplan, Req r, JsonObject detail) {
        JsonArray flow = st.config.getAsJsonObject("audit_flows").getAsJsonArray(scene);
        JsonObject subject = order != null ? order : contract;
        JsonObject a = st.insert("audits", obj("data_id", s(order != null && scene.startsWith("order") ? order : contract, "id"),
                "scene_code", scene, "scene_id_name", SCENES.get(scene),
                "audit_title", s(r.me, "realname") + "的" + SCENES.get(scene) + "审批", "project_id_name", s(subject, "project_id_name"),
                "status", "0", "status_name", "审批中", "data_detail", detail == null ? "" : detail.toString(),
                "student", s(order, "student_name").isEmpty() ? s(contract, "student_id_name") : s(order, "student_name"),
                "seller", s(subject, "seller_id_name"), "time", Store.now(), "modified", Store.now(), "creator_id", r.myId(),
                "order_id", s(order, "id"), "contract_id", s(contract, "id"), "payplan_id", s(payplan, "id"),
                "is_finish", "2", "next_auditor_id", flow.get(0).getAsString()));
        a.add("order_info", arrOf(obj("student_name", s(a, "student"), "student_telephone", s(order, "student_telephone"))));
        log(a, r.me, "0", "提交", "");
        return a;
    }

    private void log(JsonObject audit, JsonObject who, String status, String statusName, String remark) {
        st.insert("audit_logs", obj("audit_data_id", s(audit, "id"), "data_id", s(audit, "data_id"), "scene_id_name",
                s(audit, "scene_id_name"), "creator_id", s(who, "id"), "creator_name", s(who, "realname"),
                "status", status, "status_name", statusName, "remark", remark));
    }

    private List<JsonObject> audits(Req r) {
        String me = r.myId();
        Set<String> handled = new HashSet<>();
        for (JsonObject l : st.where("audit_logs", "creator_id", me)) if (!"0".equals(s(l, "status"))) handled.add(s(l, "audit_data_id"));
        return ClueApi.sorted(st.where("audits", a -> {
            switch (r.s("service_status")) {
                case "2": return handled.contains(s(a, "id"));
                case "3": return s(a, "creator_id").equals(me);
                default: return "2".equals(s(a, "is_finish")) && s(a, "next_auditor_id").equals(me);
            }
        }));
    }

    private JsonElement audit(Req r) throws ApiError {
        JsonObject a = st.get("audits", r.s("id"), "审批");
        if (!"2".equals(s(a, "is_finish"))) throw fail("该审批已结束");
        if (!s(a, "next_auditor_id").equals(r.myId())) throw fail("您不是当前审批人");
        String status = r.s("status");
        if (!status.matches("[12]")) throw fail("审批结果不正确");
        boolean pass = "1".equals(status);
        log(a, r.me, status, pass ? "通过" : "驳回", r.s("remark"));
        List<String> flow = new ArrayList<>();
        for (JsonElement e : st.config.getAsJsonObject("audit_flows").getAsJsonArray(s(a, "scene_code"))) flow.add(e.getAsString());
        int at = flow.indexOf(r.myId());
        a.addProperty("modified", Store.now());
        if (pass && at >= 0 && at + 1 < flow.size()) {
            a.addProperty("next_auditor_id", flow.get(at + 1));
            return null;
        }
        a.addProperty("is_finish", "1");
        a.addProperty("next_auditor_id", "");
        a.addProperty("status", status);
        a.addProperty("status_name", pass ? "已通过" : "已驳回");
        conclude(a, pass);
        return null;
    }

    /** What a finished approval does to the order, contract or pay plan it is about. */
    private void conclude(JsonObject a, boolean pass) {
        JsonObject o = st.find("orders", s(a, "order_id"));
        JsonObject c = st.find("contracts", s(a, "contract_id"));
        JsonObject p = st.find("payplans", s(a, "payplan_id"));
        BigDecimal amount = money(a, "amount");
        switch (s(a, "scene_code")) {
            case "order_submit":
                if (o != null) orderStatus(o, pass ? "3" : "4");
                if (c != null) contractStatus(c, pass ? "3" : "4");
                break;
            case "order_stop":
                if (o == null) break;
                if (!pass) {
                    orderStatus(o, "8");
                } else if (amount.compareTo(money(o, "payable_amount")) >= 0) {
                    orderStatus(o, "10");
                } else {
                    orderStatus(o, "9");
                    o.addProperty("payable_amount", fmt(money(o, "payable_amount").subtract(amount)));
                    List<JsonObject> plans = payplans(new Req(obj("order_id", s(o, "id")), null, null));
                    for (int i = plans.size() - 1; i >= 0 && amount.signum() > 0; i--) {
                        JsonObject plan = plans.get(i);
                        BigDecimal cut = amount.min(money(plan, "payable_amount").subtract(money(plan, "real_amount"))
                                .subtract(money(plan, "bad_amount")).max(BigDecimal.ZERO));
                        plan.addProperty("payable_amount", fmt(money(plan, "payable_amount").subtract(cut)));
                        amount = amount.subtract(cut);
                    }
                }
                break;
            case "contract_submit":
                if (c != null) contractStatus(c, pass ? "3" : "4");
                break;
            case "contract_stop":
                if (c != null) contractStatus(c, pass ? "9" : "3");
                break;
            case "bad_debt_submit":
                if (p == null) break;
                if (pass) {
                    p.addProperty("bad_datetime", Store.now());
                } else {
                    p.addProperty("bad_amount", fmt(money(p, "bad_amount").subtract(amount).max(BigDecimal.ZERO)));
                }
                break;
            case "mark_payment_submit":
                if (p == null || pass) break;
                p.addProperty("real_amount", fmt(money(p, "real_amount").subtract(amount).max(BigDecimal.ZERO)));
                JsonArray info = p.getAsJsonArray("payplan_info");
                for (int i = info.size() - 1; i >= 0; i--) {
                    if (s(info.get(i).getAsJsonObject(), "audit_id").equals(s(a, "id"))) info.remove(i);
                }
                break;
            default:
                break;
        }
        if (o == null && p != null) o = st.find("orders", s(p, "order_id"));
        if (o != null) recalc(o);
    }
}
