/*
 * Stand-in for the app's backend server (the REST API behind rylibrary/api/ApiService and the H5 pages on the
 * same host), which cannot be had here. JDK HttpServer + Gson, state in memory, seed data in backend/catalogue.json.
 * Everything is served on 127.0.0.1 under /daowei/:
 *   POST /daowei/app/...                         the 42 ApiService endpoints; always HTTP 200 with
 *                                                {"result":1,"msg":..,"obj":..} (result != 1 = error, msg readable)
 *   GET  /daowei/app/page/..., /daowei/app/pageshow/...   plain HTML pages for the WebView
 *   GET  /daowei/img/<key>                       image prefix (dictionary QINIU_USER_IMGURL): stored uploads,
 *                                                a solid placeholder PNG for catalogue keys
 *   POST /daowei/qiniu (or POST / )              Qiniu form upload (multipart fields token, key, file), answers
 *                                                {"key":..,"hash":..}; point the Qiniu SDK's FixedZone up host at
 *                                                "127.0.0.1:<port>/daowei/qiniu" (or "127.0.0.1:<port>"), http.
 *   POST /daowei/qiniu/mkblk/.., bput/.., mkfile/..   Qiniu resumable upload (files over the SDK's putThreshhold),
 *                                                "Authorization: UpToken <token>"; mkfile answers as the form upload.
 * Passwords are the hashes the app sends (stored and compared as given). Billing (payinfo/*) only hands out
 * payment parameters: orders and recharges paid that way stay unpaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final String[] TITLES = ("mealinfo_details=套餐详情,technician_details=技师详情,merchant_details=商家详情,"
            + "classfly=分类,all_technician=全部技师,all_merchant=全部商家,all_package=全部套餐,advertisement=活动详情,"
            + "order=订单详情,no_address=我的地址,registered=成为技师,feedback=意见反馈,share_code=我的二维码,"
            + "share_friend=邀请好友,agreement=协议").split(",");
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;

    private static JsonObject cat;
    private static final List<JsonObject> dictionary = new ArrayList<>();
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, BigDecimal> balances = new HashMap<>();
    private static final Map<String, String> thirds = new HashMap<>(); // "thirdType:thirdNum" -> userNum
    private static final Map<String, String> codes = new HashMap<>(); // "phone/type" -> last SMS code
    private static final Map<String, String> addresses = new HashMap<>();
    private static final Map<String, JsonObject> banks = new HashMap<>(); // userNum -> BankBindInfo
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, JsonObject> recharges = new HashMap<>(); // rechargeMealNum -> recharge order
    private static final List<JsonObject> records = new ArrayList<>(), notices = new ArrayList<>();
    private static final List<JsonObject> videos = new ArrayList<>(), withdrawals = new ArrayList<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Set<String> tokens = new HashSet<>();
    private static final Map<String, byte[]> blocks = new HashMap<>(); // resumable upload ctx -> its block so far
    private static final Random random = new Random();
    private static int seq = 10002;

    /** Starts the server on 127.0.0.1 (0 = a free port) once and returns its port; later calls return the same. */
    public static synchronized int start(int port) {
        if (server != null && (port == 0 || port == server.getAddress().getPort())) {
            return server.getAddress().getPort();
        }
        try {
            if (cat == null) {
                load();
            }
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.createContext("/daowei/", BackendStub::serve);
            s.createContext("/", ex -> {
                if ("POST".equals(ex.getRequestMethod())) upload(ex);
                else send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            });
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            if (server == null) server = s;
            return s.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in serving http://127.0.0.1:" + port + "/daowei/");
    }

    // ------------------------------------------------------------------ endpoints (ApiService)

    static {
        on("app/city/list", q -> cat.get("cities"));
        on("app/external/staticdata/type", q -> cat.get("types"));
        on("app/external/staticdata/dictionary", q -> dictionary.stream().map(d -> {
            JsonObject c = d.deepCopy();
            c.addProperty("itemCode", str(d, "itemCode").replace("{img}", img(q)));
            return c;
        }).collect(Collectors.toList()));

        on("app/external/{}/user/send_msg", q -> {
            String phone = phone(q.p[0]), type = q.s("type");
            JsonObject u = byPhone(phone);
            check(!"2".equals(type) || u == null, "该手机号已注册");
            check(!"1".equals(type) || u != null, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone + "/" + type, code);
            return ok("验证码已发送", code);
        });
        on("app/external/{}/user/add", q -> {
            String phone = phone(q.p[0]);
            check(byPhone(phone) == null, "该手机号已注册");
            JsonObject u = newUser(phone, q.s("nickName"), q.s("userType"));
            u.addProperty("loginPass", q.need("loginPass", "请输入密码"));
            return ok("注册成功", u);
        });
        on("app/external/{}/user/login", q -> {
            JsonObject u = byPhone(q.p[0]);
            check(u != null && !str(u, "loginPass").isEmpty() && str(u, "loginPass").equalsIgnoreCase(q.s("loginPass")),
                    "账号或密码错误");
            return ok("登录成功", u);
        });
        on("app/external/{}/user/login_third", q -> {
            check(!q.p[0].isEmpty() && !q.s("thirdType").isEmpty(), "第三方账号无效");
            String n = thirds.get(q.s("thirdType") + ":" + q.p[0]);
            return n == null ? ok("请先绑定手机号", new JsonObject()) : ok("登录成功", users.get(n));
        });
        on("app/external/{}/user/add_third", q -> {
            String phone = phone(q.p[0]), type = q.need("thirdType", "缺少第三方类型");
            String key = type + ":" + q.need("thirdNum", "缺少第三方账号");
            JsonObject u = byPhone(phone);
            if (u == null) {
                u = newUser(phone, q.s("nickName"), q.s("userType"));
                u.addProperty("userPhoto", q.s("userPhotoPic"));
            }
            String n = str(u, "userNum");
            for (Map.Entry<String, String> t : thirds.entrySet()) {
                if (t.getValue().equals(n) && t.getKey().startsWith(type + ":") && !t.getKey().equals(key)) {
                    throw new Fail(-2, "该手机号已绑定其他账号，请更换手机号");
                }
            }
            thirds.put(key, n);
            return ok("绑定成功", u);
        });
        on("app/external/{}/user/forgetPassword", q -> {
            JsonObject u = need(byPhone(q.p[0]), "该手机号未注册");
            String lp = q.s("loginPass"), pp = q.s("payPassword");
            check(!lp.isEmpty() || !pp.isEmpty(), "请输入新密码");
            if (!lp.isEmpty()) u.addProperty("loginPass", lp);
            if (!pp.isEmpty()) u.addProperty("payPassword", pp);
            return ok("密码重置成功", true);
        });
        on("app/external/{}/user/updateUserPhone", q -> {
            JsonObject u = user(q.s("userNum")), other = byPhone(phone(q.p[0]));
            check(other == null || other == u, "该手机号已被使用");
            u.addProperty("loginName", q.p[0]);
            u.addProperty("userPhone", q.p[0]);
            return ok("手机号修改成功", u);
        });

        on("app/{}/user/info", q -> user(q.p[0]));
        on("app/{}/user/update", q -> {
            JsonObject u = user(q.p[0]);
            byte[] photo = q.files.get("userPhotoPic");
            String nick = q.s("nickName");
            check(photo != null || !nick.isEmpty() || !q.s("bankNo").isEmpty(), "没有要修改的内容");
            if (!nick.isEmpty()) u.addProperty("nickName", nick);
            if (photo != null) {
                String key = "user/" + q.p[0] + "_" + ++seq + ".jpg";
                files.put(key, photo);
                u.addProperty("userPhoto", key);
            }
            if (!q.s("bankNo").isEmpty()) bind(u, q.s("cardType"), q.s("bankNo"), q.s("cardholderName"));
            return ok("修改成功", u);
        });
        on("app/{}/user/update/registration_id", q -> {
            JsonObject u = user(q.p[0]);
            u.addProperty("registrationId", q.s("registrationId"));
            return u;
        });
        on("app/pageshow/saveUserAreaid", q -> {
            JsonObject u = user(q.s("userNum"));
            String city = q.s("city");
            u.addProperty("city", city);
            for (JsonObject c : rows("cities")) {
                if (!city.isEmpty() && city.startsWith(str(c, "cityName"))) u.addProperty("areaid", str(c, "cityCode"));
            }
            return u;
        });
        on("app/{}/user/add/payPassword", q -> {
            JsonObject u = user(q.p[0]);
            String lp = q.s("loginPass"), pp = q.s("payPassword");
            check(!lp.isEmpty() || !pp.isEmpty(), "请输入密码");
            if (!lp.isEmpty()) u.addProperty("loginPass", lp);
            if (!pp.isEmpty()) u.addProperty("payPassword", pp);
            return ok("设置成功", u);
        });
        on("app/{}/user/update/login_pay_status", q -> {
            JsonObject u = user(q.p[0]);
            boolean pay = q.s("loginPass").isEmpty() && !q.s("payPassword").isEmpty();
            String field = pay ? "payPassword" : "loginPass", nw = q.need(field, "请输入新密码");
            check(!str(u, field).isEmpty(), "尚未设置密码");
            check(str(u, field).equalsIgnoreCase(q.s(pay ? "oldPayPassword" : "oldLoginPass")), "原密码错误");
            u.addProperty(field, nw);
            return ok("修改成功", u);
        });
        on("app/{}/address/get/isDeafult", q -> {
            String a = addresses.get(q.p[0]);
            return a == null ? null : o("userNum", q.p[0], "address", a, "isDefault", 1);
        });

        on("app/common/list", q -> {
            List<JsonObject> shops = located(q);
            return o("adverInfos", cat.get("adverts"), "typeInfos", cat.get("types"),
                    "mealInfos", json(rows("meals").stream().filter(m -> "1".equals(str(m, "isRecommend")))),
                    "technicians", json(shops.stream().filter(s -> "2".equals(str(s, "shopType")))),
                    "shopInfos", json(shops.stream().filter(s -> "1".equals(str(s, "shopType")))));
        });
        on("app/shop/list", q -> {
            String type = q.s("shopType"), key = q.s("shopName");
            Set<String> kinds = set(q.s("typeNum")), sexes = set(q.s("userSex")), ages = set(q.s("age"));
            Stream<JsonObject> s = located(q).stream().filter(m -> (type.isEmpty() || type.equals(str(m, "shopType")))
                    && str(m, "shopName").contains(key)
                    && (kinds.isEmpty() || !Collections.disjoint(kinds, set(str(m, "typeNum"))))
                    && (sexes.isEmpty() || sexes.contains(str(m, "userSex")))
                    && (ages.isEmpty() || ages.stream().anyMatch(a -> inAge(m, a))));
            if ("1".equals(q.s("type"))) s = s.sorted(Comparator.comparingDouble(m -> -m.get("score").getAsDouble()));
            if ("3".equals(q.s("type"))) s = s.sorted(Comparator.comparingInt(m -> -num(m, "jiedanCount")));
            return page(s, q);
        });
        on("app/meal/list", q -> page(rows("meals").stream()
                .filter(m -> q.s("shopNum").isEmpty() || q.s("shopNum").equals(str(m, "shopNum"))), q));

        on("app/video/upload_token", q -> {
            String policy = Base64.getUrlEncoder().encodeToString(
                    o("scope", "videos", "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(UTF_8));
            // The token copies only the shape of a Qiniu upload token, three colon-separated parts
            // ending in the Base64 put policy. Its middle part is a SHA-1 of the policy plus a
            // random number, not an HMAC-SHA1 signature made with an account secret key. The scope
            // and the one-hour deadline are never read again. Qiniu, by contrast, refuses a token
            // whose signature does not verify or whose deadline has passed.
            String token = "stub:" + digest("SHA-1", (policy + random.nextLong()).getBytes(UTF_8)) + ":" + policy;
            tokens.add(token);
            return o("token", token, "baseUrl", img(q));
        });
        on("app/video/list", q -> page(videos.stream().filter(v -> str(v, "shopNum").equals(q.s("shopNum"))), q));
        on("app/video/add", q -> {
            String shop = q.need("shopNum", "请先开通店铺");
            check(rows("shops").stream().anyMatch(s -> shop.equals(str(s, "shopNum")))
                    || users.values().stream().anyMatch(u -> shop.equals(str(u, "shopNum"))), "店铺不存在");
            String title = q.need("videoTitle", "请输入视频标题"), url = q.need("videoUrl", "请先上传视频");
            String photo = q.s("mainPhotoUrl");
            JsonObject v = o("videoId", "" + ++seq, "videoNum", "V" + seq, "shopNum", shop, "videoTitle", title,
                    "title", title, "mainPhotoUrl", photo, "mainPhoto", photo, "videoUrl", url, "videoPath", url,
                    "videoLength", q.s("videoLength"), "status", 1, "createTime", now());
            videos.add(0, v);
            return ok("添加成功", v);
        });
        on("app/video/delete", q -> {
            JsonObject v = need(find(videos, "videoNum", q.s("videoNum")), "视频不存在");
            videos.remove(v);
            files.remove(str(v, "videoUrl"));
            files.remove(str(v, "mainPhotoUrl"));
            return ok("删除成功", v);
        });
        on("app/pageshow/native_position", q -> json(rows("promos").stream()
                .filter(p -> str(p, "adverType").equals(q.s("adverType")))));

        on("app/order/add", q -> {
            JsonObject in;
            try {
                in = new JsonParser().parse(q.s("ordersJsonString")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(0, "订单数据格式错误");
            }
            JsonObject u = user(str(in, "userNum"));
            String mealNum = str(in, "mealNum").isEmpty() ? str(in, "mealInfoNum") : str(in, "mealNum");
            JsonObject meal = need(find(rows("meals"), "mealInfoNum", mealNum), "套餐不存在");
            JsonObject shop = find(rows("shops"), "shopNum", str(meal, "shopNum")).deepCopy();
            int count = str(in, "totalCount").isEmpty() ? 1 : num(in, "totalCount");
            check(count > 0, "购买数量不正确");
            BigDecimal price = new BigDecimal(str(meal, "mealPrice")), total = price.multiply(BigDecimal.valueOf(count));
            String num = "O" + ++seq, n = str(u, "userNum"), shopNum = str(shop, "shopNum");
            JsonObject order = o("orderId", "" + seq, "orderNum", num, "orderStatus", "0", "orderType", "1",
                    "userNum", n, "orderLoginName", str(u, "loginName"), "orderUserName", str(u, "nickName"),
                    "orderCreateTime", now(), "shopNum", shopNum, "shopTypeName", "2".equals(str(shop, "shopType")) ? "技师" : "商家",
                    "totalCount", "" + count, "singlePrice", money(price), "totalPrice", money(total), "actualPrice", money(total),
                    "serviceType", str(in, "serviceType").isEmpty() ? "1" : str(in, "serviceType"),
                    "orderAddress", str(in, "orderAddress"), "orderLinkMan", str(in, "orderLinkMan"),
                    "orderLinkTel", str(in, "orderLinkTel"), "deliveryTime", str(in, "deliveryTime"), "orderRemark", str(in, "orderRemark"),
                    "user", o("userNum", n, "nickName", str(u, "nickName"), "loginName", str(u, "loginName")),
                    "shopInfo", shop,
                    "orderMeal", o("orderGoodsNum", "G" + seq, "orderNum", num, "shopNum", shopNum, "userNum", n, "mealNum", mealNum,
                            "mealName", str(meal, "mealName"), "mainPhoto", str(meal, "mainPhoto"), "salePrice", money(price),
                            "singleActualPrice", money(price), "actualPrice", money(total), "goodsCount", "" + count, "createTime", now()));
            orders.put(num, order);
            return ok("下单成功", order);
        });
        on("app/order/list", q -> {
            Set<String> status = set(q.s("orderStatusString"));
            List<JsonObject> mine = orders.values().stream().filter(o -> str(o, "userNum").equals(q.s("userNum"))
                    && o.has("shopInfo") && (status.isEmpty() || status.contains(str(o, "orderStatus"))))
                    .collect(Collectors.toList());
            Collections.reverse(mine);
            return page(mine.stream(), q);
        });
        on("app/order/update", q -> {
            JsonObject o = order(q.s("orderNum"));
            String to = q.need("orderStatus", "缺少订单状态"), from = str(o, "orderStatus");
            boolean allowed = "-1".equals(to) ? "0".equals(from) || "1".equals(from)
                    : "1".equals(from) && "2".equals(to) || "2".equals(from) && "3".equals(to);
            check(allowed, "当前订单不能改为" + dictName("ORDER_STATUS", to));
            if ("-1".equals(to)) {
                o.addProperty("cancelTime", now());
                o.addProperty("cancelReason", q.s("cancelReason"));
                if ("1".equals(from)) move(str(o, "userNum"), new BigDecimal(str(o, "actualPrice")), "订单退款", "4");
            }
            o.addProperty("orderStatus", to);
            return ok("订单已更新", o);
        });
        on("app/order/add_member", q -> {
            JsonObject u = user(q.s("userNum"));
            JsonObject card = need(find(rows("cardFees"), "cardFeeNum", q.s("cardFeeNum")), "会员卡不存在");
            check(num(card, "memberLevel") >= num(u, "memberLevel"), "已是更高等级会员");
            String num = "O" + ++seq, fee = str(card, "cardFee");
            JsonObject o = o("orderId", "" + seq, "orderNum", num, "orderStatus", "0", "orderType", "1",
                    "userNum", str(u, "userNum"), "orderCreateTime", now(), "totalCount", "1", "singlePrice", fee,
                    "totalPrice", fee, "actualPrice", fee, "cardFeeNum", str(card, "cardFeeNum"));
            orders.put(num, o);
            return ok("下单成功", o);
        });

        on("app/{}/center/get", q -> o("userNum", str(user(q.p[0]), "userNum"), "accountBalance", balances.get(q.p[0])));
        on("app/recharge/list", q -> cat.get("recharges"));
        on("app/{}/account/add", q -> {
            JsonObject u = user(q.p[0]);
            BigDecimal amount = decimal(q.s("amount"), "请输入正确的充值金额");
            String num = "R" + ++seq, score = q.s("score").replace("null", "");
            JsonObject r = o("rechargeNum", num, "rechargeMealNum", "RM" + seq, "amount", money(amount),
                    "userNum", str(u, "userNum"), "score", score, "status", 0, "createTime", now());
            recharges.put("RM" + seq, r);
            return ok("充值订单已生成", r);
        });
        on("app/{}/account/pay", q -> {
            JsonObject u = user(q.p[0]);
            checkPayPassword(u, q);
            check(!recharges.containsKey(q.s("orderNum")), "充值订单不能用余额支付");
            JsonObject o = order(q.s("orderNum"));
            check(str(o, "userNum").equals(q.p[0]), "订单不属于当前用户");
            check("0".equals(str(o, "orderStatus")), "订单已支付或已取消");
            BigDecimal amount = new BigDecimal(str(o, "actualPrice"));
            JsonObject card = find(rows("cardFees"), "cardFeeNum", str(o, "cardFeeNum"));
            move(q.p[0], amount.negate(), card != null ? "购买会员卡" : "订单支付", "1");
            o.addProperty("orderStatus", card != null ? "3" : "1");
            o.addProperty("payMethod", "0");
            o.addProperty("payTime", now());
            if (card != null) {
                int level = num(card, "memberLevel");
                LocalDate from = LocalDate.now();
                if (level == num(u, "memberLevel") && !str(u, "validityDate").isEmpty()
                        && LocalDate.parse(str(u, "validityDate")).isAfter(from)) {
                    from = LocalDate.parse(str(u, "validityDate"));
                }
                u.addProperty("memberLevel", level);
                u.addProperty("isMember", 1);
                u.addProperty("validityDate", from.plusYears(1).toString());
            }
            notice(q.p[0], "支付成功", "订单" + str(o, "orderNum") + "已用余额支付" + money(amount) + "元");
            return ok("支付成功", o);
        });
        on("app/payinfo/weixinDoOrder", q -> {
            String[] p = payable(q.s("orderNum"));
            // The prepay id is made up locally from an MD5 of the order number and a counter. Real
            // prepay ids are issued by WeChat Pay's unified-order call, so WeChat has no record of
            // this one.
            String prepay = "wx" + digest("MD5", (p[0] + seq++).getBytes(UTF_8)).substring(0, 24);
            String nonce = digest("MD5", ("" + random.nextLong()).getBytes(UTF_8)).substring(0, 16);
            String ts = "" + System.currentTimeMillis() / 1000, partner = "1000000000";
            // The sign is an uppercase MD5 of noncestr, package, partnerid, prepayid and timestamp
            // with nothing appended. WeChat Pay's app sign also covers appid and has "&key=" plus
            // the merchant API key appended before hashing. The partner id is also a fixed value,
            // so WeChat would not accept these parameters.
            String sign = digest("MD5", ("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid="
                    + prepay + "&timestamp=" + ts).getBytes(UTF_8)).toUpperCase();
            return o("prepay_id", prepay, "nonce_str", nonce, "timestamp", ts, "partnerid", partner, "sign", sign);
        });
        on("app/payinfo/getAlipayPay", q -> {
            String[] p = payable(q.s("orderNum"));
            String info = "app_id=2000000000000000&biz_content=" + o("out_trade_no", p[0], "total_amount", p[1], "subject", "订单" + p[0])
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
            // The string announces sign_type=RSA2, but the sign is Base64 of the hex SHA-256 text
            // of the parameter string, made with no private key. An Alipay RSA2 sign is a
            // SHA256withRSA signature made with the merchant's private key. The biz_content JSON
            // is also appended without URL encoding.
            return info + "&sign=" + Base64.getEncoder().encodeToString(digest("SHA-256", info.getBytes(UTF_8)).getBytes(UTF_8));
        });

        on("app/bankBind/get", q -> banks.get(q.s("commonNum")));
        on("app/bankBind/add", q -> {
            JsonObject u = user(q.s("commonNum"));
            check(!banks.containsKey(str(u, "userNum")), "已绑定银行卡，请修改");
            return ok("绑定成功", bind(u, q.s("bankName"), q.s("cardNo"), q.s("userName")));
        });
        on("app/bankBind/update", q -> {
            JsonObject u = user(q.s("commonNum"));
            check(banks.containsKey(str(u, "userNum")), "尚未绑定银行卡");
            return ok("修改成功", bind(u, q.s("bankName"), q.s("cardNo"), q.s("userName")));
        });
        on("app/application/add", q -> {
            JsonObject u = user(q.s("userNum"));
            String n = str(u, "userNum");
            checkPayPassword(u, q);
            JsonObject card = need(banks.get(n), "请先绑定银行卡");
            BigDecimal money = decimal(q.s("money"), "请输入正确的提现金额");
            move(n, money.negate(), "提现", "3");
            JsonObject w = o("useApplicationNum", "W" + ++seq, "userNum", n, "money", money, "rateMoney", BigDecimal.ZERO,
                    "cardType", 1, "cardholderName", str(card, "userName"), "accountNumber", str(card, "cardNo"),
                    "status", 0, "createTime", now());
            withdrawals.add(w);
            notice(n, "提现申请已提交", "提现" + money(money) + "元，等待处理");
            return ok("提现申请已提交", w);
        });
        on("app/cardFee/list", q -> {
            JsonObject u = users.get(q.s("userNum"));
            return json(rows("cardFees").stream().filter(c -> u == null || num(c, "memberLevel") >= num(u, "memberLevel")));
        });
        on("app/{}/record/list", q -> {
            user(q.p[0]);
            return page(records.stream().filter(r -> str(r, "userNum").equals(q.p[0])
                    && (q.s("consumType").isEmpty() || q.s("consumType").equals(str(r, "consumType")))), q);
        });
        on("app/smsinfo/list/{}", q -> page(notices.stream().filter(s -> str(s, "userNum").equals(q.p[0])), q));
    }

    // ------------------------------------------------------------------ rules shared by the endpoints

    private static JsonObject newUser(String phone, String nick, String type) {
        String n = "U" + ++seq;
        JsonObject u = o("userNum", n, "loginName", phone, "userPhone", phone, "nickName", nick.isEmpty() ? phone : nick,
                "userType", type.isEmpty() ? "3" : type, "memberLevel", 1, "bindStatus", 0, "userSex", 1, "createTime", now());
        users.put(n, u);
        balances.put(n, BigDecimal.ZERO);
        notice(n, "注册成功", "欢迎加入，祝您使用愉快");
        return u;
    }

    private static void checkPayPassword(JsonObject u, Q q) {
        check(!str(u, "payPassword").isEmpty(), "请先设置支付密码");
        check(str(u, "payPassword").equalsIgnoreCase(q.s("payPassword")), "支付密码错误");
    }

    /** Adds delta to the balance (refusing to go below zero) and writes a statement line. */
    private static void move(String n, BigDecimal delta, String title, String consumType) {
        BigDecimal b = balances.getOrDefault(n, BigDecimal.ZERO).add(delta);
        check(b.signum() >= 0, "余额不足");
        balances.put(n, b);
        records.add(0, o("userNum", n, "title", title, "consumType", consumType,
                "consumPrice", (delta.signum() > 0 ? "+" : "") + money(delta), "payMoth", money(b), "createTime", now()));
    }

    private static JsonObject bind(JsonObject u, String bank, String cardNo, String holder) {
        check(dictName("BANK_NAME", bank) != null, "请选择开户银行");
        check(cardNo.replace(" ", "").matches("\\d{12,19}"), "银行卡号不正确");
        check(!holder.isEmpty(), "请输入持卡人姓名");
        String n = str(u, "userNum");
        JsonObject b = o("bankbandId", "" + ++seq, "bankbandNum", "B" + seq, "commonNum", n, "nickName", str(u, "nickName"),
                "bankName", bank, "cardNo", cardNo.replace(" ", ""), "userName", holder, "createTime", now());
        banks.put(n, b);
        u.addProperty("bindStatus", 1);
        return b;
    }

    /** An unpaid order or recharge by number: {number, amount}. */
    private static String[] payable(String num) {
        JsonObject r = recharges.get(num);
        if (r != null) {
            check("0".equals(str(r, "status")), "充值订单已处理");
            return new String[] {num, str(r, "amount")};
        }
        JsonObject o = order(num);
        check("0".equals(str(o, "orderStatus")), "订单已支付或已取消");
        return new String[] {num, str(o, "actualPrice")};
    }

    private static void notice(String n, String title, String content) {
        notices.add(0, o("smsInfoId", ++seq, "smsInfoNum", "N" + seq, "smsType", "1", "status", 0, "userType", 3,
                "title", title, "content", content, "userNum", n, "createTime", now()));
    }

    /** Copies of the shops and technicians, with distance in metres and nearest first when coordinates come. */
    private static List<JsonObject> located(Q q) {
        Double lat = coordinate(q.s("latitude")), lon = coordinate(q.s("longitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows("shops")) {
            JsonObject c = s.deepCopy();
            if (lat != null && lon != null) {
                double a = Math.toRadians(lat), b = Math.toRadians(Double.parseDouble(str(s, "latitude")));
                double d = Math.toRadians(Double.parseDouble(str(s, "longitude")) - lon);
                double cos = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d);
                c.addProperty("distance", Math.round(6371000 * Math.acos(Math.min(1, cos))));
            }
            out.add(c);
        }
        if (lat != null && lon != null) out.sort(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
        return out;
    }

    private static Double coordinate(String s) {
        try {
            return s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether a technician's age (from userBirth) lies in a range such as "18-25" (or "46-"). */
    private static boolean inAge(JsonObject m, String range) {
        String[] r = range.split("\\D+");
        if (str(m, "userBirth").isEmpty() || r.length == 0 || r[0].isEmpty()) return false;
        int age = Period.between(LocalDate.parse(str(m, "userBirth")), LocalDate.now()).getYears();
        return age >= Integer.parseInt(r[0]) && (r.length < 2 || age <= Integer.parseInt(r[1]));
    }

    private static JsonObject page(Stream<JsonObject> items, Q q) {
        List<JsonObject> all = items.collect(Collectors.toList());
        int n = q.page(), total = all.size();
        return o("pageNum", n, "currentPage", n, "totalPage", (total + PAGE_SIZE - 1) / PAGE_SIZE, "totalCount", total,
                "result", json(all.stream().skip((long) (n - 1) * PAGE_SIZE).limit(PAGE_SIZE)));
    }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/daowei/".length());
        if (path.startsWith("img/")) {
            image(ex, path.substring(4));
        } else if (path.matches("qiniu(/.*)?")) {
            upload(ex);
        } else if ("GET".equals(ex.getRequestMethod())) {
            page(ex, path);
        } else {
            Q q = new Q(ex);
            JsonObject reply = new JsonObject();
            synchronized (BackendStub.class) {
                try {
                    Object r = route(path, q);
                    Ok ok = r instanceof Ok ? (Ok) r : new Ok("操作成功", r);
                    reply.addProperty("result", 1);
                    reply.addProperty("msg", ok.msg);
                    reply.add("obj", GSON.toJsonTree(ok.obj));
                } catch (Fail f) {
                    reply.addProperty("result", f.code);
                    reply.addProperty("msg", f.getMessage());
                } catch (Exception e) {
                    reply.addProperty("result", -1);
                    reply.addProperty("msg", "服务器错误: " + e);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(UTF_8));
        }
    }

    private static Object route(String path, Q q) throws Exception {
        for (Route r : ROUTES) {
            Matcher m = r.pattern.matcher(path);
            if (m.matches()) {
                q.p = new String[m.groupCount()];
                for (int i = 0; i < q.p.length; i++) q.p[i] = m.group(i + 1);
                return r.handler.run(q);
            }
        }
        throw new Fail(0, "接口不存在: " + path);
    }

    /** Qiniu form upload (resumable upload paths go on to resumable): stores the file under its key, served from img/. */
    private static void upload(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^(/daowei/qiniu)?/?", "");
        if (!path.isEmpty()) {
            resumable(ex, path);
            return;
        }
        Q q = new Q(ex);
        JsonObject r = new JsonObject();
        int status = 200;
        synchronized (BackendStub.class) {
            byte[] data = q.files.get("file");
            String key = q.s("key");
            // A form upload is accepted when this process issued the token, and set membership is
            // the only check. A token therefore stays usable for the whole life of the server,
            // whatever the deadline in its policy. Qiniu instead checks the token's signature
            // against the account key and rejects the token once its deadline is past.
            if (!tokens.contains(q.s("token"))) {
                status = 401;
                r.addProperty("error", "bad token");
            } else if (data == null) {
                status = 400;
                r.addProperty("error", "file not specified");
            } else {
                // The hash here is the lowercase hex SHA-1 of the whole file. Qiniu returns its
                // etag instead, a URL-safe Base64 value built from SHA-1s of 4 MB blocks. So a
                // client that compares this hash with an etag it computed itself will not get a
                // match. With no key field, the file is stored under this hex string, where Qiniu
                // would store it under the etag.
                String hash = digest("SHA-1", data);
                key = key.isEmpty() ? hash : key;
                files.put(key, data);
                r.addProperty("key", key);
                r.addProperty("hash", hash);
            }
            ex.getResponseHeaders().set("X-Reqid", "stub" + ++seq);
        }
        send(ex, status, "application/json", GSON.toJson(r).getBytes(UTF_8));
    }

    /**
     * Qiniu resumable upload: mkblk/<blockSize> and bput/<ctx>/<offset> take a block's chunks in order, each answered
     * with a new ctx for the block so far and the chunk's crc32 (which the SDK checks); mkfile/<fsize>[/key/<base64>..]
     * joins the blocks whose last ctx the body lists (comma-separated) and stores the file as the form upload does.
     */
    private static void resumable(HttpExchange ex, String path) throws IOException {
        byte[] data = ex.getRequestBody().readAllBytes();
        String token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^UpToken ", "");
        String[] p = path.split("/");
        JsonObject r = o("error", "bad request");
        int status = 400;
        synchronized (BackendStub.class) {
            byte[] before = p[0].equals("mkblk") && p.length == 2 ? new byte[0]
                    : p[0].equals("bput") && p.length == 3 ? blocks.get(p[1]) : null;
            List<String> ctxs = Arrays.asList(new String(data, UTF_8).split(","));
            // Resumable calls pass the same membership-only token check as the form upload, with
            // no signature or deadline test. The token is taken from the Authorization header
            // after the "UpToken " prefix.
            if (!tokens.contains(token)) {
                status = 401;
                r = o("error", "bad token");
            } else if (before != null && (before.length == 0 || p[2].equals(String.valueOf(before.length)))) {
                byte[] block = Arrays.copyOf(before, before.length + data.length);
                System.arraycopy(data, 0, block, before.length, data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                String ctx = "ctx" + ++seq + "_" + Long.toHexString(random.nextLong());
                if (before.length > 0) blocks.remove(p[1]);
                blocks.put(ctx, block);
                status = 200;
                r = o("ctx", ctx, "checksum", digest("SHA-1", data), "crc32", crc.getValue(), "offset", block.length,
                        "host", "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath().replace("/" + path, ""));
            } else if (p[0].equals("mkfile") && p.length > 1 && p[1].matches("\\d{1,18}") && blocks.keySet().containsAll(ctxs)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (String c : ctxs) out.write(blocks.get(c));
                String key = "";
                for (int i = 2; i + 1 < p.length; i += 2) {
                    if (p[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[i + 1]), UTF_8);
                }
                if (out.size() == Long.parseLong(p[1])) {
                    // As in the form upload, the stored key falls back to the hex SHA-1 of the
                    // joined file rather than Qiniu's etag. The reply's hash is that same hex
                    // string.
                    String hash = digest("SHA-1", out.toByteArray());
                    key = key.isEmpty() ? hash : key;
                    files.put(key, out.toByteArray());
                    blocks.keySet().removeAll(ctxs);
                    status = 200;
                    r = o("key", key, "hash", hash);
                }
            }
            ex.getResponseHeaders().set("X-Reqid", "stub" + ++seq);
        }
        send(ex, status, "application/json", GSON.toJson(r).getBytes(UTF_8));
    }

    private static void image(HttpExchange ex, String key) throws IOException {
        byte[] data;
        synchronized (BackendStub.class) {
            data = files.get(key);
        }
        if (data != null) {
            send(ex, 200, key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".png") ? "image/png" : "image/jpeg", data);
            return;
        }
        int[] pixels = new int[120 * 120];
        java.util.Arrays.fill(pixels, 0x808080 | key.hashCode()); // one solid colour per key
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 120, 120, pixels, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** The H5 pages: a title, the meals of the shop or meal asked for (booking goes through the app's JS bridge). */
    private static void page(HttpExchange ex, String path) throws IOException {
        Matcher m = Pattern.compile("app/page(?:show)?/(\\w+).*").matcher(path);
        if (!m.matches()) {
            send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            return;
        }
        String title = m.group(1);
        for (String t : TITLES) if (t.startsWith(title + "=")) title = t.substring(t.indexOf('=') + 1);
        Map<String, String> f = query(ex.getRequestURI().getRawQuery());
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>\n");
        synchronized (BackendStub.class) {
            for (JsonObject x : rows("meals")) {
                if (str(x, "shopNum").equals(f.get("shopNum")) || str(x, "mealInfoNum").equals(f.get("mealInfoNum"))) {
                    b.append(String.format("<p>%s ¥%s <button onclick=\"mimedex.bespeak('%s')\">预约</button></p>%n",
                            str(x, "title"), str(x, "mealPrice"), str(x, "mealInfoNum")));
                }
            }
            JsonObject o = orders.get(f.getOrDefault("orderNum", ""));
            if (o != null) {
                b.append("<p>").append(dictName("ORDER_STATUS", str(o, "orderStatus"))).append(" ¥").append(str(o, "actualPrice")).append("</p>\n");
            }
        }
        b.append("<script>function goYuyue(m,u){mimedex.viewCanYu(JSON.stringify({userNum:u,mealNum:m,totalCount:1,serviceType:'1'}))}\n")
                .append("function goBack(){history.back()}function updateVideoCount(n){}</script></body></html>");
        send(ex, 200, "text/html;charset=UTF-8", b.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    /** One request: path groups, query, form and multipart text fields, JSON body, multipart files. */
    private static final class Q {
        String[] p = {};
        final Map<String, String> f;
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject body = new JsonObject();
        final String host;

        Q(HttpExchange ex) throws IOException {
            byte[] data = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type"), h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            f = query(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("multipart/")) {
                String all = new String(data, ISO_8859_1), boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : all.split(Pattern.quote(boundary))) {
                    int i = part.indexOf("\r\n\r\n");
                    Matcher n = Pattern.compile("(?<![\\w])name=\"([^\"]*)\"").matcher(i < 0 ? "" : part.substring(0, i));
                    if (!n.find()) continue;
                    String value = part.substring(i + 4).replaceFirst("\r\n$", "");
                    byte[] bytes = value.getBytes(ISO_8859_1);
                    if (part.substring(0, i).contains("filename=")) files.put(n.group(1), bytes);
                    else f.put(n.group(1), new String(bytes, UTF_8));
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                f.putAll(query(new String(data, UTF_8)));
            } else if (data.length > 0) {
                JsonElement e = new JsonParser().parse(new String(data, UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
        }

        /** A query, form, multipart or body field, trimmed; "" when absent. */
        String s(String k) {
            String v = f.get(k);
            JsonElement e = body.get(k);
            if (v == null && e != null && e.isJsonPrimitive()) v = e.getAsString();
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            check(!s(k).isEmpty(), msg);
            return s(k);
        }

        int page() {
            String v = s("pageNum");
            return v.matches("\\d+") ? Math.max(1, Integer.parseInt(v)) : 1;
        }
    }

    private interface Handler {
        Object run(Q q) throws Exception;
    }

    private static final class Route {
        final Pattern pattern;
        final Handler handler;

        Route(Pattern pattern, Handler handler) {
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static final class Ok {
        final String msg;
        final Object obj;

        Ok(String msg, Object obj) {
            this.msg = msg;
            this.obj = obj;
        }
    }

    /** An error reply: result code (not 1) and a readable message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ small helpers

    private static void on(String path, Handler h) {
        ROUTES.add(new Route(Pattern.compile(path.replace("{}", "([^/]*)")), h));
    }

    private static Ok ok(String msg, Object obj) {
        return new Ok(msg, obj);
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(0, msg);
    }

    private static <T> T need(T v, String msg) {
        check(v != null, msg);
        return v;
    }

    private static void load() throws IOException {
        try (Reader r = new InputStreamReader(BackendStub.class.getResourceAsStream("catalogue.json"), UTF_8)) {
            cat = new JsonParser().parse(r).getAsJsonObject(); // lenient: the file starts with // comments
        }
        long id = 0;
        for (Map.Entry<String, JsonElement> g : cat.getAsJsonObject("dictionary").entrySet()) {
            for (JsonElement e : g.getValue().getAsJsonArray()) {
                JsonArray item = e.getAsJsonArray();
                dictionary.add(o("id", ++id, "parentName", g.getKey(), "parentCode", g.getKey(),
                        "itemCode", item.get(0).getAsString(), "itemName", item.get(1).getAsString()));
            }
        }
        for (JsonObject seed : rows("users")) {
            JsonObject u = seed.deepCopy();
            String n = str(u, "userNum");
            balances.put(n, u.remove("balance").getAsBigDecimal());
            JsonElement a = u.remove("address");
            if (a != null) addresses.put(n, a.getAsString());
            users.put(n, u);
        }
    }

    private static List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        cat.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray json(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> !value.isEmpty() && value.equals(str(o, key))).findFirst().orElse(null);
    }

    private static JsonObject user(String n) {
        return need(users.get(n), "用户不存在，请重新登录");
    }

    private static JsonObject byPhone(String phone) {
        return find(new ArrayList<>(users.values()), "loginName", phone);
    }

    private static String phone(String s) {
        check(s.matches("1\\d{10}"), "请输入正确的手机号");
        return s;
    }

    private static JsonObject order(String num) {
        return need(orders.get(num), "订单不存在");
    }

    private static String dictName(String parent, String code) {
        return dictionary.stream().filter(d -> parent.equals(str(d, "parentName")) && code.equals(str(d, "itemCode")))
                .map(d -> str(d, "itemName")).findFirst().orElse(null);
    }

    private static String img(Q q) {
        return "http://" + q.host + "/daowei/img/";
    }

    /** Builds a JSON object from key, value pairs (null values left out). */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        check(s.matches("-?\\d+"), key + " 不是整数");
        return Integer.parseInt(s);
    }

    private static Set<String> set(String s) {
        Set<String> out = new HashSet<>();
        for (String x : s.split("[,;\\s]+")) if (!x.isEmpty()) out.add(x);
        return out;
    }

    private static BigDecimal decimal(String s, String msg) {
        try {
            BigDecimal d = new BigDecimal(s);
            check(d.signum() > 0 && d.stripTrailingZeros().scale() <= 2, msg);
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(0, msg);
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
