/*
 * Checks the share flows that start from the product detail page, its video rows and the video
 * list. It covers the share sheet's options, the Intent each target app receives, the storage
 * permission request, the Facebook login before a share, WeChat's reply screen and the product
 * photo's mini-program launch. Each test syncs from the brand server, opens the main screen and
 * pushes a product's detail into the product tab. Target apps are made installed by registering
 * activities and intent filters on Robolectric's package manager. Outcomes are read from the
 * latest toast, from the queue of started activities and, for WeChat, from the log.
 */
package com.tordera.brandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.data.Sync;
import com.tordera.brandapp.controllers.common.WXEntryActivity;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.controllers.product.ProductListFragment;
import com.tordera.brandapp.controllers.video.VideoListFragment;
import com.tordera.brandapp.databinding.FragmentProductDetailBinding;
import com.tordera.brandapp.databinding.ProductDetailVideoItemBinding;
import com.tordera.brandapp.databinding.VideoListItemBinding;
import com.tordera.brandapp.helpers.CommunityShareHelper;
import com.tordera.brandapp.models.ShareOptionButton;
import com.tordera.common.helpers.PreferenceUtility;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 4: sharing from the product detail page, its video rows and the video list, the Facebook
 * login, the storage permission, WeChat's reply and the mini program.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * This is the one permission the LINE share requests before sending a file.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The package the LINE share option sends to, and the package that install registers for it.
     */
    private static final String LINE = "jp.naver.line.android";

    private Application app;
    /**
     * Set by openProduct. tabWith, sent and the permission helpers all read it, so every test must
     * open a product first.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in this class.
        BrandServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Drops any Facebook login from an earlier test, so each test starts logged out.
        AccessToken.setCurrentAccessToken(null);
        // Only installed apps take Intents; the system's permission screen is one of them.
        shadowOf(app).checkActivities(true);
        // Registers an activity that handles ACTION_REQUEST_PERMISSIONS. With checkActivities on,
        // a permission request would otherwise find no handler and fail to start.
        ComponentName permissionScreen = new ComponentName("org.robolectric.permissioncontroller", "GrantPermissionsActivity");
        IntentFilter request = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        request.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(permissionScreen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(permissionScreen, request);
    }

    /** Syncs, opens the main screen and, in the product tab, the product's detail page as the product list does. */
    private ProductDetailFragment openProduct(int pId) throws Exception {
        // Syncs with a plain Activity as its context before the main screen is built. The
        // catalogue and the share URL are then saved when the screen reads them.
        Sync.run(Robolectric.buildActivity(Activity.class).setup().get());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.run(300);
        // The detail is built the way the product list builds it, from the product id and the
        // series title. It goes on the back stack in the container of the tab that shows the
        // product list.
        ProductDetailFragment detail = ProductDetailFragment.newInstance(pId, "NEW ARRIVALS");
        tabWith(ProductListFragment.class).getChildFragmentManager().beginTransaction()
                .addToBackStack(null).replace(R.id.container, detail, ProductDetailFragment.TAG).commit();
        AppDriver.run(300);
        return detail;
    }

    /**
     * Returns the tab fragment itself, not its page, so that callers can replace the page inside
     * the tab's container.
     */
    private Fragment tabWith(Class<? extends Fragment> page) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(tab.getChildFragmentManager().findFragmentById(R.id.container))) return tab;
        throw new AssertionError("no tab shows " + page.getSimpleName());
    }

    private static FragmentProductDetailBinding detailView(ProductDetailFragment detail) {
        return DataBindingUtil.getBinding(detail.getView());
    }

    /** Makes an app installed whose activity takes ACTION_SEND, or SMS when it is the messaging app. */
    private void install(String packageName) throws Exception {
        // Each installed package gets a single activity named after it.
        ComponentName activity = new ComponentName(packageName, packageName + ".ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        // The messaging package keeps a SENDTO filter for the smsto scheme, which the SMS share
        // uses. Every other package gets an ACTION_SEND filter for any MIME type instead.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("smsto");
        if (!packageName.equals("com.android.mms")) {
            filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("*/*");
        }
        // Implicit Intents passed to startActivity resolve only against filters with the DEFAULT
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** The option rows of the share sheet on screen. */
    private static List<TextView> sheetRows() {
        Dialog sheet = AppDriver.dialog();
        assertNotNull("share sheet shown", sheet);
        RecyclerView list = sheet.findViewById(R.id.shareOptionList);
        List<TextView> rows = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are listed, in their on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    /**
     * Finds the row whose text equals the string resource's value and clicks it. The test fails if
     * no row shows that text.
     */
    private static void choose(int optionName) {
        String name = RuntimeEnvironment.getApplication().getString(optionName);
        for (TextView row : sheetRows()) {
            if (row.getText().toString().equals(name)) {
                row.performClick();
                AppDriver.run(100);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    private String toast(int message, int option) {
        // Formats the message with the option's label as its argument. For example, share_success
        // with the LINE label gives the success toast for LINE.
        return app.getString(message, app.getString(option));
    }

    /** The next Intent the app handed to another app, past the system's permission screen. */
    private Intent sent() {
        Intent intent;
        // Takes Intents off the queue, skipping any permission requests. It returns null once the
        // queue is empty, which is how the tests show that nothing was sent.
        do intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** The LINE share asked for storage permission and sent nothing; granted, it goes on: what it sent. */
    private Intent sentOnceStorageIsGranted() {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Checks that exactly the storage permission was requested and that the share is still
        // waiting.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        assertNull("nothing sent yet", sent());

        // Grants the permission, then passes the grant to the activity the way the system would
        // after its dialog. Only after that does the share finish and show its success toast.
        shadowOf(app).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.run(100);
        assertEquals(toast(R.string.share_success, R.string.line), ShadowToast.getTextOfLatestToast());
        return sent();
    }

    private String shareUrl() {
        // The brand server's base URL followed by "share/". This is the value the sync stores as
        // "Mobile Share Url".
        return System.getProperty("brand.server.url") + "share/";
    }

    @Test
    public void job1_productShareSendsTheProductToTheChosenApp() throws Exception {
        install(LINE);
        // Granting storage ahead of time keeps the LINE share from stopping to ask for it.
        shadowOf(app).grantPermissions(STORAGE);
        ProductDetailFragment detail = openProduct(101);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);

        List<String> names = new ArrayList<>();
        for (TextView row : sheetRows()) {
            names.add(row.getText().toString());
            // Index 1 of the compound drawables is the top drawable, which each row uses as its
            // icon.
            assertNotNull("icon of " + row.getText(), row.getCompoundDrawables()[1]);
        }
        // There are seven options, because no messaging app is installed here.
        assertEquals(Arrays.asList(app.getString(R.string.wechat_friend), app.getString(R.string.wechat_friends),
                app.getString(R.string.line), app.getString(R.string.sina), app.getString(R.string.facebook),
                app.getString(R.string.twitter), app.getString(R.string.mail)), names);

        // Only the LINE package is installed, so the twitter option fails. The fail toast appears
        // and the sheet stays open for another choice.
        choose(R.string.twitter);
        assertEquals(toast(R.string.share_fail, R.string.twitter), ShadowToast.getTextOfLatestToast());
        assertNotNull("sheet stays after a failure", AppDriver.dialog());

        // The LINE share succeeds and closes the sheet.
        choose(R.string.line);
        assertEquals(toast(R.string.share_success, R.string.line), ShadowToast.getTextOfLatestToast());
        assertNull("sheet closed", AppDriver.dialog());
        Intent sent = sent();
        assertEquals(LINE, sent.getPackage());
        assertEquals("Heritage Moonphase 40mm", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Heritage Moonphase 40mm\nAutomatic movement with moon-phase display, blue sunray dial, "
                + "stainless steel case, 50 m water resistance.\n" + shareUrl(), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull("product image", sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", sent.getType());
    }

    @Test
    public void job2_productVideoRowSharesTheVideoWithItsStill() throws Exception {
        install(LINE);
        shadowOf(app).grantPermissions(STORAGE);
        ProductDetailFragment detail = openProduct(101);
        ViewGroup rows = detailView(detail).productVideoLayout;
        // Child 0 of the video layout is the first video row, bound as a
        // ProductDetailVideoItemBinding.
        ProductDetailVideoItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        row.productVideoShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.line);
        assertEquals(toast(R.string.share_success, R.string.line), ShadowToast.getTextOfLatestToast());
        Intent sent = sent();
        // The text lines are the video's title, its two video URLs and the share URL.
        assertEquals("Heritage Moonphase: the moon on your wrist\nhttp://v.youku.com/v_show/id_XNDU2MTE4NzI0.html\n"
                        + "https://www.youtube.com/watch?v=Hq7mX2pLs9A\n" + shareUrl(),
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull("video still", sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void job2_videoListShareAsksForStorageThenSendsTheThumbnail() throws Exception {
        // Storage is not granted here, so the share has to ask for it.
        install(LINE);
        openProduct(101);
        // Tab position 2 shows the video list. Its rows and thumbnails load asynchronously, hence
        // the waits.
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        RecyclerView videoList = tabWith(VideoListFragment.class).getView().findViewById(R.id.videoList);
        AppDriver.until("the video list", () -> videoList.getChildCount() > 0);
        VideoListItemBinding video = DataBindingUtil.getBinding(videoList.getChildAt(0));
        AppDriver.until("the thumbnail", () -> video.videoPhotoImage.getDrawable() != null);
        video.videoShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.line);
        Intent sent = sentOnceStorageIsGranted();
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Collection 2024\nThe new collection, from the Heritage Moonphase to the Aurora Petite.\n"));
        // The (?s) flag lets .* cross line breaks. The thumbnail's URL on the local brand server
        // sits on its own line between the description and the share URL.
        assertTrue(text, text.matches("(?s).*\nhttp://127\\.0\\.0\\.1:\\d+/.*video1\\.png\n.*"));
        assertTrue(text, text.endsWith("\n" + shareUrl()));
        BufferedImage shared;
        // Reads the shared stream back through the content resolver and decodes it with the JDK's
        // ImageIO.
        try (InputStream in = app.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            shared = ImageIO.read(in);
        }
        Bitmap thumbnail = ((BitmapDrawable) video.videoPhotoImage.getDrawable()).getBitmap();
        // The shared image has the same size as the thumbnail shown in the row.
        assertEquals(thumbnail.getWidth() + "x" + thumbnail.getHeight(), shared.getWidth() + "x" + shared.getHeight());
        // Compares the centre pixel one channel at a time. Shifts of 0, 8 and 16 pick out blue,
        // green and red from both ARGB ints, and alpha is left out.
        int x = thumbnail.getWidth() / 2, y = thumbnail.getHeight() / 2;
        // JPEG keeps each colour to within a few steps.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals("the row's thumbnail", thumbnail.getPixel(x, y) >> shift & 0xff, shared.getRGB(x, y) >> shift & 0xff, 4);
    }

    @Test
    public void job3_facebookLogsInFirstThenShares() throws Exception {
        // Only the Facebook package is installed, with storage granted.
        install("com.facebook.katana");
        shadowOf(app).grantPermissions(STORAGE);
        ProductDetailFragment detail = openProduct(101);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.facebook);
        // A current access token after the choice shows that the login came before the share was
        // sent.
        assertNotNull("logged in", AccessToken.getCurrentAccessToken());
        assertEquals(toast(R.string.share_success, R.string.facebook), ShadowToast.getTextOfLatestToast());
        assertEquals("com.facebook.katana", sent().getPackage());
    }

    @Test
    public void job4_missingStoragePermissionIsAskedForThenTheShareGoesOn() throws Exception {
        // Without the grant, choosing LINE requests storage first and sends only once it is
        // granted.
        install(LINE);
        ProductDetailFragment detail = openProduct(101);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.line);
        assertEquals(LINE, sentOnceStorageIsGranted().getPackage());
    }

    @Test
    public void job5_weChatReplyIsToastedThenTheScreenCloses() {
        // Each reply code is paired with the toast at the same index.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED};
        int[] toasts = {R.string.send_success, R.string.send_cancel, R.string.send_denied, R.string.send_return};
        for (int i = 0; i < codes.length; i++) {
            // Only create() runs, so the toast and the finish both happen while the reply is
            // handled there.
            Activity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatReply(codes[i])).create().get();
            assertEquals(app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
        // WeChat answers <application id>.wxapi.WXEntryActivity, which the manifest points here.
        Intent reply = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        // The manifest's alias names WXEntryActivity as its target, so the reply reaches this
        // class.
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(reply, 0).activityInfo.targetActivity);
    }

    /** What WeChat sends back after a share: the response's bundle with WeChat's token and checksum. */
    private static Intent weChatReply(int errCode) {
        // The response's errCode is written into the extras bundle that WeChat's reply carries.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, version and package are each put in the extras and also passed to the
        // checksum call. A change to one must be made in both places.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void job6_productPhotoLaunchesItsMiniProgramThroughWeChat() throws Exception {
        // Product 102 has a mini program. Tapping its photo logs the launch with its id, and the
        // SDK logs its sendReq.
        ProductDetailFragment withMiniProgram = openProduct(102);
        detailView(withMiniProgram).productPhotoImage.performClick();
        assertTrue(logged("WeChatHelper", "launchMiniProgram => miniProgramId:gh_0123456789ab"));
        assertTrue("WeChat's SDK got the request", logged("MicroMsg.SDK.WXApiImplV10", "sendReq"));

        // Clears the log so that the check below sees only what product 101's tap writes.
        ShadowLog.clear();
        ProductDetailFragment without = ProductDetailFragment.newInstance(101, "NEW ARRIVALS");
        // Replaces the detail in the same tab's container without adding a back stack entry.
        tabWith(ProductDetailFragment.class).getChildFragmentManager().beginTransaction()
                .replace(R.id.container, without, ProductDetailFragment.TAG).commit();
        AppDriver.run(300);
        detailView(without).productPhotoImage.performClick();
        // Product 101 has no mini program, so tapping its photo logs no launch.
        assertFalse(logged("WeChatHelper", "launchMiniProgram"));
    }

    private static boolean logged(String tag, String text) {
        // Returns true if any log entry under the tag contains the text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.contains(text)) return true;
        return false;
    }

    // Rules the jobs rest on.

    @Test
    public void smsIsOfferedOnlyWithAReadyPhoneAndTheMessagingApp() throws Exception {
        // A null listener is enough, because only the count and the names of the options are
        // checked.
        ShareOption.ShareOptionListener listener = null;
        // There are seven options while no messaging app is installed. Installing one adds the
        // message option last, making eight.
        assertEquals(7, CommunityShareHelper.getShareOptionDataSet(app, listener).size());
        install("com.android.mms");
        List<ShareOptionButton> options = CommunityShareHelper.getShareOptionDataSet(app, listener);
        assertEquals(8, options.size());
        assertEquals(app.getString(R.string.message), options.get(7).getOptionName());
        // With the SIM absent the message option is dropped again, even though the app stays
        // installed.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(7, CommunityShareHelper.getShareOptionDataSet(app, listener).size());
    }

    @Test
    public void theLinkIsTheShareUrlTheSyncSaved() throws Exception {
        install("com.android.mms");
        ProductDetailFragment detail = openProduct(102);
        // The sync stores the share URL under "Mobile Share Url", and the shares end their text
        // with it.
        assertEquals(shareUrl(), PreferenceUtility.getSettingString(app, "Mobile Share Url"));
        shadowOf(app).grantPermissions(STORAGE);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.message);
        Intent sms = sent();
        // The SMS share addresses "smsto:" with no number and puts its text in "sms_body", with
        // the share URL as the last line.
        assertEquals("smsto:", sms.getDataString());
        String[] lines = sms.getStringExtra("sms_body").split("\n");
        assertEquals(shareUrl(), lines[lines.length - 1]);
    }

    @Test
    public void weChatWithoutTheWeChatAppReportsAFailedShare() throws Exception {
        // No WeChat package is installed, so both WeChat options fail. The sheet stays open, which
        // lets the second option be chosen too.
        shadowOf(app).grantPermissions(STORAGE);
        ProductDetailFragment detail = openProduct(101);
        DataBindingUtil.<ProductDetailVideoItemBinding>getBinding(detailView(detail).productVideoLayout.getChildAt(0))
                .productVideoShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.wechat_friend);
        assertEquals(toast(R.string.share_fail, R.string.wechat_friend), ShadowToast.getTextOfLatestToast());
        choose(R.string.wechat_friends);
        assertEquals(toast(R.string.share_fail, R.string.wechat_friends), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStoragePermissionIsAskedAgainUntilRefusedForGood() throws Exception {
        install(LINE);
        ProductDetailFragment detail = openProduct(101);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.line);
        // The first refusal ends the share with the fail toast.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.run(100);
        assertEquals(toast(R.string.share_fail, R.string.line), ShadowToast.getTextOfLatestToast());

        // Refused once: the system still explains and asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        choose(R.string.line);
        // A new request object shows that the permission was asked for again.
        assertTrue("asked again", shadowOf(main).getLastRequestedPermission() != request);
        request = shadowOf(main).getLastRequestedPermission();

        // Refused for good: no more asking, the storage toast instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        // This second refusal comes after the rationale was set to false, so the next LINE choice
        // does not ask again.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.run(100);
        choose(R.string.line);
        // Instead, the no-storage toast appears, the last request stays the same object and
        // nothing is sent.
        assertEquals(toast(R.string.not_have_storage_permission, R.string.line), ShadowToast.getTextOfLatestToast());
        assertTrue("not asked", shadowOf(main).getLastRequestedPermission() == request);
        assertNull("nothing sent", sent());
    }

    @Test
    public void cancelledOrFailedFacebookLoginTellsOfMissingPublishPermission() throws Exception {
        install("com.facebook.katana");
        shadowOf(app).grantPermissions(STORAGE);
        ProductDetailFragment detail = openProduct(101);
        detailView(detail).productShareButtonImage.performClick();
        AppDriver.run(100);
        choose(R.string.facebook);
        // The test expects this toast for both login results below.
        String notPublished = toast(R.string.not_publish_permission, R.string.facebook);

        // Passes the login result straight to the fragment, first cancelled and then OK with no
        // token. Resetting the toasts in between makes the second check read a new toast.
        detail.onActivityResult(0xface, Activity.RESULT_CANCELED, null);
        assertEquals(notPublished, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AccessToken.setCurrentAccessToken(null);
        detail.onActivityResult(0xface, Activity.RESULT_OK, new Intent());
        assertEquals(notPublished, ShadowToast.getTextOfLatestToast());
    }
}
