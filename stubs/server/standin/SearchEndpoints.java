/*
 * Stand-in for the backend's search endpoints over the catalogue in data/search.json: the search
 * screen's condition groups (gzszMktApi pm.app.getConfigListInfo, by src_cate), the hot keywords
 * (gzszDataApi search.hot.all), keyword suggestions (gzszDataApi search.hot.list) and the search
 * itself (gzszCoreCtrl gzszCrlApi.coupon.getSearchData): keyword on title and shop, the fields the
 * tabs and the filter window set (cat1st_id: one id or several joined by ','; pos_limit, sorts,
 * goods_type, vip_price_interval, coupon_type), paged by page_no/page_size.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class SearchEndpoints {

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszMktApi", "pm.app.getConfigListInfo", request -> {
            int srcCate = request.str("src_cate") == null ? 0 : number(request.str("src_cate"), "src_cate").intValue();
            JsonArray configs = new JsonArray();
            for (JsonElement e : catalogue(standIn).getAsJsonArray("config")) {
                JsonObject config = e.getAsJsonObject();
                if (srcCate == 0 || config.getAsJsonArray("src_cate").contains(new JsonPrimitive(srcCate))) {
                    configs.add(config);
                }
            }
            return configs;
        });
        standIn.on("gzszDataApi", "search.hot.all", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("req_no", request.str("req_no"));
            reply.add("results", catalogue(standIn).getAsJsonArray("hot"));
            return reply;
        });
        standIn.on("gzszDataApi", "search.hot.list", request -> {
            String keyword = request.required("keyword").toLowerCase();
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement e : catalogue(standIn).getAsJsonArray("hot")) {
                words.add(e.getAsJsonObject().get("keyword").getAsString());
            }
            for (JsonElement e : catalogue(standIn).getAsJsonArray("goods")) {
                words.add(text(e.getAsJsonObject(), "goods_name"));
            }
            JsonArray results = new JsonArray();
            for (String word : words) {
                if (word.toLowerCase().contains(keyword) && results.size() < 10) {
                    JsonObject item = new JsonObject();
                    item.addProperty("keyword", word);
                    item.addProperty("hits_count", 0);
                    results.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("req_no", request.str("req_no"));
            reply.addProperty("hits_total", results.size());
            reply.add("results", results);
            return reply;
        });
        standIn.on("gzszCoreCtrl", "gzszCrlApi.coupon.getSearchData", request -> search(standIn, request));
    }

    private static JsonObject catalogue(GatewayStandIn standIn) {
        return standIn.data("search.json").getAsJsonObject();
    }

    private static JsonObject search(GatewayStandIn standIn, GatewayStandIn.Request request) throws GatewayStandIn.Fail {
        int pageNo = number(request.required("page_no"), "page_no").intValue();
        int pageSize = number(request.required("page_size"), "page_size").intValue();
        if (pageNo < 1 || pageSize < 1) {
            throw new GatewayStandIn.Fail("400", "400002", "分页参数有误");
        }
        String keyword = request.str("keyword");
        List<String> cats = request.str("cat1st_id") == null ? null : Arrays.asList(request.str("cat1st_id").split(","));
        String posLimit = request.str("pos_limit");
        List<String> types = request.str("goods_type") == null ? null : Arrays.asList(request.str("goods_type").split("OR"));
        String priceRanges = request.str("vip_price_interval");
        String couponType = request.str("coupon_type");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : catalogue(standIn).getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            if (keyword != null && !(text(item, "goods_name") + " " + text(item, "source_name")).toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }
            if (cats != null && !cats.contains(text(item, "cat1st_id"))) {
                continue;
            }
            if (posLimit != null && item.get("distance").getAsDouble() > number(posLimit, "pos_limit")) {
                continue;
            }
            if (types != null && !types.contains(text(item, "goods_type"))) {
                continue;
            }
            if (priceRanges != null && !inRanges(number(text(item, "vip_price"), "vip_price"), priceRanges)) {
                continue;
            }
            if (couponType != null && !couponType.equals(text(item, "coupon_type"))) {
                continue;
            }
            hits.add(item);
        }
        String sorts = request.str("sorts");
        if ("2".equals(sorts)) {
            hits.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        } else if ("4".equals(sorts)) {
            hits.sort(Comparator.comparingInt((JsonObject item) -> item.get("qty_sold").getAsInt()).reversed());
        } else if ("7".equals(sorts)) {
            hits.sort(Comparator.comparingDouble((JsonObject item) -> Double.parseDouble(text(item, "vip_price"))).reversed());
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
            page.add(hits.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("req_no", request.str("req_no"));
        reply.addProperty("hits_total", hits.size());
        reply.addProperty("page_total", (hits.size() + pageSize - 1) / pageSize);
        reply.addProperty("page_no", pageNo);
        reply.addProperty("page_size", pageSize);
        reply.add("results", page);
        return reply;
    }

    /** Whether value lies in one of the ranges "a-b" (or equals one of the values "a"), joined by ','. */
    private static boolean inRanges(double value, String ranges) throws GatewayStandIn.Fail {
        for (String range : ranges.split(",")) {
            if (range.isEmpty()) {
                continue;
            }
            int dash = range.indexOf('-', 1);
            double low = number(dash < 0 ? range : range.substring(0, dash), "vip_price_interval");
            double high = dash < 0 ? low : number(range.substring(dash + 1), "vip_price_interval");
            if (value >= low && value <= high) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject item, String key) {
        JsonElement e = item.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Double number(String text, String field) throws GatewayStandIn.Fail {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", "参数有误: " + field + "=" + text);
        }
    }
}
