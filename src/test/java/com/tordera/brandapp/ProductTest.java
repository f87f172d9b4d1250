/*
 * Drives the app under Robolectric from its first start into the product tab and checks what the
 * product list, the product detail and the favorites page show. The Screens helpers open screens
 * and read their texts joined by " | ", and AppDriver.run lets queued work and animations finish
 * before each read. Favorites live in the "Setting" preferences under "Favorite List" as a JSON
 * object keyed by series id, then product id, with the FAVORITE value per product. Tests that seed
 * favorites write that key before the first start, so the app reads them at launch.
 */
package com.tordera.brandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.favorite.FavoriteListFragment;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.controllers.product.ProductListFragment;
import com.tordera.brandapp.controllers.video.VideoPlayerActivity;
import com.tordera.brandapp.databinding.ActivityVideoPlayerBinding;
import com.tordera.brandapp.databinding.FavoriteListProductItemBinding;
import com.tordera.brandapp.databinding.FragmentFavoriteListBinding;
import com.tordera.brandapp.databinding.FragmentProductDetailBinding;
import com.tordera.brandapp.databinding.FragmentProductListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 4 to 6: the product list, the product detail and the favorites; the favorite store's rules. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * The value stored per favorite product. Expected JSON strings are built from it so that they
     * match the saved form character for character.
     */
    private static final String FAVORITE = "{\"Favorite\":true}";

    /**
     * Reads the page control's private currentPage and pageCount fields by reflection and joins
     * them as "current/count". For example, "0/6" means the first of six series pages.
     */
    private static String dots(FragmentProductListBinding list) {
        return ReflectionHelpers.getField(list.pageControl, "currentPage") + "/" + ReflectionHelpers.getField(list.pageControl, "pageCount");
    }

    /**
     * Gives "<" when the left slide arrow is visible and ">" when the right one is. So ">" means
     * the first page, "<>" a middle page and "<" the last page.
     */
    private static String arrows(FragmentProductListBinding list) {
        return (list.leftSlideImage.getVisibility() == View.VISIBLE ? "<" : "") + (list.rightSlideImage.getVisibility() == View.VISIBLE ? ">" : "");
    }

    @Test
    public void seriesPagerWithArrowsDotsAndNameLeadsATwoColumnGridThatOpensTheDetail() throws Exception {
        // The New Arrivals entry on the collection menu opens the main screen with the product tab
        // on series page 0.
        MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
        FragmentProductListBinding list = Screens.binding(Screens.page(main, ProductListFragment.class));
        assertEquals("0 NEW ARRIVALS", Screens.series(list));
        assertEquals(">", arrows(list));
        assertEquals("0/6", dots(list));
        // The grid shows two products per row.
        assertEquals(2, ((GridLayoutManager) list.productList.getLayoutManager()).getSpanCount());
        assertEquals("Heritage Moonphase 40mm | HM-4012-BL | Aurora Petite 26mm | AP-2630-RG", Screens.text(list.productList));

        // Each tap on the right arrow moves one series page. The 500 ms run lets the page change
        // and the grid refresh finish before anything is read.
        list.rightSlideImage.performClick();
        AppDriver.run(500);
        assertEquals("1 LADIES L’ESSENTIELLE WATCH", Screens.series(list));
        assertEquals("<>", arrows(list));
        assertEquals("1/6", dots(list));
        assertEquals("L’Essentielle Pearl 28mm | LE-2801-WH | L’Essentielle Rose 32mm | LE-3205-PK | L’Essentielle Night 28mm | LE-2809-BK",
                Screens.text(list.productList));
        // Four more taps lead from page 1 to page 5, the last of the six pages, where only the
        // left arrow remains.
        for (int i = 0; i < 4; i++) {
            list.rightSlideImage.performClick();
            AppDriver.run(500);
        }
        assertEquals("5 COUPLE WATCH", Screens.series(list));
        assertEquals("<", arrows(list));

        // Tapping position 1 opens the second product's detail inside the same tab. The detail's
        // first texts are the series title, the product name and its code.
        Screens.tap(list.productList, 1);
        FragmentProductDetailBinding detail = Screens.binding(Screens.page(main, ProductDetailFragment.class));
        assertTrue(Screens.text(detail.getRoot()).startsWith("COUPLE WATCH | Together Couple Set Gold | TC-3828-YG"));
    }

    @Test
    public void detailShowsTheProductAddsItToFavoritesAndPlaysAVideoRow() throws Exception {
        MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
        // Tapping position 0 of the first series opens the detail of product 101.
        Screens.tap(Screens.<FragmentProductListBinding>binding(Screens.page(main, ProductListFragment.class)).productList, 0);
        FragmentProductDetailBinding detail = Screens.binding(Screens.page(main, ProductDetailFragment.class));
        // The detail texts run in this order: series title, name, code, description, then the
        // titles of the video rows.
        assertEquals("NEW ARRIVALS | Heritage Moonphase 40mm | HM-4012-BL | Automatic movement with moon-phase display, blue sunray dial,"
                + " stainless steel case, 50 m water resistance. | Heritage Moonphase: the moon on your wrist | Setting the moon phase",
                Screens.text(detail.getRoot()));
        // The photo loads asynchronously, so the test waits until the view has a drawable.
        AppDriver.until("the photo", () -> detail.productPhotoImage.getDrawable() != null);

        // The first tap stores the product under series 1 as product 101. The second tap removes
        // it but keeps series 1 as an empty object.
        detail.productFavoriteButtonImage.performClick();
        assertTrue(detail.productFavoriteButtonImage.isSelected());
        assertEquals("{\"1\":{\"101\":" + FAVORITE + "}}", Screens.settings().getString("Favorite List", null));
        detail.productFavoriteButtonImage.performClick();
        assertFalse(detail.productFavoriteButtonImage.isSelected());
        assertEquals("{\"1\":{}}", Screens.settings().getString("Favorite List", null));

        // Tapping the video layout's second child brings up a list dialog for choosing the player.
        detail.productVideoLayout.getChildAt(1).performClick();
        AppDriver.run(100);
        assertEquals("Play the video with | Youku | YouTube", Screens.text(AppDriver.dialog().getWindow().getDecorView()));
        Screens.choose(AppDriver.dialog(), 1);
        // Peeking reads the started Intent without taking it off the queue. This lets the test
        // check the chosen video type before starting the player.
        Intent play = shadowOf(main).peekNextStartedActivity();
        assertEquals(VideoPlayerActivity.YOUTUBE, play.getIntExtra(VideoPlayerActivity.VIDEO_TYPE, -1));
        VideoPlayerActivity player = (VideoPlayerActivity) AppDriver.next(main).get();
        ActivityVideoPlayerBinding playerBinding = DataBindingUtil.findBinding(player.findViewById(R.id.webView));
        // The player's WebView loads the video's watch URL for the chosen type.
        assertEquals("https://www.youtube.com/watch?v=Tb3kR8vNw1E", shadowOf(playerBinding.webView).getLastLoadedUrl());
    }

    @Test
    public void noSeriesLeavesTheProductPageEmpty() throws Exception {
        // The server's data is replaced with an empty series list before the app starts. The
        // finally block stops the server even when an assertion fails.
        BrandServer.start();
        BrandServer.admin("admin/data", "{\"series\": []}");
        try {
            MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
            AppDriver.run(300);
            FragmentProductListBinding list = Screens.binding(Screens.page(main, ProductListFragment.class));
            // With no series, the grid's adapter holds no items.
            assertEquals(0, list.productList.getAdapter().getItemCount());
        } finally {
            BrandServer.stop();
        }
    }

    @Test
    @Config(qualifiers = "h1024dp")
    public void favoritesAreGroupedBySeriesOpenTheirDetailAndTheXRemovesThemUntilNoneAreLeft() throws Exception {
        // Seeds three favorites in two series, out of order: series 2 comes before 1, and product
        // 203 before 201. The list shows them grouped by series, NEW ARRIVALS first, with products
        // in code order inside each group.
        Screens.settings().edit().putString("Favorite List", "{\"2\":{\"203\":" + FAVORITE + ",\"201\":" + FAVORITE + "},\"1\":{\"102\":" + FAVORITE + "}}").commit();
        MainActivity main = Screens.open(Screens.start(), R.id.newArrivalsTitleText).get();
        // Tab position 3 holds the favorites page.
        Screens.tab(main, 3);
        FavoriteListFragment page = Screens.page(main, FavoriteListFragment.class);
        FragmentFavoriteListBinding favorites = Screens.binding(page);
        assertEquals("NEW ARRIVALS | Aurora Petite 26mm | AP-2630-RG | LADIES L’ESSENTIELLE WATCH | L’Essentielle Pearl 28mm | LE-2801-WH"
                + " | L’Essentielle Night 28mm | LE-2809-BK", Screens.text(favorites.favoriteList));

        // Positions include the series headers: 0 is NEW ARRIVALS, 1 Aurora Petite, 2 the ladies'
        // header, 3 Pearl and 4 Night.
        Screens.item(favorites.favoriteList, 4).performClick();
        AppDriver.run(300);
        FragmentProductDetailBinding detail = Screens.binding(Screens.page(main, ProductDetailFragment.class));
        assertTrue(Screens.text(detail.getRoot()).startsWith("LADIES L’ESSENTIELLE WATCH | L’Essentielle Night 28mm"));
        // Going back returns to the favorites list that the rest of the test uses.
        main.onBackPressed();
        AppDriver.run(300);

        // Each round removes the first product row, which is position 1 right under the first
        // header. Aurora Petite goes first and takes the emptied NEW ARRIVALS header with it, then
        // Pearl, then Night, after which the list is empty.
        for (String left : new String[]{"LADIES L’ESSENTIELLE WATCH | L’Essentielle Pearl 28mm | LE-2801-WH | L’Essentielle Night 28mm | LE-2809-BK",
                "LADIES L’ESSENTIELLE WATCH | L’Essentielle Night 28mm | LE-2809-BK", ""}) {
            FavoriteListProductItemBinding first = DataBindingUtil.getBinding(Screens.item(favorites.favoriteList, 1));
            first.favoriteRemoveButtonImage.performClick();
            AppDriver.run(300);
            assertEquals(left, Screens.text(favorites.favoriteList));
        }
        // With nothing left, the page shows its empty text and the saved JSON keeps no product
        // entries.
        assertEquals("No data", Screens.text(page.getView()));
        assertFalse(Screens.settings().getString("Favorite List", null).contains("Favorite"));
    }

    @Test
    public void savedFavoritesDropWhatTheCatalogueNoLongerHas() throws Exception {
        // The saved data includes product 999, which series 1 lacks; series 99, which the
        // catalogue lacks; a product key "x" in series 3; and series 4 stored as an array instead
        // of an object.
        Screens.settings().edit().putString("Favorite List", "{\"1\":{\"101\":" + FAVORITE + ",\"999\":" + FAVORITE + "},\"99\":{\"1\":" + FAVORITE
                + "},\"3\":{\"x\":" + FAVORITE + "},\"4\":[]}").commit();
        Screens.start();
        // The first start prunes all of these and writes the result back. Series emptied by
        // pruning are dropped entirely, unlike the toggle test, which keeps "1":{}.
        assertEquals("{\"1\":{\"101\":" + FAVORITE + "}}", Screens.settings().getString("Favorite List", null));
    }
}
