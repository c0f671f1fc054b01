// 应用接口服务器（customerAppApi）的替身：JDK 自带 HTTPS 服务器 + Gson，数据只在内存中
package stubserver;

import cn.alnonor.customer.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 应用接口服务器的替身。地址取自 BuildConfig.HOST，路径同 UrlConstant，请求体为 JSON，
 * 回答 {status, msg, data}；会话取自请求头 Authorization（AuthorizationDTO 的 JSON）里的 token。
 */
public class StubServer {
    private static final String DATA_FILE = "stubs/server/data.json";
    private static final String PRIVACY_FILE = "stubs/server/privacy.html";
    /** 自签名测试证书（CN 与 subjectAltName 为 BuildConfig.HOST 的主机名）；测试 JVM 经 javax.net.ssl.trustStore 信任它 */
    private static final String KEY_STORE_FILE = "stubs/server/stub-server.p12";
    /** 测试用的固定口令，仅此替身使用 */
    private static final char[] TEST_STORE_PASSWORD = "stub-server-test".toCharArray();
    /** 不需要登录的接口 */
    private static final Set<String> PUBLIC = Set.of("appInfo/getAppInfo", "verifyCode/sendRegisterCode",
            "verifyCode/sendForgotPasswordCode", "auth/loginByMobilePhone", "auth/registerByMobilePhone",
            "auth/forgotPassword");
    /** 各列表的关键字搜索字段 */
    private static final Map<String, String[]> SEARCH = Map.of(
            "customer", new String[]{"customerName", "mobilePhone"},
            "customerCompany", new String[]{"companyName", "mobilePhone1", "mobilePhone2", "mobilePhone3"},
            "product", new String[]{"productName", "productCode"},
            "sales", new String[]{"orderNo", "customerName"},
            "follow", new String[]{"customerName"},
            "customerCategory", new String[]{"typeName"},
            "customerLabel", new String[]{"labelName"},
            "followStatus", new String[]{"statusName"},
            "productCategory", new String[]{"categoryName"});
    private static final Set<String> TABLES = Set.of("customer", "customerCategory", "customerLabel", "customerCompany",
            "followStatus", "productCategory", "product", "productStock", "follow", "sales", "feedback");
    private static StubServer instance;

    /** app 版本信息（测试可改 versionCode） */
    public final AppInfo appInfo;
    private final List<JsonObject> helps;
    private final HttpsServer http;
    private final String prefix = URI.create(BuildConfig.HOST).getPath();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private long nextId = 1;
    private String msg;
    private final Map<String, User> users = new HashMap<>();     // 手机号 → 用户
    private final Map<String, User> sessions = new HashMap<>();  // token → 用户
    private final Map<String, String> codes = new HashMap<>();   // 用途:手机号 → 验证码
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Long, Map<String, TreeMap<Long, JsonObject>>> tables = new HashMap<>();

    public static class AppInfo {
        public String id, appName, versionCode, versionName, createDate, downloadUrl, updateInfo;
        public int appType;
    }

    static class Data {
        AppInfo appInfo;
        List<JsonObject> helps;
    }

    static class User {
        long id;
        String mobilePhone, password, nickName, email;
        Integer sex;
        byte[] avatar;
        int avatarVersion;
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private StubServer() throws IOException {
        Data d = gson.fromJson(Files.readString(Path.of(DATA_FILE)), Data.class);
        appInfo = d.appInfo;
        appInfo.downloadUrl = BuildConfig.HOST + "appInfo/download";
        helps = d.helps;
        URI uri = URI.create(BuildConfig.HOST);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(uri.getHost()),
                uri.getPort() < 0 ? 443 : uri.getPort());
        http = HttpsServer.create(address, 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext(prefix, this::handle);
        http.start();
    }

