/*
 * Stand-in for the backend's endpoints of the mine services (data/services.json, users of
 * data/users.json): the user's addresses (gzszCoreApi user.get_my_address, user.update_my_address
 * adding or changing one, with one default per user, user.del_my_address; both answer their message), the bank cards
 * (assetAccountPO.get_bank_card_list by scene, bank names and limits from cashier.json's banks),
 * the balance (wallet.get_balance: the amounts of mine.json's statistics, the detail pages of
 * services.json), the wheat points records (user_account.list: filtered by direction and month,
 * newest first, paged, grouped per month; totals over all the user's records) and the messages
 * (gmgtMgtApi message.queryMessageList: those of the asked type, paged). No money moves here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.concurrent.atomic.AtomicInteger;

class ServicesEndpoints {

    /** The stored addresses, as the app changes them (loaded again on each reset). */
    private static JsonArray addresses;
    private static final AtomicInteger nextId = new AtomicInteger(100);
    /** The bank cards per user, with those the cashier binds (loaded again on each reset). */
    static JsonObject cards;

    static void register(GatewayStandIn standIn) {
        JsonObject data = standIn.data("services.json").getAsJsonObject();
        addresses = data.getAsJsonArray("addresses");
        cards = data.getAsJsonObject("cards");

        standIn.on("gzszCoreApi", "user.get_my_address", request -> {
            String uid = user(standIn, request.required("uid"), request.required("token"));
            JsonArray list = new JsonArray();
            for (JsonElement a : addresses) {
                if (uid.equals(a.getAsJsonObject().get("uid").getAsString())) {
                    // The list shows the contact under "name".
                    JsonObject row = a.getAsJsonObject().deepCopy();
                    row.add("name", row.get("contacts"));
                    list.add(row);
                }
            }
            return list;
        });
        standIn.on("gzszCoreApi", "user.del_my_address", request -> {
            String uid = user(standIn, null, request.required("token"));
            String id = request.required("id");
            synchronized (ServicesEndpoints.class) {
                for (int i = 0; i < addresses.size(); i++) {
                    JsonObject a = addresses.get(i).getAsJsonObject();
                    if (id.equals(a.get("id").getAsString()) && uid.equals(a.get("uid").getAsString())) {
                        addresses.remove(i);
                        return "删除成功";
                    }
                }
            }
            throw new GatewayStandIn.Fail("300201", "地址不存在");
        });
        standIn.on("gzszCoreApi", "user.update_my_address", request -> {
            // The list's own rows come back without a token: the uid names the user then.
            String uid = user(standIn, request.required("uid"), request.str("token"));
            String contacts = request.required("contacts");
            String phone = request.required("phone");
            String address = request.required("address");
            if (!phone.matches("1\\d{10}")) {
                throw new GatewayStandIn.Fail("300202", "手机号格式有误");
            }
            int star = address.indexOf('*');
            if (star <= 0 || address.length() - star - 1 < 2) {
                throw new GatewayStandIn.Fail("300203", "地址有误");
            }
            boolean isDefault = "1".equals(request.str("is_default"));
            synchronized (ServicesEndpoints.class) {
                JsonObject found = null;
                String id = request.str("id");
                for (JsonElement a : addresses) {
                    JsonObject o = a.getAsJsonObject();
                    if (id != null && id.equals(o.get("id").getAsString()) && uid.equals(o.get("uid").getAsString())) {
                        found = o;
                    }
                }
                if (id != null && found == null) {
                    throw new GatewayStandIn.Fail("300201", "地址不存在");
                }
                if (found == null) {
                    found = new JsonObject();
                    found.addProperty("id", "ad-" + nextId.incrementAndGet());
                    found.addProperty("uid", uid);
                    addresses.add(found);
                }
                if (isDefault) {
                    for (JsonElement a : addresses) {
                        if (uid.equals(a.getAsJsonObject().get("uid").getAsString())) {
                            a.getAsJsonObject().addProperty("is_default", 0);
                        }
                    }
                }
                found.addProperty("contacts", contacts);
                found.addProperty("phone", phone);
                found.addProperty("address", address);
                found.addProperty("pos_code", request.str("pos_code"));
                found.addProperty("is_default", isDefault ? 1 : 0);
            }
            return "保存成功";
        });
        standIn.on("gzszCoreApi", "assetAccountPO.get_bank_card_list", request -> {
            String uid = request.required("userid");
            String scene = request.required("scene");
            JsonElement owned = cards.get(uid);
            JsonArray list = new JsonArray();
            for (JsonElement c : owned == null ? new JsonArray() : owned.getAsJsonArray()) {
                JsonObject card = c.getAsJsonObject().deepCopy();
                if (!card.remove("scenes").getAsJsonArray().contains(new JsonPrimitive(scene))) {
                    continue;
                }
                for (JsonElement b : standIn.data("cashier.json").getAsJsonObject().getAsJsonArray("banks")) {
                    if (b.getAsJsonObject().get("bank_id").equals(card.get("issue_bank_id"))) {
                        card.add("issue_bank_name", b.getAsJsonObject().get("bank_name"));
                        card.add("daily_quota_limit", b.getAsJsonObject().get("daily_quota_limit"));
                    }
                }
                list.add(card);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("order_id", "bl-" + uid);
            reply.add("asset_list", list);
            return reply;
        });
        standIn.on("gzszCoreApi", "wallet.get_balance", request -> {
            String uid = request.required("uid");
            JsonElement s = standIn.data("mine.json").getAsJsonObject().getAsJsonObject("statistics").get(uid);
            JsonObject reply = data.getAsJsonObject("balance_pages").deepCopy();
            if (s != null) {
                reply.add("balance", s.getAsJsonObject().get("balance"));
                reply.add("profit", s.getAsJsonObject().get("income_total"));
                reply.add("coming_soon", s.getAsJsonObject().get("no_account_amount"));
            }
            return reply;
        });
        standIn.on("gzszCoreApi", "user_account.list", request -> {
            String uid = request.required("uid");
            String forward = request.str("forward");
            String direction = forward == null ? null : "0".equals(forward) ? "收入" : "支出";
            String month = request.str("month");
            int page = Math.max(1, number(request, "pager", 1));
            int size = Math.max(1, number(request, "pager_len", 10));
            int income = 0;
            int spent = 0;
            JsonArray found = new JsonArray();
            for (JsonElement w : data.getAsJsonArray("wheat")) {
                JsonObject r = w.getAsJsonObject();
                if (!uid.equals(r.get("uid").getAsString())) {
                    continue;
                }
                boolean in = "收入".equals(r.get("forward").getAsString());
                income += in ? r.get("amount").getAsInt() : 0;
                spent += in ? 0 : r.get("amount").getAsInt();
                if ((direction == null || direction.equals(r.get("forward").getAsString()))
                        && (month == null || r.get("trans_time").getAsString().startsWith(month))) {
                    found.add(r);
                }
            }
            // Newest first: the data lists records by time, newest first.
            JsonArray list = new JsonArray();
            JsonObject group = null;
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject r = found.get(i).getAsJsonObject();
                String m = r.get("trans_time").getAsString().substring(0, 7);
                if (group == null || !m.equals(group.get("month").getAsString())) {
                    group = new JsonObject();
                    group.addProperty("month", m);
                    group.add("data", new JsonArray());
                    list.add(group);
                }
                group.getAsJsonArray("data").add(r);
            }
            // A chosen month without records still names that month (with no records).
            if (list.size() == 0 && month != null && page == 1) {
                group = new JsonObject();
                group.addProperty("month", month);
                group.add("data", new JsonArray());
                list.add(group);
            }
            JsonObject info = new JsonObject();
            info.addProperty("income", income);
            info.addProperty("expenditure", spent);
            info.addProperty("balance", income - spent);
            JsonObject reply = new JsonObject();
            reply.add("info", info);
            reply.add("list", list);
            reply.addProperty("pager", page);
            reply.addProperty("pager_len", size);
            return reply;
        });
        standIn.on("gmgtMgtApi", "message.queryMessageList", request -> {
            int page = Math.max(1, number(request, "pager", 1));
            int size = Math.max(1, number(request, "pager_len", 10));
            String type = request.str("type");
            JsonArray messages = new JsonArray();
            for (JsonElement message : data.getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("type").getAsString().equals(type)) {
                    messages.add(message);
                }
            }
            JsonArray reply = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
                reply.add(messages.get(i));
            }
            return reply;
        });
    }

    /** The uid of the stored user with that token and uid (either may be left out); 900004 when none. */
    private static String user(GatewayStandIn standIn, String uid, String token) throws GatewayStandIn.Fail {
        for (JsonElement element : standIn.data("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if ((token == null || token.equals(user.get("token").getAsString())) && (uid == null || uid.equals(user.get("uid").getAsString()))) {
                return user.get("uid").getAsString();
            }
        }
        throw new GatewayStandIn.Fail("900004", "登录已失效，请重新登录");
    }

    private static int number(GatewayStandIn.Request request, String key, int otherwise) throws GatewayStandIn.Fail {
        String value = request.str(key);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400002", "参数有误: " + key);
        }
    }
}
