package com.dortatix.yanzhengqi.server;

import com.dortatix.yanzhengqi.utils.json.MainEncrypt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the merchant backend that the app talks to (the real one can't be had). A small
 * working replacement: an HTTP server on 127.0.0.1 whose answers are computed from its data
 * (stubs/server/data.json, loaded fresh by every instance) and from the request, and whose actions
 * change that data. Only the path after the host matters; each endpoint is picked by the last path
 * segment.
 * <ul>
 * <li>POST, JSON body in, HTTP 200 {@code application/json; charset=utf-8} out, no cache headers.
 * Envelope {@code {"resultCode","resultMsg","data"}}; "0" is success, "100030" answers any request
 * made for a disabled account (the app logs out).</li>
 * <li>checkLog.json takes {@code {"params":"<data>@<key>"}}, decoded with the app's MainEncrypt.</li>
 * <li>GET serves images: the merchant's qrCodeUrl as a QR code of its merchant id, any other image
 * path named in the data as a small plain PNG; the update's APK as a small file.</li>
 * </ul>
 * Use: {@code MerchantServer s = new MerchantServer().start(); s.baseUrl(); ... s.stop();}
 */
public class MerchantServer {

    private static final Pattern DAY_TOKEN = Pattern.compile("\\{d([+-]\\d+)\\}");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D{1,3}(\\d{1,2})\\D{1,3}(\\d{1,2})");

    private final HttpServer http;
    private final JsonObject db;

    /** A server on a free loopback port. */
    public MerchantServer() throws IOException {
        this(0);
    }

    public MerchantServer(int port) throws IOException {
        String text = new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        Matcher m = DAY_TOKEN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
        }
        m.appendTail(sb);
        db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public MerchantServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example http://127.0.0.1:39117, the value for the system property yanzhengqi.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The live data, as the requests have changed it. */
    public JsonObject data() {
        return db;
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring(1));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject reply;
            try {
                reply = answer(path.substring(path.lastIndexOf('/') + 1), req, host == null ? baseUrl() : "http://" + host);
            } catch (Fail f) {
                reply = obj("resultCode", f.code, "resultMsg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String p) throws IOException {
        JsonObject app = db.getAsJsonObject("app");
        JsonObject mer = one("merchants", "qrCodeUrl", p);
        if (p.equals(s(app, "apk"))) {
            send(ex, 200, "application/vnd.android.package-archive",
                    ("stand-in apk " + s(app, "version")).getBytes(StandardCharsets.UTF_8));
        } else if (mer != null) {
            send(ex, 200, "image/png", qrPng(s(mer, "merId")));
        } else if (p.matches(".+\\.(png|jpg|jpeg|gif)") && db.toString().contains(p)) {
            send(ex, 200, "image/png", plainPng(p.hashCode()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] plainPng(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed & 0xbfbfbf);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return png(img);
    }

    private static byte[] qrPng(String content) throws IOException {
        BitMatrix bits;
        try {
            bits = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        } catch (Exception e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject answer(String name, JsonObject q, String base) {
        if (!name.equals("loginMerchant") && !name.equals("getUserSettlementStatus")) {
            for (String k : new String[]{"userId", "checkUid", "user"}) {
                JsonObject a = one("accounts", "checkUid", s(q, k));
                if (a != null && !enabled(a)) {
                    throw new Fail("100030", "用户被禁用");
                }
            }
        }
        String mer = first(q, "merchantId", "merId", "merchant_id");
        switch (name) {
            // ---- account
            case "loginMerchant": {
                JsonObject a = one("accounts", "loginName", s(q, "loginName"));
                if (a == null || !s(a, "password").equals(s(q, "password"))) {
                    throw new Fail("账号或密码错误");
                }
                if (!enabled(a)) {
                    throw new Fail("100030", "用户被禁用");
                }
                JsonArray beans = new JsonArray();
                for (JsonElement id : a.getAsJsonArray("merchants")) {
                    JsonObject m = one("merchants", "merId", id.getAsString());
                    beans.add(obj("checkName", s(a, "checkName"), "kfmobile", s(db, "servicePhone"),
                            "checkUid", s(a, "checkUid"), "merId", s(m, "merId"), "merchantCname", s(m, "merchantCname"),
                            "qrCodeUrl", s(m, "qrCodeUrl"), "settleDay", s(m, "settleDay"), "settleType", s(m, "settleType"),
                            "settlementStatus", s(a, "settlementStatus"), "userStatus", s(a, "loginFlag"),
                            "bankNo", s(m, "bankNo"), "openBank", s(m, "openBank"),
                            "pushId", s(a, "checkUid") + "_" + s(m, "merId"), "personName", s(m, "personName")));
                }
                JsonObject first = beans.get(0).getAsJsonObject();
                JsonObject r = ok("登录成功", beans);
                r.addProperty("checkUid", s(a, "checkUid"));
                r.addProperty("checkName", s(a, "checkName"));
                r.addProperty("merId", s(first, "merId"));
                r.addProperty("qrCodeUrl", s(first, "qrCodeUrl"));
                return r;
            }
            case "changePwd": {
                JsonObject a = one("accounts", "checkUid", first(q, "checkUid", "userId"));
                if (a == null) {
                    throw new Fail("用户不存在");
                }
                if (!s(a, "password").equals(s(q, "oldPwd"))) {
                    throw new Fail("原密码错误");
                }
                if (s(q, "newPwd").isEmpty()) {
                    throw new Fail("新密码不能为空");
                }
                a.addProperty("password", s(q, "newPwd"));
                return ok("修改成功", null);
            }
            case "getUserSettlementStatus": {
                JsonObject a = one("accounts", "checkUid", first(q, "user", "userId"));
                if (a == null) {
                    throw new Fail("用户不存在");
                }
                return ok("", obj("loginFlag", s(a, "loginFlag"), "settlementStatus", s(a, "settlementStatus"),
                        "refundStatus", s(a, "refundStatus"), "refundGoodsStatus", s(a, "refundGoodsStatus")));
            }
            case "getMobile":
                return ok("", obj("mobile", s(db, "servicePhone")));
            case "getVersion": {
                JsonObject app = db.getAsJsonObject("app");
                boolean newer = compareVersions(s(q, "version"), s(app, "version")) < 0;
                return ok("", obj("update", newer ? "0" : "1", "down_url", newer ? base + "/" + s(app, "apk") : "",
                        "status", newer ? s(app, "status") : "0", "detail_promote", s(app, "detail_promote"),
                        "version", s(app, "version")));
            }
            case "getMerInfo": {
                JsonObject m = merchant(mer);
                JsonObject bean = obj("merchantId", s(m, "merId"));
                for (String k : new String[]{"mid", "merchantCname", "groupId", "currentDeposit", "currentCash", "serviceRate",
                        "pjFirstPartyRate", "pjPayRate", "h5FirstPartyRate", "h5PayRate", "settleType", "settleDay",
                        "contractNo", "openBank", "personName", "bankNo"}) {
                    bean.addProperty(k, s(m, k));
                }
                return ok("", obj("pMerchant", bean));
            }
            // ---- home
            case "merIndexListType":
                return ok("", obj("typeList", db.get("homeTypes")));
            case "merIndex": {
                JsonObject m = merchant(mer);
                String type = s(q, "dataType");
                int count = 0;
                double total = 0;
                for (Row row : rows(mer, !type.equals("2"), !type.equals("1"))) {
                    if (!row.refund && within(row.time(), s(q, "startDate"), s(q, "endDate"))) {
                        count++;
                        total += row.amount();
                    }
                }
                return ok("", obj("merchantId", mer, "merchantName", s(m, "merchantCname"), "startDate", s(q, "startDate"),
                        "endDate", s(q, "endDate"), "orderCount", String.valueOf(count), "amountTotal", money(total)));
            }
            // ---- messages
            case "getUnreadCount": {
                int n = 0;
                for (JsonObject msg : all("messages")) {
                    n += mer.equals(s(msg, "merId")) && "0".equals(s(msg, "read")) ? 1 : 0;
                }
                return ok("", obj("count", String.valueOf(n)));
            }
            case "getMerMessList": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject msg : all("messages")) {
                    if (mer.equals(s(msg, "merId")) && (s(q, "id").isEmpty() || num(s(msg, "id")) < num(s(q, "id")))) {
                        mine.add(msg);
                    }
                }
                mine.sort((a, b) -> Long.compare(num(s(b, "id")), num(s(a, "id"))));
                JsonArray list = new JsonArray();
                for (JsonObject msg : mine.subList(0, Math.min(mine.size(), intOr(s(q, "pageSize"), 10)))) {
                    boolean goods = "1".equals(s(msg, "orderType"));
                    JsonObject o = goods ? one("goodsOrders", "orderNo", s(msg, "orderNo")) : one("payRecords", "orderNo", s(msg, "orderNo"));
                    String act = goods ? ("1".equals(s(o, "countAct")) ? s(o, "acName") : "") : s(o, "zbuy");
                    list.add(obj("id", s(msg, "id"), "createDateShow", s(msg, "time"), "orderType", s(msg, "orderType"),
                            "orderStatus", s(msg, "orderStatus"), "acId", act.isEmpty() ? "" : "1", "acName", act,
                            "amount", money(goods ? sf(o) : d(s(o, "amount"))), "orderNo", s(msg, "orderNo"),
                            "read_status", s(msg, "read")));
                }
                if (s(q, "id").isEmpty()) {
                    for (JsonObject msg : mine) {
                        msg.addProperty("read", "1");
                    }
                }
                return ok("", obj("messList", list));
            }
            case "messageUsed.json": {
                JsonObject msg = one("messages", "id", first(q, "tid", "id"));
                if (msg == null) {
                    throw new Fail("消息不存在");
                }
                msg.addProperty("read", "1");
                return ok("", new JsonObject());
            }
            // ---- face-to-face pay records
            case "getPayTypeInfo":
                return ok("", db.get("payTypes"));
            case "getOrderStatusInfo":
                return ok("", db.get("orderStatuses"));
            case "listPayRecordByMer": {
                String status = s(q, "payType");
                String pType = s(q, "pType");
                JsonArray list = new JsonArray();
                for (Row row : rows(mer, true, false)) {
                    boolean statusOk = status.isEmpty() || status.equals("0")
                            || row.refund == (status.equals("4") || status.equals("6"));
                    if (statusOk && (pType.isEmpty() || pType.equals("all") || pType.equals(s(row.r, "pType")))
                            && s(row.r, "orderNo").contains(s(q, "orderNo")) && within(row.time(), s(q, "start"), s(q, "end"))) {
                        list.add(obj("recordId", row.id(), "orderNo", s(row.r, "orderNo"),
                                "orderStatus", row.refund ? "退款成功" : "交易成功", "amount", money(row.amount()),
                                "orderTime", s(row.r, "time"), "refund_time", s(row.r, "refundTime"), "pZbuy", s(row.r, "zbuy"),
                                "pay_type", s(row.r, "payTypeName")));
                    }
                }
                return ok("", page(list, q));
            }
            case "merPayRecordDetailByOrderNo": {
                Row row = null;
                for (Row x : rows("", true, false)) {
                    if (!s(q, "recordId").isEmpty() ? x.id().equals(s(q, "recordId"))
                            : s(x.r, "orderNo").equals(s(q, "orderNo")) && x.refund == "6".equals(s(q, "payType"))) {
                        row = x;
                    }
                }
                if (row == null) {
                    throw new Fail("订单不存在");
                }
                JsonObject r = row.r;
                double yf = d(s(r, "amount")) - d(s(r, "discount"));
                return ok("", obj("orderNo", s(r, "orderNo"), "amount", money(row.amount()), "pZbuy", s(r, "zbuy"),
                        "pZbuyAmount", s(r, "zbuyAmount"), "orderStatus", row.refund ? "退款成功" : "交易成功",
                        "js_amount", s(r, "js"), "discount_amount", s(r, "discount"), "yf_amount", money(yf),
                        "h_amount", s(r, "h"), "y_amount", s(r, "y"), "v_amount", money(yf - d(s(r, "h")) - d(s(r, "y"))),
                        "user_name", s(r, "user"), "pay_type", s(r, "payTypeName"), "orderTime", s(r, "time"),
                        "payTime", s(r, "time"), "refund_time", s(r, "refundTime"), "moid", s(r, "moid")));
            }
            case "refundOrderList": {
                JsonArray list = new JsonArray();
                for (Row row : rows(mer, true, false)) {
                    if (s(row.r, "refundTime").isEmpty()) {
                        list.add(refundBean(row.r));
                    }
                }
                return ok("", list);
            }
            case "canRefund":
            case "refundOrder": {
                JsonObject r = one("payRecords", "recordId", s(q, "oid"));
                if (r == null) {
                    r = one("payRecords", "orderNo", s(q, "oid"));
                }
                if (r == null || !s(r, "merId").equals(mer)) {
                    throw new Fail("订单不存在");
                }
                JsonObject reply = obj("resultCode", "0", "resultMsg", "", "can", "1", "poidVo", refundBean(r));
                if (!s(r, "refundTime").isEmpty()) {
                    reply.addProperty("resultCode", "1");
                    reply.addProperty("can", "0");
                    reply.addProperty("resultMsg", "该订单已退款");
                } else if (name.equals("refundOrder")) {
                    r.addProperty("refundTime", now());
                    addMessage(r, "2", "6");
                    reply.addProperty("resultMsg", "退款成功");
                } else {
                    reply.addProperty("resultMsg", "可以退款");
                }
                reply.addProperty("result", s(reply, "resultMsg"));
                return reply;
            }
            case "receList.json": {
                List<JsonObject> hits = new ArrayList<>();
                double total = 0;
                for (Row row : rows(mer, true, false)) {
                    JsonObject r = row.r;
                    String pType = s(q, "payType");
                    if (!row.refund && within(row.time(), s(q, "start"), s(q, "end"))
                            && (pType.isEmpty() || pType.equals("all") || pType.equals("0") || pType.equals(s(r, "pType")))
                            && (s(r, "orderNo") + s(r, "user") + s(r, "moid")).contains(s(q, "scanKey"))) {
                        double yf = d(s(r, "amount")) - d(s(r, "discount"));
                        total += d(s(r, "amount"));
                        hits.add(obj("p_type", s(r, "pType"), "pay_user_info", s(r, "user"), "scan_key", s(r, "moid"),
                                "amount", s(r, "amount"), "js_amount", s(r, "js"), "discount_amount", s(r, "discount"),
                                "h_amount", s(r, "h"), "y_amount", s(r, "y"), "zh_amount", money(yf),
                                "v_amount", money(yf - d(s(r, "h")) - d(s(r, "y"))),
                                "mer_name", s(merchant(mer), "merchantCname"), "pay_type", s(r, "payTypeName"),
                                "create_time", s(r, "time"), "cashier_name", s(r, "cashier"), "user_name", s(r, "user"),
                                "order_no", s(r, "orderNo"), "pay_channel", s(r, "channel").toUpperCase(Locale.ROOT)));
                    }
                }
                JsonArray list = new JsonArray();
                hits.forEach(list::add);
                return ok("", obj("sum", String.valueOf(hits.size()), "amount", money(total), "list", page(list, q)));
            }
            // ---- goods orders
            case "getNewGoodsOrderlist": {
                String status = s(q, "orderStatus");
                String pType = s(q, "payType");
                JsonArray list = new JsonArray();
                for (JsonObject o : sortedDesc(all("goodsOrders"), "orderTime")) {
                    if (s(o, "merId").equals(mer) && (status.isEmpty() || status.equals("0") || status.equals(s(o, "orderStatus")))
                            && (pType.isEmpty() || pType.equals("all") || pType.equals(s(o, "pType")))
                            && s(o, "orderNo").contains(s(q, "orderNo"))
                            && within(s(o, "orderTime"), s(q, "startOrderTime"), s(q, "endOrderTime"))) {
                        list.add(goodsRow(o));
                    }
                }
                return ok("", obj("goodsOrderList", page(list, q)));
            }
            case "getNewGoodsOrderDetailInfo":
                return ok("", obj("orderDetail", orderDetail(order(s(q, "orderNo")))));
            case "getGoodsOrderDetailInfoByRefund":
                return ok("", obj("orderDetail", orderDetail(order(s(refund(s(q, "refundId")), "orderNo")))));
            case "getAllGoodsInfoByOrderNo":
                return ok("", obj("goodsMap", goodsLines(order(s(q, "orderNo")))));
            case "getLogisticsCompanyInfo":
                return ok("", db.get("couriers"));
            case "confirmGoodsOrderInfo": {
                JsonObject o = order(s(q, "orderNo"));
                if (!"1".equals(s(o, "orderStatus"))) {
                    throw new Fail("该订单不是待发货状态");
                }
                if (s(q, "expressCompany").isEmpty() || s(q, "expressNo").isEmpty()) {
                    throw new Fail("请填写物流公司和物流单号");
                }
                o.addProperty("expressCompany", s(q, "expressCompany"));
                o.addProperty("expressNo", s(q, "expressNo"));
                o.addProperty("sendTime", now());
                o.addProperty("orderStatus", "2");
                JsonObject m = merchant(s(o, "merId"));
                JsonObject info = obj("orderNo", s(o, "orderNo"), "merId", s(m, "merId"), "merchantName", s(m, "merchantCname"),
                        "orderStatus", "2", "orderSumPrice", money(total(o)), "orderYfPrice", money(yf(o)),
                        "orderSumCount", String.valueOf(count(o)), "goodsList", goodsLines(o),
                        "linkName", s(o, "linkName"), "phone", s(o, "phone"), "address", s(o, "address"));
                JsonArray infos = new JsonArray();
                infos.add(info);
                return ok("发货成功", obj("goodsOrderlist", infos, "acceptAddress", s(o, "address"), "sendAddress", s(m, "address")));
            }
            // ---- goods refunds
            case "getGoodsRefundOrderlist": {
                boolean pending = s(q, "auditType").isEmpty() || s(q, "auditType").equals("0");
                JsonArray list = new JsonArray();
                for (JsonObject f : sortedDesc(all("refunds"), "applyTime")) {
                    JsonObject o = order(s(f, "orderNo"));
                    if (s(o, "merId").equals(mer) && pending == "0".equals(s(f, "auditStatus"))) {
                        JsonObject row = goodsRow(o);
                        row.addProperty("refundId", s(f, "refundId"));
                        row.addProperty("refundNo", s(f, "refundNo"));
                        row.addProperty("auditStatus", s(f, "auditStatus"));
                        row.addProperty("ifAudit", "0".equals(s(f, "auditStatus")) ? "1" : "0");
                        row.addProperty("applyTime", s(f, "applyTime"));
                        list.add(row);
                    }
                }
                return ok("", obj("goodsOrderList", page(list, q)));
            }
            case "getGoodsOrderRefund": {
                JsonObject f = refund(s(q, "refundId"));
                JsonObject o = order(s(f, "orderNo"));
                JsonObject bean = new JsonObject();
                for (String k : new String[]{"refundNo", "applyTime", "auditRemark", "auditStatus", "refundCause", "refundCauseName",
                        "freightNo", "refundRemark", "refundUrl", "refundType", "auditLimitDay"}) {
                    bean.addProperty(k, s(f, k));
                }
                long left = 0;
                if ("0".equals(s(f, "auditStatus"))) {
                    left = Math.max(0, (time(s(f, "applyTime")) + intOr(s(f, "auditLimitDay"), 0) * 86400000L
                            - System.currentTimeMillis()) / 1000);
                }
                bean.addProperty("auditLimitTime", "0".equals(s(f, "auditStatus")) ? String.valueOf(left) : "");
                bean.addProperty("sfPrice", money(sf(o)));
                bean.addProperty("payType", s(o, "pType"));
                bean.addProperty("payTypeName", s(o, "payTypeName"));
                bean.addProperty("yuPrice", "3".equals(s(o, "pType")) ? money(sf(o)) : "0.00");
                bean.addProperty("yedkPrice", s(o, "ye"));
                bean.addProperty("skfxPrice", "0.00");
                bean.addProperty("yhjName", "");
                return ok("", bean);
            }
            case "auditGoodsOrderRefund": {
                JsonObject f = refund(s(q, "refundId"));
                String status = s(q, "auditStatus");
                if (!status.equals("2") && !status.equals("3")) {
                    throw new Fail("审核状态不正确");
                }
                if (!"0".equals(s(f, "auditStatus"))) {
                    throw new Fail("该退款已处理，不能重复审核");
                }
                f.addProperty("auditStatus", status);
                f.addProperty("auditRemark", s(q, "auditRemark"));
                if (status.equals("3")) {
                    JsonObject o = order(s(f, "orderNo"));
                    o.addProperty("orderStatus", "4");
                    o.addProperty("refundTime", now());
                    for (JsonObject msg : all("messages")) {
                        if (s(msg, "orderNo").equals(s(o, "orderNo")) && "7".equals(s(msg, "orderStatus"))) {
                            msg.addProperty("orderStatus", "6");
                        }
                    }
                }
                return ok("审核成功", null);
            }
            // ---- exchange codes
            case "activTicketNo": {
                JsonObject t = one("exchangeCodes", "ticketNo", s(q, "ticketNo").trim());
                String today = day(now());
                if (t == null) {
                    throw new Fail("兑换码不存在");
                }
                if (!s(t, "actMerId").isEmpty()) {
                    throw new Fail("该兑换码已使用");
                }
                if (!s(t, "merId").isEmpty() && !s(t, "merId").equals(mer)) {
                    throw new Fail("该兑换码不适用于本店");
                }
                if (today.compareTo(day(s(t, "endTime"))) > 0) {
                    throw new Fail("该兑换码已过期");
                }
                if (today.compareTo(day(s(t, "startTime"))) < 0) {
                    throw new Fail("该兑换码未到使用时间");
                }
                t.addProperty("actMerId", mer);
                t.addProperty("actTime", now());
                t.addProperty("actMerUser", s(one("accounts", "checkUid", s(q, "userId")), "checkName"));
                JsonObject bean = ticketBean(t);
                bean.addProperty("acttime", s(t, "actTime"));
                bean.addProperty("orderNo", s(t, "orderNo"));
                return ok("兑换成功", bean);
            }
            case "listTicketByMer": {
                JsonArray list = new JsonArray();
                for (JsonObject t : sortedDesc(all("exchangeCodes"), "actTime")) {
                    if (mer.equals(s(t, "actMerId")) && s(t, "ticketNo").contains(s(q, "actCode"))) {
                        JsonObject bean = ticketBean(t);
                        bean.addProperty("actTime", s(t, "actTime"));
                        bean.addProperty("actMerUser", s(t, "actMerUser"));
                        list.add(bean);
                    }
                }
                return ok("", page(list, q));
            }
            // ---- settlement
            case "getSettleListNew": {
                String status = s(q, "paymentStatus");
                JsonArray list = new JsonArray();
                for (JsonObject p : sortedDesc(all("settlements"), "startDate")) {
                    // 待结算 ("2") is every period not yet settled ("1"), as the list labels them
                    boolean match = status.equals("2") ? !"1".equals(s(p, "paymentStatus")) : status.equals(s(p, "paymentStatus"));
                    if (mer.equals(s(p, "merId")) && (status.isEmpty() || status.equals("0") || match)
                            && (s(q, "start").isEmpty() || day(s(p, "endDate")).compareTo(day(s(q, "start"))) >= 0)
                            && (s(q, "end").isEmpty() || day(s(p, "startDate")).compareTo(day(s(q, "end"))) <= 0)) {
                        list.add(periodBean(p));
                    }
                }
                return ok("", page(list, q));
            }
            case "getSettleByChannel": {
                String channel = s(q, "settleChannel").isEmpty() ? "1" : s(q, "settleChannel");
                JsonArray list = new JsonArray();
                for (Row row : settleRows(mer, channel, s(q, "start"), s(q, "end"))) {
                    String act = row.activity();
                    list.add(obj("orderNo", s(row.r, "orderNo"), "orderType", row.goods ? "2" : "1",
                            "goodsType", s(row.r, "goodsType"), "activityStr", act, "activityName", act,
                            "confluence", money(settled(row)), "pTypeStr", s(row.r, "payTypeName"),
                            "payType", row.refund ? "6" : s(row.r, "pType"), "createTime", row.payTime(),
                            "refundTime", s(row.r, "refundTime"), "zbuy", act.isEmpty() ? "0" : "1"));
                }
                return ok("", page(list, q));
            }
            case "getSettleInfo":
                return ok("", settleDetail(s(q, "orderNo"), "2".equals(s(q, "orderType")), "6".equals(s(q, "payType"))));
            case "getAccountStatemenImg": {
                // a period without a statement image answers an empty accImg
                return ok("", obj("accImg", s(period(mer, s(q, "start")), "accImg")));
            }
            // ---- legacy ticket checks (f/app/mer/*.json)
            case "checkList.json":
            case "numberLogin.json": {
                boolean qr = name.equals("checkList.json");
                String who = qr ? s(q, "userUid") : s(q, "number").trim();
                JsonArray list = new JsonArray();
                for (JsonObject t : all("customerTickets")) {
                    if (!who.isEmpty() && who.equals(s(t, qr ? "userUid" : "idNumber")) && mer.equals(s(t, "merId"))
                            && "0".equals(s(t, "used"))) {
                        list.add(obj("merchant_id", s(t, "merId"), "per_uid", s(t, "per_uid"), "ticket_name", s(t, "ticket_name")));
                    }
                }
                if (list.size() == 0) {
                    throw new Fail("未查询到可用的票");
                }
                JsonObject r = ok("", null);
                r.add("list", list);
                return r;
            }
            case "numberVerify.json":
            case "qrVerify.json": {
                JsonObject t = one("customerTickets", "per_uid", s(q, "per_uid"));
                if (t == null || !mer.equals(s(t, "merId"))) {
                    throw new Fail("票不存在");
                }
                boolean used = "1".equals(s(t, "used"));
                JsonObject log = obj("merId", mer, "ticket_name", s(t, "ticket_name"), "user_name", s(t, "userName"),
                        "valid", used ? "0" : "1", "check_name", s(one("accounts", "checkUid", s(q, "checkUid")), "checkName"),
                        "check_time", now());
                db.getAsJsonArray("checkLogs").add(log);
                if (used) {
                    throw new Fail("该票已使用");
                }
                t.addProperty("used", "1");
                JsonObject r = ok("验证成功", null);
                r.addProperty("userFace", s(t, "userFace"));
                return r;
            }
            case "checkLog.json": {
                String params = s(q, "params");
                int at = params.lastIndexOf('@');
                if (at < 0) {
                    throw new Fail("参数错误");
                }
                JsonObject p = JsonParser.parseString(new MainEncrypt().decode(params.substring(0, at), params.substring(at + 1)))
                        .getAsJsonObject();
                String m = s(p, "merchantId");
                String valid = s(p, "valid").trim();
                int passedN = 0;
                int failedN = 0;
                JsonArray list = new JsonArray();
                for (JsonObject log : sortedDesc(all("checkLogs"), "check_time")) {
                    if (m.equals(s(log, "merId")) && within(s(log, "check_time"), s(p, "start"), s(p, "end"))
                            && (s(log, "ticket_name") + s(log, "user_name")).contains(s(p, "queryName"))) {
                        boolean passed = "1".equals(s(log, "valid"));
                        passedN += passed ? 1 : 0;
                        failedN += passed ? 0 : 1;
                        if (valid.isEmpty() || valid.equals(s(log, "valid"))) {
                            list.add(obj("ticket_name", s(log, "ticket_name"), "user_name", s(log, "user_name"),
                                    "valid", passed ? "通过" : "未通过", "check_name", s(log, "check_name"),
                                    "check_time", s(log, "check_time")));
                        }
                    }
                }
                JsonObject r = obj("resultCode", "0", "resultMsg", "", "count", String.valueOf(passedN + failedN),
                        "success", String.valueOf(passedN), "fail", String.valueOf(failedN));
                r.add("list", page(list, p));
                return r;
            }
            default:
                throw new Fail("接口不存在: " + name);
        }
    }

    // ---------------------------------------------------------------- records

    /** A pay record or goods order as a payment row, or (when refunded) as its refund row. */
    private static final class Row {
        final JsonObject r;
        final boolean goods;
        final boolean refund;

        Row(JsonObject r, boolean goods, boolean refund) {
            this.r = r;
            this.goods = goods;
            this.refund = refund;
        }

        String id() {
            return s(r, goods ? "orderNo" : "recordId") + (refund ? "-r" : "");
        }

        String payTime() {
            return s(r, goods ? "payTime" : "time");
        }

        String time() {
            return refund ? s(r, "refundTime") : payTime();
        }

        double amount() {
            double a = goods ? sf(r) : d(s(r, "amount"));
            return refund ? -a : a;
        }

        String activity() {
            return goods ? ("1".equals(s(r, "countAct")) ? s(r, "acName") : "") : s(r, "zbuy");
        }
    }

    /** Payment and refund rows of a merchant ("" = all merchants), newest first. */
    private List<Row> rows(String merId, boolean pay, boolean goods) {
        List<Row> rows = new ArrayList<>();
        for (int g = 0; g < 2; g++) {
            if (g == 0 ? !pay : !goods) {
                continue;
            }
            for (JsonObject r : all(g == 0 ? "payRecords" : "goodsOrders")) {
                if (merId.isEmpty() || merId.equals(s(r, "merId"))) {
                    rows.add(new Row(r, g == 1, false));
                    if (!s(r, "refundTime").isEmpty()) {
                        rows.add(new Row(r, g == 1, true));
                    }
                }
            }
        }
        rows.sort((a, b) -> b.time().compareTo(a.time()));
        return rows;
    }

    /** Rows of a settlement channel: "1" H5 and "2" APP pay records, "3" goods orders. */
    private List<Row> settleRows(String merId, String channel, String start, String end) {
        List<Row> rows = new ArrayList<>();
        for (Row row : rows(merId, !channel.equals("3"), channel.equals("3"))) {
            if ((row.goods || s(row.r, "channel").equals(channel.equals("1") ? "h5" : "app")) && within(row.time(), start, end)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private double fee(Row row) {
        JsonObject m = merchant(s(row.r, "merId"));
        String rate = s(m, row.goods ? "serviceRate" : "h5".equals(s(row.r, "channel")) ? "h5PayRate" : "pjPayRate");
        return Math.round(Math.abs(row.amount()) * d(rate.replace("%", ""))) / 100.0;
    }

    private double settled(Row row) {
        return row.amount() - Math.signum(row.amount()) * fee(row);
    }

    private JsonObject periodBean(JsonObject p) {
        double[] sums = new double[3];
        for (int c = 0; c < 3; c++) {
            for (Row row : settleRows(s(p, "merId"), String.valueOf(c + 1), s(p, "startDate"), s(p, "endDate"))) {
                sums[c] += settled(row);
            }
        }
        return obj("startStr", s(p, "startDate").replace('-', '.'), "endStr", s(p, "endDate").replace('-', '.'),
                "startDate", s(p, "startDate"), "endDate", s(p, "endDate"), "confluence", money(sums[0] + sums[1] + sums[2]),
                "paymentStatus", s(p, "paymentStatus"), "settleFinanceTypeStr", s(merchant(s(p, "merId")), "settleType"),
                "settleDate", s(p, "settleDate"), "h5Amount", money(sums[0]), "pjAmount", money(sums[1]),
                "settlePriceGoods", money(sums[2]));
    }

    private JsonObject period(String merId, String start) {
        for (JsonObject p : all("settlements")) {
            if (merId.equals(s(p, "merId")) && !start.isEmpty() && day(s(p, "startDate")).equals(day(start))) {
                return p;
            }
        }
        throw new Fail("结算周期不存在");
    }

    private JsonObject settleDetail(String orderNo, boolean goods, boolean refund) {
        Row row = null;
        for (Row x : rows("", !goods, goods)) {
            if (s(x.r, "orderNo").equals(orderNo) && x.refund == refund) {
                row = x;
            }
        }
        if (row == null) {
            throw new Fail("订单不存在");
        }
        JsonObject r = row.r;
        double fee = fee(row);
        boolean h5 = "h5".equals(s(r, "channel"));
        String act = row.activity();
        JsonObject b = obj("orderNo", orderNo, "payType", refund ? "6" : s(r, "pType"), "amount", money(row.amount()),
                "zbuy", act.isEmpty() ? "0" : "1", "zamount", goods ? s(r, "acAmount") : s(r, "zbuyAmount"), "activityStr", act,
                "servceAmountSum", money(fee), "pjzfAmount", money(!goods && !h5 ? fee : 0), "h5zfAmount", money(!goods && h5 ? fee : 0),
                "jffxAmount", "0.00", "pjdlAmount", "0.00", "h5jffxAmount", "0.00", "discountMerchantAmount", "0.00",
                "bpAmount", goods ? s(r, "acAmount") : (act.isEmpty() ? "0.00" : s(r, "zbuyAmount")),
                "settlementAmount", money(settled(row)), "ptypeStr", s(r, "payTypeName"), "orderTime", goods ? s(r, "orderTime") : s(r, "time"),
                "payTime", row.payTime(), "refundTime", s(r, "refundTime"));
        if (goods) {
            JsonArray info = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                info.add(obj("price", s(g, "goodsPrice"), "orderCount", s(g, "goodsCount"), "goodsName", s(g, "goodsName"),
                        "pic", s(g, "goodsSkuUrl")));
            }
            for (String k : new String[]{"goodsType", "linkName", "phone", "address", "bak", "expressCompany", "expressNo",
                    "sendTime", "confirmTime"}) {
                b.addProperty(k, s(r, k));
            }
            b.add("goodsInfo", info);
            b.addProperty("total", money(total(r)));
            b.addProperty("freight", s(r, "freight"));
            b.addProperty("discountAmount", s(r, "yh"));
            b.addProperty("yfAmount", money(yf(r)));
            b.addProperty("hAmount", s(r, "xjdk"));
            b.addProperty("yAmount", s(r, "ye"));
            b.addProperty("vAmount", money(sf(r)));
            b.addProperty("shcdAmount", s(r, "yh"));
            b.addProperty("payUserInfo", s(r, "payUser"));
        } else {
            double yf = d(s(r, "amount")) - d(s(r, "discount"));
            b.addProperty("discountAmount", s(r, "discount"));
            b.addProperty("yfAmount", money(yf));
            b.addProperty("hAmount", s(r, "h"));
            b.addProperty("yAmount", s(r, "y"));
            b.addProperty("vAmount", money(yf - d(s(r, "h")) - d(s(r, "y"))));
            b.addProperty("shcdAmount", s(r, "discount"));
            b.addProperty("payUserInfo", s(r, "user"));
            b.addProperty("jsAmount", s(r, "js"));
            b.addProperty("moid", s(r, "moid"));
        }
        return b;
    }

    private JsonObject order(String orderNo) {
        JsonObject o = one("goodsOrders", "orderNo", orderNo);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JsonObject refund(String refundId) {
        JsonObject f = one("refunds", "refundId", refundId);
        if (f == null) {
            throw new Fail("退款单不存在");
        }
        return f;
    }

    /** The latest refund request of an order, or null. */
    private JsonObject refundOf(String orderNo) {
        JsonObject last = null;
        for (JsonObject f : all("refunds")) {
            last = orderNo.equals(s(f, "orderNo")) ? f : last;
        }
        return last;
    }

    private static double total(JsonObject o) {
        double t = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            t += d(s(e.getAsJsonObject(), "goodsPrice")) * d(s(e.getAsJsonObject(), "goodsCount"));
        }
        return t;
    }

    private static int count(JsonObject o) {
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            n += intOr(s(e.getAsJsonObject(), "goodsCount"), 0);
        }
        return n;
    }

    private static double yf(JsonObject o) {
        return total(o) + d(s(o, "freight")) - d(s(o, "yh")) - d(s(o, "acAmount"));
    }

    private static double sf(JsonObject o) {
        return yf(o) - d(s(o, "xjdk")) - d(s(o, "ye"));
    }

    private static JsonArray goodsLines(JsonObject o) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("buynum", s(g, "goodsCount"));
            lines.add(g);
        }
        return lines;
    }

    /** A goods order as a list row (NewGoodsOrderBean); the refund list adds the refund's fields. */
    private JsonObject goodsRow(JsonObject o) {
        JsonObject g = o.getAsJsonArray("goods").get(0).getAsJsonObject();
        return obj("orderNo", s(o, "orderNo"), "countAct", s(o, "countAct"), "acName", s(o, "acName"), "realPrice", money(sf(o)),
                "orderStatus", s(o, "orderStatus"), "auditStatus", s(refundOf(s(o, "orderNo")), "auditStatus"),
                "goodsName", s(g, "goodsName"), "goodsPrice", s(g, "goodsPrice"), "goodsCount", s(g, "goodsCount"),
                "orderCount", String.valueOf(count(o)), "linkName", s(o, "linkName"), "phone", s(o, "phone"),
                "address", s(o, "address"), "payTime", s(o, "payTime"), "refundTime", s(o, "refundTime"));
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject f = refundOf(s(o, "orderNo"));
        JsonObject b = obj("refundId", s(f, "refundId"), "auditStatus", s(f, "auditStatus"),
                "ifAudit", "0".equals(s(f, "auditStatus")) ? "1" : "0", "xfPrice", money(sf(o)), "goodsList", goodsLines(o),
                "total", money(total(o)), "freightPrice", s(o, "freight"), "yhPrice", s(o, "yh"), "yfPrice", money(yf(o)),
                "xjdkPrice", s(o, "xjdk"), "yePrice", s(o, "ye"), "sfPrice", money(sf(o)), "payUserName", s(o, "payUser"),
                "payType", s(o, "payTypeName"));
        for (String k : new String[]{"orderNo", "orderStatus", "countAct", "acAmount", "acName", "goodsType", "linkName", "phone",
                "address", "bak", "expressCompany", "expressNo", "orderTime", "payTime", "sendTime", "confirmTime", "refundTime"}) {
            b.addProperty(k, s(o, k));
        }
        return b;
    }

    private JsonObject ticketBean(JsonObject t) {
        return obj("imgUrl", s(t, "imgUrl"), "goodName", s(t, "goodName"), "price", s(t, "price"), "ticketnNo", s(t, "ticketNo"),
                "merchantName", s(one("merchants", "merId", s(t, "merId")), "merchantCname"),
                "startTime", s(t, "startTime"), "endTime", s(t, "endTime"));
    }

    private static JsonObject refundBean(JsonObject r) {
        return obj("oid", s(r, "recordId"), "orderNo", s(r, "orderNo"), "amount", s(r, "amount"), "createTime", s(r, "time"));
    }

    private void addMessage(JsonObject record, String orderType, String orderStatus) {
        long id = 0;
        for (JsonObject msg : all("messages")) {
            id = Math.max(id, num(s(msg, "id")));
        }
        db.getAsJsonArray("messages").add(obj("id", String.valueOf(id + 1), "merId", s(record, "merId"), "orderType", orderType,
                "orderNo", s(record, "orderNo"), "orderStatus", orderStatus, "time", now(), "read", "0"));
    }

    private JsonObject merchant(String merId) {
        JsonObject m = one("merchants", "merId", merId);
        if (m == null) {
            throw new Fail("商户不存在");
        }
        return m;
    }

    private static boolean enabled(JsonObject account) {
        return s(account, "loginFlag").isEmpty() || "1".equals(s(account, "loginFlag"));
    }

    // ---------------------------------------------------------------- helpers

    /** A failure answer: a non-"0" resultCode with the message. */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String message) {
            this("1", message);
        }

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject one(String name, String key, String value) {
        for (JsonObject o : all(name)) {
            if (!value.isEmpty() && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> sortedDesc(List<JsonObject> list, String key) {
        list.sort((a, b) -> s(b, key).compareTo(s(a, key)));
        return list;
    }

    /** One page of a list: pageNo (1-based) and pageSize or size (default 10); past the end an empty list. */
    private static JsonArray page(JsonArray all, JsonObject q) {
        int size = intOr(first(q, "pageSize", "size"), 10);
        int from = (intOr(s(q, "pageNo"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = obj("resultCode", "0", "resultMsg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    /** A JSON object from key/value pairs; values are JSON elements or turned into strings. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) kv[i + 1]);
            } else {
                o.addProperty((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1].toString());
            }
        }
        return o;
    }

    /** A string field; missing, JSON null and absent objects give "". */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject q, String... keys) {
        for (String k : keys) {
            if (!s(q, k).isEmpty()) {
                return s(q, k);
            }
        }
        return "";
    }

    private static double d(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0 + 0.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** The date of a text as yyyyMMdd ("2024-5-1 10:00", "2024/05/01", "2024年5月1日" all work), or "". */
    private static String day(String s) {
        Matcher m = DATE.matcher(s);
        return m.find() ? String.format(Locale.ROOT, "%s%02d%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))) : "";
    }

    /** Whether a time's date lies in [start, end]; empty bounds are open. */
    private static boolean within(String time, String start, String end) {
        String d = day(time);
        return !d.isEmpty() && (day(start).isEmpty() || d.compareTo(day(start)) >= 0)
                && (day(end).isEmpty() || d.compareTo(day(end)) <= 0);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? intOr(x[i], 0) : 0, i < y.length ? intOr(y[i], 0) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
