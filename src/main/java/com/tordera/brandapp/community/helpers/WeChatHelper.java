/*
 * Builds requests to WeChat's SDK, each on a newly created and registered IWXAPI for the app id
 * from DataConstants. launchMiniProgram opens a published mini program and only logs the result;
 * sendWebpage turns a ShareItem into a link card and returns whether the SDK accepted it.
 */
package com.tordera.brandapp.community.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordera.brandapp.community.ShareItem;
import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.common.helpers.Trace;

/**
 * Requests to WeChat through its SDK. sendReq is false when WeChat is missing or refuses the
 * request; WeChat's answer comes later to WXEntryActivity.
 */
public class WeChatHelper {
    private static final String TAG = WeChatHelper.class.getSimpleName();
    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    private static IWXAPI createWXAPI(Context context) {
        String appId = DataConstants.getWeChatAppId();
        // The true argument makes the SDK check WeChat's signature, and registerApp has to run
        // before sendReq for the request to be accepted.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public static void launchMiniProgram(Context context, String miniProgramId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean result = createWXAPI(context).sendReq(req);
        Trace.debug(TAG, "launchMiniProgram => miniProgramId:" + miniProgramId + ", result:" + result);
    }

    /**
     * Sends the item as a link card to the scene (SendMessageToWX.Req.WXSceneSession or
     * WXSceneTimeline).
     */
    public static boolean sendWebpage(Context context, ShareItem item, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The card links to the share url saved in settings, an empty string when none was ever
        // saved, not to the item itself.
        webpage.webpageUrl = item.getLink(context);
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = item.getTitle();
        // WeChat refuses a longer description.
        String text = item.getText();
        // Longer text is cut to its first DESCRIPTION_LENGTH_LIMIT characters; null or shorter
        // text passes unchanged.
        message.description = text != null && text.length() > WXMediaMessage.DESCRIPTION_LENGTH_LIMIT
                ? text.substring(0, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT) : text;
        // With no picture the card goes out without a thumbnail rather than failing.
        Bitmap thumbImage = item.getThumbImage(context);
        if (thumbImage != null)
            message.setThumbImage(thumbImage);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in the transaction tells requests apart when WeChat's later answer is matched
        // to one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        boolean result = createWXAPI(context).sendReq(req);
        Trace.debug(TAG, "sendWebpage => scene:" + scene + ", result:" + result);
        return result;
    }
}
