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
 * Sends the item's link card to a WeChat chat through WeChat's SDK.
 */
public class WeChatFriendShareOption extends ShareOption {
    public WeChatFriendShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return WeChatHelper.WECHAT_PACKAGE_NAME;
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        // True means the SDK accepted the request, not that the user finished sharing; the chat
        // scene sends the card to a single conversation.
        if (WeChatHelper.sendWebpage(fragment.getContext(), item, SendMessageToWX.Req.WXSceneSession))
            getShareOptionListener().onShareSuccess(getOptionName());
        else
            getShareOptionListener().onShareFail(getOptionName());
    }
}
