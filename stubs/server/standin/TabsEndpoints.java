/*
 * Stand-in for the backend's home-data endpoints of the gold-up and business tabs
 * (gzszCoreCtrl gzszCrlApi.zsz.getHomeData and gzszCrlApi.coupon.getHomeData, data/tabs.json):
 * the header rows (ad_list) and the sort and filter groups (sch_list). The business rows that show
 * goods (good coupons, card panel) get them from the search catalogue (data/search.json) by the
 * row's goods_type and pos_limit. Their coupon list is SearchEndpoints' coupon search.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class TabsEndpoints {

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszCoreCtrl", "gzszCrlApi.zsz.getHomeData", request -> {
            request.required("terminal");
            return standIn.data("tabs.json").getAsJsonObject().get("zsz");
        });
        standIn.on("gzszCoreCtrl", "gzszCrlApi.coupon.getHomeData", request -> {
            request.required("terminal");
            JsonObject home = standIn.data("tabs.json").getAsJsonObject().getAsJsonObject("business");
            JsonArray goods = standIn.data("search.json").getAsJsonObject().getAsJsonArray("goods");
            for (JsonElement row : home.getAsJsonArray("ad_list")) {
                for (JsonElement e : row.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.has("goods_type")) {
                        JsonObject groupData = new JsonObject();
                        groupData.add("result_3", pick(goods, entry));
                        entry.add("group_data", groupData);
                    }
                }
            }
            return home;
        });
    }

    /** The catalogue goods of the entry's goods_type (types joined by "OR"), within its pos_limit if it has one. */
    private static JsonArray pick(JsonArray goods, JsonObject entry) {
        List<String> types = Arrays.asList(entry.get("goods_type").getAsString().split("OR"));
        double limit = entry.has("pos_limit") ? entry.get("pos_limit").getAsDouble() : Double.MAX_VALUE;
        JsonArray picked = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            if (types.contains(item.get("goods_type").getAsString()) && item.get("distance").getAsDouble() <= limit) {
                picked.add(item);
            }
        }
        return picked;
    }
}
