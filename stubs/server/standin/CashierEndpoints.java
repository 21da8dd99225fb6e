/*
 * Stand-in for the cashier's billing backend (gcashCoreApi, data/cashier.json) and the banks it
 * signs cards with: the pay list of an order with the app's user's (users.json) cards (those of
 * services.json), balance (mine.json) and coupons, the coupon discount, bank lists, card bin, the
 * one-key binding (the bank's page binds the card when the user confirms it there) and the SMS
 * one, and checkSign (the sign of a merchant's data_json, checked as the app makes it: MD5 for
 * sign_type MD5, else HMAC-SHA256). Billing is plain: pay, prepay and query never take money, so
 * every order stays unpaid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static maps hold the state: register empties payRequests, smsCodes and signings, keeps the
 * gateway for data reads, and binds the gcashCoreApi methods and checkSign. Handlers look up the
 * order by merchant_number plus order_number or order_id, the user by uid in users.json, and banks
 * by bank_id, throwing Fail with a sub code when any lookup misses. Cards bound by open.sign or
 * confirmSigning are appended to the user's array in ServicesEndpoints.cards, created on first use
 * under a lock on ServicesEndpoints.class, so later pay lists show them. An SMS code is removed
 * once matched, and coupon discounts are summed in BigDecimal with the receipt floored at zero.
 */
public class CashierEndpoints {

    /** The biz_params of each gcash.trade.pay, in order. */
    public static final List<JsonObject> payRequests = new CopyOnWriteArrayList<>();

    /** The last SMS code issued to each mobile number. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    /** The one-key signings the bank pages show (by sign_no): the user, bank and card type. */
    private static final Map<String, JsonObject> signings = new ConcurrentHashMap<>();

    private static GatewayStandIn standIn;

