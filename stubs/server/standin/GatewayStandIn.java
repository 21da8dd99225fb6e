/*
 * Stand-in for the app's backend gateway (the server behind GCommonApi.BASE_URL): a JDK HttpServer
 * on 127.0.0.1 with a free port. It reads the app's signed form posts (fields method, biz_params
 * and the common fields of GParamsUtil), checks their MD5 sign (checkSign's endpoint judges the
 * merchant's own sign), dispatches on path + method to the endpoints registered with on(), takes
 * the confirmations of the banks' signing pages (bank/sign, see CashierEndpoints) and answers the gateway's envelope
 * {"code","msg","sub_code","sub_msg","biz_params","sign"}, signed as the app's
 * MacHash256Util.verifySign checks (biz_params is the JSON text of the endpoint's answer, or the
 * answer itself when it is a text: a message the screen shows).
 * Data comes from stubs/server/data, where "{gateway}" stands for this server's URL.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class GatewayStandIn {

    /** Where the endpoints' data lives, relative to the project (Maven runs from there). */
    public static final Path DATA = Paths.get("stubs", "server", "data");

    /** An endpoint: the answer (sent as biz_params, a String as it is; null sends none) to one request. */
    public interface Endpoint {
        Object answer(Request request) throws Fail;
    }

    /** A request's form fields, and its biz_params parsed. */
    public static class Request {
        public final Map<String, String> form;
        public final JsonObject biz;

        Request(Map<String, String> form) {
            this.form = form;
            String biz = form.get("biz_params");
            JsonElement parsed = biz == null || biz.isEmpty() ? null : JsonParser.parseString(biz);
            this.biz = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The biz_params field as text, or null when absent or empty. */
        public String str(String key) {
            JsonElement e = biz.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
        }

        public String required(String key) throws Fail {
            String value = str(key);
            if (value == null) {
                throw new Fail("400", "400001", "缺少参数: " + key);
            }
            return value;
        }
    }

    /** A refusal: the gateway's code (top level), sub_code and sub_msg. */
    public static class Fail extends Exception {
        final String code;
        final String subCode;

        public Fail(String code, String subCode, String subMsg) {
            super(subMsg);
            this.code = code;
            this.subCode = subCode;
        }

        /** A business refusal: code "000" with this sub_code. */
        public Fail(String subCode, String subMsg) {
            this("000", subCode, subMsg);
        }
    }

    private static GatewayStandIn shared;

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    /** When set (by tests), replies carry a wrong sign. */
    public volatile boolean badSign;

    private GatewayStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        reset();
    }

    /** Back to the stand-in's own endpoints and good signs. */
    public void reset() {
        badSign = false;
        LaunchEndpoints.register(this);
        CashierEndpoints.register(this);
        PlacesEndpoints.register(this);
        ShopEndpoints.register(this);
        SearchEndpoints.register(this);
        StartEndpoints.register(this);
        TabsEndpoints.register(this);
        MineEndpoints.register(this);
        ServicesEndpoints.register(this);
        LoginEndpoints.register(this);
        WebEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    /** A new stand-in, listening. */
    public static GatewayStandIn start() throws IOException {
        GatewayStandIn standIn = new GatewayStandIn();
        standIn.server.start();
        return standIn;
    }

    /**
     * The one stand-in of this class loader, started on first use, with the system property
     * gateway.url pointing the app at it.
     */
    public static synchronized GatewayStandIn shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty("gateway.url", shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers (or replaces) the endpoint of path + method, e.g. ("gzszCoreCtrl", "gzszCrlApi.version.config"). */
    public void on(String path, String method, Endpoint endpoint) {
        endpoints.put(path + "/" + method, endpoint);
    }

    /** A data file's JSON, with {gateway} replaced by this server's URL. */
    public JsonElement data(String name) {
        try {
            String text = new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{gateway}", url()));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("static/") && !path.contains("..")) {
                Path file = DATA.resolve(path);
                send(ex, Files.exists(file) ? 200 : 404, Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("bank/sign")) {
                ex.getResponseHeaders().set("Location", CashierEndpoints.confirmSigning(parseForm(String.valueOf(ex.getRequestURI().getRawQuery()))));
                send(ex, 302, new byte[0]);
                return;
            }
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            send(ex, 200, reply(path, form).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String reply(String path, Map<String, String> form) {
        Map<String, String> envelope = new LinkedHashMap<>();
        try {
            if (!"checkSign".equals(path) && !md5(joinSorted(form)).equalsIgnoreCase(String.valueOf(form.get("sign")))) {
                throw new Fail("401", "401001", "签名错误");
            }
            Endpoint endpoint = endpoints.get(path + "/" + form.get("method"));
            if (endpoint == null) {
                throw new Fail("404", "404001", "未知的接口: " + path + " " + form.get("method"));
            }
            Object answer = endpoint.answer(new Request(form));
            envelope.put("code", "000");
            envelope.put("msg", "SUCCESS");
            envelope.put("sub_code", "000000");
            envelope.put("sub_msg", "成功");
            if (answer != null) {
                envelope.put("biz_params", answer instanceof String ? (String) answer : gson.toJson(answer));
            }
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("msg", "000".equals(fail.code) ? "SUCCESS" : "FAIL");
            envelope.put("sub_code", fail.subCode);
            envelope.put("sub_msg", fail.getMessage());
        } catch (RuntimeException e) {
            envelope.put("code", "500");
            envelope.put("msg", "FAIL");
            envelope.put("sub_code", "500001");
            envelope.put("sub_msg", "服务异常: " + e);
        }
        String sign = md5(joinSorted(envelope));
        envelope.put("sign", badSign ? md5(sign) : sign);
        return gson.toJson(envelope);
    }

    /** "k=v" pairs in key order joined by '&', without sign and empty values. */
    static String joinSorted(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (e.getKey().equals("sign") || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", status == 200 && body.length > 0 && body[0] == '{'
                ? "application/json; charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
