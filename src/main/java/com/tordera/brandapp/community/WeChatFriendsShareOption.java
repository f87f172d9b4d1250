/*
 * Shares through WeChat's SDK rather than an intent. The package name only lets
 * checkShareOptionList hide the option when WeChat is absent, and sendWebpage's boolean decides
 * which listener call follows.
 */
package com.tordera.brandapp.community;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tordera.brandapp.community.helpers.WeChatHelper;

/**
 * Sends the item's link card to WeChat Moments through WeChat's SDK.
 */
public class WeChatFriendsShareOption extends ShareOption {
    public WeChatFriendsShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return WeChatHelper.WECHAT_PACKAGE_NAME;
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        // True means the SDK accepted the request, not that the user finished sharing; the
        // timeline scene posts the card to Moments.
        if (WeChatHelper.sendWebpage(fragment.getContext(), item, SendMessageToWX.Req.WXSceneTimeline))
            getShareOptionListener().onShareSuccess(getOptionName());
        else
            getShareOptionListener().onShareFail(getOptionName());
    }
}
