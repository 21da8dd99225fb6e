/*
 * Stand-in for the backend's launch endpoints: the version check and H5 links
 * (gzszCoreCtrl gzszCrlApi.version.config, data/version_config.json) and the launch ads with their
 * click records (gzszMktApi pm.app.getAd and pm.app.adCallback, data/ads.json).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LaunchEndpoints {

    /** The ids of the ads whose callback came in, in order. */
    static final List<String> adCallbacks = new CopyOnWriteArrayList<>();

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszCoreCtrl", "gzszCrlApi.version.config", request -> {
            String current = request.required("current_version");
            JsonObject data = standIn.data("version_config.json").getAsJsonObject();
            JsonObject android = data.getAsJsonObject("app_android_config_info_d_t_o");
            // An app at the latest version (or newer) needs no update.
            if (versionCode(current) >= versionCode(data.get("latest_version_code").getAsString())) {
                android.addProperty("android_update_flag", "0");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("current_version", current);
            reply.add("h5_config_info_d_t_os", data.get("h5_config_info_d_t_os"));
            reply.add("app_android_config_info_d_t_o", android);
            reply.add("app_iphone_info", data.get("app_iphone_info"));
            return reply;
        });
        standIn.on("gzszMktApi", "pm.app.getAd", request -> standIn.data("ads.json"));
        standIn.on("gzszMktApi", "pm.app.adCallback", request -> {
            String id = request.required("id");
            JsonArray ads = standIn.data("ads.json").getAsJsonArray();
            for (JsonElement ad : ads) {
                if (id.equals(ad.getAsJsonObject().get("id").getAsString())) {
                    adCallbacks.add(id);
                    return null;
                }
            }
            throw new GatewayStandIn.Fail("300001", "广告不存在: " + id);
        });
    }

    private static int versionCode(String text) throws GatewayStandIn.Fail {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new GatewayStandIn.Fail("400", "400002", "版本号有误: " + text);
        }
    }
}
