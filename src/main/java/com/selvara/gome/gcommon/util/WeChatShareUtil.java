/*
 * Wraps a picture, text or web page object in a WeChat media message and sends it through one SDK
 * handle, which the first getInstance call creates and registers with the app id. Each share
 * method fills in its message, then send wraps it in a request with a transaction tag and the
 * scene chosen by method. Each method returns the SDK's answer to sendReq.
 */
package com.selvara.gome.gcommon.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat through its SDK: a picture, a text or a web page, to a friend (method 0) or
 * to the moments (method 1). WeChat answers through the app's wxapi.WXEntryActivity.
 */
public class WeChatShareUtil {
    /**
     * The single instance; getInstance is synchronized so two threads can't each create and
     * register a handle.
     */
    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        // Only the application context is kept, so the singleton holds on to no activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), GlobalConfig.WX_APP_ID);
        api.registerApp(GlobalConfig.WX_APP_ID);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    public boolean sharePic(Bitmap bitmap, int method) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        return send("img", msg, method);
    }

    public boolean shareText(String text, int method) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        return send("text", msg, method);
    }

    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int method) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // A 120 by 120 scaled bitmap goes in as the thumbnail rather than the caller's bitmap
            // as given.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        return send("webpage", msg, method);
    }

    private boolean send(String type, WXMediaMessage msg, int method) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds, so requests differ unless two of the same type
        // go out in the same millisecond.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 picks the moments; 0 and every other value go to a friend chat.
        req.scene = method == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
