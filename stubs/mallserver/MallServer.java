/*
 * Stands in for the mall's back end (ApiConstant.BASE_URL), which can't be had here.
 *
 * A small HTTP server (JDK com.sun.net.httpserver + fastjson) answering, in memory and for real,
 * each endpoint a job of the app calls, in the shapes the callers read: {code, message, data},
 * code 0 on success, else a message the app shows. The catalogue (three-level categories, shops
 * with their bank account, goods with pictures, specs and SKUs) comes from catalogue.json beside
 * this file, its pictures from pictures/; members, SMS codes, tokens, addresses, cart, enquiries,
 * orders, certification, contracts, feedback and uploads live in memory. The member is the one
 * whose login token is in the Authorization header ("Bearer <token>" or bare); where a call needs
 * one (feedback does not), none or an unknown one gets HTTP 401 {code:401, message}, a path naming
 * another member HTTP 403. SMS codes can't be sent: each is printed to the log. Nothing is ever
 * marked paid. catalogue.json also holds one demo member (13800138000 / 123456) for trying the app
 * by hand.
 *
 * For tests: start(port) (0 = a free port; binds 127.0.0.1), baseUrl(), stop(); reads (copies, as
 * fastjson objects) lastSmsCode(phone), memberId(phone), member(id) (no password), cart(id) (flat
 * rows as the cart shows them), addresses(id), enquiries(id), orders(id), certification(id),
 * contracts(id), feedback() (each message with its time and member, if any), file(url) (an
 * upload's bytes); sellerMove(id, status) for the seller's back office, which no app call
 * reaches; and down(true/false), an outage. Start command: java mallserver.MallServer [port] (8080).
 */
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static mallserver.Http.*;

