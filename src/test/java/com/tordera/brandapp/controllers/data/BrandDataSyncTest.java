/*
 * Robolectric tests of BrandData.synchronize against BrandServer, with the expected rows read from
 * the server's catalogue file and compared with what AppRecordDAO returns. Sync.run performs a
 * whole sync and records its callback events and percent values. Several tests build a Sync by
 * hand to set retries or a beforeRetry hook and then wait on it. Tests that change the server
 * through BrandServer.admin restore it in finally, so each test begins from the same catalogue.
 * Later tests cover the rules the sync depends on: which images are kept, push-token registration
 * and version comparison.
 */
package com.tordera.brandapp.controllers.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordera.brandapp.BrandServer;
import com.tordera.brandapp.controllers.pushmessage.MyFirebaseMessagingService;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.data.models.Story;
import com.tordera.brandapp.helpers.BrandFileHelper;
import com.tordera.brandapp.helpers.PushMessageHelper;
import com.tordera.common.helpers.PreferenceUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** Jobs 1–7 of the data layer, each through BrandData.synchronize, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrandDataSyncTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        BrandServer.start();
        // A fresh plain activity gives each test its own context for files, databases and
        // preferences.
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * Reads the same catalogue file, relative to the working directory, so the expected rows come
     * from the data the server serves.
     */
    private static JsonObject catalogue() throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get("stubs/brand-server/data/catalogue.json"));
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Picks one column's string values in file order; a null whereKey keeps every row and ignores
     * whereValue. Because the order is kept, each comparison also checks the order the DAO
     * returns.
     */
    private static List<String> column(JsonArray rows, String key, String whereKey, int whereValue) {
        return StreamSupport.stream(rows.spliterator(), false).map(JsonObject.class::cast)
                .filter(row -> whereKey == null || row.get(whereKey).getAsInt() == whereValue)
                .map(row -> row.get(key).getAsString()).collect(Collectors.toList());
    }

    /**
     * String.valueOf lets numeric getters such as getPID compare with the string lists from
     * column, for example 102 becomes "102".
     */
    private static <T> List<String> map(List<T> rows, Function<T, Object> value) {
        return rows.stream().map(row -> String.valueOf(value.apply(row))).collect(Collectors.toList());
    }

    /** The intent of the last service the app started since the previous call. */
    private Intent lastStartedService() {
        // Drains the started-service queue and keeps only the last intent, or null if none was
        // started; calling it also discards older starts, which is how the changed-data test
        // clears the first sync's services.
        Intent last = null;
        for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) last = intent;
        return last;
    }

    /**
     * Used in a finally block to return the server to its starting data after the products have
     * been replaced.
     */
    private static void restartServer() throws Exception {
        BrandServer.stop();
        BrandServer.start();
    }

    /**
     * Gives -1 for a missing file, so a missing image never matches a recorded size, not even 0.
     */
    private long imageLength(String name) {
        File file = activity.getFileStreamPath(name);
        return file.exists() ? file.length() : -1;
    }

    @Test
    public void firstSyncFetchesTheCatalogueItsImagesAndTheShareUrl() throws Exception {
        Sync sync = Sync.run(activity);

        // The one confirm covers the database and the images (BrandDataUpdate's confirmUpdate flag).
        assertEquals(List.of("data 0,7:" + Sync.serverVersion(), "confirm 1,3", "complete"), sync.events);
        // Percents end at exactly 100 and never fall between two consecutive reports.
        assertEquals(100, (int) sync.percents.get(sync.percents.size() - 1));
        for (int i = 1; i < sync.percents.size(); i++) assertTrue(sync.percents.toString(), sync.percents.get(i) >= sync.percents.get(i - 1));

        JsonObject catalogue = catalogue();
        List<ProductSeriesGroup> series = AppRecordDAO.getAllSerial(activity);
        // The series names must match the catalogue in both content and order.
        assertEquals(column(catalogue.getAsJsonArray("series"), "GName", null, 0), map(series, ProductSeriesGroup::getGName));
        assertTrue(map(series, ProductSeriesGroup::getGName).contains("LADIES L’ESSENTIELLE WATCH"));
        for (ProductSeriesGroup group : series) {
            // Each recorded image size must equal the length of the file on disk; a missing file
            // gives -1 and fails.
            assertEquals(imageLength(group.getGImageName()), group.getGImageSize());
            List<Product> products = AppRecordDAO.getProductBySerialID(activity, group.getGID());
            assertEquals(column(catalogue.getAsJsonArray("products"), "PID", "GID", group.getGID()), map(products, Product::getPID));
            for (Product product : products) {
                assertEquals(imageLength(product.getPImgName()), product.getPImgSize());
                assertEquals(product.getPDesc(), AppRecordDAO.getProductDetailByProductID(activity, product.getPID()).getPDesc());
                List<ProductVideo> videos = AppRecordDAO.getProductVideoByProductID(activity, product.getPID());
                assertEquals(column(catalogue.getAsJsonArray("productVideos"), "PvTitle", "PID", product.getPID()), map(videos, ProductVideo::getPvTitle));
                for (ProductVideo video : videos) assertEquals(imageLength(video.getPvImageName()), video.getPvImageSize());
            }
        }
        assertEquals("gh_0123456789ab", AppRecordDAO.getProductDetailByProductID(activity, 102).getMiniProgramId());
        List<Story> stories = AppRecordDAO.getAllStories(activity);
        assertEquals(column(catalogue.getAsJsonArray("stories"), "SName", null, 0), map(stories, Story::getsName));
        for (Story story : stories) assertEquals(imageLength(story.getsImageName()), story.getsImageSize());
        // Series come back in ID order 1, 4 even though the request listed 4 first.
        assertEquals(List.of("1", "4"), map(AppRecordDAO.getSeriesList(activity, new Integer[]{4, 1}), ProductSeriesGroup::getGID));
        // For series 1, only 102 comes back from the two requested product IDs.
        assertEquals(List.of("102"), map(AppRecordDAO.getProductList(activity, 1, new Integer[]{102, 401}), Product::getPID));

        // Job 6: MobileShareUrlGet.
        assertEquals(System.getProperty("brand.server.url") + "share/", PreferenceUtility.getSettingString(activity, "Mobile Share Url"));
    }

    @Test
    public void unchangedServerSyncsWithoutAPrompt() throws Exception {
        Sync.run(activity);
        Sync again = Sync.run(activity);
        // Unchanged data gives no confirm event and no percent reports.
        assertEquals(List.of("data 0,7:" + Sync.serverVersion(), "complete"), again.events);
        assertTrue(again.percents.isEmpty());
    }

    @Test
    public void changedServerDataFetchesOnlyChangesAndCleansUp() throws Exception {
        Sync.run(activity);
        // Clears the services started by the first sync so that the later call sees only the
        // second sync's.
        lastStartedService();
        long old = 1_000_000_000L;
        // Every file gets the same old timestamp; any file the second sync writes will have a
        // different one, which is how the loop at the check below finds what was fetched.
        for (File file : activity.getFilesDir().listFiles()) assertTrue(file.setLastModified(old));

        JsonArray products = catalogue().getAsJsonArray("products");
        // Index 1 of the catalogue's product list is product 102, which gets a new name and a new
        // image name; the last product, 602, is removed.
        JsonObject changed = products.get(1).getAsJsonObject();
        assertEquals(102, changed.get("PID").getAsInt());
        changed.addProperty("PName", "Aurora Petite 28mm");
        changed.addProperty("PImgName", "p102b.png");
        assertEquals(602, products.remove(products.size() - 1).getAsJsonObject().get("PID").getAsInt());
        JsonObject data = new JsonObject();
        // Only the products key is sent, and the change still goes through the same confirm.
        data.add("products", products);
        try {
            BrandServer.admin("admin/data", data.toString());
            Sync sync = Sync.run(activity);
            assertEquals(List.of("data 0,7:" + Sync.serverVersion(), "confirm 1,3", "complete"), sync.events);
            assertEquals("Aurora Petite 28mm", AppRecordDAO.getProductDetailByProductID(activity, 102).getPName());
            List<String> fetched = new ArrayList<>();
            for (File file : activity.getFilesDir().listFiles()) if (file.lastModified() != old) fetched.add(file.getName());
            // Only the new image is downloaded, and unchanged images are kept as they were.
            assertEquals(List.of("p102b.png"), fetched);

            Intent intent = lastStartedService();
            assertNotNull(intent);
            assertEquals(SQLiteService.class.getName(), intent.getComponent().getClassName());
            // The cleanup runs in SQLiteService, which the test drives directly through
            // onHandleIntent; after it, product 602's row and image and the old p102.png are gone.
            Robolectric.buildService(SQLiteService.class, intent).create().get().onHandleIntent(intent);
            assertNull(AppRecordDAO.getProductDetailByProductID(activity, 602));
            // Series 6 keeps only product 601.
            assertEquals(List.of("601"), map(AppRecordDAO.getProductBySerialID(activity, 6), Product::getPID));
            assertFalse(activity.getFileStreamPath("p102.png").exists());
            assertFalse(activity.getFileStreamPath("p602.png").exists());
            assertTrue(activity.getFileStreamPath("p102b.png").exists());
            assertTrue(activity.getFileStreamPath("p601.png").exists());
        } finally {
            restartServer();
        }
    }

    @Test
    public void missingImageFailsRetriesAndCancelMovesOn() throws Exception {
        BrandServer.admin("admin/data", "{\"withheldImages\":[\"p101.png\"]}");
        Sync sync = new Sync();
        // With one retry allowed, the withheld image fails twice before the sync completes.
        sync.retries = 1;
        try {
            BrandData.synchronize(activity, sync);
            sync.await();
        } finally {
            BrandServer.admin("admin/data", "{\"withheldImages\":[]}");
        }
        // The version is read after the withholding is lifted and is used in both expected event
        // lists.
        int version = Sync.serverVersion();
        assertEquals(List.of("data 0,7:" + version, "confirm 1,3", "fail 2,6", "fail 2,6", "complete"), sync.events);
        // Stories and series came before the failed product; the first failure stops the rest.
        assertEquals(6, AppRecordDAO.getAllSerial(activity).size());
        assertNull(AppRecordDAO.getProductDetailByProductID(activity, 101));
        assertNull(AppRecordDAO.getProductDetailByProductID(activity, 102));
        assertFalse(activity.getFileStreamPath("p101.png").exists());

        // The rows left out wait for the next sync, which asks about the difference alone.
        assertEquals(List.of("data 0,7:" + version, "confirm 1,5", "complete"), Sync.run(activity).events);
        assertNotNull(AppRecordDAO.getProductDetailByProductID(activity, 101));
        assertNotNull(AppRecordDAO.getProductDetailByProductID(activity, 602));
    }

    @Test
    public void serverDownOrNewerAppStopsTheSync() throws Exception {
        // With the server down, the only event is an error and no data event is sent.
        BrandServer.stop();
        try {
            Sync sync = new Sync();
            BrandData.synchronize(activity, sync);
            assertEquals(List.of("error 3,1"), sync.await().events);
        } finally {
            BrandServer.start();
        }
        // A far newer code version on the server stops the sync with a different error reason.
        BrandServer.admin("admin/data", "{\"codeVersion\":\"9.0.0\"}");
        try {
            assertEquals(List.of("error 3,2"), Sync.run(activity).events);
        } finally {
            BrandServer.admin("admin/data", "{\"codeVersion\":\"4.3.1\"}");
        }
        // Neither stopped sync leaves an SQLite file behind.
        assertFalse(BrandFileHelper.getSQLiteFile(activity).exists());
    }

    @Test
    public void pushTokenIsRegisteredOnlyWhenWanted() throws Exception {
        // Deleting the instance ID first makes the token below a fresh one that no earlier test
        // has sent.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");

        // With push declined, the token is neither sent to the server nor stored locally.
        PushMessageHelper.savePushMessageDecision(activity, false);
        Sync.run(activity);
        assertFalse(BrandServer.admin("admin/tokens", null).contains(token));
        assertEquals("", MyFirebaseMessagingService.getRegistrationToken(activity));

        PushMessageHelper.savePushMessageDecision(activity, true);
        // With push wanted, the token is registered on an unchanged-data sync without any confirm.
        assertEquals(List.of("data 0,7:" + Sync.serverVersion(), "complete"), Sync.run(activity).events);
        assertTrue(BrandServer.admin("admin/tokens", null).contains(token));
        assertEquals(token, MyFirebaseMessagingService.getRegistrationToken(activity));
        assertEquals(24, PreferenceUtility.getSettingInteger(activity, "appVersion", 0));
    }

    /** An image already on disk at (or above) its recorded size is kept; a shorter one is fetched again. */
    @Test
    public void imagesOnDiskAreKeptUnlessShorterThanRecorded() throws Exception {
        // 10,000 zero bytes is at least the recorded size, so the file is kept unchanged and the
        // product row is still written.
        try (FileOutputStream out = activity.openFileOutput("p101.png", 0)) {
            out.write(new byte[10000]);
        }
        // A one-byte file is shorter than recorded, so it is downloaded again to its recorded
        // size.
        try (FileOutputStream out = activity.openFileOutput("p102.png", 0)) {
            out.write(1);
        }
        Sync.run(activity);
        assertEquals(10000, imageLength("p101.png"));
        assertNotNull(AppRecordDAO.getProductDetailByProductID(activity, 101));
        assertEquals(AppRecordDAO.getProductDetailByProductID(activity, 102).getPImgSize(), imageLength("p102.png"));
    }

    /** A failed image retried with success brings the percent on to 100 without going back. */
    @Test
    public void percentRisesToOneHundredAcrossARetry() throws Exception {
        BrandServer.admin("admin/data", "{\"withheldImages\":[\"p101.png\"]}");
        Sync sync = new Sync();
        sync.retries = 1;
        // The hook lifts the withholding before the single retry, so one failure is followed by
        // completion.
        sync.beforeRetry = () -> {
            try {
                BrandServer.admin("admin/data", "{\"withheldImages\":[]}");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        try {
            BrandData.synchronize(activity, sync);
            sync.await();
        } finally {
            BrandServer.admin("admin/data", "{\"withheldImages\":[]}");
        }
        assertEquals(List.of("data 0,7:" + Sync.serverVersion(), "confirm 1,3", "fail 2,6", "complete"), sync.events);
        assertEquals(100, (int) sync.percents.get(sync.percents.size() - 1));
        for (int i = 1; i < sync.percents.size(); i++) assertTrue(sync.percents.toString(), sync.percents.get(i) >= sync.percents.get(i - 1));
    }

    /** AppVersionCheck against the published version "4.3.1" app: parts compare as numbers, a missing part is 0. */
    @Test
    public void appVersionComparison() throws Exception {
        String[][] cases = {{"4.3.1", "0,0"}, {"4.3", "0,0"}, {"4.2.10", "0,0"}, {"4.3.1.1", "3,2"}, {"4.10", "3,2"}, {"v5", "3,1"}};
        try {
            for (String[] c : cases) {
                BrandServer.admin("admin/data", "{\"codeVersion\":\"" + c[0] + "\"}");
                // The check is called directly and synchronously, without going through
                // synchronize.
                Result result = new AppVersionCheck(activity).executeProcess(null);
                // The server version is the assertion message, so a failure names the case that
                // broke.
                assertEquals(c[0], c[1], result.getStatus() + "," + result.getReason());
            }
        } finally {
            BrandServer.admin("admin/data", "{\"codeVersion\":\"4.3.1\"}");
        }
    }
}
