/*
 * Stand-in for the backend's good-shop, big-brand and category endpoints: the good-shop banners
 * and sections (gzszMktApi pm.app.getHomeBannerInfoList, data/good_shops.json), the brands of
 * the brand search (gzszDataApi search.doc.goods with search_type 4, data/brands.json: by keyword,
 * ordered by group then brand, paged by page_no/page_size) and the category tree
 * (gzszMktApi pm.app.findSearchCrieria, data/classify.json).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShopEndpoints {

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszMktApi", "pm.app.getHomeBannerInfoList", request -> standIn.data("good_shops.json"));
        standIn.on("gzszMktApi", "pm.app.findSearchCrieria", request -> standIn.data("classify.json"));
        standIn.on("gzszDataApi", "search.doc.goods", request -> {
            if (!"4".equals(request.str("search_type"))) {
                throw new GatewayStandIn.Fail("400", "400003", "不支持的search_type: " + request.str("search_type"));
            }
            String keyword = request.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement brand : standIn.data("brands.json").getAsJsonArray()) {
                JsonObject b = brand.getAsJsonObject();
                if (keyword == null || b.get("brand_name").getAsString().contains(keyword)) {
                    found.add(b);
                }
            }
            found.sort(Comparator.<JsonObject>comparingInt(b -> b.get("group_order").getAsInt())
                    .thenComparingInt(b -> b.get("brand_order").getAsInt()));
            int size = number(request, "page_size", 20);
            int from = (number(request, "page_no", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < found.size() && page.size() < size; i++) {
                page.add(found.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", found.size());
            reply.add("results", page);
            return reply;
        });
    }

    private static int number(GatewayStandIn.Request request, String key, int otherwise) throws GatewayStandIn.Fail {
        String text = request.str(key);
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", key + "有误: " + text);
        }
    }
}
