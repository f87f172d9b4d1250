/*
 * Drives the stock tab of MainActivity end to end under Robolectric. setUp seeds BrandServer with
 * the stock data plus the information text from the settings file. Each test then goes through
 * LoadingActivity, builds the main screen and selects the tab. Helpers find the page now in a
 * tab's container, type into and submit the login dialog, tap rows and pull the product list with
 * synthetic motion events, and flatten the expandable list into one string so whole groupings can
 * be compared. Waits go through AppDriver.run and AppDriver.until because fetches and the search
 * filter answer on other threads.
 */
package com.tordera.brandapp.controllers.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.tordera.brandapp.AppDriver;
import com.tordera.brandapp.BrandServer;
import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.LoadingActivity;
import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.data.models.StockProduct;
import com.tordera.brandapp.models.StockHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The stock tab (issue 5), driven as a user in Hong Kong would, against the stand-in brand server. */
@RunWith(RobolectricTestRunner.class)
public class StockTabTest {
    /**
     * The path is relative to the working directory. The file seeds the server in setUp and is
     * read again when a test needs to put back the full distributors list.
     */
    private static final String STOCK_JSON = "stubs/brand-server/data/stock.json";
    private Context app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The information text from settings.json; it is what the information page is expected to show
     * once online.
     */
    private String information;

    @Before
    public void setUp() throws Exception {
        BrandServer.start();
        JsonObject settings = json("stubs/brand-server/data/settings.json");
        information = settings.get("information").getAsString();
        JsonObject data = json(STOCK_JSON);
        // One admin call then seeds both the accounts and stores the login reads and the text the
        // information page shows.
        data.add("information", settings.get("information"));
        BrandServer.admin("admin/data", data.toString());
        StockHolder.getInstance().setInformation(null); // nothing cached, as in a new process
        app = RuntimeEnvironment.getApplication();
        // Setting saves the SIM's country under "Country Code" at start-up: a Hong Kong SIM.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("hk");
    }

    /** Starts the app from its launcher screen (country, sync, information), answering OK, then opens the main screen. */
    private void startApp() {
        // After the launcher has been followed to its end, MainActivity is built on its own;
        // setup() takes it through create, start and resume.
        AppDriver.follow(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppDriver.run(200);
    }

    private void selectTab(int titleRes) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, hence contentEquals. Every tab whose title matches
            // is selected, and the run afterwards lets the new tab's fragments attach.
            if (app.getString(titleRes).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        AppDriver.run(200);
    }

    /** The page the stock tab shows now. */
    private Fragment page() {
        // The stock pages are swapped inside a tab fragment's child container, so each top-level
        // fragment's container is checked. The first of the three stock page types wins, and null
        // means none is showing yet.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment page = tab.getChildFragmentManager().findFragmentById(R.id.container);
            if (page instanceof StockInformationFragment || page instanceof StockStoreListFragment
                    || page instanceof StockProductListFragment) return page;
        }
        return null;
    }

    private <T extends View> T view(int id) {
        // If no stock page is showing, page() is null and this throws NullPointerException, so it
        // is only used after the stock tab is selected.
        return page().getView().findViewById(id);
    }

    private String informationText() {
        return ((TextView) view(R.id.stockInformationText)).getText().toString();
    }

    private Dialog openLogin() {
        view(R.id.stockLoginButtonImage).performClick();
        AppDriver.run(100);
        return AppDriver.dialog();
    }

    /** Submits the login dialog; returns the alert's message (its OK pressed), or null when no alert came. */
    private String submit(Dialog login, String id, String password) {
        fill(login, id, password);
        // Either outcome ends the wait: an AlertDialog for a refused login, or the store list page
        // for one that went through.
        AppDriver.until("the login to be answered",
                () -> AppDriver.dialog() instanceof AlertDialog || page() instanceof StockStoreListFragment);
        Dialog alert = AppDriver.dialog();
        // Any other dialog, or none at all, counts as no alert and gives null.
        if (!(alert instanceof AlertDialog)) return null;
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        AppDriver.press(alert, DialogInterface.BUTTON_POSITIVE);
        return message;
    }

    private void fill(Dialog login, String id, String password) {
        ((EditText) login.findViewById(R.id.userIdEdit)).setText(id);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        // The submit button is found by its label through the depth-first search in click, not by
        // an id.
        click(login.getWindow().getDecorView(), app.getString(R.string.login_submit));
    }