    /** 用 stubs/server 里的测试证书 */
    private static SSLContext sslContext() throws IOException {
        try (InputStream in = Files.newInputStream(Path.of(KEY_STORE_FILE))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, TEST_STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, TEST_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** 启动（每个 JVM 一次），返回运行中的实例 */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** 最近发给该手机号的验证码 */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println("替身服务器已启动：" + BuildConfig.HOST + "（监听 " + s.http.getAddress() + "）");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(prefix.length());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject res = new JsonObject();
            String token = token(ex.getRequestHeaders().getFirst("Authorization"));
            User user = token == null ? null : sessions.get(token);
            if (user == null && !PUBLIC.contains(path)) {
                res.addProperty("status", 401);
                res.addProperty("msg", "请先登录");
            } else {
                try {
                    msg = "操作成功";
                    JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                    JsonElement data = route(path, req, user, token);
                    res.addProperty("status", 200);
                    res.addProperty("msg", msg);
                    res.add("data", data);
                } catch (Fail f) {
                    res.addProperty("status", 500);
                    res.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    res.addProperty("status", 500);
                    res.addProperty("msg", "请求错误");
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String token(String authorization) {
        try {
            return str(JsonParser.parseString(authorization).getAsJsonObject(), "token");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** 隐私政策页、安装包下载与头像 */
    private void get(HttpExchange ex, String path) throws IOException {
        if (path.equals("privacy")) {
            send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(Path.of(PRIVACY_FILE)));
            return;
        }
        if (path.equals("appInfo/download")) {
            send(ex, 200, "application/vnd.android.package-archive",
                    "蓝梦客户管理安装包（替身服务器的占位文件）".getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (User u : users.values()) {
            if (path.equals("user/avatar/" + u.id) && u.avatar != null) {
                boolean png = u.avatar.length > 3 && u.avatar[1] == 'P' && u.avatar[2] == 'N' && u.avatar[3] == 'G';
                send(ex, 200, png ? "image/png" : "image/jpeg", u.avatar);
                return;
            }
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    private JsonElement route(String path, JsonObject req, User user, String token) {
        switch (path) {
            case "appInfo/getAppInfo":
                return gson.toJsonTree(appInfo);
            case "verifyCode/sendRegisterCode":
                if (users.containsKey(phone(req))) throw new Fail("该手机号已注册");
                sendCode("register", phone(req));
                return null;
            case "verifyCode/sendForgotPasswordCode":
                registered(phone(req));
                sendCode("forgot", phone(req));
                return null;
            case "verifyCode/sendWriteOffPhoneCode":
                sendCode("writeOff", user.mobilePhone);
                return null;
            case "auth/registerByMobilePhone": {
                String phone = phone(req);
                if (users.containsKey(phone)) throw new Fail("该手机号已注册");
                checkCode("register", phone, req);
                User u = new User();
                u.id = nextId++;
                u.mobilePhone = phone;
                u.password = required(req, "password", "请输入密码");
                u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                users.put(phone, u);
                msg = "注册成功";
                return null;
            }
            case "auth/loginByMobilePhone": {
                User u = registered(phone(req));
                if (!u.password.equals(str(req, "password"))) throw new Fail("密码错误");
                String newToken = UUID.randomUUID().toString().replace("-", "");
                sessions.put(newToken, u);
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("tenantId", u.id);
                o.addProperty("sessionId", newToken);
                o.addProperty("nickName", u.nickName);
                o.addProperty("mobilePhone", u.mobilePhone);
                o.addProperty("headUrl", avatarUrl(u));
                o.addProperty("serverTime", System.currentTimeMillis());
                o.addProperty("integral", 0);
                msg = "登录成功";
                return o;
            }
            case "auth/forgotPassword": {
                User u = registered(phone(req));
                checkCode("forgot", u.mobilePhone, req);
                u.password = required(req, "password", "请输入密码");
                msg = "修改成功";
                return null;
            }
            case "auth/changePassword":
                if (!user.password.equals(str(req, "oldPwd"))) throw new Fail("原密码错误");
                user.password = required(req, "newPwd", "请输入新密码");
                msg = "修改成功";
                return null;
            case "user/logOut":
                sessions.remove(token);
                return null;
            case "user/writeOffUser":
                checkCode("writeOff", user.mobilePhone, req);
                users.remove(user.mobilePhone);
                sessions.values().removeIf(u -> u == user);
                tables.remove(user.id);
                msg = "成功注销";
                return null;
            case "user/getUserDetail": {
                JsonObject o = new JsonObject();
                o.addProperty("id", user.id);
                o.addProperty("mobilePhone", user.mobilePhone);
                o.addProperty("nickName", user.nickName);
                o.addProperty("sex", user.sex);
                o.addProperty("email", user.email);
                o.addProperty("avatar", avatarUrl(user));
                return o;
            }
            case "user/changeUserInfo":
                changeUserInfo(user, (int) num(req, "changeType"), str(req, "changeContent"));
                return null;
            case "help/getHelpPageList":
                return page(search(new ArrayList<>(helps), str(req, "searchContent"), "title", "content"), req);
            case "help/getHelpDetail":
                for (JsonObject h : helps) {
                    if (num(h, "id") == num(req, "id")) return h;
                }
                throw new Fail("数据不存在");
            case "follow/getHomeFollowPageList":
                return homeFollow(user, req);
            case "sales/getHomeSalesPageList":
                return homeSales(user, req);
            case "productStock/saveProductStock":
                return saveStock(user, req);
            default:
                return crud(user, path, req);
        }
    }

    private void changeUserInfo(User user, int type, String content) {
        switch (type) {
            case 1:
                try {
                    user.avatar = Base64.getMimeDecoder().decode(content);
                } catch (RuntimeException e) {
                    throw new Fail("图片格式错误");
                }
                user.avatarVersion++;
                break;
            case 2:
                user.nickName = content;
                break;
            case 3:
                if (!"1".equals(content) && !"0".equals(content)) throw new Fail("性别错误");
                user.sex = Integer.valueOf(content);
                break;
            case 4:
                user.email = content;
                break;
            default:
                throw new Fail("修改类型错误");
        }
    }

    private String avatarUrl(User u) {
        return u.avatar == null ? null : BuildConfig.HOST + "user/avatar/" + u.id + "?v=" + u.avatarVersion;
    }

    private String phone(JsonObject req) {
        return required(req, "mobilePhone", "请输入手机号");
    }

    private User registered(String phone) {
        User u = users.get(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /** 短信的替身：验证码打印在控制台 */
    private void sendCode(String kind, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("[短信] " + phone + " 验证码：" + code);
        msg = "验证码已发送";
    }

    private void checkCode(String kind, String phone, JsonObject req) {
        String code = codes.get(kind + ":" + phone);
        if (code == null || !code.equals(str(req, "verificationCode"))) throw new Fail("验证码错误");
        codes.remove(kind + ":" + phone);
    }

    /** 列表、详情、保存、删除：路径为 模块/get模块PageList、get模块Detail、save模块、delete模块 */
    private JsonElement crud(User user, String path, JsonObject req) {
        int slash = path.indexOf('/');
        String module = slash < 0 ? path : path.substring(0, slash);
        String name = module.isEmpty() ? "" : Character.toUpperCase(module.charAt(0)) + module.substring(1);
        String action = path.substring(slash + 1);
        if (!TABLES.contains(module)) throw new Fail("接口不存在");
        TreeMap<Long, JsonObject> table = table(user, module);
        long id = num(req, "id");
        if (action.equals("get" + name + "PageList")) {
            List<JsonObject> rows = new ArrayList<>();
            String filter = module.equals("productStock") ? "productId" : "customerId";
            for (JsonObject r : table.descendingMap().values()) {
                if (num(req, filter) <= 0 || num(r, filter) == num(req, filter)) rows.add(join(user, module, r));
            }
            return page(search(rows, str(req, "searchContent"), SEARCH.getOrDefault(module, new String[0])), req);
        } else if (action.equals("get" + name + "Detail")) {
            JsonObject r = table.get(id);
            if (r == null) throw new Fail("数据不存在");
            return join(user, module, r);
        } else if (action.equals("delete" + name)) {
            if (table.remove(id) == null) throw new Fail("数据不存在");
            if (module.equals("customer")) {
                table(user, "follow").values().removeIf(r -> num(r, "customerId") == id);
                table(user, "sales").values().removeIf(r -> num(r, "customerId") == id);
            }
            msg = "删除成功";
            return null;
        } else if (action.equals("save" + name)) {
            JsonObject old = id > 0 ? table.get(id) : null;
            if (id > 0 && old == null) throw new Fail("数据不存在");
            JsonObject row = req.deepCopy();
            row.addProperty("id", id > 0 ? id : nextId++);
            if (module.equals("product")) {
                row.remove("selStatus");
                row.remove("productNum");
                row.addProperty("stock", old == null ? 0 : num(old, "stock"));
                for (String price : new String[]{"intoPrice", "sellPrice", "vipPrice"}) {
                    if (str(row, price) == null) row.addProperty(price, 0.0);
                }
            } else if (module.equals("follow") && isBlank(str(row, "followTime"))) {
                row.addProperty("followTime", now());
            } else if (module.equals("sales")) {
                if (isBlank(str(row, "salesTime"))) row.addProperty("salesTime", now());
                row.addProperty("orderNo", "XS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + num(row, "id"));
                if (row.has("salesDetailList")) {
                    for (JsonElement line : row.getAsJsonArray("salesDetailList")) {
                        line.getAsJsonObject().addProperty("id", nextId++);
                    }
                }
            }
            table.put(num(row, "id"), row);
            msg = "保存成功";
            return null;
        }
        throw new Fail("接口不存在");
    }

    /** 入库/出库：正数入库，负数出库，商品库存随之变化 */
    private JsonElement saveStock(User user, JsonObject req) {
        JsonObject product = table(user, "product").get(num(req, "productId"));
        if (product == null) throw new Fail("商品不存在");
        long stockNum = num(req, "stockNum");
        if (stockNum == 0) throw new Fail("数量不能为0");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId++);
        row.addProperty("productId", num(req, "productId"));
        row.addProperty("stockNum", stockNum);
        row.addProperty("type", stockNum > 0 ? 1 : 2);
        row.addProperty("typeStr", stockNum > 0 ? "入库" : "出库");
        row.addProperty("remark", str(req, "remark"));
        row.addProperty("createDate", now());
        table(user, "productStock").put(num(row, "id"), row);
        product.addProperty("stock", num(product, "stock") + stockNum);
        msg = "保存成功";
        return null;
    }

    /** 主页跟单：每个有跟单的客户一行，取最近一次跟单，followCount 为次数 */
    private JsonElement homeFollow(User user, JsonObject req) {
        Map<Long, JsonObject> latest = new HashMap<>();
        Map<Long, Integer> count = new HashMap<>();
        for (JsonObject f : table(user, "follow").values()) {
            long c = num(f, "customerId");
            count.merge(c, 1, Integer::sum);
            JsonObject l = latest.get(c);
            if (l == null || str(f, "followTime").compareTo(str(l, "followTime")) >= 0) latest.put(c, f);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : latest.values()) {
            if (num(req, "customerId") > 0 && num(l, "customerId") != num(req, "customerId")) continue;
            if (num(req, "followStatusId") > 0 && num(l, "followStatusId") != num(req, "followStatusId")) continue;
            JsonObject row = join(user, "follow", l);
            row.remove("id");
            row.addProperty("followCount", count.get(num(l, "customerId")));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "followTime").compareTo(str(a, "followTime")));
        return page(search(rows, str(req, "searchContent"), "customerName"), req);
    }

    /** 主页销售：每个有销售单的客户一行，totalCount 单数，totalNum 数量，totalPrice 金额 */
    private JsonElement homeSales(User user, JsonObject req) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject s : table(user, "sales").descendingMap().values()) {
            JsonObject row = rows.computeIfAbsent(num(s, "customerId"), c -> {
                JsonObject o = new JsonObject();
                o.addProperty("customerId", c);
                o.addProperty("customerName", name(user, "customer", c, "customerName"));
                o.addProperty("totalCount", 0);
                o.addProperty("totalNum", 0);
                o.addProperty("totalPrice", 0.0);
                return o;
            });
            row.addProperty("totalCount", num(row, "totalCount") + 1);
            row.addProperty("totalNum", num(row, "totalNum") + num(s, "totalNum"));
            row.addProperty("totalPrice", row.get("totalPrice").getAsDouble() + dbl(s, "totalPrice"));
        }
        return page(search(new ArrayList<>(rows.values()), str(req, "searchContent"), "customerName"), req);
    }

    /** 带上关联名称的副本 */
    private JsonObject join(User user, String module, JsonObject r) {
        JsonObject j = r.deepCopy();
        switch (module) {
            case "customer": {
                j.addProperty("customerCategoryName", name(user, "customerCategory", num(r, "customerCategoryId"), "typeName"));
                j.addProperty("customerLabelName", name(user, "customerLabel", num(r, "customerLabelId"), "labelName"));
                j.addProperty("customerCompanyName", name(user, "customerCompany", num(r, "customerCompanyId"), "companyName"));
                j.addProperty("productName", name(user, "product", num(r, "productId"), "productName"));
                String last = null;
                for (JsonObject f : table(user, "follow").values()) {
                    String time = str(f, "followTime");
                    if (num(f, "customerId") == num(r, "id") && (last == null || time.compareTo(last) > 0)) last = time;
                }
                j.addProperty("lastFollowDate", last);
                break;
            }
            case "follow":
                j.addProperty("customerName", name(user, "customer", num(r, "customerId"), "customerName"));
                j.addProperty("followStatusName", name(user, "followStatus", num(r, "followStatusId"), "statusName"));
                break;
            case "sales":
                j.addProperty("customerName", name(user, "customer", num(r, "customerId"), "customerName"));
                if (j.has("salesDetailList")) {
                    for (JsonElement e : j.getAsJsonArray("salesDetailList")) {
                        JsonObject line = e.getAsJsonObject();
                        line.addProperty("productName", name(user, "product", num(line, "productId"), "productName"));
                        line.addProperty("productSpec", name(user, "product", num(line, "productId"), "productSpec"));
                    }
                }
                break;
            case "product":
                j.addProperty("productCategoryName", name(user, "productCategory", num(r, "productCategoryId"), "categoryName"));
                break;
            case "productStock":
                j.addProperty("productName", name(user, "product", num(r, "productId"), "productName"));
                break;
            case "productCategory":
                if (str(j, "remark") == null) j.addProperty("remark", "");
                break;
        }
        return j;
    }

    private String name(User user, String table, long id, String field) {
        JsonObject o = id > 0 ? table(user, table).get(id) : null;
        return o == null ? null : str(o, field);
    }

    private TreeMap<Long, JsonObject> table(User user, String name) {
        return tables.computeIfAbsent(user.id, k -> new HashMap<>()).computeIfAbsent(name, k -> new TreeMap<>());
    }

    private List<JsonObject> search(List<JsonObject> rows, String keyword, String... fields) {
        if (isBlank(keyword)) return rows;
        rows.removeIf(r -> {
            for (String f : fields) {
                if (str(r, f) != null && str(r, f).contains(keyword)) return false;
            }
            return true;
        });
        return rows;
    }

    /** 分页：pageIndex 从 1 开始，total 为全部匹配数 */
    private JsonObject page(List<JsonObject> rows, JsonObject req) {
        int index = (int) Math.max(1, num(req, "pageIndex"));
        int size = num(req, "pageSize") > 0 ? (int) num(req, "pageSize") : 20;
        JsonArray records = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, rows.size()); i++) records.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", rows.size());
        p.addProperty("size", size);
        p.addProperty("current", index);
        p.addProperty("pages", (rows.size() + size - 1) / size);
        p.add("records", records);
        return p;
    }

    private static String required(JsonObject o, String key, String error) {
        String s = str(o, key);
        if (isBlank(s)) throw new Fail(error);
        return s;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return isBlank(s) ? 0 : (long) Double.parseDouble(s);
    }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return isBlank(s) ? 0 : Double.parseDouble(s);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
