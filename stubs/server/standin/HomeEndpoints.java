/*
 * Stand-in for the backend's home tab endpoints (data/home.json, and the catalogue of search.json):
 * the home page (gzszCoreCtrl gzszCrlApi.home.getHomeData: channels, ads, coupon groups, CPS
 * picks), guess-you-like (gzszCrlApi.home.getYouLike: the catalogue's goods and coupons), the
 * coupon pool (gzszShopApi pool.listCoupon by shopPoolCode, paged by page/size), the user's
 * tickets by status (gzszCoreApi myticket.get_coupons_by_status) and the map's shop search
 * (gzszDataApi search.doc: the shops of home.json within pos_limit metres of pos_la/pos_lo,
 * nearest first, paged).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeEndpoints {

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszCoreCtrl", "gzszCrlApi.home.getHomeData", request -> {
            JsonObject home = standIn.data("home.json").getAsJsonObject();
            home.remove("coupon_pool");
            home.remove("tickets");
            home.remove("map_shops");
            return home;
        });
        standIn.on("gzszCoreCtrl", "gzszCrlApi.home.getYouLike", request -> {
            JsonArray like = new JsonArray();
            for (JsonElement goods : standIn.data("search.json").getAsJsonObject().getAsJsonArray("goods")) {
                like.add(goods);
            }
            JsonObject reply = new JsonObject();
            reply.add("result_3", like);
            return reply;
        });
        standIn.on("gzszShopApi", "pool.listCoupon", request -> {
            String pool = request.str("shopPoolCode");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement coupon : standIn.data("home.json").getAsJsonObject().getAsJsonArray("coupon_pool")) {
                if (pool == null || pool.equals(coupon.getAsJsonObject().get("shopPoolCode").getAsString())) {
                    found.add(coupon);
                }
            }
            return page(found, number(request, "page", 1), number(request, "size", 10));
        });
        standIn.on("gzszCoreApi", "myticket.get_coupons_by_status", request -> {
            String uid = request.required("uid");
            String status = request.str("status");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement ticket : standIn.data("home.json").getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject t = ticket.getAsJsonObject();
                if (uid.equals(t.get("uid").getAsString()) && (status == null || status.equals(t.get("status").getAsString()))) {
                    found.add(t);
                }
            }
            return page(found, number(request, "page", 1), number(request, "size", 10));
        });
        standIn.on("gzszDataApi", "search.doc", request -> {
            double la = decimal(request, "pos_la");
            double lo = decimal(request, "pos_lo");
            double limit = decimal(request, "pos_limit");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement shop : standIn.data("home.json").getAsJsonObject().getAsJsonArray("map_shops")) {
                JsonObject s = shop.getAsJsonObject();
                JsonObject at = s.getAsJsonObject("location");
                double metres = distance(la, lo, at.get("lat").getAsDouble(), at.get("lon").getAsDouble());
                if (metres <= limit) {
                    s.addProperty("pos", Math.round(metres));
                    found.add(s);
                }
            }
            found.sort(Comparator.comparingLong(s -> s.get("pos").getAsLong()));
            int size = number(request, "page_size", 10);
            int no = number(request, "page_no", 1);
            JsonArray results = new JsonArray();
            for (int i = Math.max((no - 1) * size, 0); i < found.size() && results.size() < size; i++) {
                results.add(found.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("req_no", request.str("req_no"));
            reply.addProperty("hits_total", found.size());
            reply.addProperty("page_no", no);
            reply.addProperty("page_size", size);
            reply.addProperty("page_total", (found.size() + size - 1) / size);
            reply.add("results", results);
            return reply;
        });
    }

    private static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max((page - 1) * size, 0); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Metres between two points on the earth (haversine). */
    private static double distance(double la1, double lo1, double la2, double lo2) {
        double dLa = Math.toRadians(la2 - la1);
        double dLo = Math.toRadians(lo2 - lo1);
        double a = Math.pow(Math.sin(dLa / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int number(GatewayStandIn.Request request, String key, int otherwise) throws GatewayStandIn.Fail {
        String text = request.str(key);
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", key + "有误: " + text);
        }
    }

    private static double decimal(GatewayStandIn.Request request, String key) throws GatewayStandIn.Fail {
        String text = request.required(key);
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", key + "有误: " + text);
        }
    }
}