    /**
     * Depth-first from view, this clicks the first TextView whose text equals text and returns
     * performClick's result; a false result lets the search go on to later siblings. Buttons
     * extend TextView, so a button's label is found this way.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void loginAs(String id, String password) {
        // A null from submit means no alert came, so the login went through. The wait then holds
        // until the RecyclerView has at least one row attached.
        assertNull(submit(openLogin(), id, password));
        AppDriver.until("the stores", () -> storeNames().size() > 0);
    }

    private List<String> storeNames() {
        RecyclerView list = view(R.id.stockStoreList);
        List<String> names = new ArrayList<>();
        // Only the rows the RecyclerView has attached as children are read, not the adapter's full
        // count. Each row's text has every " |" removed.
        for (int i = 0; i < list.getChildCount(); i++) names.add(AppDriver.text(list.getChildAt(i)).replace(" |", ""));
        return names;
    }

    private void tapStore(int position) {
        RecyclerView list = view(R.id.stockStoreList);
        View row = list.getChildAt(position);
        // getX and getY are relative to the parent, here the RecyclerView, so this is the row's
        // centre in the coordinates the list's touch dispatch expects.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 apart in event time, form a tap that goes through the
        // list's own touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The wait ends when the page has been replaced by the product list and groups() is
        // non-empty, which needs at least one group.
        AppDriver.until("the store's stock", () -> page() instanceof StockProductListFragment && groups().length() > 0);
    }

    /** The product list as "group(open): model name; ... / group: ...". */
    private String groups() {
        ExpandableListView list = ((PullToRefreshExpandableListView) view(R.id.stockProductList)).getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        StringBuilder out = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Each group is written as its name, then "(open):" or ":", then " model name;" per
            // child, with " / " before every group after the first; two groups give "Men(open):
            // MA-4001-SV Master Automatic 40mm; / Couple: TC-3828-SV Together Couple Set;".
            out.append(g > 0 ? " / " : "").append(adapter.getGroup(g)).append(list.isGroupExpanded(g) ? "(open):" : ":");
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Children are read from the adapter, so collapsed groups list their products too.
                StockProduct product = (StockProduct) adapter.getChild(g, c);
                out.append(" ").append(product.getProduct_model()).append(" ").append(product.getProduct_name()).append(";");
            }
        }
        return out.toString();
    }

    /** Types the query and checks the list it leaves (the filter answers from its own thread). */
    private void assertSearch(String query, String expected) {
        ((SearchView) view(R.id.stockProductSearchView)).setQuery(query, false);
        // This polls up to 100 times and stops early once the list matches. The assertion after it
        // then reports the last state seen if it never does.
        for (int i = 0; i < 100 && !expected.equals(groups()); i++) AppDriver.run(50);
        assertEquals(expected, groups());
    }

    /** Pulls the product list down by hand and lets go. */
    private void pull() {
        View list = view(R.id.stockProductList);
        // The drag is at the horizontal middle: down at y 10, then 33 moves from y 40 to 1000 in
        // steps of 30, each 10 later in event time, then up at 1000.
        float x = list.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    private void setStock(String distributors) throws Exception {
        // The body holds only a distributors key, spliced in by concatenation, so the argument
        // must already be a JSON array string.
        BrandServer.admin("admin/data", "{\"distributors\":" + distributors + "}");
    }

    private static JsonObject json(String path) throws Exception {
        // Relative paths resolve against the working directory the tests run in.
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void setOnline(boolean online, NetworkInfo network) {
        // A null active network is how the app is made to see no connection. Callers keep the
        // original NetworkInfo so they can restore it.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? network : null);
    }

    // Job 1: the information page.
    @Test
    public void informationPageShowsServerTextOrNoNetworkWarning() throws Exception {
        // With nothing cached and the server giving no information, opening the tab offline has no
        // text to fall back on.
        BrandServer.admin("admin/data", "{\"information\":null}"); // the start-up fetch gets nothing
        startApp();
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        setOnline(false, network);
        selectTab(R.string.menu_title_stock);
        Dialog prompt = AppDriver.dialog();
        assertEquals(app.getString(R.string.alert_no_network), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // After the prompt is dismissed with its negative button, the warning stays on the page in
        // place of information.
        AppDriver.press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.alert_no_network), informationText());

        setOnline(true, network);
        // JsonPrimitive quotes and escapes the text so it can be spliced into the JSON body.
        BrandServer.admin("admin/data", "{\"information\":" + new JsonPrimitive(information) + "}");
        // Leaving for another tab and coming back reselects the stock tab; the wait below expects
        // the page to fetch again now that it is online.
        selectTab(R.string.menu_title_privacy_policy);
        selectTab(R.string.menu_title_stock);
        AppDriver.until("the information", () -> information.equals(informationText()));
        // The loading dialog must have been shown and already closed by the time the text is
        // there.
        assertTrue(shownLoadingDialog(R.id.stockLoadingImage));
    }

    private boolean shownLoadingDialog(int imageId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only the first shown dialog whose layout has the image is checked: true if it has
            // been dismissed again, and false if no such dialog was ever shown.
            if (dialog.findViewById(imageId) != null) return !dialog.isShowing();
        }
        return false;
    }

    // Job 2: logging in.
    @Test
    public void loginChecksFieldsAlertsFailuresOpensStoresAndOffersIdAgain() throws Exception {
        startApp();
        selectTab(R.string.menu_title_stock);
        assertEquals(information, informationText());
        Dialog login = openLogin();
        // The id is one space and the password is empty; both layouts must show their empty-field
        // errors together, so a blank id counts as empty.
        fill(login, " ", "");
        assertEquals(app.getString(R.string.userId_is_empty), ((TextInputLayout) login.findViewById(R.id.userIdInputLayout)).getError());
        assertEquals(app.getString(R.string.password_is_empty), ((TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getError());

        // The same login dialog is used for each attempt. An unknown id and a wrong password must
        // give different alerts.
        assertEquals(app.getString(R.string.id_not_found), submit(login, "HK9999", "harbour88"));
        assertEquals(app.getString(R.string.verify_fail), submit(login, "HK1001", "harbour99"));
        setStock("[{\"distCode\":\"HK1001\"}]"); // an account the server cannot read
        assertEquals(app.getString(R.string.server_error), submit(login, "HK1001", "harbour88"));
        // The full distributors list is put back from the file before the login that succeeds.
        setStock(json(STOCK_JSON).get("distributors").toString());

        assertNull(submit(login, "HK1001", "harbour88"));
        // A successful login closes the login dialog; the next wait counts two store rows.
        assertFalse(login.isShowing());
        AppDriver.until("the store list", () -> storeNames().size() == 2);

        view(R.id.stockLogoutButtonImage).performClick();
        AppDriver.run(200);
        assertTrue(page() instanceof StockInformationFragment);
        Dialog again = openLogin();
        // After logout the dialog comes back with the last id filled in and focus on the password
        // field.
        assertEquals("HK1001", ((EditText) again.findViewById(R.id.userIdEdit)).getText().toString());
        assertTrue(again.findViewById(R.id.passwordEdit).hasFocus());
    }

    // Job 3: the store list.
    @Test
    public void storeListLoadsBehindLoadingDialogAndTapOpensThatStoresStock() {
        startApp();
        selectTab(R.string.menu_title_stock);
        loginAs("MO2002", "senado66");
        assertEquals("[Senado Square Store, Taipa Store]", storeNames().toString());
        // The store list's loading dialog is found by its own image id, which differs from the
        // information page's.
        assertTrue(shownLoadingDialog(R.id.videoLoadingImage));

        // Index 1 is the second row attached to the list.
        tapStore(1);
        assertEquals("Men: MA-4001-SV Master Automatic 40mm; / Ladies: LE-2801-WH L’Essentielle Pearl 28mm;"
                + " LE-3205-PK L’Essentielle Rose 32mm; CL-3002-SV Classic Lady 30mm; / Couple: TC-3828-YG Together Couple Set Gold;", groups());
    }

    // Job 4: a store's stock.
    @Test
    public void stockIsGroupedReloadedOnPullSearchedAndLogoutReturnsToInformation() throws Exception {
        startApp();
        selectTab(R.string.menu_title_stock);
        loginAs("HK1001", "harbour88");
        tapStore(0);
        assertEquals("Men: MA-4001-SV Master Automatic 40mm; RC-4301-BK Racing Chronograph 43mm; / Ladies: LE-2801-WH L’Essentielle Pearl 28mm;"
                + " CL-3002-SV Classic Lady 30mm; / Couple: TC-3828-SV Together Couple Set;", groups());

        JsonObject stock = json(STOCK_JSON);
        // A gold couple set is appended to the first store of the first distributor and the list
        // is republished, so only a reload can show it at the end of the Couple group.
        stock.getAsJsonArray("distributors").get(0).getAsJsonObject().getAsJsonArray("stores").get(0).getAsJsonObject()
                .getAsJsonArray("products").add(new JsonParser().parse(product(3, "Couple", "TC-3828-YG", "Together Couple Set Gold")));
        setStock(stock.get("distributors").toString());
        // The wait checks only the end of the string, where the new product must land after the
        // reload.
        pull();
        AppDriver.until("the reloaded stock", () -> groups().endsWith("TC-3828-YG Together Couple Set Gold;"));
        // Offline, a pull ends at once in the network prompt.
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        setOnline(false, network);
        pull();
        AppDriver.run(300);
        // Offline, the refresh must already have stopped before the prompt is dismissed.
        assertFalse(((PullToRefreshExpandableListView) view(R.id.stockProductList)).isRefreshing());
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_NEGATIVE);
        setOnline(true, network);

        // Case is ignored and both fields are searched: "PEARL" matches a name and "rc-43" a
        // model, and the one remaining group is open.
        assertSearch("PEARL", "Ladies(open): LE-2801-WH L’Essentielle Pearl 28mm;");
        assertSearch("rc-43", "Men(open): RC-4301-BK Racing Chronograph 43mm;");

        view(R.id.stockLogoutButtonImage).performClick();
        AppDriver.run(200);
        assertTrue(page() instanceof StockInformationFragment);
        // Logout also empties the back stack of the manager that holds the page, so no store or
        // product page is left behind it.
        assertEquals(0, page().getFragmentManager().getBackStackEntryCount());
    }

    // Rules: fail code 1 and the failed information fetch, when the server cannot be reached.
    @Test
    public void unreachableServerShowsWarningAndCanNotDownloadAlert() throws Exception {
        BrandServer.admin("admin/data", "{\"information\":null}");
        startApp();
        // Stopping the server after start-up makes later requests fail to connect. The finally
        // block restarts it for the other tests.
        BrandServer.stop();
        try {
            selectTab(R.string.menu_title_stock);
            AppDriver.until("the warning", () -> app.getString(R.string.alert_no_network).equals(informationText()));
            // A login whose request cannot reach the server gets the can-not-download alert, not a
            // login refusal.
            assertEquals(app.getString(R.string.can_not_download_data), submit(openLogin(), "HK1001", "harbour88"));

            // The app closes while a fetch and a login are still out: their failures arrive after the page has gone.
            Dialog login = openLogin();
            selectTab(R.string.menu_title_privacy_policy);
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
            fill(login, "HK1001", "harbour88");
            // The sleep gives the background requests real time to fail before the activity goes
            // through pause, stop and destroy. The test has no assertion here and passes as long
            // as nothing throws.
            Thread.sleep(1000);
            controller.pause().stop().destroy();
            // Running the looper after destroy delivers the late callbacks to the page that is
            // gone.
            AppDriver.run(200);
        } finally {
            BrandServer.start();
        }
    }

    // Rules: the search (model or name, trimmed, first remaining group open, no match, cleared).
    @Test
    public void searchDropsGroupsWithoutMatchShowsNoDataAndClearsBackToAllClosed() {
        startApp();
        selectTab(R.string.menu_title_stock);
        loginAs("HK1001", "harbour88");
        tapStore(0);
        String all = groups();
        // The query's spaces are trimmed, and "-sv" matches a model in each of the three groups.
        // Only the first remaining group is open.
        assertSearch("  -sv ", "Men(open): MA-4001-SV Master Automatic 40mm; / Ladies: CL-3002-SV Classic Lady 30mm;"
                + " / Couple: TC-3828-SV Together Couple Set;");
        String noData = app.getString(R.string.no_data);
        // When nothing matches, the string is empty and the page shows the no-data text instead.
        assertSearch("chronograph 41", "");
        assertTrue(AppDriver.text(page().getView()).contains(noData));
        // Clearing the query must give back the exact string from first load, open state included.
        assertSearch("", all);
        assertFalse(AppDriver.text(page().getView()).contains(noData));
    }

    // Rules: grouping by category id, in the order the ids first appear, however the products are ordered.
    @Test
    public void productsGroupByCategoryIdInOrderOfFirstAppearance() throws Exception {
        // Category 2 comes first and its two products are split by a Men product, so the expected
        // grouping can come only from gathering by id in order of first appearance.
        setStock("[{\"distCode\":\"HK1001\",\"password\":\"harbour88\",\"stores\":[{\"store_id\":11,\"store_name\":\"Central\",\"products\":["
                + product(2, "Ladies", "LE-2801-WH", "Pearl") + "," + product(1, "Men", "MA-4001-SV", "Master") + ","
                + product(2, "Ladies", "CL-3002-SV", "Classic") + "]}]}]");
        startApp();
        selectTab(R.string.menu_title_stock);
        loginAs("HK1001", "harbour88");
        tapStore(0);
        assertEquals("Ladies: LE-2801-WH Pearl; CL-3002-SV Classic; / Men: MA-4001-SV Master;", groups());
    }

    private static String product(int categoryId, String category, String model, String name) {
        // Values go in unescaped, so they must not hold quotes. For example, product(1, "Men",
        // "MA-4001-SV", "Master") gives
        // {"category_id":1,"category_name":"Men","product_model":"MA-4001-SV","product_name":"Master"}.
        return String.format("{\"category_id\":%d,\"category_name\":\"%s\",\"product_model\":\"%s\",\"product_name\":\"%s\"}",
                categoryId, category, model, name);
    }
}