    static void register(GatewayStandIn gateway) {
        payRequests.clear();
        smsCodes.clear();
        signings.clear();
        standIn = gateway;
        JsonObject data = standIn.data("cashier.json").getAsJsonObject();
        String api = "gcashCoreApi";
        standIn.on(api, "gcash.pay.list", request -> payList(data, request));
        standIn.on(api, "gcash.coupon.discount", request -> discount(data, request));
        standIn.on(api, "gcash.trade.pay", request -> {
            order(data, request); // a known order, left unpaid
            payRequests.add(request.biz);
            throw new GatewayStandIn.Fail("900002", "订单未支付");
        });
        standIn.on(api, "gcash.trade.mini.prepay", request -> {
            JsonObject order = order(data, request);
            JsonObject reply = new JsonObject();
            reply.addProperty("mini_order_id", "MINI" + order.get("order_number").getAsString());
            return reply;
        });
        standIn.on(api, "gcash.trade.query", request -> {
            JsonObject order = order(data, request);
            JsonObject reply = new JsonObject();
            reply.add("merchant_number", order.get("merchant_number"));
            reply.add("order_number", order.get("order_number"));
            reply.add("total_amount", order.get("total_amount"));
            reply.addProperty("status", "01");
            return reply;
        });
        standIn.on(api, "gcash.account.quick.banklist", request -> banks(data, request, null));
        standIn.on(api, "gcash.account.banklist", request -> banks(data, request, request.str("account_type_code")));
        standIn.on(api, "gcash.account.quick.bindcard", request -> {
            JsonObject bank = bank(data, request.required("bank_id"));
            String userId = request.required("user_id");
            user(data, userId); // one of the app's users
            JsonObject signing = new JsonObject();
            signing.addProperty("user_id", userId);
            signing.add("bank", bank);
            signing.addProperty("card_type", request.required("card_type"));
            String signNo = "SN" + System.nanoTime();
            signings.put(signNo, signing);
            JsonObject reply = new JsonObject();
            reply.addProperty("form_data", "<html><body><form method=\"get\" action=\"" + standIn.url() + "bank/sign\">"
                    + "<input type=\"hidden\" name=\"sign_no\" value=\"" + signNo + "\"/><input type=\"hidden\" name=\"return_url\" value=\""
                    + request.required("return_url") + "\"/><p>" + bank.get("bank_name").getAsString()
                    + "</p><button type=\"submit\">确认签约</button></form></body></html>");
            return reply;
        });
        standIn.on(api, "gcash.account.bank.cardbin", request -> {
            String account = request.required("bank_account");
            for (JsonElement bin : data.getAsJsonArray("card_bins")) {
                if (account.startsWith(bin.getAsJsonObject().get("bin").getAsString())) {
                    return bin;
                }
            }
            throw new GatewayStandIn.Fail("300301", "暂不支持该银行卡");
        });
        standIn.on(api, "gcash.account.open.sms", request -> {
            String mobile = request.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new GatewayStandIn.Fail("300302", "手机号有误");
            }
            smsCodes.put(mobile, String.format("%06d", new Random().nextInt(1000000)));
            JsonObject reply = new JsonObject();
            reply.addProperty("sms_order_id", "SMS" + System.nanoTime());
            return reply;
        });
        standIn.on(api, "gcash.account.open.sign", request -> {
            String code = smsCodes.get(request.required("mobile"));
            if (code == null || !code.equals(request.str("sms_verification_code"))) {
                throw new GatewayStandIn.Fail("300303", "验证码错误");
            }
            smsCodes.remove(request.required("mobile"));
            String userId = request.required("user_id");
            JsonObject user = user(data, userId);
            String account = request.required("bank_account");
            JsonObject bin = null;
            for (JsonElement e : data.getAsJsonArray("card_bins")) {
                if (account.startsWith(e.getAsJsonObject().get("bin").getAsString())) {
                    bin = e.getAsJsonObject();
                }
            }
            if (bin == null) {
                throw new GatewayStandIn.Fail("300301", "暂不支持该银行卡");
            }
            JsonObject card = bind(userId, bank(data, bin.get("bank_id").getAsString()), bin.get("card_type").getAsString(), account);
            JsonObject reply = new JsonObject();
            reply.add("biz_id", card.get("asset_id"));
            reply.add("is_pay_password", user.get("is_pay_password"));
            reply.add("set_password_url", data.getAsJsonObject("pages").get("pwd_conf_url"));
            return reply;
        });
        standIn.on("checkSign", null, request -> {
            Map<String, String> fields = new TreeMap<>(request.form);
            String sign = fields.remove("sign");
            String text = GatewayStandIn.joinSorted(fields);
            String expected = "MD5".equals(fields.get("sign_type")) ? GatewayStandIn.md5(text) : hmacSha256(text);
            if (sign == null || !sign.equalsIgnoreCase(expected)) {
                throw new GatewayStandIn.Fail("300401", "验签失败");
            }
            return null;
        });
    }

    private static JsonObject payList(JsonObject data, GatewayStandIn.Request request) throws GatewayStandIn.Fail {
        JsonObject order = order(data, request);
        JsonObject merchant = data.getAsJsonObject("merchants").getAsJsonObject(order.get("merchant_number").getAsString());
        JsonObject reply = order.deepCopy();
        reply.add("merchant_name", merchant.get("merchant_name"));
        reply.addProperty("status", "01");
        reply.add("receipt_amount", order.get("total_amount"));
        reply.addProperty("discount_amount", "0.00");
        reply.add("login_url", data.getAsJsonObject("pages").get("login_url"));
        reply.add("pwd_conf_url", data.getAsJsonObject("pages").get("pwd_conf_url"));
        JsonArray channels = new JsonArray();
        String userId = request.str("user_id");
        if (userId == null) {
            reply.addProperty("is_need_login", "1");
        } else {
            JsonObject user = user(data, userId);
            reply.addProperty("user_id", userId);
            reply.addProperty("is_need_login", "0");
            reply.add("is_real", user.get("is_real"));
            JsonObject balance = new JsonObject();
            balance.addProperty("biz_id", "BAL-" + userId);
            balance.addProperty("biz_id_desc", "余额");
            balance.add("balance", user.get("balance"));
            JsonArray balances = new JsonArray();
            balances.add(balance);
            JsonArray types = new JsonArray();
            types.add(payType("04", "mfb", user.getAsJsonArray("cards")));
            types.add(payType("03", "mfb", balances));
            channels.add(channel("03", "美付宝", types));
            JsonArray couponTypes = new JsonArray();
            couponTypes.add(payType("06", "coupon", user.getAsJsonArray("coupons")));
            channels.add(channel("04", "折上折", couponTypes));
        }
        channels.addAll(data.getAsJsonArray("online_channels"));
        reply.add("data", channels);
        reply.add("coupon_discount_list", new JsonArray());
        return reply;
    }

    /** The chosen coupons' discounts against the order's total; each must be the user's and usable. */
    private static JsonObject discount(JsonObject data, GatewayStandIn.Request request) throws GatewayStandIn.Fail {
        JsonObject order = order(data, request);
        JsonArray owned = user(data, request.required("user_id")).getAsJsonArray("coupons");
        JsonArray chosen = new JsonArray();
        BigDecimal discount = BigDecimal.ZERO;
        JsonElement list = request.biz.get("coupon_discount_list");
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            String bizId = e.getAsJsonObject().has("biz_id") ? e.getAsJsonObject().get("biz_id").getAsString() : "";
            JsonObject coupon = null;
            for (JsonElement c : owned) {
                if (bizId.equals(c.getAsJsonObject().get("biz_id").getAsString())) {
                    coupon = c.getAsJsonObject();
                }
            }
            if (coupon == null || !"1".equals(coupon.get("is_usable").getAsString())) {
                throw new GatewayStandIn.Fail("300201", "优惠券不可用: " + bizId);
            }
            JsonObject item = new JsonObject();
            item.addProperty("biz_id", bizId);
            item.add("discount_amount", coupon.get("discount_amount"));
            chosen.add(item);
            discount = discount.add(new BigDecimal(coupon.get("discount_amount").getAsString()));
        }
        BigDecimal total = new BigDecimal(order.get("total_amount").getAsString());
        boolean excess = discount.compareTo(total) > 0;
        JsonObject reply = new JsonObject();
        reply.add("coupon_discount_list", chosen);
        reply.addProperty("discount_amount", discount.setScale(2).toPlainString());
        reply.addProperty("receipt_amount", (excess ? BigDecimal.ZERO : total.subtract(discount)).setScale(2).toPlainString());
        reply.addProperty("is_excess", excess ? "1" : "0");
        reply.addProperty("excess_tip", excess ? "优惠金额超过订单金额，超出部分不予退还" : "");
        return reply;
    }

    private static JsonObject banks(JsonObject data, GatewayStandIn.Request request, String cardType) {
        JsonArray banks = new JsonArray();
        for (JsonElement bank : data.getAsJsonArray("banks")) {
            if (cardType == null || bank.getAsJsonObject().get("card_type").getAsString().contains(cardType)) {
                banks.add(bank);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("merchant_number", request.str("merchant_number"));
        reply.add("data", banks);
        return reply;
    }

    /**
     * The bank page's confirmation (GatewayStandIn serves it): binds the card of the signing and
     * answers where the browser goes back to, return_url with status 00; 01 for no such signing.
     */
    static String confirmSigning(Map<String, String> query) {
        JsonObject signing = signings.remove(String.valueOf(query.get("sign_no")));
        if (signing != null) {
            bind(signing.get("user_id").getAsString(), signing.getAsJsonObject("bank"), signing.get("card_type").getAsString(), "");
        }
        return query.get("return_url") + "?status=" + (signing == null ? "01" : "00");
    }

    /** The user's bank cards as services.json keeps them (the mine area lists the same). */
    private static JsonArray cards(String userId) {
        synchronized (ServicesEndpoints.class) {
            if (!ServicesEndpoints.cards.has(userId)) {
                ServicesEndpoints.cards.add(userId, new JsonArray());
            }
            return ServicesEndpoints.cards.getAsJsonArray(userId);
        }
    }

    /** A new card of the bank in the user's cards, usable in every scene (kept until the stand-in is reset). */
    private static JsonObject bind(String userId, JsonObject bank, String cardType, String account) {
        JsonArray cards = cards(userId);
        String tail = account.length() >= 4 ? account.substring(account.length() - 4) : String.format("%04d", cards.size() + 1);
        JsonObject card = new JsonObject();
        card.addProperty("wallet_id", "w-" + userId);
        card.addProperty("asset_id", "as-" + bank.get("bank_id").getAsString() + "-" + tail + "-" + cards.size());
        card.addProperty("asset_type_code", "03");
        card.add("issue_bank_id", bank.get("bank_id"));
        card.addProperty("account_type_code", cardType);
        card.addProperty("account_number_name", "****" + tail);
        card.addProperty("is_default_account", "00");
        card.addProperty("currency", "rmb");
        card.addProperty("need_quick_sign", "00");
        JsonArray scenes = new JsonArray();
        scenes.add("01");
        scenes.add("08");
        scenes.add("11");
        card.add("scenes", scenes);
        cards.add(card);
        return card;
    }

    private static JsonObject order(JsonObject data, GatewayStandIn.Request request) throws GatewayStandIn.Fail {
        String merchant = request.required("merchant_number");
        String number = request.str("order_number");
        String id = request.str("order_id");
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (merchant.equals(order.get("merchant_number").getAsString())
                    && (number != null || id != null)
                    && (number == null || number.equals(order.get("order_number").getAsString()))
                    && (id == null || id.equals(order.get("order_id").getAsString()))) {
                return order;
            }
        }
        throw new GatewayStandIn.Fail("300101", "订单不存在");
    }

    /**
     * The app's user (users.json) as the cashier sees it: real name or not, the balance of
     * mine.json's statistics, its pay password flag, its cards and its coupons.
     */
    private static JsonObject user(JsonObject data, String userId) throws GatewayStandIn.Fail {
        for (JsonElement e : standIn.data("users.json").getAsJsonArray()) {
            if (userId.equals(e.getAsJsonObject().get("uid").getAsString())) {
                JsonObject mine = standIn.data("mine.json").getAsJsonObject();
                JsonElement statistics = mine.getAsJsonObject("statistics").get(userId);
                JsonElement payPassword = mine.getAsJsonObject("pay_password_set").get(userId);
                JsonElement coupons = data.getAsJsonObject("coupons").get(userId);
                JsonObject user = new JsonObject();
                user.addProperty("is_real", e.getAsJsonObject().get("real_name").getAsString().isEmpty() ? "0" : "1");
                user.addProperty("balance", statistics == null ? "0.00" : statistics.getAsJsonObject().get("balance").getAsString());
                user.addProperty("is_pay_password", payPassword != null && payPassword.getAsBoolean() ? "1" : "0");
                JsonArray cards = new JsonArray();
                for (JsonElement c : cards(userId)) {
                    cards.add(card(data, c.getAsJsonObject()));
                }
                user.add("cards", cards);
                user.add("coupons", coupons == null ? new JsonArray() : coupons);
                return user;
            }
        }
        throw new GatewayStandIn.Fail("300102", "用户不存在");
    }

    /** A card of services.json as the pay list shows it. */
    private static JsonObject card(JsonObject data, JsonObject asset) throws GatewayStandIn.Fail {
        String type = asset.get("account_type_code").getAsString();
        JsonObject card = new JsonObject();
        card.add("biz_id", asset.get("asset_id"));
        card.addProperty("biz_id_desc", bank(data, asset.get("issue_bank_id").getAsString()).get("bank_name").getAsString()
                + ("02".equals(type) ? "信用卡" : "储蓄卡"));
        card.add("account_number_alias", asset.get("account_number_name"));
        card.addProperty("sign_id", "SG-" + asset.get("asset_id").getAsString());
        card.add("bank_id", asset.get("issue_bank_id"));
        card.addProperty("card_type", type);
        return card;
    }

    private static JsonObject bank(JsonObject data, String bankId) throws GatewayStandIn.Fail {
        for (JsonElement bank : data.getAsJsonArray("banks")) {
            if (bankId.equals(bank.getAsJsonObject().get("bank_id").getAsString())) {
                return bank.getAsJsonObject();
            }
        }
        throw new GatewayStandIn.Fail("300103", "不支持的银行: " + bankId);
    }

    private static JsonObject channel(String channel, String name, JsonArray types) {
        JsonObject o = new JsonObject();
        o.addProperty("pay_channel", channel);
        o.addProperty("pay_channel_name", name);
        o.add("data", types);
        return o;
    }

    private static JsonObject payType(String type, String code, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("pay_type", type);
        o.addProperty("channel_code", code);
        o.add("data", items);
        return o;
    }

    /** HMAC-SHA256 under the app's sign key, in Base64: the sign of sign_type RSA2 (the default). */
    private static String hmacSha256(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("YOUR_SIGN_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
