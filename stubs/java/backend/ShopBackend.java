/*
 * A small stand-in of the shop's backend and of the SMS gateway, written for this project's tests and
 * tries; the real servers cannot be had here. It keeps its state in memory, starting from
 * backend/shop-data.json on the class path, and answers the app's commands by really doing them.
 *
 *   POST /api               form field data = RequestBean JSON -> BaseResultBean JSON
 *   GET  /sms/send          mobile, tpl_id, tpl_value, key -> a Juhe-style reply; the text is printed
 *   GET  /sms/last?mobile=  the last text sent to that phone
 *   (findShopPassword takes the code last texted to the phone it resets, once)
 *   GET  /page/about, /page/withdraw, /page/bill   the app's three HTML pages
 *   GET  /img/...           images the replies point at (the shop's avatar, plain colour squares)
 *
 * Start: new ShopBackend().start(port) (0 = a free port), or main (127.0.0.1:8080, args[0] overrides).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopBackend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** "D-n HH:mm" in the data file: n days before today. */
    private static final Pattern RELATIVE = Pattern.compile("D-(\\d+) (\\d{2}:\\d{2})");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Map<String, String> lastSms = new HashMap<>();
    /** The verification code last texted to each phone, until a reset uses it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private HttpServer server;

    /** A command that cannot be done: its code and the message the app shows. */
    private static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public ShopBackend() {
        InputStream in = ShopBackend.class.getResourceAsStream("/backend/shop-data.json");
        if (in == null) throw new IllegalStateException("backend/shop-data.json is not on the class path");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(data);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopBackend backend = new ShopBackend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://127.0.0.1:" + backend.port() + "/";
        JsonObject shop = backend.data.getAsJsonArray("shops").get(0).getAsJsonObject();
        System.out.println("Shop backend stand-in on " + base);
        // The data file keeps only the password's md5.
        System.out.println("Sample account: phone " + s(shop, "phone") + ", password 123456");
        System.out.println("SMS texts are printed here and readable at " + base + "sms/last?mobile=<phone>");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.equals("/api")) {
                Map<String, String> fields = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(fields.get("data"), base)));
            } else if (path.equals("/sms/send")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(sendSms(query)));
            } else if (path.equals("/sms/last")) {
                String text = lastSms(query.get("mobile"));
                send(ex, text != null ? 200 : 404, "text/plain; charset=utf-8", text != null ? text : "没有发给该号码的短信");
            } else if (path.startsWith("/page/") && data.getAsJsonObject("pages").has(path.substring(6))) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(6)));
            } else if (path.startsWith("/img/")) {
                byte[] image = path.startsWith("/img/avatar/") ? avatar(path.substring(12)) : null;
                if (image == null) image = png(path.hashCode());
                ex.getResponseHeaders().set("Content-Type", imageType(image));
                ex.sendResponseHeaders(200, image.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(image);
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Decodes a=1&b=2 (URL-encoded UTF-8). */
    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    // ---- SMS gateway and pages ----

    private synchronized JsonObject sendSms(Map<String, String> query) {
        String mobile = query.get("mobile");
        String template = data.getAsJsonObject("smsTemplates").has(String.valueOf(query.get("tpl_id")))
                ? data.getAsJsonObject("smsTemplates").get(query.get("tpl_id")).getAsString() : null;
        if (mobile == null || !mobile.matches("1\\d{10}")) return juhe("错误的手机号码", 205401);
        if (template == null) return juhe("错误的短信模板ID", 205402);
        // Any non-empty key is accepted in this stub, whereas the real Juhe gateway answers 10001
        // to a key it does not know.
        if (query.get("key") == null || query.get("key").isEmpty()) return juhe("错误的请求KEY", 10001);
        // tpl_value is like #code#=123456, several joined by &.
        String text = template;
        String value = query.get("tpl_value");
        for (String pair : value == null ? new String[0] : value.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) text = text.replace(pair.substring(0, eq), pair.substring(eq + 1));
            if (pair.startsWith("#code#=")) smsCodes.put(mobile, pair.substring(eq + 1));
        }
        lastSms.put(mobile, text);
        // The text is printed and kept for /sms/last rather than sent to the phone, unlike the
        // real gateway, which delivers an SMS.
        System.out.println("[SMS to " + mobile + "] " + text);
        return juhe("操作成功", 0);
    }

    private static JsonObject juhe(String reason, int errorCode) {
        JsonObject reply = new JsonObject();
        reply.addProperty("reason", reason);
        reply.addProperty("error_code", errorCode);
        return reply;
    }

    /** The last text sent to the phone, or null. */
    public synchronized String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    private String page(String name) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + s(page, "title") + "</title></head><body><h3>" + s(page, "title") + "</h3>"
                + s(page, "body") + "</body></html>";
    }

    private synchronized byte[] avatar(String uid) {
        return avatars.get(uid);
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        return null;
    }

    /** A 48x48 square of one soft colour taken from the seed, as PNG. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x80 | (seed & 0x7f), 0x80 | ((seed >> 8) & 0x7f), 0x80 | ((seed >> 16) & 0x7f)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- the commands ----

    private synchronized JsonObject api(String json, String base) {
        JsonObject reply = new JsonObject();
        try {
            if (json == null) throw new Refused("400", "缺少参数data");
            JsonObject req;
            try {
                req = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refused("400", "请求格式错误");
            }
            reply.addProperty("code", "200");
            reply.addProperty("message", "操作成功");
            run(s(req, "cmd"), req, reply, base);
        } catch (Refused e) {
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        }
        return reply;
    }

    private void run(String cmd, JsonObject req, JsonObject reply, String base) {
        if (cmd.isEmpty()) throw new Refused("400", "缺少命令");
        if (cmd.equals("shopLogin")) {
            login(req, reply);
            return;
        }
        if (cmd.equals("findShopPassword")) {
            JsonObject shop = shopByPhone(s(req, "phone"));
            if (!s(req, "code").equals(smsCodes.get(s(req, "phone")))) throw new Refused("400", "验证码错误");
            if (s(req, "password").isEmpty()) throw new Refused("400", "请输入密码");
            shop.addProperty("password", s(req, "password"));
            smsCodes.remove(s(req, "phone"));
            return;
        }
        JsonObject shop = null;
        for (JsonElement e : data.getAsJsonArray("shops")) {
            if (!s(req, "uid").isEmpty() && s(e.getAsJsonObject(), "uid").equals(s(req, "uid"))) shop = e.getAsJsonObject();
        }
        if (shop == null) throw new Refused("401", "请先登录");
        switch (cmd) {
            case "shopUserinfo":
                reply.add("obiect", userInfo(shop, base));
                break;
            case "notCompleteOrder":
                notComplete(shop, req, reply, base);
                break;
            case "orderDetailInfo":
                orderDetail(order(shop, req), reply, base);
                break;
            case "deliverOrder":
            case "confirmOrder":
            case "cleanEndOrder":
            case "appReturnOrder":
                moveOrder(cmd, shop, order(shop, req), s(req, "type"));
                break;
            case "updatemessage": {
                JsonObject order = order(shop, req);
                if (!s(order, "orderType").equals("1")) throw new Refused("400", "只有洗衣订单可以备注");
                if (s(req, "message").trim().isEmpty()) throw new Refused("400", "请输入备注");
                order.addProperty("shopmessage", s(req, "message").trim());
                break;
            }
            case "myAllorderlist":
                allOrders(shop, req, reply, base);
                break;
            case "getFreshList":
                reply.add("dataList", categories(s(req, "type")).deepCopy());
                break;
            case "getShopCategoryGoods":
                categoryGoods(req, reply, base);
                break;
            case "addreplenishment":
                addReplenishment(shop, req);
                break;
            case "replenishmentList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : shop.getAsJsonArray("replenishments")) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject row = goodsLine(goods(s(entry, "goodsId")), s(entry, "goodsNum"), base);
                    row.addProperty("replenishId", s(entry, "replenishId"));
                    list.add(row);
                }
                reply.add("dataList", list);
                break;
            }
            case "updatereplenishment":
                replenishment(shop, s(req, "replenishId")).addProperty("goodsNum", String.valueOf(count(req)));
                break;
            case "deletereplenishment":
                for (JsonObject entry : replenishments(shop, req)) shop.getAsJsonArray("replenishments").remove(entry);
                break;
            case "subreplenishment":
                submitReplenishments(shop, req);
                break;
            case "mysupplementlist":
                supplements(shop, req, reply);
                break;
            case "mysupplementlistDetail":
                supplementDetail(shop, req, reply, base);
                break;
            case "updateUserimg":
                updateImage(shop, req);
                break;
            case "getUserMessage":
                messages(shop, req, reply);
                break;
            case "communityShopDetail":
                reply.add("obiect", shopDetail(shop, s(req, "orderType")).deepCopy());
                break;
            case "updateCommunityShopDetail":
                updateShopDetail(shop, req);
                break;
            case "getShopComment":
                comments(shop, req, reply, base);
                break;
            case "mybankcard":
                reply.add("dataList", shop.getAsJsonArray("cards").deepCopy());
                break;
            case "mybanklist": {
                JsonArray list = new JsonArray();
                for (JsonElement bank : data.getAsJsonArray("banks")) {
                    JsonObject row = new JsonObject();
                    row.add("bankName", bank);
                    list.add(row);
                }
                reply.add("dataList", list);
                break;
            }
            case "addbankcard":
            case "editbankcard":
                saveCard(shop, req, cmd.equals("addbankcard"));
                break;
            case "deletebankcard":
                shop.getAsJsonArray("cards").remove(card(shop, s(req, "cardId")));
                break;
            case "shopwithdrawCash":
                withdraw(shop, req, reply);
                break;
            case "getShopBalanceList":
                bills(shop, req, reply);
                break;
            case "addFeedback": {
                if (s(req, "content").trim().isEmpty()) throw new Refused("400", "请输入反馈内容");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("type", s(req, "type"));
                feedback.addProperty("content", s(req, "content").trim());
                feedback.addProperty("time", now());
                shop.getAsJsonArray("feedback").add(feedback);
                System.out.println("[feedback from " + s(shop, "phone") + "] " + s(req, "content").trim());
                break;
            }
            case "getHelp":
                reply.add("dataList", data.getAsJsonArray("help").deepCopy());
                break;
            case "getversion": {
                JsonObject version = data.getAsJsonObject("versions").getAsJsonObject(s(req, "type"));
                if (version == null) throw new Refused("404", "没有该应用的版本信息");
                String address = s(version, "updataAddress");
                reply.addProperty("versionName", s(version, "versionName"));
                reply.addProperty("updataAddress", address.startsWith("http") ? address : base + address);
                break;
            }
            default:
                throw new Refused("404", "未知命令: " + cmd);
        }
    }

    private void login(JsonObject req, JsonObject reply) {
        if (s(req, "phone").isEmpty() || s(req, "password").isEmpty()) throw new Refused("400", "请输入账号和密码");
        JsonObject shop = shopByPhone(s(req, "phone"));
        if (!s(shop, "password").equalsIgnoreCase(s(req, "password"))) throw new Refused("400", "密码错误");
        reply.addProperty("uid", s(shop, "uid"));
    }

    private JsonObject shopByPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("shops")) {
            if (!phone.isEmpty() && s(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        }
        throw new Refused("400", "账号不存在");
    }

    private JsonObject userInfo(JsonObject shop, String base) {
        String today = LocalDate.now().toString();
        int todayOrders = 0;
        BigDecimal todayMoney = BigDecimal.ZERO, waiting = BigDecimal.ZERO;
        for (JsonElement e : shop.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            int state = state(order);
            boolean paid = state != 1 && state != 9;
            if (s(order, "adtime").startsWith(today) && paid) {
                todayOrders++;
                todayMoney = todayMoney.add(payPrice(order));
            }
            // Paid orders not yet received are credited to the balance on confirmation.
            if (pending(order)) waiting = waiting.add(payPrice(order));
        }
        int unread = 0;
        for (JsonElement e : shop.getAsJsonArray("messages")) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("icon", base + "img/avatar/" + s(shop, "uid") + "?v=" + number(s(shop, "iconVersion"), 0));
        info.addProperty("nickname", s(shop, "nickname"));
        info.addProperty("loginname", s(shop, "phone"));
        info.addProperty("address", s(shop, "address"));
        info.addProperty("dayordernum", String.valueOf(todayOrders));
        info.addProperty("dayordermoney", money(todayMoney));
        info.addProperty("accountmoney", money(waiting));
        info.addProperty("messagenum", String.valueOf(unread));
        info.addProperty("balance", s(shop, "balance"));
        return info;
    }

    // ---- orders ----

    /** Orders not finished yet: paid (2) up to a refund request (8). */
    private static boolean pending(JsonObject order) {
        return state(order) >= 2 && state(order) <= 8;
    }

    private void notComplete(JsonObject shop, JsonObject req, JsonObject reply, String base) {
        String type = orderType(req);
        int fresh = 0, cloths = 0;
        JsonArray list = new JsonArray();
        for (JsonObject order : sorted(shop.getAsJsonArray("orders"), "adtime")) {
            if (!pending(order)) continue;
            if (s(order, "orderType").equals("0")) fresh++;
            if (s(order, "orderType").equals("1")) cloths++;
            if (s(order, "orderType").equals(type)) list.add(orderRow(order, base));
        }
        reply.addProperty("freshNum", String.valueOf(fresh));
        reply.addProperty("clothsNum", String.valueOf(cloths));
        reply.add("dataList", list);
    }

    private void allOrders(JsonObject shop, JsonObject req, JsonObject reply, String base) {
        String type = orderType(req);
        String number = s(req, "orderNum").trim();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : sorted(shop.getAsJsonArray("orders"), "adtime")) {
            if (s(order, "orderType").equals(type) && s(order, "orderNum").contains(number)) orders.add(order);
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : page(orders, req, reply)) list.add(orderRow(order, base));
        reply.add("dataList", list);
    }

    private static String orderType(JsonObject req) {
        String type = s(req, "orderType");
        if (!type.matches("[012]")) throw new Refused("400", "订单类型错误");
        return type;
    }

    private JsonObject order(JsonObject shop, JsonObject req) {
        for (JsonElement e : shop.getAsJsonArray("orders")) {
            if (s(e.getAsJsonObject(), "orderNum").equals(s(req, "orderNum"))) return e.getAsJsonObject();
        }
        throw new Refused("404", "订单不存在");
    }

    private JsonObject orderRow(JsonObject order, String base) {
        JsonObject row = new JsonObject();
        row.addProperty("orderNum", s(order, "orderNum"));
        row.addProperty("orderState", s(order, "orderState"));
        row.addProperty("userName", s(order, "userName"));
        row.addProperty("userPhone", s(order, "userPhone"));
        row.addProperty("userAddress", s(order, "city") + s(order, "address"));
        row.addProperty("oderPayPrice", money(payPrice(order)));
        row.add("orderCommodity", orderLines(order, base));
        return row;
    }

    private void orderDetail(JsonObject order, JsonObject reply, String base) {
        for (String key : new String[]{"orderNum", "orderType", "orderState", "userPhone", "city", "address",
                "securitiesPrice", "adtime", "payType", "payTime", "sendTime", "getTime", "cleanTime", "endTime",
                "refundTime", "refundShenTime", "shopmessage"}) {
            reply.addProperty(key, s(order, key));
        }
        reply.addProperty("username", s(order, "userName"));
        // In a reply to this command, message is the buyer's remark.
        reply.addProperty("message", s(order, "message"));
        reply.addProperty("oderAllPrice", money(allPrice(order)));
        reply.addProperty("oderPayPrice", money(payPrice(order)));
        reply.add("orderCommodity", orderLines(order, base));
    }

    private JsonArray orderLines(JsonObject order, String base) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject goods = goods(e.getAsJsonArray().get(0).getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("commodityPic", image(base, goods));
            line.addProperty("commodityTitle", s(goods, "goodsName"));
            line.addProperty("commodityPrice", money(unitPrice(goods)));
            line.addProperty("commodityBuyNum", e.getAsJsonArray().get(1).getAsString());
            lines.add(line);
        }
        return lines;
    }

    /**
     * Fresh food and supermarket: 2 to ship -> 3 shipped -> confirmed 10. Laundry: 4 to pick up ->
     * 5 cleaning -> 6 waiting for the buyer -> (buyer) 7 coming back -> confirmed 10. A refund request
     * (8) is agreed (9) or refused (back to the state before it).
     */
    private void moveOrder(String cmd, JsonObject shop, JsonObject order, String type) {
        int state = state(order);
        boolean laundry = s(order, "orderType").equals("1");
        String next = null, stamp = null;
        if (cmd.equals("deliverOrder") && type.equals("0") && state == 2 && !laundry) {
            next = "3";
            stamp = "sendTime";
        } else if (cmd.equals("deliverOrder") && type.equals("1") && state == 4 && laundry) {
            next = "5";
            stamp = "getTime";
        } else if (cmd.equals("confirmOrder") && (state == 3 || state == 7)) {
            next = "10";
            stamp = "endTime";
            credit(shop, "订单收入 " + s(order, "orderNum"), payPrice(order));
        } else if (cmd.equals("cleanEndOrder") && state == 5 && laundry) {
            next = "6";
            stamp = "cleanTime";
        } else if (cmd.equals("appReturnOrder") && state == 8 && type.equals("0")) {
            next = "9";
            stamp = "refundTime";
            order.addProperty("refundShenTime", now());
        } else if (cmd.equals("appReturnOrder") && state == 8 && type.equals("1")) {
            next = s(order, "before").isEmpty() ? (laundry ? "4" : "2") : s(order, "before");
            stamp = "refundShenTime";
        }
        if (next == null) throw new Refused("400", "订单当前状态不能进行此操作");
        order.remove("before");
        order.addProperty("orderState", next);
        order.addProperty(stamp, now());
    }

    private static int state(JsonObject order) {
        return Integer.parseInt(s(order, "orderState"));
    }

    private BigDecimal allPrice(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonArray line = e.getAsJsonArray();
            sum = sum.add(unitPrice(goods(line.get(0).getAsString())).multiply(new BigDecimal(line.get(1).getAsString())));
        }
        return sum;
    }

    private BigDecimal payPrice(JsonObject order) {
        String coupon = s(order, "securitiesPrice");
        BigDecimal pay = allPrice(order).subtract(coupon.isEmpty() ? BigDecimal.ZERO : new BigDecimal(coupon));
        return pay.max(BigDecimal.ZERO);
    }

    // ---- goods and restocking ----

    private JsonArray categories(String type) {
        JsonArray categories = data.getAsJsonObject("categories").getAsJsonArray(type);
        if (categories == null) throw new Refused("400", "店铺类型错误");
        return categories;
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (s(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        }
        throw new Refused("404", "商品不存在");
    }

    private static BigDecimal unitPrice(JsonObject goods) {
        return new BigDecimal(s(goods, "goodsCuprice").isEmpty() ? s(goods, "goodsPrice") : s(goods, "goodsCuprice"));
    }

    private static String image(String base, JsonObject goods) {
        return base + "img/goods/" + s(goods, "goodsId");
    }

    /** Goods up in the last seven days: the "本周上新" filter and the three counts. */
    private static boolean isNew(JsonObject goods) {
        return s(goods, "upTime").compareTo(LocalDateTime.now().minusDays(7).format(TIME)) >= 0;
    }

    private void categoryGoods(JsonObject req, JsonObject reply, String base) {
        String type = s(req, "type");
        categories(type);
        String category = s(req, "categoryId");
        String state = s(req, "state");
        String content = s(req, "content").trim();
        if (!state.matches("[0-3]?")) throw new Refused("400", "筛选条件错误");
        int[] news = new int[3];
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (isNew(goods)) news[Integer.parseInt(s(goods, "type"))]++;
            if (!s(goods, "type").equals(type)) continue;
            if (!category.isEmpty() && !category.equals(s(goods, "firstCategoryId")) && !category.equals(s(goods, "secondCategoryId"))) continue;
            boolean added = goods.get("added").getAsBoolean();
            if (state.equals("1") && !added || state.equals("2") && added || state.equals("3") && !isNew(goods)) continue;
            if (!s(goods, "goodsName").contains(content)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "goodsPrice", "goodsCuprice", "goodsSallnum", "goodsStock"}) {
                row.addProperty(key, s(goods, key));
            }
            row.addProperty("goodsImg", image(base, goods));
            list.add(row);
        }
        reply.add("dataList", list);
        reply.addProperty("newnum", String.valueOf(news[0]));
        reply.addProperty("clothesnum", String.valueOf(news[1]));
        reply.addProperty("supernum", String.valueOf(news[2]));
    }

    private static int count(JsonObject req) {
        try {
            int count = Integer.parseInt(s(req, "count").trim());
            if (count > 0) return count;
        } catch (NumberFormatException ignored) {
        }
        throw new Refused("400", "请输入正确的补充数量");
    }

    private void addReplenishment(JsonObject shop, JsonObject req) {
        JsonObject goods = goods(s(req, "goodsId"));
        if (s(goods, "type").equals("1")) throw new Refused("400", "洗衣服务无需补货");
        int count = count(req);
        JsonArray entries = shop.getAsJsonArray("replenishments");
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (s(entry, "goodsId").equals(s(goods, "goodsId"))) {
                entry.addProperty("goodsNum", String.valueOf(Integer.parseInt(s(entry, "goodsNum")) + count));
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("replenishId", nextId(entries, "replenishId"));
        entry.addProperty("goodsId", s(goods, "goodsId"));
        entry.addProperty("goodsNum", String.valueOf(count));
        entries.add(entry);
    }

    private static JsonObject replenishment(JsonObject shop, String id) {
        for (JsonElement e : shop.getAsJsonArray("replenishments")) {
            if (s(e.getAsJsonObject(), "replenishId").equals(id)) return e.getAsJsonObject();
        }
        throw new Refused("404", "补货单中没有该商品");
    }

    private static List<JsonObject> replenishments(JsonObject shop, JsonObject req) {
        List<JsonObject> entries = new ArrayList<>();
        JsonArray ids = req.has("replenishIdArr") && req.get("replenishIdArr").isJsonArray() ? req.getAsJsonArray("replenishIdArr") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject entry = replenishment(shop, id.getAsString());
            if (!entries.contains(entry)) entries.add(entry);
        }
        if (entries.isEmpty()) throw new Refused("400", "请选择需补货的商品");
        return entries;
    }

    private void submitReplenishments(JsonObject shop, JsonObject req) {
        JsonArray items = new JsonArray();
        for (JsonObject entry : replenishments(shop, req)) {
            JsonArray item = new JsonArray();
            item.add(s(entry, "goodsId"));
            item.add(Integer.parseInt(s(entry, "goodsNum")));
            items.add(item);
            shop.getAsJsonArray("replenishments").remove(entry);
        }
        JsonObject record = new JsonObject();
        record.addProperty("supplementId", nextId(shop.getAsJsonArray("supplements"), "supplementId"));
        record.addProperty("supplementTime", now());
        record.add("items", items);
        shop.getAsJsonArray("supplements").add(record);
    }

    private void supplements(JsonObject shop, JsonObject req, JsonObject reply) {
        JsonArray list = new JsonArray();
        for (JsonObject record : page(sorted(shop.getAsJsonArray("supplements"), "supplementTime"), req, reply)) {
            int total = 0;
            for (JsonElement item : record.getAsJsonArray("items")) total += item.getAsJsonArray().get(1).getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("supplementId", s(record, "supplementId"));
            // The number of pieces restocked.
            row.addProperty("supplementNum", String.valueOf(total));
            row.addProperty("supplementTime", s(record, "supplementTime"));
            list.add(row);
        }
        reply.add("dataList", list);
    }

    private void supplementDetail(JsonObject shop, JsonObject req, JsonObject reply, String base) {
        for (JsonElement e : shop.getAsJsonArray("supplements")) {
            JsonObject record = e.getAsJsonObject();
            if (!s(record, "supplementId").equals(s(req, "supplementId"))) continue;
            JsonArray list = new JsonArray();
            for (JsonElement item : record.getAsJsonArray("items")) {
                list.add(goodsLine(goods(item.getAsJsonArray().get(0).getAsString()), item.getAsJsonArray().get(1).getAsString(), base));
            }
            reply.add("dataList", list);
            return;
        }
        throw new Refused("404", "补货记录不存在");
    }

    /** Goods with a count, as the restock bill and a restock record show them. */
    private static JsonObject goodsLine(JsonObject goods, String count, String base) {
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", s(goods, "goodsId"));
        row.addProperty("goodsName", s(goods, "goodsName"));
        row.addProperty("goodsImg", image(base, goods));
        row.addProperty("goodsPrice", money(unitPrice(goods)));
        row.addProperty("goodsNum", count);
        return row;
    }

    // ---- profile, shop details, messages, reviews ----

    private void updateImage(JsonObject shop, JsonObject req) {
        if (s(req, "image").trim().isEmpty()) throw new Refused("400", "请选择头像");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(s(req, "image").trim());
        } catch (IllegalArgumentException e) {
            throw new Refused("400", "图片格式错误");
        }
        if (imageType(image) == null) throw new Refused("400", "图片格式错误");
        avatars.put(s(shop, "uid"), image);
        // A new address for each avatar, so image caches show the new one.
        shop.addProperty("iconVersion", String.valueOf(number(s(shop, "iconVersion"), 0) + 1));
    }

    private static JsonObject shopDetail(JsonObject shop, String type) {
        JsonObject detail = shop.getAsJsonObject("details").getAsJsonObject(type);
        if (detail == null) throw new Refused("400", "店铺类型错误");
        return detail;
    }

    private static void updateShopDetail(JsonObject shop, JsonObject req) {
        JsonObject detail = shopDetail(shop, s(req, "orderType"));
        if (req.has("shopname") && s(req, "shopname").trim().isEmpty()) throw new Refused("400", "请输入店铺名称");
        if (req.has("shopphone") && !s(req, "shopphone").trim().matches("[0-9-]{5,20}")) throw new Refused("400", "请输入正确的联系电话");
        // Fields left out of the request keep their value.
        for (String key : new String[]{"shopname", "shopphone", "shoptime1", "shoptime2"}) {
            if (req.has(key)) detail.addProperty(key, s(req, key).trim());
        }
    }

    private void messages(JsonObject shop, JsonObject req, JsonObject reply) {
        JsonArray list = new JsonArray();
        for (JsonObject message : page(sorted(shop.getAsJsonArray("messages"), "messageTime"), req, reply)) {
            // A message listed to the shop counts as read.
            message.addProperty("read", true);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"messageTitle", "messageTime", "messageContent"}) row.addProperty(key, s(message, key));
            list.add(row);
        }
        reply.add("dataList", list);
    }

    private void comments(JsonObject shop, JsonObject req, JsonObject reply, String base) {
        String type = orderType(req);
        List<JsonObject> comments = new ArrayList<>();
        int stars = 0;
        for (JsonObject comment : sorted(shop.getAsJsonArray("comments"), "commentTime")) {
            if (!s(comment, "orderType").equals(type)) continue;
            comments.add(comment);
            stars += Integer.parseInt(s(comment, "commentStar"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject comment : page(comments, req, reply)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"commentName", "commentContent", "commentTime", "commentStar"}) row.addProperty(key, s(comment, key));
            row.addProperty("commentIcon", base + "img/user/" + s(comment, "commentName").hashCode());
            list.add(row);
        }
        reply.add("dataList", list);
        reply.addProperty("shopStar", comments.isEmpty() ? "0" : String.format(Locale.US, "%.1f", stars / (double) comments.size()));
    }

    // ---- cards and wallet ----

    private static JsonObject card(JsonObject shop, String cardId) {
        for (JsonElement e : shop.getAsJsonArray("cards")) {
            if (s(e.getAsJsonObject(), "cardId").equals(cardId)) return e.getAsJsonObject();
        }
        throw new Refused("404", "银行卡不存在");
    }

    private void saveCard(JsonObject shop, JsonObject req, boolean add) {
        JsonObject card = add ? new JsonObject() : card(shop, s(req, "cardId"));
        if (!data.getAsJsonArray("banks").contains(new JsonPrimitive(s(req, "cardName")))) throw new Refused("400", "请选择开户行");
        String number = s(req, "cardNum").replace(" ", "");
        if (!number.matches("\\d{12,19}")) throw new Refused("400", "请输入正确的银行卡号");
        if (s(req, "cardUsername").trim().isEmpty()) throw new Refused("400", "请输入持卡人姓名");
        for (JsonElement e : shop.getAsJsonArray("cards")) {
            if (e != card && s(e.getAsJsonObject(), "cardNum").equals(number)) throw new Refused("400", "该银行卡已绑定");
        }
        if (add) {
            card.addProperty("cardId", nextId(shop.getAsJsonArray("cards"), "cardId"));
            shop.getAsJsonArray("cards").add(card);
        }
        card.addProperty("cardName", s(req, "cardName"));
        card.addProperty("cardNum", number);
        card.addProperty("cardUsername", s(req, "cardUsername").trim());
    }

    private void withdraw(JsonObject shop, JsonObject req, JsonObject reply) {
        if (s(req, "cardId").isEmpty()) throw new Refused("400", "请选择银行卡");
        JsonObject card = card(shop, s(req, "cardId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(s(req, "amount").trim());
        } catch (NumberFormatException e) {
            throw new Refused("400", "请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new Refused("400", "请输入正确的提现金额");
        if (amount.compareTo(new BigDecimal(s(shop, "balance"))) > 0) throw new Refused("400", "提现金额不能超过可提现余额");
        String number = s(card, "cardNum");
        credit(shop, "提现到" + s(card, "cardName") + "(尾号" + number.substring(number.length() - 4) + ")", amount.negate());
        reply.addProperty("balance", s(shop, "balance"));
    }

    /** Changes the balance and writes the bill entry. */
    private static void credit(JsonObject shop, String title, BigDecimal amount) {
        shop.addProperty("balance", money(new BigDecimal(s(shop, "balance")).add(amount)));
        JsonObject bill = new JsonObject();
        bill.addProperty("title", title);
        bill.addProperty("money", money(amount));
        bill.addProperty("time", now());
        shop.getAsJsonArray("bills").add(bill);
    }

    private void bills(JsonObject shop, JsonObject req, JsonObject reply) {
        String month = s(req, "month").trim();
        if (!month.matches("(\\d{4}-\\d{2})?")) throw new Refused("400", "月份格式错误");
        // Newest first; the balance after each entry is counted back from the current balance.
        BigDecimal balance = new BigDecimal(s(shop, "balance"));
        Map<JsonObject, String> after = new IdentityHashMap<>();
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : sorted(shop.getAsJsonArray("bills"), "time")) {
            after.put(bill, money(balance));
            balance = balance.subtract(new BigDecimal(s(bill, "money")));
            if (s(bill, "time").startsWith(month)) bills.add(bill);
        }
        JsonArray list = new JsonArray();
        for (JsonObject bill : page(bills, req, reply)) {
            JsonObject row = new JsonObject();
            row.addProperty("title", s(bill, "title"));
            row.addProperty("time", s(bill, "time"));
            row.addProperty("money", (s(bill, "money").startsWith("-") ? "" : "+") + s(bill, "money"));
            row.addProperty("balance", after.get(bill));
            list.add(row);
        }
        reply.add("dataList", list);
    }

    // ---- helpers ----

    /** One page of rows (nowPage from 1, pageCount rows, 10 if not given); sets totalPage. */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject req, JsonObject reply) {
        int size = number(s(req, "pageCount"), 10);
        int now = Math.max(number(s(req, "nowPage"), 1), 1);
        reply.addProperty("totalPage", (rows.size() + size - 1) / size);
        int from = Math.min((now - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    private static int number(String text, int otherwise) {
        try {
            int n = Integer.parseInt(text.trim());
            return n > 0 ? n : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The objects of the array, newest first by the time field (the later added first on a tie). */
    private static List<JsonObject> sorted(JsonArray array, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = array.size() - 1; i >= 0; i--) list.add(array.get(i).getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed());
        return list;
    }

    private static String nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    /** A string member, "" when absent or null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Turns every "D-n HH:mm" into a time n days before today. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                String time = relative(array.get(i));
                if (time != null) array.set(i, new JsonPrimitive(time));
                else resolveDates(array.get(i));
            }
        } else if (e.isJsonObject()) {
            JsonObject object = e.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                String time = relative(object.get(key));
                if (time != null) object.addProperty(key, time);
                else resolveDates(object.get(key));
            }
        }
    }

    private static String relative(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = RELATIVE.matcher(e.getAsString());
        if (!m.matches()) return null;
        return LocalDate.now().minusDays(Long.parseLong(m.group(1))) + " " + m.group(2) + ":00";
    }
}
