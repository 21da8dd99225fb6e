/*
 * Stand-in for the backend's sign-in endpoints (gzszCoreApi), a plain stand-in of an outside
 * service: user.get_sms_code issues a 4-digit code per phone and keeps it (smsCode reads it, as
 * the phone would receive it); user.login.sms accepts only that code, once; user.login_pwd checks
 * the account and its MD5(MD5(password)) against the stored users of data/users.json, the users
 * whose profile user.view answers, with their kept edits; user.forget_pwd refuses two passwords that
 * differ, then, given the code sent to the phone (once), stores the MD5 of the value received (the
 * MD5 of the password typed), which is what user.login_pwd compares. A sign-in answers the
 * user's uid and token, in force again if a log-out (MineEndpoints) had ended it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class LoginEndpoints {

    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    /** The code last sent to phone and not used yet, or null. */
    public static String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Uses the code sent to phone: true, once, when code is that code. */
    static boolean use(String phone, String code) {
        return codes.remove(phone, code);
    }

    static void register(GatewayStandIn standIn) {
        codes.clear();
        standIn.on("gzszCoreApi", "user.get_sms_code", request -> {
            codes.put(request.required("login_name"), String.format("%04d", random.nextInt(10000)));
            return null;
        });
        standIn.on("gzszCoreApi", "user.login.sms", request -> {
            String phone = request.required("login_name");
            if (!request.required("valid_code").equals(codes.get(phone))) {
                throw new GatewayStandIn.Fail("100002", "验证码错误，请重新输入");
            }
            codes.remove(phone);
            JsonObject user = user(standIn, phone);
            if (user == null) {
                throw new GatewayStandIn.Fail("100004", "该手机号未注册");
            }
            return signedIn(user);
        });
        standIn.on("gzszCoreApi", "user.login_pwd", request -> {
            JsonObject user = user(standIn, request.required("login_name"));
            if (user == null || !user.has("login_pwd")
                    || !request.required("login_pwd").equalsIgnoreCase(user.get("login_pwd").getAsString())) {
                throw new GatewayStandIn.Fail("100003", "账号或密码错误");
            }
            return signedIn(user);
        });
        standIn.on("gzszCoreApi", "user.forget_pwd", request -> {
            String phone = request.required("login_name");
            String password = request.required("pass_word");
            if (!password.equals(request.required("pass_again"))) {
                throw new GatewayStandIn.Fail("100005", "两次输入的密码不一致");
            }
            if (!use(phone, request.required("valid_code"))) {
                throw new GatewayStandIn.Fail("100002", "验证码错误，请重新输入");
            }
            JsonObject user = user(standIn, phone);
            if (user == null) {
                throw new GatewayStandIn.Fail("100004", "该手机号未注册");
            }
            MineEndpoints.edits.computeIfAbsent(user.get("uid").getAsString(), k -> new JsonObject())
                    .addProperty("login_pwd", GatewayStandIn.md5(password));
            return "密码重置成功";
        });
    }

    private static JsonObject user(GatewayStandIn standIn, String loginName) {
        for (JsonElement element : standIn.data("users.json").getAsJsonArray()) {
            JsonObject user = MineEndpoints.stored(standIn, element.getAsJsonObject().get("uid").getAsString());
            if (loginName.equals(user.get("login_name").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The user's uid and token; a token ended by a log-out is in force again. */
    private static JsonObject signedIn(JsonObject user) {
        MineEndpoints.ended.remove(user.get("token").getAsString());
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"uid", "token", "login_name"}) {
            reply.add(key, user.get(key));
        }
        return reply;
    }
}
