/*
 * Stand-in for the backend's city list (gzszCoreApi common_ac.list, data/cities.json): the cities
 * in use (state 1), and among them the hot ones (hot_flag 1).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PlacesEndpoints {

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszCoreApi", "common_ac.list", request -> {
            JsonArray all = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonElement city : standIn.data("cities.json").getAsJsonArray()) {
                JsonObject c = city.getAsJsonObject();
                if (c.get("state").getAsInt() != 1) {
                    continue;
                }
                all.add(c);
                if (c.get("hot_flag").getAsInt() == 1) {
                    hot.add(c);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("ac_list", all);
            reply.add("hot_ac_list", hot);
            return reply;
        });
    }
}
