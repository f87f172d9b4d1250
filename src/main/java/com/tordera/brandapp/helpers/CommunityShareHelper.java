/*
 * Builds the ordered list of share buttons, pairing each share option with a button colour state
 * list. Seven options are always added in a fixed order, and the Facebook option gets its own
 * colour list. A message option is appended only when Utility.isPhoneReady passes and the
 * messaging package is installed. The buttons are then copied into a ShareOption list for
 * CommunityHelper.checkShareOptionList, and the original button list is returned.
 */
package com.tordera.brandapp.helpers;

import android.content.Context;
import android.content.res.ColorStateList;

import com.tordera.brandapp.R;
import com.tordera.brandapp.community.CommunityHelper;
import com.tordera.brandapp.community.FacebookShareOption;
import com.tordera.brandapp.community.LineShareOption;
import com.tordera.brandapp.community.MessageShareOption;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.community.SinaShareOption;
import com.tordera.brandapp.community.TwitterShareOption;
import com.tordera.brandapp.community.WeChatFriendShareOption;
import com.tordera.brandapp.community.WeChatFriendsShareOption;
import com.tordera.brandapp.models.ShareOptionButton;

import java.util.ArrayList;
import java.util.List;

public class CommunityShareHelper {
    private static final String TAG = CommunityShareHelper.class.getSimpleName();

    public static List<ShareOptionButton> getShareOptionDataSet(Context context,
            ShareOption.ShareOptionListener shareOptionListener) {
        List<ShareOptionButton> shareOptionButtonDataSet = new ArrayList<>();

        // Each colour list is fetched once and shared by every button that uses it.
        ColorStateList normalShareColorStateList = DrawableHelper.getShareButtonColorStateList(context);
        ColorStateList facebookShareColorStateList = DrawableHelper
                .getShareButtonColorStateListByFacebook(context);

        // Every option gets the same listener, so the results for all channels report to one
        // callback.
        shareOptionButtonDataSet.add(new ShareOptionButton(new WeChatFriendShareOption(
                context.getString(R.string.wechat_friend),
                R.drawable.video_wechat_46x42,
                shareOptionListener),
                normalShareColorStateList));

        shareOptionButtonDataSet.add(new ShareOptionButton(new WeChatFriendsShareOption(
                context.getString(R.string.wechat_friends),
                R.drawable.video_wechatfriend_42x42,
                shareOptionListener),
                normalShareColorStateList));

        shareOptionButtonDataSet.add(new ShareOptionButton(new LineShareOption(
                context.getString(R.string.line),
                R.drawable.video_line_42x38,
                shareOptionListener),
                normalShareColorStateList));

        shareOptionButtonDataSet.add(new ShareOptionButton(new SinaShareOption(
                context.getString(R.string.sina),
                R.drawable.video_weibo_38x36,
                shareOptionListener),
                normalShareColorStateList));

        // This is the only entry that uses the Facebook-specific colour list.
        shareOptionButtonDataSet.add(new ShareOptionButton(new FacebookShareOption(
                context.getString(R.string.facebook),
                R.drawable.video_facebook_34x34,
                shareOptionListener),
                facebookShareColorStateList));

        shareOptionButtonDataSet.add(new ShareOptionButton(new TwitterShareOption(
                context.getString(R.string.twitter),
                R.drawable.video_twitter_36x32,
                shareOptionListener),
                normalShareColorStateList));

        // The mail option comes from CommunityHelper, which also takes the context, instead of
        // being built directly like the others.
        shareOptionButtonDataSet.add(new ShareOptionButton(CommunityHelper.getMailShareOption(
                context,
                context.getString(R.string.mail),
                R.drawable.video_mail_42x28,
                shareOptionListener),
                normalShareColorStateList));

        // An exception from the phone or package check, or from building the button, is printed
        // and drops only the message button. The seven buttons added above stay in the list.
        try {
            if (Utility.isPhoneReady(context)
                    && CommunityHelper.isAppInstalled(context, "com.android.mms")) {
                shareOptionButtonDataSet.add(new ShareOptionButton(new MessageShareOption(
                        context.getString(R.string.message),
                        R.drawable.video_news_30x30,
                        shareOptionListener),
                        normalShareColorStateList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // addAll compiles because each ShareOptionButton is a ShareOption. Structural changes to
        // this copy do not reach the returned list, though both lists share the same button
        // objects.
        List<ShareOption> shareOptionList = new ArrayList<>();
        shareOptionList.addAll(shareOptionButtonDataSet);

        CommunityHelper.checkShareOptionList(context, shareOptionList);
        return shareOptionButtonDataSet;
    }
}
