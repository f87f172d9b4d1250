/*
 * These Robolectric tests start the collection menu, open the main screen from one of its
 * collections and check what a user sees. They cover the series the product tab opens on, the tab
 * row, the back button while pages are stacked, and when leaving finishes the app. Two tests post
 * their own data to the stub brand server and stop it afterwards. AppDriver runs the main looper,
 * so background loads land before each assertion.
 */
package com.tordera.brandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.tordera.brandapp.controllers.ListMenuActivity;
import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.controllers.product.ProductListFragment;
import com.tordera.brandapp.controllers.story.StoryListFragment;
import com.tordera.brandapp.controllers.story.StoryWebActivity;
import com.tordera.brandapp.databinding.FragmentProductListBinding;
import com.tordera.brandapp.databinding.FragmentStoryListBinding;
import com.tordera.brandapp.databinding.MenuTabItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2 and 3: the collection menu and the main screen's tabs, back button and leaving; the series index and leave-app rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Opens the main screen from a collection and gives the series its product tab shows. */
    private static String seriesOpenedBy(ListMenuActivity menu, int collection) {
        ActivityController<MainActivity> main = Screens.open(menu, collection);
        // The series text is the series' index followed by its name, as the assertions below show.
        String series = Screens.series(Screens.binding(Screens.page(main.get(), ProductListFragment.class)));
        // Each call opens and fully destroys its own main screen, so one menu can serve several
        // collections in a row.
        main.pause().stop().destroy();
        return series;
    }

    @Test
    public void collectionsOpenTheProductTabAtTheirSeries() throws Exception {
        ListMenuActivity menu = Screens.start();
        // With the stub's default data, the men collection lands on index 3, ladies on 1 and new
        // arrivals on 0.
        assertEquals("3 MEN AUTOMATIC WATCH", seriesOpenedBy(menu, R.id.menTitleText));
        assertEquals("1 LADIES L’ESSENTIELLE WATCH", seriesOpenedBy(menu, R.id.ladiesTitleText));
        assertEquals("0 NEW ARRIVALS", seriesOpenedBy(menu, R.id.newArrivalsTitleText));
    }

    @Test
    public void seriesIndexIsTheFirstExactMatchOfTheCleanedNameOrSubNameElseTheDefault() throws Exception {
        BrandServer.start();
        // The index is the position in this JSON list, not the GID: index 2 holds GID 1 and index
        // 5 holds GID 3.
        BrandServer.admin("admin/data", "{\"series\": ["
                + "{\"GID\": 4, \"GName\": \"men automatic watch\", \"GSubName\": \"\", \"GImageName\": \"s4.png\"},"
                + "{\"GID\": 5, \"GName\": \"MEN CHRONOGRAPH WATCH\", \"GSubName\": \"\", \"GImageName\": \"s5.png\"},"
                + "{\"GID\": 1, \"GName\": \" NEW\\nARRIVALS \", \"GSubName\": \"\", \"GImageName\": \"s1.png\"},"
                + "{\"GID\": 6, \"GName\": \"COUPLE WATCH\", \"GSubName\": \"GOLDEN BLOOM COLLECTION WOMEN & MEN\", \"GImageName\": \"s6.png\"},"
                + "{\"GID\": 2, \"GName\": \"LADIES L’ESSENTIELLE WATCH\", \"GSubName\": \"\", \"GImageName\": \"s2.png\"},"
                + "{\"GID\": 3, \"GName\": \"LADIES CLASSIC WATCH\", \"GSubName\": \"\", \"GImageName\": \"s3.png\"}]}");
        try {
            ListMenuActivity menu = Screens.start();
            // Case counts here: the lowercase entry at index 0 is not matched and the men
            // collection gets index 5. The ladies collection gets index 3, the entry with a
            // sub-name, ahead of the identical ladies name at index 4.
            assertEquals("5 LADIES CLASSIC WATCH", seriesOpenedBy(menu, R.id.menTitleText));
            assertEquals("3 COUPLE WATCH", seriesOpenedBy(menu, R.id.ladiesTitleText));
            // The new-arrivals name matches once it is trimmed and its newline is read as a space,
            // yet the raw text is what is shown.
            assertEquals("2  NEW\nARRIVALS ", seriesOpenedBy(menu, R.id.newArrivalsTitleText));
        } finally {
            // Stopping in finally ends this data's server process even when an assertion fails.
            BrandServer.stop();
        }
    }

    @Test
    public void sixTabsWithIconsABackButtonWhilePagesAreStackedAndHomeFinishes() throws Exception {
        ActivityController<MainActivity> controller = Screens.open(Screens.start(), R.id.newArrivalsTitleText);
        MainActivity main = controller.get();
        TabLayout tabs = Screens.binding(main).tabLayout;
        // With no saved country there are six tabs and no stock tab.
        assertEquals("PRODUCT | STORY | VIDEO | FAVORITE | PRIVACY | DOWNLOAD", Screens.text(tabs));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            MenuTabItemBinding item = DataBindingUtil.getBinding(tabs.getTabAt(i).getCustomView());
            // Each tab's custom view carries a leading compound drawable, its icon.
            assertNotNull(item.tabItemText.getCompoundDrawablesRelative()[0]);
        }

        View back = Screens.backButton(main);
        assertEquals(View.GONE, back.getVisibility());
        FragmentProductListBinding list = Screens.binding(Screens.page(main, ProductListFragment.class));
        // Tapping the second product pushes a detail page, which makes the back button visible.
        Screens.tap(list.productList, 1);
        Screens.page(main, ProductDetailFragment.class);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Turning the device keeps the page the tab was on.
        main = controller.recreate().get();
        AppDriver.run(300);
        Screens.page(main, ProductDetailFragment.class);
        // Recreation builds new views, so the back button is looked up again.
        back = Screens.backButton(main);
        back.performClick();
        AppDriver.run(300);
        // Back pops to the list and hides the button again.
        Screens.page(main, ProductListFragment.class);
        assertEquals(View.GONE, back.getVisibility());

        // userLeaving then pause is what Home delivers, and on the main screen it finishes the
        // activity.
        controller.userLeaving().pause();
        assertTrue(main.isFinishing());
    }

    @Test
    public void hongKongGetsTheStockTab() throws Exception {
        // This is the key LocaleHelper reads, and commit writes it before the screens start. HK
        // adds STOCK after FAVORITE, giving seven tabs.
        Screens.settings().edit().putString("Country Code", "HK").commit();
        MainActivity main = Screens.open(Screens.start(), R.id.menTitleText).get();
        assertEquals("PRODUCT | STORY | VIDEO | FAVORITE | STOCK | PRIVACY | DOWNLOAD", Screens.text(Screens.binding(main).tabLayout));
    }

    @Test
    public void ownNavigationKeepsTheAppButHomeOnAnotherScreenFinishesItAll() throws Exception {
        ActivityController<MainActivity> controller = Screens.open(Screens.start(), R.id.newArrivalsTitleText);
        MainActivity main = controller.get();
        Screens.tab(main, 1);
        FragmentStoryListBinding stories = Screens.binding(Screens.page(main, StoryListFragment.class));
        stories.storyLinkButtonImage.performClick();
        // Leaving for the app's own story page must not finish the main screen, even once it is
        // stopped.
        controller.userLeaving().pause();
        ActivityController<?> web = AppDriver.next(main);
        assertTrue(web.get() instanceof StoryWebActivity);
        controller.stop();
        assertFalse(main.isFinishing());

        // Home on the web page finishes both it and the main screen behind it.
        web.userLeaving().pause();
        assertTrue(web.get().isFinishing());
        assertTrue(main.isFinishing());
    }
}