public class MallServer {
    static final Set<String> ORDER_STATUS = Set.of("signing", "pending", "payed", "posted_out", "paying", "received", "closed", "canceled"),
            ENQUIRY_STATUS = Set.of("wait_offer", "offer", "offer_close", "ordered"),
            CONTRACT_STATUS = Set.of("created", "partyA_to_be_signed", "partyB_to_be_signed", "completed", "contract_void"),
            PAY_METHODS = Set.of("lianlianPay", "eBankB2B", "wxPay", "aliPay", "offlinePay"),
            DELIVERY = Set.of("supplier_delivery", "self_get"), TO_SIGN = Set.of("created", "partyA_to_be_signed");
    static final String PHONE = "1\\d{10}";
    static final String[] CERT_FIELDS = {"companyName", "companyAddress", "unifiedSocialCreditCode", "legalName", "legalIdNo",
            "legalMobile", "businessLicensePhoto"};

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] segs, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    private final JSONObject cat;
    private final Map<String, JSONObject> categories = new LinkedHashMap<>(), shops = new LinkedHashMap<>(),
            goods = new LinkedHashMap<>(), skus = new HashMap<>(), members = new LinkedHashMap<>(), certs = new HashMap<>(),
            sms = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), lastCodes = new HashMap<>();
    private final List<JSONObject> addresses = new ArrayList<>(), cart = new ArrayList<>(), enquiries = new ArrayList<>(),
            orders = new ArrayList<>(), contracts = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, Raw> files = new HashMap<>();
    private volatile boolean down;

    // ------------------------------------------------------------------ life cycle

    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MallServer(int port) throws IOException {
        cat = JSON.parseObject(new String(resource("catalogue.json"), StandardCharsets.UTF_8), Feature.OrderedField);
        walkCategories(cat.getJSONArray("categories"), 1, "");
        for (JSONObject s : objects(cat, "shops")) shops.put(s.getString("shopId"), s);
        for (JSONObject g : objects(cat, "goods")) {
            goods.put(g.getString("goodsId"), g);
            for (JSONObject k : objects(g, "skus")) skus.put(k.getString("id"), k.fluentPut("goodsId", g.getString("goodsId")));
        }
        for (JSONObject m : objects(cat, "members")) addMember(m.getString("phone"), m.getString("password"), m.getString("nickname"));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mallserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Mall server stand-in listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        on("POST", "shm/system/mobileCode/{phone}", this::sendCode);
        on("POST", "shm/member", this::register);
        on("POST", "shm/sys/longin", this::login);
        on("POST", "shm/member/password", this::changePassword);
        on("POST", "shm/member/unregister", this::unregister);
        on("GET", "shm/member/{memberId}", r -> userInfo(me(r, r.v("memberId"))));
        on("POST", "api/project/trajectory/jPushConfig", this::pushBinding);
        on("POST", "shm/appVersion/last", this::latestVersion);
        on("GET", "download/{file}", r -> {
            if (!r.v("file").equals(apkName())) throw new Fail(404, 404, "文件不存在");
            return new Raw(200, "application/vnd.android.package-archive", ("stand-in APK " + apkName()).getBytes(StandardCharsets.UTF_8));
        });
        on("GET", "shm/common/getLocation", r -> o("currentLocation", cat.getString("location")));
        on("GET", "shm/categoryList", this::categoryList);
        on("GET", "shm/goods", this::goodsList);
        on("GET", "shm/goods/{goodsId}/detail", this::goodsDetail);
        on("GET", "pictures/{name}", r -> {
            if (!r.v("name").matches("[a-z0-9_-]+\\.png")) throw new Fail(404, 404, "图片不存在");
            return new Raw(200, "image/png", resource("pictures/" + r.v("name")));
        });
        on("GET", "shm/member/{memberId}/address", this::addressList);
        on("POST", "shm/member/{memberId}/address", this::addressSave);
        on("PUT", "shm/member/{memberId}/address", this::addressSave);
        on("DELETE", "shm/member/{memberId}/address", this::addressDelete);
        on("POST", "shm/shoppingCart/{memberId}", this::cartAdd);
        on("GET", "shm/shoppingCart/{memberId}/shop", this::cartList);
        on("PUT", "shm/shoppingCart/{memberId}", this::cartEdit);
        on("DELETE", "shm/shoppingCart/{memberId}", this::cartDelete);
        on("POST", "shm/enquiry", this::enquiryCreate);
        on("POST", "shm/enquiry/order", this::enquiryOrder);
        on("GET", "shm/enquiry/{memberId}/buyer", this::enquiryList);
        on("GET", "shm/enquiry/{code}/detail", r -> enquiryView(ownEnquiry(r)));
        on("POST", "shm/enquiry/{code}/close", this::enquiryClose);
        on("DELETE", "shm/enquiry/{code}/delete", this::enquiryDelete);
        on("POST", "shm/order", this::orderCreate);
        on("GET", "shm/order", this::orderList);
        on("GET", "shm/searchOrder", this::orderList);
        on("POST", "shm/order/cost/detail", this::costDetail);
        on("POST", "shm/order/{orderId}/cancel", this::orderCancel);
        on("POST", "shm/order/{orderId}/receive", this::orderReceive);
        on("DELETE", "shm/order/{orderId}/delete", this::orderDelete);
        on("GET", "shm/pay/{shopId}/shop", this::bankAccount);
        on("POST", "shm/pay/voucher", this::payVoucher);
        on("POST", "shm/pay/online", this::payOnline);
        on("GET", "pay/online/{billCode}", this::payPage);
        on("POST", "shm/system/uploadTencentCloud", this::upload);
        on("GET", "files/{id}/{name}", r -> Optional.ofNullable(files.get(r.v("id"))).orElseThrow(() -> new Fail(404, 404, "文件不存在")));
        on("GET", "shm/enterprise/{memberId}", r -> certView(me(r, r.v("memberId"))));
        on("POST", "shm/enterprise/{memberId}", this::certify);
        on("POST", "shm/company/apply", this::manualApply);
        on("POST", "shm/feedback", this::feedback);
        on("POST", "shm/contract/file", this::contractFile);
        on("POST", "shm/contract/{bestsignContractId}", this::contractCreate);
        on("POST", "shm/contract/{memberId}/sign", this::contractSign);
        on("GET", "shm/contract", this::contractList);
        on("GET", "contract/sign/{code}", this::signPage);
    }

    // ------------------------------------------------------------------ members

    private Object sendCode(Req r) {
        String phone = r.v("phone"), code = String.format("%06d", random.nextInt(1_000_000));
        if (!phone.matches(PHONE)) throw fail("请输入正确手机号");
        sms.put(phone, o("code", code, "time", System.currentTimeMillis()));
        lastCodes.put(phone, code);
        System.out.println("[mallserver] SMS code for " + phone + ": " + code + " (valid 10 minutes, once)");
        return null;
    }

    /** Checks and uses up the code issued to the phone. */
    private void useCode(String phone, String code) {
        JSONObject c = sms.get(phone);
        if (c == null || !c.getString("code").equals(code) || System.currentTimeMillis() - c.getLongValue("time") > 600_000)
            throw fail("验证码错误或已失效");
        sms.remove(phone);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 30) throw fail("密码长度需为6-30位");
    }

    private Object register(Req r) {
        String phone = r.s("phone");
        if (!phone.matches(PHONE)) throw fail("请输入正确手机号");
        if (byPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
        checkPassword(r.s("password"));
        useCode(phone, r.s("code"));
        return o("userId", addMember(phone, r.s("password"), "用户" + phone.substring(7)).getString("id"));
    }

    private Object login(Req r) {
        if (!r.s("type").isEmpty() && !r.s("type").equals("member")) throw fail("不支持的登录类型");
        JSONObject m = byPhone(r.s("username"));
        if (m == null) throw fail("账号不存在或已注销");
        if (!m.getString("password").equals(sha256(m.getString("id") + ":" + r.s("password")))) throw fail("密码错误");
        byte[] t = new byte[16];
        random.nextBytes(t);
        tokens.put(hex(t), m.getString("id"));
        JSONObject user = userInfo(m).fluentPut("id", m.getString("id"));
        return o("user", user, "jwt", o("token_type", "Bearer", "access_token", hex(t), "expires_in", 7 * 24 * 3600));
    }

    private JSONObject userInfo(JSONObject m) {
        return o("userId", m.get("id"), "userName", m.get("phone"), "username", m.get("nickname"), "phone", m.get("phone"));
    }

    /** Tokens already issued stay valid: the app stays logged in after changing its password. */
    private Object changePassword(Req r) {
        JSONObject m = byPhone(r.s("mobile"));
        if (m == null) throw fail("账号不存在或已注销");
        checkPassword(r.s("newPassword"));
        useCode(r.s("mobile"), r.s("code"));
        m.put("password", sha256(m.getString("id") + ":" + r.s("newPassword")));
        return null;
    }

    /** Closes the account: its tokens end and it can no longer log in. */
    private Object unregister(Req r) {
        JSONObject m = me(r).fluentPut("closed", true).fluentPut("closedTime", now());
        tokens.values().removeIf(m.getString("id")::equals);
        return null;
    }

    /** Binds (operaeType true) or unbinds the device's push id to the member (token, else userBo). */
    private Object pushBinding(Req r) {
        String id = r.token() == null ? null : tokens.get(r.token());
        JSONObject m = members.get(id != null ? id : r.s("userBo"));
        if (m == null) throw fail("会员不存在");
        if (r.b("operaeType")) m.put("jPushId", r.s("jPushId"));
        else m.remove("jPushId");
        return null;
    }

    private Object latestVersion(Req r) {
        JSONObject app = cat.getJSONObject("app");
        return o("versionCode", app.get("versionCode"), "versionName", app.get("versionName"), "forced", app.getBooleanValue("forced"),
                "description", app.get("description"), "url", base + "download/" + apkName(), "platform", "android",
                "application", r.s("application").isEmpty() ? "商城" : r.s("application"));
    }

    private String apkName() {
        return "mall-" + cat.getJSONObject("app").getString("versionName") + ".apk";
    }

    // ------------------------------------------------------------------ catalogue

    private void walkCategories(JSONArray list, int level, String parent) {
        for (Object o : list) {
            JSONObject c = ((JSONObject) o).fluentPut("level", level).fluentPut("parentId", parent);
            categories.put(c.getString("categoryId"), c);
            if (c.containsKey("child")) walkCategories(c.getJSONArray("child"), level + 1, c.getString("categoryId"));
        }
    }

    private JSONObject categoryNode(JSONObject c) {
        return o("categoryId", c.get("categoryId"), "categoryName", c.get("categoryName"), "icon", pic(c.getString("icon")),
                "level", c.get("level"), "parentId", c.get("parentId"), "child", arr(objects(c, "child").stream().map(this::categoryNode)));
    }

    /** The tree below parentId, the whole tree when it is empty. */
    private Object categoryList(Req r) {
        JSONObject root = r.s("parentId").isEmpty() ? o("child", cat.get("categories")) : categories.get(r.s("parentId"));
        if (root == null) throw fail("分类不存在");
        return arr(objects(root, "child").stream().map(this::categoryNode));
    }

    private int stock(JSONObject g) {
        return objects(g, "skus").stream().mapToInt(k -> k.getIntValue("stock")).sum();
    }

    private double minPrice(JSONObject g) {
        return objects(g, "skus").stream().mapToDouble(k -> k.getDoubleValue("price")).min().orElse(0);
    }

    private double exTax(double price) {
        return round2(price / (1 + cat.getDoubleValue("taxRate")));
    }

    private JSONArray pics(JSONObject g, String key) {
        return arr(g.getJSONArray(key).stream().map(n -> pic((String) n)));
    }

    private String pic(String name) {
        return base + "pictures/" + name;
    }

    private String shopName(String shopId) {
        return shops.get(shopId).getString("shopName");
    }

    /** The goods' category and its parents, from the top. */
    private List<JSONObject> categoryPath(JSONObject g) {
        LinkedList<JSONObject> path = new LinkedList<>();
        for (JSONObject c = categories.get(g.getString("categoryId")); c != null; c = categories.get(c.getString("parentId"))) path.addFirst(c);
        return path;
    }

    private JSONObject goodsRow(JSONObject g) {
        JSONArray thumb = pics(g, "pictures");
        return o("goodsId", g.get("goodsId"), "name", g.get("name"), "price", minPrice(g), "marketPrice",
                objects(g, "skus").stream().mapToDouble(k -> k.getDoubleValue("price")).max().orElse(0), "thumb", thumb,
                "pic", thumb.get(0), "brandId", g.get("brandId"), "brandName", g.get("brandName"), "cateId", g.getInteger("categoryId"),
                "goodsNo", g.get("goodsNo"), "remain", stock(g), "keyWords", g.get("keyWords"), "sales", g.get("sales"),
                "shopId", g.get("shopId"), "shopName", shopName(g.getString("shopId")));
    }

    /**
     * Goods search: keyword (keyWords, keyword, searchKey or name), category of any level
     * (goodCategory, categoryId or cateId), orderType 5 = price, 6 = sales with sortType ASC/DESC.
     */
    private Object goodsList(Req r) {
        String kw = r.first("keyWords", "keyword", "searchKey", "name", "goodsName").toLowerCase(),
                cate = r.first("goodCategory", "categoryId", "cateId"), by = r.s("orderType");
        List<JSONObject> found = list(goods.values().stream()
                .filter(g -> (g.getString("name") + g.getString("keyWords") + g.getString("brandName") + shopName(g.getString("shopId")))
                        .toLowerCase().contains(kw))
                .filter(g -> cate.isEmpty() || categoryPath(g).stream().anyMatch(c -> c.getString("categoryId").equals(cate))));
        if (by.equals("5") || by.equals("6")) {
            Comparator<JSONObject> c = Comparator.comparingDouble(g -> by.equals("5") ? minPrice(g) : g.getIntValue("sales"));
            found.sort(r.s("sortType").isEmpty() ? (by.equals("6") ? c.reversed() : c) : r.s("sortType").equalsIgnoreCase("DESC") ? c.reversed() : c);
        }
        return page(list(found.stream().map(this::goodsRow)), r);
    }

    private Object goodsDetail(Req r) {
        JSONObject g = goods.get(r.v("goodsId"));
        if (g == null) throw fail("商品不存在或已下架");
        JSONObject shop = shops.get(g.getString("shopId"));
        JSONArray thumb = pics(g, "pictures");
        return o("goodsId", g.get("goodsId"), "name", g.get("name"), "shopId", shop.get("shopId"), "shopName", shop.get("shopName"),
                "shopAddress", shop.get("shopAddress"), "sendArea", shop.get("sendArea"), "goodsUnit", g.get("goodsUnit"),
                "price", minPrice(g), "postFee", g.getDoubleValue("postFee"), "postFree", g.getDoubleValue("postFee") == 0,
                "inventory", stock(g), "goodsLogo", thumb.get(0), "thumb", thumb, "specList", g.get("specs"),
                "goodsDescList", arr(pics(g, "descPictures").stream().map(u -> o("url", u))),
                "sunGoodsList", arr(objects(g, "skus").stream().map(k -> o("sunGoodsId", k.get("id"), "spec", k.get("spec"),
                        "marketPrice", k.get("price"), "excludeTaxPrice", exTax(k.getDoubleValue("price")), "inventoryAmount", k.get("stock")))),
                "category", arr(categoryPath(g).stream().map(c -> o("level", c.get("level"), "categoryId", c.get("categoryId"),
                        "categoryDisplayName", c.get("categoryName")))));
    }

    // ------------------------------------------------------------------ addresses

    private Object addressList(Req r) {
        List<JSONObject> all = mine(addresses, me(r, r.v("memberId")));
        all.sort(Comparator.comparing(a -> !a.getBooleanValue("def")));
        return page(all, r);
    }

    /** POST adds, PUT edits (addressId); def:true makes it the only default. */
    private Object addressSave(Req r) {
        JSONObject m = me(r, r.v("memberId"));
        if (r.s("receiveName").isEmpty()) throw fail("请输入收货人");
        if (!r.s("receivePhone").matches(PHONE)) throw fail("请输入正确的联系人电话");
        if (r.s("province").isEmpty() || r.s("city").isEmpty()) throw fail("请选择省市区");
        if (r.s("address").isEmpty()) throw fail("请输入详细地址");
        JSONObject a = r.method.equals("PUT") ? address(m, r.s("addressId")) : null;
        if (r.method.equals("PUT") && a == null) throw fail("收货地址不存在");
        if (a == null) addresses.add(a = o("addressId", next(), "userId", uid(m), "createTime", now()));
        for (String k : new String[]{"receiveName", "receivePhone", "province", "city", "area", "address"}) a.put(k, r.s(k));
        a.put("def", r.b("def"));
        if (r.b("def")) for (JSONObject x : mine(addresses, m)) x.put("def", x.get("addressId").equals(a.get("addressId")));
        fixDefault(m);
        return o("addressId", a.get("addressId"));
    }

    /** Deletes the addresses named by addressId or addressIds (comma-separated ids accepted). */
    private Object addressDelete(Req r) {
        JSONObject m = me(r, r.v("memberId"));
        Set<String> ids = new HashSet<>(r.set("addressId"));
        ids.addAll(r.set("addressIds"));
        if (!addresses.removeIf(a -> own(a, m) && ids.contains(a.getString("addressId")))) throw fail("收货地址不存在");
        fixDefault(m);
        return null;
    }

    /** A member with addresses has exactly one default: the first one if none is chosen. */
    private void fixDefault(JSONObject m) {
        List<JSONObject> all = mine(addresses, m);
        if (all.stream().noneMatch(a -> a.getBooleanValue("def")) && !all.isEmpty()) all.get(0).put("def", true);
    }

    private JSONObject address(JSONObject m, String id) {
        return mine(addresses, m).stream().filter(a -> a.getString("addressId").equals(id)).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ cart

    private JSONObject sku(String id) {
        return Optional.ofNullable(skus.get(id)).orElseThrow(() -> fail("商品规格不存在"));
    }

    private static void checkStock(JSONObject k, int count) {
        int stock = k.getIntValue("stock");
        if (stock < count) throw fail(stock == 0 ? "该商品已抢光" : "库存不足，最多可购买" + stock + "件");
    }

    /** Form fields goodsId (the SKU), mainGoodsId, total; the price is the catalogue's, not the one sent. */
    private Object cartAdd(Req r) {
        JSONObject m = me(r, r.v("memberId")), k = sku(r.s("goodsId"));
        if (!r.s("mainGoodsId").isEmpty() && !r.s("mainGoodsId").equals(k.getString("goodsId"))) throw fail("商品与规格不匹配");
        int total = r.i("total", 1);
        if (total < 1) throw fail("数量至少为1");
        JSONObject row = mine(cart, m).stream().filter(c -> c.get("goodsId").equals(k.get("id"))).findFirst()
                .orElseGet(() -> o("cartId", next(), "userId", uid(m), "goodsId", k.get("id"), "count", 0, "addTime", now()));
        checkStock(k, total + row.getIntValue("count"));
        if (row.getIntValue("count") == 0) cart.add(row);
        row.put("count", row.getIntValue("count") + total);
        return o("cartId", row.get("cartId"), "count", row.get("count"));
    }

    /** A cart row (or an order line) as the app's GoodsCartTypeBean reads it. */
    private JSONObject cartRow(JSONObject c) {
        JSONObject k = skus.get(c.getString("goodsId")), g = goods.get(k.getString("goodsId"));
        JSONArray pics = pics(g, "pictures");
        return o("cartId", c.get("cartId"), "goodsId", k.get("id"), "mainGoodsId", g.get("goodsId"), "goodsName", g.get("name"),
                "specTitle", JSON.toJSONString(k.get("spec")), "price", k.get("price"), "excludeTaxPrice", exTax(k.getDoubleValue("price")),
                "count", c.get("count"), "goodsStatus", k.getIntValue("stock") == 0 ? 2 : 0, "inventoryAmount", k.getString("stock"),
                "picJson", pics, "goodsPic", JSON.toJSONString(pics), "postFee", g.getDoubleValue("postFee"), "shopId", g.get("shopId"),
                "tenantId", g.get("shopId"), "shopName", shopName(g.getString("shopId")));
    }

    private List<JSONObject> cartRows(JSONObject m) {
        List<String> order = new ArrayList<>(shops.keySet());
        return list(mine(cart, m).stream().map(this::cartRow).sorted(Comparator.comparingInt(c -> order.indexOf(c.getString("shopId")))));
    }

    /** The member's rows (paged) grouped per shop: [{shopName, tenantId, goodsList}]. */
    private Object cartList(Req r) {
        Map<Object, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject c : objects(page(cartRows(me(r, r.v("memberId"))), r), "rows"))
            groups.computeIfAbsent(c.get("shopId"), id -> o("shopName", c.get("shopName"), "tenantId", id, "shopId", id,
                    "goodsList", new JSONArray())).getJSONArray("goodsList").add(c);
        return arr(groups.values().stream());
    }

    private Object cartEdit(Req r) {
        JSONObject m = me(r, r.v("memberId"));
        JSONObject row = mine(cart, m).stream().filter(c -> c.getString("cartId").equals(r.s("cartId"))).findFirst()
                .orElseThrow(() -> fail("购物车商品不存在"));
        int count = r.i("count", 0);
        if (count < 1) throw fail("数量至少为1");
        checkStock(skus.get(row.getString("goodsId")), count);
        row.put("count", count);
        return null;
    }

    /** cartIdArray: "id1,id2". */
    private Object cartDelete(Req r) {
        JSONObject m = me(r, r.v("memberId"));
        Set<String> ids = r.set("cartIdArray");
        if (ids.isEmpty()) throw fail("请选择要删除的商品");
        if (!cart.removeIf(c -> own(c, m) && ids.contains(c.getString("cartId")))) throw fail("购物车商品不存在");
        return null;
    }

    // ------------------------------------------------------------------ enquiries

    private Object enquiryCreate(Req r) {
        JSONObject m = me(r), k = sku(r.s("goodsId"));
        int amount = r.i("amount", 0);
        if (amount < 1) throw fail("请输入数量");
        if (address(m, r.s("addressId")) == null) throw fail("请选择收货地址");
        LocalDate date;
        try {
            date = LocalDate.parse(r.s("latestDeliveryDate"));
        } catch (RuntimeException e) {
            throw fail("请选择最晚交期");
        }
        if (date.isBefore(LocalDate.now())) throw fail("最晚交期不能早于今天");
        String delivery = r.s("deliveryMethod").isEmpty() ? "supplier_delivery" : r.s("deliveryMethod");
        if (!DELIVERY.contains(delivery)) throw fail("配送方式不正确");
        JSONObject e = o("enquiryCode", code("XJ"), "userId", uid(m), "enquiryStatus", "wait_offer", "goodsId", k.get("id"),
                "mainGoodsId", k.get("goodsId"), "amount", amount, "deliveryMethod", delivery, "addressId", r.s("addressId"),
                "latestDeliveryDate", date.toString(), "invoiceNeed", r.s("invoiceNeed").equals("yes") ? "yes" : "no",
                "remark", r.s("remark"), "enquiryTime", now());
        enquiries.add(e);
        quote(e);
        return o("enquiryCode", e.get("enquiryCode"));
    }

    /**
     * No app call quotes an enquiry (the seller does, in its own back office), so the stand-in
     * quotes each new enquiry itself, at once: the SKU's catalogue price (with tax if an invoice
     * is wanted) times the amount, plus the goods' postage.
     */
    private void quote(JSONObject e) {
        JSONObject k = skus.get(e.getString("goodsId"));
        double unit = e.getString("invoiceNeed").equals("yes") ? k.getDoubleValue("price") : exTax(k.getDoubleValue("price"));
        double price = round2(unit * e.getIntValue("amount")), post = goods.get(k.getString("goodsId")).getDoubleValue("postFee");
        e.fluentPut("price", price).fluentPut("postFee", post).fluentPut("totalPrice", round2(price + post))
                .fluentPut("offerDate", now()).fluentPut("enquiryStatus", "offer");
    }

    private JSONObject enquiryView(JSONObject e) {
        JSONObject k = skus.get(e.getString("goodsId")), g = goods.get(k.getString("goodsId")), v = o();
        JSONArray pics = pics(g, "pictures");
        v.putAll(e);
        v.putAll(o("goodsName", g.get("name"), "shopId", g.get("shopId"), "shopName", shopName(g.getString("shopId")),
                "spec", JSON.toJSONString(k.get("spec")), "goodsUnit", g.get("goodsUnit"), "url", pics.get(0), "picJson", pics,
                "goodsPic", JSON.toJSONString(pics), "count", e.get("amount")));
        return v;
    }

    /** status: "" = all (or comma-separated); keyWords: enquiry code, goods or shop name; newest first. */
    private Object enquiryList(Req r) {
        Set<String> status = r.set("status");
        String kw = r.s("keyWords").toLowerCase();
        return page(newestFirst(mine(enquiries, me(r, r.v("memberId"))).stream().map(this::enquiryView)
                .filter(e -> status.isEmpty() || status.contains(e.getString("enquiryStatus")))
                .filter(e -> (e.getString("enquiryCode") + e.getString("goodsName") + e.getString("shopName")).toLowerCase().contains(kw))), r);
    }

    private JSONObject ownEnquiry(Req r) {
        String code = r.v("code") != null ? r.v("code") : r.s("enquiryCode");
        return mine(enquiries, me(r)).stream().filter(e -> e.getString("enquiryCode").equals(code)).findFirst()
                .orElseThrow(() -> fail("询价单不存在"));
    }

    private Object enquiryClose(Req r) {
        JSONObject e = ownEnquiry(r);
        if (!Set.of("wait_offer", "offer").contains(e.getString("enquiryStatus"))) throw fail("当前询价单状态不能关闭");
        e.fluentPut("enquiryStatus", "offer_close").put("closeTime", now());
        return null;
    }

    private Object enquiryDelete(Req r) {
        JSONObject e = ownEnquiry(r);
        if (!e.getString("enquiryStatus").equals("offer_close")) throw fail("只能删除已关闭的询价单");
        enquiries.remove(e);
        return null;
    }

    /** "去成交": a quoted enquiry becomes an order at the quoted price, and is then ordered. */
    private Object enquiryOrder(Req r) {
        JSONObject m = me(r), e = ownEnquiry(r);
        if (!e.getString("enquiryStatus").equals("offer")) throw fail("询价单未报价或已下单");
        JSONObject a = address(m, e.getString("addressId")), k = skus.get(e.getString("goodsId"));
        if (a == null) throw fail("询价时的收货地址已删除，请重新询价");
        JSONObject order = newOrder(m, r, Map.of(k, e.getIntValue("amount")), e.getString("invoiceNeed"), e.getString("deliveryMethod"),
                o("receiverName", a.get("receiveName"), "receiverTelephone", a.get("receivePhone"), "addressProvince", a.get("province"),
                        "addressCity", a.get("city"), "addressArea", a.get("area"), "address", a.get("address")), e);
        e.fluentPut("enquiryStatus", "ordered").put("orderId", order.get("orderId"));
        return orderReply(order);
    }

    // ------------------------------------------------------------------ orders

    /**
     * From the cart or "buy now": goodsList [{goodId (the SKU), count, name, image}] of one shop,
     * the receiver, deliveryMethod, invoiceNeed (+ invoice fields), payMethod. The server prices the
     * order from the catalogue (the totalPrice sent is not trusted) and removes the ordered SKUs
     * from the member's cart.
     */
    private Object orderCreate(Req r) {
        JSONObject m = me(r);
        Map<JSONObject, Integer> lines = new LinkedHashMap<>();
        for (JSONObject line : objects(r.p, "goodsList")) {
            if (line.getIntValue("count") < 1) throw fail("购买数量至少为1");
            lines.merge(sku(line.getString("goodId")), line.getIntValue("count"), Integer::sum);
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        Set<String> shopIds = new HashSet<>(list(lines.keySet().stream().map(k -> goods.get(k.getString("goodsId")).getString("shopId"))));
        if (shopIds.size() > 1) throw fail("不能选多个店铺的商品哦~");
        if (!r.s("tenantId").isEmpty() && !shopIds.contains(r.s("tenantId"))) throw fail("店铺与商品不符");
        if (r.s("receiverName").isEmpty() || r.s("receiverPhone").isEmpty() || r.s("province").isEmpty() || r.s("houseNumber").isEmpty())
            throw fail("请添加收货地址~");
        String delivery = r.s("deliveryMethod").isEmpty() ? "supplier_delivery" : r.s("deliveryMethod");
        if (!DELIVERY.contains(delivery)) throw fail("配送方式不正确");
        JSONObject order = newOrder(m, r, lines, r.s("invoiceNeed").equals("yes") ? "yes" : "no", delivery,
                o("receiverName", r.s("receiverName"), "receiverTelephone", r.s("receiverPhone"), "addressProvince", r.s("province"),
                        "addressCity", r.s("city"), "addressArea", r.s("area"), "address", (r.s("street") + " " + r.s("houseNumber")).trim()), null);
        cart.removeIf(c -> own(c, m) && lines.keySet().stream().anyMatch(k -> k.get("id").equals(c.get("goodsId"))));
        return orderReply(order);
    }

    /** Checks stock, pays method and invoice, prices, takes the stock and stores a pending order. */
    private JSONObject newOrder(JSONObject m, Req r, Map<JSONObject, Integer> lines, String invoiceNeed, String delivery,
                                JSONObject receiver, JSONObject enquiry) {
        lines.forEach(MallServer::checkStock);
        if (!PAY_METHODS.contains(r.s("payMethod"))) throw fail("请选择支付方式");
        boolean invoice = invoiceNeed.equals("yes");
        JSONObject inv = null;
        if (invoice) {
            if (r.s("invoiceType").isEmpty() || r.s("invoiceTitleType").isEmpty() || r.s("name").isEmpty()) throw fail("请输入发票信息");
            if (r.s("invoiceTitleType").equals("company") && r.s("invoiceTaxNo").isEmpty()) throw fail("请输入发票税号");
            inv = o();
            for (String k : new String[]{"invoiceType", "invoiceTitleType", "name", "invoiceContent", "checkTakerTelephoneNo",
                    "checkTakerEmail", "invoiceTaxNo"}) inv.put(k, r.s(k));
        }
        double price = 0, original = 0, tax = 0, post = 0;
        int count = 0;
        JSONArray goodsList = new JSONArray();
        for (Map.Entry<JSONObject, Integer> l : lines.entrySet()) {
            JSONObject k = l.getKey();
            int c = l.getValue();
            double market = k.getDoubleValue("price"), ex = exTax(market);
            double unit = enquiry != null ? round2(enquiry.getDoubleValue("price") / c) : invoice ? market : ex;
            price += unit * c;
            original += market * c;
            tax += invoice ? (market - ex) * c : 0;
            post += goods.get(k.getString("goodsId")).getDoubleValue("postFee");
            count += c;
            JSONObject row = cartRow(o("goodsId", k.get("id"), "count", c)).fluentPut("price", unit).fluentPut("goodsStatus", 0);
            row.remove("cartId");
            goodsList.add(row);
            k.put("stock", k.getIntValue("stock") - c);
        }
        if (enquiry != null) {
            price = enquiry.getDoubleValue("price");
            post = enquiry.getDoubleValue("postFee");
        }
        String bill = code("PB"), shopId = goodsList.getJSONObject(0).getString("shopId");
        JSONObject order = o("orderId", next(), "orderCode", code("DD"), "userId", uid(m), "status", "pending", "createTime", now(),
                "expireTime", LocalDateTime.now().plusDays(1).format(TIME), "payMethod", r.s("payMethod"), "paymentBillCode", bill,
                "payGatewayUrl", base + "pay/online/" + bill, "deliveryMethod", delivery, "tenantId", shopId, "shopName", shopName(shopId),
                "invoiceNeed", invoiceNeed, "invoice", inv, "signType", r.s("signType"), "remark", r.s("remark"), "count", count,
                "price", round2(price), "originalPrice", round2(original), "tax", round2(tax), "postFee", round2(post),
                "totalPrice", round2(price + post), "goodsList", goodsList, "enquiryCode", enquiry == null ? null : enquiry.get("enquiryCode"));
        order.putAll(receiver);
        orders.add(order);
        return order;
    }

    private JSONObject orderReply(JSONObject order) {
        JSONObject v = o();
        for (String k : new String[]{"orderId", "orderCode", "status", "price", "postFee", "tax", "totalPrice", "payMethod",
                "paymentBillCode", "payGatewayUrl"}) v.put(k, order.get(k));
        return v;
    }

    /**
     * shm/order and shm/searchOrder: the member's orders, newest first, by orderId (the detail),
     * status (comma-separated) and keyword `code` (order code or goods name); paged.
     */
    private Object orderList(Req r) {
        Set<String> status = r.set("status");
        String id = r.s("orderId"), kw = r.s("code").toLowerCase();
        List<JSONObject> found = newestFirst(mine(orders, me(r)).stream()
                .filter(o -> id.isEmpty() || o.getString("orderId").equals(id))
                .filter(o -> status.isEmpty() || status.contains(o.getString("status")))
                .filter(o -> (o.getString("orderCode") + objects(o, "goodsList").stream().map(g -> g.getString("goodsName")).toList())
                        .toLowerCase().contains(kw)));
        if (!id.isEmpty() && found.isEmpty()) throw fail("订单不存在");
        return page(found, r);
    }

    /** The member's order costs (canceled orders left out), paged, with their sums. */
    private Object costDetail(Req r) {
        String[] keys = {"orderId", "orderCode", "status", "createTime", "price", "postFee", "tax", "totalPrice"};
        List<JSONObject> rows = list(mine(orders, me(r)).stream().filter(o -> !o.getString("status").equals("canceled")).map(o -> {
            JSONObject v = o();
            for (String k : keys) v.put(k, o.get(k));
            return v;
        }));
        JSONObject page = page(rows, r).fluentPut("orderCount", rows.size());
        for (int i = 4; i < keys.length; i++) {
            String k = keys[i];
            page.put(k, round2(rows.stream().mapToDouble(o -> o.getDoubleValue(k)).sum()));
        }
        return page;
    }

    private JSONObject ownOrder(JSONObject m, Predicate<JSONObject> which) {
        return mine(orders, m).stream().filter(which).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    private JSONObject ownOrder(Req r) {
        String id = r.v("orderId") != null ? r.v("orderId") : r.s("orderId");
        return ownOrder(me(r), o -> o.getString("orderId").equals(id));
    }

    /** signing|pending → canceled: the stock comes back and an unfinished contract is voided. */
    private Object orderCancel(Req r) {
        JSONObject o = ownOrder(r);
        if (!Set.of("signing", "pending").contains(o.getString("status"))) throw fail("当前订单状态不能取消");
        o.fluentPut("status", "canceled").put("cancelTime", now());
        for (JSONObject line : objects(o, "goodsList")) {
            JSONObject k = skus.get(line.getString("goodsId"));
            k.put("stock", k.getIntValue("stock") + line.getIntValue("count"));
        }
        for (JSONObject c : contracts)
            if (c.get("orderId").equals(o.get("orderId")) && !c.getString("contractStatus").equals("completed")) c.put("contractStatus", "contract_void");
        return null;
    }

    private Object orderReceive(Req r) {
        JSONObject o = ownOrder(r);
        if (!o.getString("status").equals("posted_out")) throw fail("订单尚未发货，不能确认收货");
        o.fluentPut("status", "received").put("receiveTime", now());
        return null;
    }

    private Object orderDelete(Req r) {
        JSONObject o = ownOrder(r);
        if (!Set.of("canceled", "closed", "received").contains(o.getString("status"))) throw fail("当前订单状态不能删除");
        orders.remove(o);
        return null;
    }

    // ------------------------------------------------------------------ payment

    private Object bankAccount(Req r) {
        JSONObject shop = shops.get(r.v("shopId"));
        if (shop == null) throw fail("店铺不存在");
        JSONObject v = o("shopId", shop.get("shopId"), "shopName", shop.get("shopName"));
        v.putAll(shop.getJSONObject("bank"));
        return v;
    }

    /** Offline pay: the voucher is kept and the order awaits the seller's review (pending → paying). */
    private Object payVoucher(Req r) {
        JSONObject o = ownOrder(r);
        if (!o.getString("status").equals("pending")) throw fail("当前订单状态不能提交支付凭证");
        if (!o.getString("payMethod").equals("offlinePay")) throw fail("该订单不是线下支付订单");
        if (!r.s("tenantId").isEmpty() && !r.s("tenantId").equals(o.getString("tenantId"))) throw fail("收款店铺与订单不符");
        if (!r.s("accountId").equals(shops.get(o.getString("tenantId")).getJSONObject("bank").getString("accountId")))
            throw fail("收款账户不正确");
        if (r.s("paymentVoucher").isEmpty()) throw fail("请上传凭证~");
        o.fluentPut("status", "paying").put("voucher", o("paymentVoucher", r.s("paymentVoucher"), "accountId", r.s("accountId"),
                "mobile", r.s("mobile"), "submitTime", now()));
        return null;
    }

    /** Online pay: checks the bill and the amount (the total in whole cents) and returns the bank page on this server. */
    private Object payOnline(Req r) {
        JSONObject o = ownOrder(me(r), x -> x.getString("paymentBillCode").equals(r.s("billCode")));
        if (!o.getString("status").equals("pending")) throw fail("当前订单状态不能支付");
        if (r.d("amount") != Math.round(o.getDoubleValue("totalPrice") * 100))
            throw fail("支付金额与订单金额不符");
        o.put("onlinePayRequested", now());
        return o("url", o.get("payGatewayUrl"), "billCode", o.get("paymentBillCode"));
    }

    /** The "bank gateway": a plain page; there is no bank here, so the order stays unpaid. */
    private Object payPage(Req r) {
        JSONObject o = orders.stream().filter(x -> x.getString("paymentBillCode").equals(r.v("billCode"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "支付单不存在"));
        return html("企业网银支付", "<h3>企业网银支付</h3><p>订单编号：" + esc(o.get("orderCode")) + "</p><p>支付单号："
                + esc(o.get("paymentBillCode")) + "</p><p>应付金额：¥" + o.get("totalPrice") + "</p><p>收款方：" + esc(o.get("shopName"))
                + "</p><p>此环境无法连接银行网关，订单保持待支付。</p>");
    }

    // ------------------------------------------------------------------ uploads

    /** Multipart part `files`, kept with the query's contentType (else the part's, else the name's). */
    private Object upload(Req r) {
        me(r);
        Part f = r.parts.stream().filter(p -> p.filename != null || "files".equals(p.name)).findFirst()
                .orElseThrow(() -> fail("请选择要上传的文件"));
        if (f.data.length == 0) throw fail("上传的文件是空的");
        String name = f.filename == null ? "" : f.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String type = r.s("contentType"), n = name.toLowerCase(), id = next();
        if (type.isEmpty() || type.contains("*")) type = f.type != null && !f.type.contains("*") ? f.type : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        files.put(id, new Raw(200, type, f.data));
        return base + "files/" + id + "/" + (name.isEmpty() ? "file" : name);
    }

    // ------------------------------------------------------------------ enterprise certification

    private JSONObject certView(JSONObject m) {
        JSONObject c = certs.getOrDefault(m.getString("id"), o());
        boolean done = c.getBooleanValue("certified");
        JSONObject v = o("personCertificate", done, "personConfirm", done, "personComplete", done, "enterpriseCertificate", done,
                "enterpriseAuthorize", done, "enterpriseConfirm", done);
        for (String k : CERT_FIELDS) v.put(k, c.getString(k) == null ? "" : c.getString(k));
        return v;
    }

    /**
     * Checks the form as a certification service would; there is no reviewer here, so an accepted
     * submission certifies the enterprise and its legal person at once (all flags true).
     */
    private Object certify(Req r) {
        JSONObject m = me(r, r.v("memberId"));
        String[] rules = {".+", "企业名称", ".+", "企业地址", "[0-9A-Za-z]{18}", "统一社会信用代码", ".+", "法人姓名",
                "\\d{17}[0-9Xx]", "法人身份证号", PHONE, "法人手机号", ".+", "营业执照照片"};
        for (int i = 0; i < CERT_FIELDS.length; i++)
            if (!r.s(CERT_FIELDS[i]).matches(rules[2 * i])) throw fail("请填写正确的" + rules[2 * i + 1]);
        JSONObject c = certs.computeIfAbsent(m.getString("id"), id -> o());
        for (String k : CERT_FIELDS) c.put(k, r.s(k));
        c.fluentPut("certified", true).put("submitTime", now());
        return certView(m);
    }

    /** A request for manual review (memberId and the form): kept as the member's form, uncertified; no one reviews it. */
    private Object manualApply(Req r) {
        JSONObject c = certs.computeIfAbsent(me(r, r.s("memberId")).getString("id"), id -> o());
        for (String k : CERT_FIELDS) c.put(k, r.s(k));
        c.put("applyTime", now());
        return null;
    }

    /** A message (content), kept with its time and the member of the token, none when logged out. */
    private Object feedback(Req r) {
        if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
        String id = r.token() == null ? null : tokens.get(r.token());
        feedback.add(o("content", r.s("content"), "time", now(), "memberId", id));
        return null;
    }

    // ------------------------------------------------------------------ contracts

    /**
     * Step 1 of signing after an order that asked for a contract: the uploaded file becomes the
     * order's contract (created) and the order waits for it (pending → signing).
     */
    private Object contractFile(Req r) {
        JSONObject m = me(r), o = ownOrder(r);
        String type = r.s("contractType");
        if (!r.s("orderCode").isEmpty() && !r.s("orderCode").equals(o.getString("orderCode"))) throw fail("订单编号不符");
        if (!Set.of("pending", "signing").contains(o.getString("status"))) throw fail("当前订单状态不能签约");
        if (contracts.stream().anyMatch(c -> c.get("orderId").equals(o.get("orderId")) && !c.getString("contractStatus").equals("contract_void")))
            throw fail("该订单已有合同");
        if (!Set.of("COMPANY_TYPE", "PERSON_TYPE").contains(type)) throw fail("签约身份不正确");
        if (type.equals("COMPANY_TYPE") && !certView(m).getBooleanValue("enterpriseConfirm")) throw fail("企业尚未认证");
        if (r.s("filePath").isEmpty()) throw fail("请先上传合同文件~");
        JSONObject c = o("contractId", next(), "bestsignContractId", next(), "contractCode", code("HT"), "userId", uid(m),
                "orderId", o.get("orderId"), "orderCode", o.get("orderCode"), "contractType", type, "contractName", o.get("shopName") + "采购合同",
                "contractStatus", "created", "contractContent", r.s("filePath"), "partyaSigner", type.equals("COMPANY_TYPE")
                        ? certView(m).get("companyName") : m.get("nickname"), "partybSigner", o.get("shopName"), "createTime", now());
        contracts.add(c);
        o.put("status", "signing");
        return o("bestsignContractId", c.get("bestsignContractId"), "contractId", c.get("contractId"));
    }

    private JSONObject ownContract(JSONObject m, String key, String value) {
        return mine(contracts, m).stream().filter(c -> value.equals(c.getString(key))).findFirst().orElseThrow(() -> fail("合同不存在"));
    }

    /** Step 2: the file made a contract to sign (created → partyA_to_be_signed); data = the contract code. */
    private Object contractCreate(Req r) {
        JSONObject c = ownContract(me(r), "bestsignContractId", r.v("bestsignContractId"));
        if (!r.s("fileId").isEmpty() && !r.s("fileId").equals(c.getString("bestsignContractId"))) throw fail("合同文件不符");
        if (c.getString("contractStatus").equals("created")) c.put("contractStatus", "partyA_to_be_signed");
        return c.getString("contractCode");
    }

    /** Step 3: party A's signing page, on this server. */
    private Object contractSign(Req r) {
        JSONObject c = ownContract(me(r, r.v("memberId")), "contractCode", r.s("contractCode"));
        if (!r.s("signType").isEmpty() && !r.s("signType").equals("PARTY_A")) throw fail("仅支持甲方签署");
        if (!r.s("contractType").isEmpty() && !r.s("contractType").equals(c.getString("contractType"))) throw fail("签约身份与合同不符");
        if (!TO_SIGN.contains(c.getString("contractStatus"))) throw fail("合同当前状态不能签署");
        c.fluentPut("partyaUrl", base + "contract/sign/" + c.getString("contractCode")).put("returnUrl", r.s("returnUrl"));
        return o("partyaUrl", c.get("partyaUrl"), "contractCode", c.get("contractCode"));
    }

    /** By orderCode (the order's contract), or by contractType and status (comma-separated); paged. */
    private Object contractList(Req r) {
        Set<String> status = r.set("status");
        String orderCode = r.s("orderCode"), type = r.s("contractType");
        List<JSONObject> found = newestFirst(mine(contracts, me(r)).stream()
                .filter(c -> orderCode.isEmpty() || c.getString("orderCode").equals(orderCode))
                .filter(c -> type.isEmpty() || c.getString("contractType").equals(type))
                .filter(c -> status.isEmpty() || status.contains(c.getString("contractStatus"))));
        if (!orderCode.isEmpty() && found.isEmpty()) throw fail("该订单暂无合同");
        return page(found, r);
    }

    /** Party A's signing page: the contract, its file and its state (signing itself is the seller's platform's). */
    private Object signPage(Req r) {
        JSONObject c = contracts.stream().filter(x -> x.getString("contractCode").equals(r.v("code"))).findFirst()
                .orElseThrow(() -> new Fail(404, 404, "合同不存在"));
        return html("合同签署", "<h3>" + esc(c.get("contractName")) + "</h3><p>合同编号：" + esc(c.get("contractCode")) + "</p><p>订单编号："
                + esc(c.get("orderCode")) + "</p><p>甲方：" + esc(c.get("partyaSigner")) + "</p><p>乙方：" + esc(c.get("partybSigner"))
                + "</p><p>状态：" + esc(c.get("contractStatus")) + "</p><p><a href=\"" + esc(c.get("contractContent")) + "\">查看合同文件</a></p>");
    }

    // ------------------------------------------------------------------ reads and seller moves for tests

    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The id of the active member with this phone, or null. */
    public synchronized String memberId(String phone) {
        JSONObject m = byPhone(phone);
        return m == null ? null : m.getString("id");
    }

    public synchronized JSONObject member(String memberId) {
        JSONObject m = copy(members.get(memberId));
        if (m != null) m.remove("password");
        return m;
    }

    public synchronized JSONArray cart(String memberId) {
        return copy(arr(cartRows(members.get(memberId)).stream()));
    }

    public synchronized JSONArray addresses(String memberId) {
        return copy(arr(mine(addresses, members.get(memberId)).stream()));
    }

    public synchronized JSONArray enquiries(String memberId) {
        return copy(arr(mine(enquiries, members.get(memberId)).stream().map(this::enquiryView)));
    }

    public synchronized JSONArray orders(String memberId) {
        return copy(arr(mine(orders, members.get(memberId)).stream()));
    }

    public synchronized JSONObject certification(String memberId) {
        return members.containsKey(memberId) ? copy(certView(members.get(memberId))) : null;
    }

    public synchronized JSONArray contracts(String memberId) {
        return copy(arr(mine(contracts, members.get(memberId)).stream()));
    }

    public synchronized JSONArray feedback() {
        return copy(arr(feedback.stream()));
    }

    /** The bytes of an upload, by the URL the upload returned; null if unknown. */
    public synchronized byte[] file(String url) {
        Matcher mt = Pattern.compile("/files/(\\d+)/").matcher(url);
        Raw f = mt.find() ? files.get(mt.group(1)) : null;
        return f == null ? null : f.bytes().clone();
    }

    /**
     * The seller's back office, which no app call reaches: moves an order (by orderId), enquiry (by
     * enquiryCode) or contract (by contractCode) to any status of its catalogue. A completed
     * contract lets its signing order be paid (→ pending).
     */
    public synchronized void sellerMove(String id, String status) {
        if (move(orders, "orderId", "status", ORDER_STATUS, id, status) || move(enquiries, "enquiryCode", "enquiryStatus",
                ENQUIRY_STATUS, id, status)) return;
        if (!move(contracts, "contractCode", "contractStatus", CONTRACT_STATUS, id, status)) throw new IllegalArgumentException(id);
        if (!status.equals("completed")) return;
        JSONObject c = contracts.stream().filter(x -> id.equals(x.get("contractCode"))).findFirst().orElseThrow().fluentPut("partybSignedDate", now());
        for (JSONObject o : orders) if (o.get("orderId").equals(c.get("orderId")) && o.get("status").equals("signing")) o.put("status", "pending");
    }

    /** An outage, for tests: while down, every request gets HTTP 503 {code:503, message}. */
    public void down(boolean down) {
        this.down = down;
    }

    private static boolean move(List<JSONObject> all, String idKey, String key, Set<String> allowed, String id, String status) {
        JSONObject x = all.stream().filter(y -> id.equals(y.get(idKey))).findFirst().orElse(null);
        if (x != null && !allowed.contains(status)) throw new IllegalArgumentException(status);
        if (x != null) x.put(key, status);
        return x != null;
    }

    // ------------------------------------------------------------------ plumbing

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8", what = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        byte[] out;
        try {
            if (down) throw new Fail(503, 503, "服务暂不可用");
            Req r = parse(ex);
            Route route = match(r);
            if (route == null) throw new Fail(404, 404, "接口不存在: " + what);
            Object res;
            synchronized (this) {
                res = route.handler.handle(r);
            }
            if (res instanceof Raw raw) {
                status = raw.status();
                type = raw.type();
                out = raw.bytes();
            } else out = json(res == null ? o("code", 0, "message", "操作成功") : o("code", 0, "message", "操作成功", "data", res));
        } catch (Fail f) {
            status = f.http;
            out = json(o("code", f.code, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = json(o("code", 500, "message", "服务器内部错误: " + e));
        }
        System.out.println("[mallserver] " + what + " -> " + status + (type.startsWith("application/json")
                ? " " + new String(out, 0, Math.min(out.length, 120), StandardCharsets.UTF_8) : ""));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route match(Req r) {
        String[] segs = r.path.split("/");
        next:
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.segs.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String want = route.segs[i], got = decode(segs[i]);
                if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), got);
                else if (!want.equals(got)) continue next;
            }
            r.vars.putAll(vars);
            return route;
        }
        return null;
    }

    private JSONObject me(Req r) {
        JSONObject m = r.token() == null ? null : members.get(tokens.get(r.token()));
        if (m == null || m.getBooleanValue("closed")) throw new Fail(401, 401, "登录已失效，请重新登录");
        return m;
    }

    private JSONObject me(Req r, String memberId) {
        JSONObject m = me(r);
        if (!m.getString("id").equals(memberId)) throw new Fail(403, 403, "无权访问其他会员的数据");
        return m;
    }

    private JSONObject byPhone(String phone) {
        return members.values().stream().filter(m -> m.getString("phone").equals(phone) && !m.getBooleanValue("closed")).findFirst().orElse(null);
    }

    private JSONObject addMember(String phone, String password, String nickname) {
        String id = next();
        JSONObject m = o("id", id, "phone", phone, "nickname", nickname, "password", sha256(id + ":" + password), "createTime", now());
        members.put(id, m);
        return m;
    }

    private static int uid(JSONObject m) {
        return m.getIntValue("id");
    }

    private static boolean own(JSONObject x, JSONObject m) {
        return m != null && x.getString("userId").equals(m.getString("id"));
    }

    private static List<JSONObject> mine(List<JSONObject> all, JSONObject m) {
        return list(all.stream().filter(x -> own(x, m)));
    }

    private static List<JSONObject> newestFirst(java.util.stream.Stream<JSONObject> items) {
        List<JSONObject> all = list(items);
        Collections.reverse(all);
        return all;
    }

    private static List<JSONObject> objects(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? List.of() : list(a.stream().map(x -> (JSONObject) x));
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String code(String prefix) {
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + next();
    }

    private static byte[] resource(String name) {
        try (InputStream in = MallServer.class.getResourceAsStream(name)) {
            if (in == null) throw new Fail(404, 404, "资源不存在: " + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
