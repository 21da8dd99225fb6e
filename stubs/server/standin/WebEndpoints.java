/*
 * Stand-in for the backend's share endpoints of the web pages (gzszMktApi): the share channels of a
 * page's content (share.app.getShareChannel, data/share.json: each channel gets the content to share
 * and a new log id; a poster when the content has its elements) and the record of a share done
 * (share.app.recordShare: a log id this stand-in gave out, on one of its channels; kept in shares).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class WebEndpoints {

    /** The shares recorded, as the app sent them. */
    public static final List<JsonObject> shares = new CopyOnWriteArrayList<>();
    private static final Set<String> logIds = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger nextLog = new AtomicInteger(1);

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszMktApi", "share.app.getShareChannel", request -> {
            String url = request.required("webpage_url");
            JsonArray channels = new JsonArray();
            for (JsonElement c : standIn.data("share.json").getAsJsonObject().getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject();
                String logId = "share" + nextLog.getAndIncrement();
                logIds.add(logId);
                JsonObject content = new JsonObject();
                content.addProperty("log_id", logId);
                content.add("type_no", channel.remove("type_no"));
                content.addProperty("title", request.str("title"));
                content.addProperty("descr", request.str("descr"));
                content.addProperty("webpage_url", url);
                content.addProperty("thum_image", request.str("thum_image"));
                channel.add("share_content", content);
                channels.add(channel);
            }
            JsonObject poster = new JsonObject();
            JsonElement elements = request.biz.get("elements");
            boolean hasPoster = elements != null && elements.isJsonObject();
            poster.addProperty("show_poster", hasPoster ? 1 : 0);
            poster.addProperty("qr_code", url);
            if (hasPoster) {
                for (String key : new String[]{"publicize_img", "publicize_img_type", "name", "slogan", "logo"}) {
                    poster.add(key, elements.getAsJsonObject().get(key));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("channel_list", channels);
            reply.add("poster_info", poster);
            return reply;
        });
        standIn.on("gzszMktApi", "share.app.recordShare", request -> {
            String logId = request.required("log_id");
            String channelNo = request.required("channel_no");
            request.required("type_no");
            if (!logIds.contains(logId)) {
                throw new GatewayStandIn.Fail("300003", "分享记录不存在: " + logId);
            }
            boolean known = false;
            for (JsonElement c : standIn.data("share.json").getAsJsonObject().getAsJsonArray("channels")) {
                known |= channelNo.equals(c.getAsJsonObject().get("channel_no").getAsString());
            }
            if (!known) {
                throw new GatewayStandIn.Fail("300004", "分享渠道不存在: " + channelNo);
            }
            shares.add(request.biz);
            return null;
        });
    }
}
