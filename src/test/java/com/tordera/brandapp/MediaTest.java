/*
 * These Robolectric tests cover the story, video, privacy and download tabs of the main screen, at
 * tab indices 1, 2, 4 and 5 with no saved country. The stub brand server supplies the video lists
 * and the intro page. The tests check measured sizes and text toggles, the player intent chosen
 * for each video, the offline prompt, and which links stay in a WebView and which go to another
 * app. AppDriver runs the main looper alongside real background threads, so loads and animations
 * finish before the assertions. Two tests post custom data and stop the server in finally.
 */
package com.tordera.brandapp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.about.PrivacyPolicyFragment;
import com.tordera.brandapp.controllers.download.DownloadFragment;
import com.tordera.brandapp.controllers.story.StoryListFragment;
import com.tordera.brandapp.controllers.story.StoryWebActivity;
import com.tordera.brandapp.controllers.video.VideoListFragment;
import com.tordera.brandapp.controllers.video.VideoPlayerActivity;
import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.brandapp.databinding.FragmentDownloadBinding;
import com.tordera.brandapp.databinding.FragmentPrivacyPolicyBinding;
import com.tordera.brandapp.databinding.FragmentStoryListBinding;
import com.tordera.brandapp.databinding.FragmentVideoListBinding;
import com.tordera.brandapp.databinding.StoryListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 7 to 9: stories, videos, the privacy and download pages; the video choice rule. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private static WebView webView(Activity activity) {
        // The story and player activities both place their page in a view with this id.
        return activity.findViewById(R.id.webView);
    }

    /** Selects the video tab and waits for the list the server gives (the loading dialog shows meanwhile). */
    private static FragmentVideoListBinding videos(MainActivity main, int count) {
        Screens.binding(main).tabLayout.getTabAt(2).select();
        // The loading dialog must already be up right after the tab is selected, before the server
        // answers.
        assertTrue(AppDriver.dialog().isShowing());
        FragmentVideoListBinding videos = Screens.binding(Screens.page(main, VideoListFragment.class));
        // Both conditions are needed, since the list can fill before the dialog is dismissed.
        AppDriver.until("the videos", () -> videos.videoList.getAdapter().getItemCount() == count && AppDriver.dialog() == null);
        AppDriver.run(300);
        return videos;
    }

    /** Taps a video and, when a choice is offered, picks an entry; gives the player's type and url. */
    private static String play(MainActivity main, FragmentVideoListBinding videos, int position, int choice) {
        // A negative choice means no dialog is expected, as for a video with a single link.
        Screens.item(videos.videoList, position).performClick();
        AppDriver.run(100);
        if (choice >= 0) Screens.choose(AppDriver.dialog(), choice);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getIntExtra(VideoPlayerActivity.VIDEO_TYPE, -1) + " " + intent.getStringExtra(VideoPlayerActivity.VIDEO_URL);
    }

    @Test
    public void twoStoriesFillThePageAPhotoTapTogglesItsTextAndTheWebButtonOpensTheStorySite() throws Exception {
        MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
        Screens.tab(main, 1);
        FragmentStoryListBinding stories = Screens.binding(Screens.page(main, StoryListFragment.class));
        assertEquals("A century of watchmaking | The art of the dial", Screens.text(stories.storyList));
        int line = main.getResources().getDimensionPixelSize(R.dimen.story_line_height);
        // Two photos and two text lines share the pager height: a 1000 px pager with 100 px lines
        // gives 400 px photos.
        int photo = (Screens.binding(main).viewPager.getHeight() - 2 * line) / 2;
        StoryListItemBinding first = DataBindingUtil.getBinding(Screens.item(stories.storyList, 0));
        StoryListItemBinding second = DataBindingUtil.getBinding(Screens.item(stories.storyList, 1));
        // Guards against a zero layout, where the equal heights would prove nothing.
        assertTrue(photo > 0);
        assertEquals(photo, first.storyPhotoLayout.getHeight());
        assertEquals(photo, second.storyPhotoLayout.getHeight());

        Screens.tap(stories.storyList, 0);
        // This is long enough for the open animation to end. The text then shows and the photo's
        // shadow is a quarter of the photo, 100 px for 400.
        AppDriver.run(2500);
        assertEquals(View.VISIBLE, first.storyContentLayout.getVisibility());
        assertTrue(Screens.text(first.getRoot()).endsWith("the story of our first hundred years."));
        assertEquals(photo / 4, first.storyPhotoShadow.getHeight());
        Screens.tap(stories.storyList, 0);
        AppDriver.run(2500);
        assertEquals(View.GONE, first.storyContentLayout.getVisibility());

        // A tap on another photo while a text still opens changes nothing (frames now come with the clock).
        ShadowChoreographer.setPaused(true);
        // With frames held, the first photo's opening is still under way when the second photo is
        // tapped.
        Screens.tap(stories.storyList, 0);
        Screens.tap(stories.storyList, 1);
        AppDriver.run(2500);
        ShadowChoreographer.setPaused(false);
        // Only the first story opened, so the second tap had no effect.
        assertEquals(View.VISIBLE, first.storyContentLayout.getVisibility());
        assertEquals(View.GONE, second.storyContentLayout.getVisibility());
        assertEquals(photo / 4, first.storyPhotoShadow.getHeight());

        stories.storyLinkButtonImage.performClick();
        StoryWebActivity web = (StoryWebActivity) AppDriver.next(main).get();
        String site = main.getString(R.string.story_website);
        // The story site comes from a string resource and is passed as the URL extra.
        assertEquals(site, web.getIntent().getStringExtra(StoryWebActivity.URL));
        WebView page = webView(web);
        assertEquals(site, shadowOf(page).getLastLoadedUrl());
        // Returning true after loading the link itself keeps navigation inside this WebView.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "1"));
        assertEquals(site + "1", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).setCanGoBack(true);
        // Back with history goes back one page and keeps the activity, while back without history
        // finishes it.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(page).setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void videoListComesFromTheServerAndATapPlaysThroughTheYoukuOrYoutubeChoice() throws Exception {
        MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
        // The stub's default data has four videos.
        FragmentVideoListBinding videos = videos(main, 4);
        // A row reads duration, title, then description.
        assertEquals("03:12 | Collection 2024 | The new collection, from the Heritage Moonphase to the Aurora Petite.",
                Screens.text(Screens.item(videos.videoList, 0)));

        Screens.item(videos.videoList, 0).performClick();
        AppDriver.run(100);
        assertEquals("Play the video with | Youku | YouTube", Screens.text(AppDriver.dialog().getWindow().getDecorView()));
        // Entry 0 is Youku, and the player's WebView loads the Youku embed address.
        Screens.choose(AppDriver.dialog(), 0);
        VideoPlayerActivity player = (VideoPlayerActivity) AppDriver.next(main).get();
        assertEquals("http://player.youku.com/embed/XNTAwMTIzNDU2", shadowOf(webView(player)).getLastLoadedUrl());
    }

    @Test
    public void aVideoWithOneLinkPlaysItAtOnceAndOneWithoutLinksCannotPlay() throws Exception {
        BrandServer.start();
        // Video A has only video_url_other, B has only video_url, and C has neither.
        BrandServer.admin("admin/data", "{\"videos\": ["
                + "{\"video_title\": \"A\", \"video_img\": \"a.png\", \"video_url\": \"\", \"video_url_other\": \"https://www.youtube.com/watch?v=A1\"},"
                + "{\"video_title\": \"B\", \"video_img\": \"b.png\", \"video_url\": \"http://v.youku.com/v_show/id_B2.html\", \"video_url_other\": \"\"},"
                + "{\"video_title\": \"C\", \"video_img\": \"c.png\", \"video_url\": \"\", \"video_url_other\": \"\"}]}");
        try {
            MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
            FragmentVideoListBinding videos = videos(main, 3);
            // A single link plays at once with no choice dialog: video_url_other as type 1,
            // video_url as type 0.
            assertEquals("1 https://www.youtube.com/watch?v=A1", play(main, videos, 0, -1));
            assertEquals("0 http://v.youku.com/v_show/id_B2.html", play(main, videos, 1, -1));
            Screens.item(videos.videoList, 2).performClick();
            AppDriver.run(100);
            // With no link, a notice with an OK button appears and no activity is started.
            assertEquals("Notice | This video can't be played. | [OK]", Screens.text(AppDriver.dialog().getWindow().getDecorView()));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            BrandServer.stop();
        }
    }

    @Test
    public void offlineVideoTabOffersWifiSettingsWithinTheAppOrShowsNoData() throws Exception {
        ActivityController<MainActivity> controller = Screens.open(Screens.start(), R.id.newArrivalsTitleText);
        MainActivity main = controller.get();
        // No active network info is the case NetworkHelper reports as not working.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.tab(main, 2);
        // Opening the video tab offline shows a dialog instead of loading.
        assertTrue(Screens.text(AppDriver.dialog().getWindow().getDecorView()).contains("No network connection."));
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
        // The positive button opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        controller.userLeaving().pause().stop();
        // Going to settings from the app's own dialog does not finish the main screen.
        assertFalse(main.isFinishing());

        controller.restart().start().resume();
        AppDriver.run(300);
        // Back in the app and still offline, the dialog is shown again.
        assertTrue(AppDriver.dialog() instanceof AlertDialog);
        AppDriver.press(AppDriver.dialog(), BUTTON_NEGATIVE);
        // Declining leaves the video page showing only No data.
        assertEquals("No data", Screens.text(Screens.page(main, VideoListFragment.class).getView()));
    }

    @Test
    public void privacyPageAndDownloadPageWhosePdfLinksOpenOutsideTheApp() throws Exception {
        ActivityController<MainActivity> controller = Screens.open(Screens.start(), R.id.newArrivalsTitleText);
        MainActivity main = controller.get();
        Screens.tab(main, 4);
        FragmentPrivacyPolicyBinding privacy = Screens.binding(Screens.page(main, PrivacyPolicyFragment.class));
        // The privacy page loads a fixed https address in its WebView.
        assertEquals(PrivacyPolicyFragment.PRIVACY_POLICY_URL, shadowOf(privacy.webView).getLastLoadedUrl());
        assertTrue(PrivacyPolicyFragment.PRIVACY_POLICY_URL.startsWith("https://"));

        Screens.tab(main, 5);
        WebView intro = Screens.<FragmentDownloadBinding>binding(Screens.page(main, DownloadFragment.class)).webView;
        assertEquals(DataConstants.getProductIntroUrl(), shadowOf(intro).getLastLoadedUrl());
        // Fetches the stub's intro page and takes the first PDF link, a root-relative files path.
        Matcher link = Pattern.compile("href=\"/(files/[^\"]+\\.pdf)\"").matcher(BrandServer.admin("intro/", null));
        assertTrue(link.find());
        // Prefixing the server url gives the absolute address the WebView would request.
        String pdf = DataConstants.getServerUrl() + link.group(1);
        WebViewClient client = shadowOf(intro).getWebViewClient();
        // A PDF link is handled outside the app: true is returned and an ACTION_VIEW intent
        // carrying that address is started, as Utility.openUrlByIntent builds.
        assertTrue(client.shouldOverrideUrlLoading(intro, pdf));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf, viewer.getDataString());
        // The intro page stays loaded.
        assertEquals(DataConstants.getProductIntroUrl(), shadowOf(intro).getLastLoadedUrl());
        // The viewer is another app: leaving for it keeps this one, once.
        controller.userLeaving().pause();
        assertFalse(main.isFinishing());
        // After resuming, the next Home is treated normally again, as the end of the test checks.
        controller.resume();

        String other = DataConstants.getServerUrl() + "story/";
        assertTrue(client.shouldOverrideUrlLoading(intro, other));
        // Other server pages load inside the WebView and start no activity.
        assertEquals(other, shadowOf(intro).getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A page that starts twice (a redirect) and then finishes leaves no load-too-long alert behind.
        client.onPageStarted(intro, other, null);
        client.onPageStarted(intro, other, null);
        client.onPageFinished(intro, other);
        // A real-time sleep gives any timer thread the chance to fire, and the looper run then
        // delivers whatever it posted; no dialog may appear.
        Thread.sleep(5500);
        AppDriver.run(100);
        assertNull(AppDriver.dialog());
        shadowOf(intro).setCanGoBack(true);
        main.onBackPressed();
        // Back with history goes back in the intro WebView instead of finishing.
        assertEquals(1, shadowOf(intro).getGoBackInvocations());
        assertFalse(main.isFinishing());

        controller.userLeaving().pause();
        // Home now finishes the app, because the allowance for the external viewer has been used.
        assertTrue(main.isFinishing());
    }
}
