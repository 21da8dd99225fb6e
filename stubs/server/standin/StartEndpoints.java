/*
 * Stand-in for the backend's endpoint of the app start that is not the user's (the profile of a stored
 * login, gzszCoreApi user.view, is MineEndpoints'): the analysis of a link found on the clipboard
 * (gzszCpsApi goodsApi.commonAnalyzeUrl, data/cps_goods.json: the goods id in the link finds the
 * catalogue item).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StartEndpoints {

    private static final Pattern GOODS_ID = Pattern.compile("(?:[?&](?:id|goodsId|goods_id)=|/)(\\d{4,})(?:\\.html)?(?:[?&#]|$)");

    static void register(GatewayStandIn standIn) {
        standIn.on("gzszCpsApi", "goodsApi.commonAnalyzeUrl", request -> {
            String url = request.required("detail_url");
            Matcher m = GOODS_ID.matcher(url);
            if (url.startsWith("http") && m.find()) {
                for (JsonElement item : standIn.data("cps_goods.json").getAsJsonArray()) {
                    JsonObject goods = item.getAsJsonObject();
                    if (m.group(1).equals(goods.get("goods_id").getAsString())
                            && url.contains(goods.get("link_host").getAsString())) {
                        JsonObject reply = new JsonObject();
                        for (String key : new String[]{"detail_url", "goods_name", "goods_id", "platform_code"}) {
                            reply.add(key, goods.get(key));
                        }
                        return reply;
                    }
                }
            }
            throw new GatewayStandIn.Fail("300002", "未能识别该商品链接");
        });
    }
}
