/*
 * Stand-in for the backend's endpoints of the "mine" area (data/mine.json, users from
 * data/users.json): the profile of a login (gzszCoreApi user.view: a uid and token that don't match,
 * or a token a log-out ended, answer sub_code 900004, the login-expired code), its edits (user.update
 * and user.update_avatar, kept on the user; a new mobile, login_name, only with the code
 * LoginEndpoints sent to it; neither user.view nor user.update sends the password
 * hash), the tab's data (gzszCoreCtrl
 * gzszCrlApi.my.getHomeData: the user's statistics and the ads), the bound and authorised platforms
 * (userBind.bund_user_list, userBind.unbund_user_happy answering its message), the pay-password flag
 * (assetAccountPO.is_setpaypassflag) and the log-out (user.login_out, which ends the token).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

class MineEndpoints {

    private static final Pattern DAY = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    /** Profile fields changed per uid, over users.json. */
    static final Map<String, JsonObject> edits = new ConcurrentHashMap<>();
    /** Tokens that logged out. */
    static final Set<String> ended = ConcurrentHashMap.newKeySet();
    /** The bindings still in force. */
    private static JsonArray binds;

    static void register(GatewayStandIn standIn) {
        edits.clear();
        ended.clear();
        binds = standIn.data("mine.json").getAsJsonObject().getAsJsonArray("binds");

        standIn.on("gzszCoreApi", "user.view", request -> shown(user(standIn, request)));
        standIn.on("gzszCoreApi", "user.update", request -> {
            JsonObject user = user(standIn, request);
            JsonObject edit = edits.computeIfAbsent(user.get("uid").getAsString(), k -> new JsonObject());
            String mobile = request.str("login_name");
            if (mobile != null) {
                if (!LoginEndpoints.use(mobile, request.required("valid_code"))) {
                    throw new GatewayStandIn.Fail("100002", "验证码错误，请重新输入");
                }
                edit.addProperty("login_name", mobile);
                return "手机号修改成功";
            }
            for (String key : new String[]{"nick_name", "signature", "pos_code"}) {
                if (request.str(key) != null) {
                    edit.addProperty(key, request.str(key));
                }
            }
            String gender = request.str("gender");
            if (gender != null) {
                if (!gender.matches("[012]")) {
                    throw new GatewayStandIn.Fail("300101", "性别有误");
                }
                edit.addProperty("gender", gender);
            }
            String day = request.str("birth_day");
            if (day != null) {
                if (!DAY.matcher(day).matches()) {
                    throw new GatewayStandIn.Fail("300102", "生日格式有误");
                }
                edit.addProperty("birth_day", day);
            }
            return shown(user(standIn, request));
        });
        standIn.on("gzszCoreApi", "user.update_avatar", request -> {
            JsonObject user = user(standIn, request);
            String type = request.required("file_type");
            String file = request.required("file");
            int comma = file.indexOf(',');
            if (!type.matches("100[12]") || !file.startsWith("data:image/") || comma < 0 || !decodes(file.substring(comma + 1))) {
                throw new GatewayStandIn.Fail("300103", "图片有误");
            }
            edits.computeIfAbsent(user.get("uid").getAsString(), k -> new JsonObject())
                    .addProperty("1001".equals(type) ? "avatar" : "cover", file);
            // The new picture's address comes back under "avatar", whichever picture it is.
            JsonObject reply = new JsonObject();
            reply.addProperty("avatar", file);
            return reply;
        });
        standIn.on("gzszCoreApi", "user.login_out", request -> {
            user(standIn, request);
            ended.add(request.required("token"));
            return null;
        });
        standIn.on("gzszCoreCtrl", "gzszCrlApi.my.getHomeData", request -> {
            JsonObject data = standIn.data("mine.json").getAsJsonObject();
            JsonElement statistic = request.str("uid") == null ? null
                    : data.getAsJsonObject("statistics").get(request.str("uid"));
            JsonObject reply = new JsonObject();
            reply.add("my_statistic", statistic != null ? statistic : data.get("guest_statistic"));
            reply.add("ad_list", data.get("ad_list"));
            return reply;
        });
        standIn.on("gzszCoreApi", "userBind.bund_user_list", request -> {
            String uid = request.required("uid");
            String relation = request.required("bind_relation");
            int page = Math.max(1, number(request, "offset", 1));
            int limit = Math.max(1, number(request, "limit", 100));
            JsonArray found = new JsonArray();
            for (JsonElement bind : binds) {
                JsonObject b = bind.getAsJsonObject();
                if (uid.equals(b.get("uid").getAsString()) && relation.equals(b.get("bind_relation").getAsString())) {
                    found.add(b);
                }
            }
            JsonArray reply = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                reply.add(found.get(i));
            }
            return reply;
        });
        standIn.on("gzszCoreApi", "userBind.unbund_user_happy", request -> {
            String id = request.required("id");
            for (int i = 0; i < binds.size(); i++) {
                JsonObject b = binds.get(i).getAsJsonObject();
                if (id.equals(b.get("id").getAsString()) && "2".equals(b.get("bind_relation").getAsString())) {
                    binds.remove(i);
                    return "解除授权成功";
                }
            }
            throw new GatewayStandIn.Fail("300104", "授权不存在");
        });
        standIn.on("gzszCoreApi", "assetAccountPO.is_setpaypassflag", request -> {
            String uid = request.required("userid");
            JsonObject user = stored(standIn, uid);
            if (user == null) {
                throw new GatewayStandIn.Fail("900004", "登录已失效，请重新登录");
            }
            // No real name: "-1" (real-name first); else "1" when a pay password is set, "0" when not.
            JsonElement set = standIn.data("mine.json").getAsJsonObject().getAsJsonObject("pay_password_set").get(uid);
            String state = !user.has("real_name") || user.get("real_name").getAsString().isEmpty() ? "-1"
                    : set != null && set.getAsBoolean() ? "1" : "0";
            JsonObject reply = new JsonObject();
            reply.addProperty("state", state);
            return reply;
        });
    }

    /** The user of the request's uid and token, with its stored edits; 900004 when they don't match or the token ended. */
    private static JsonObject user(GatewayStandIn standIn, GatewayStandIn.Request request) throws GatewayStandIn.Fail {
        String uid = request.required("uid");
        String token = request.required("token");
        JsonObject user = stored(standIn, uid);
        if (user == null || !token.equals(user.get("token").getAsString()) || ended.contains(token)) {
            throw new GatewayStandIn.Fail("900004", "登录已失效，请重新登录");
        }
        return user;
    }

    /** The user as it is sent: the password hash stays on the server. */
    private static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("login_pwd");
        return copy;
    }

    static JsonObject stored(GatewayStandIn standIn, String uid) {
        for (JsonElement element : standIn.data("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (uid.equals(user.get("uid").getAsString())) {
                JsonObject edit = edits.get(uid);
                if (edit != null) {
                    for (Map.Entry<String, JsonElement> e : edit.entrySet()) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                return user;
            }
        }
        return null;
    }

    private static boolean decodes(String base64) {
        try {
            return Base64.getDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static int number(GatewayStandIn.Request request, String key, int otherwise) throws GatewayStandIn.Fail {
        String value = request.str(key);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", "参数有误: " + key);
        }
    }
}
