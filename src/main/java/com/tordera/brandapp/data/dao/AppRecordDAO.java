/*
 * Keeps a local SQLite record of the brand stories, series, products and product videos, plus a
 * table of image files known to be on disk, and answers the screens' queries from it. All access
 * goes through one SQLiteOpenHelper bound to the application context. The RowReader constants turn
 * cursor rows into model objects through query. Syncing attaches the downloaded brand file as
 * "brand" under BRAND_LOCK, and the difference queries return brand rows that are missing from the
 * record or differ from it. The replace methods write such rows, deleteRecordNotInBrand drops rows
 * whose key has gone, and getNotUsedImageNameList with deleteImageExist prune image entries that
 * no row references.
 */
package com.tordera.brandapp.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.data.models.Story;
import com.tordera.brandapp.helpers.BrandFileHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's record database holds the brand rows whose images are on disk; the screens read it.
 * The downloaded brand database is only attached to find its new or changed rows and the rows it
 * no longer has.
 */
public class AppRecordDAO {

    /**
     * Name and schema version handed to SQLiteOpenHelper. Raising DATABASE_VERSION makes the
     * helper call onUpgrade on databases that already exist.
     */
    private static final String DATABASE_NAME = "app_record.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Each record table must list the same columns, in the same order, as the matching table in
     * the brand database. getDifferenceList compares whole rows with SELECT * EXCEPT SELECT *, so
     * a different column count is an error, and a different order compares the wrong columns.
     * ImageExist exists only in the record.
     */
    private static final String[] CREATE_TABLE_SQL = {
            "CREATE TABLE Story (SID INTEGER PRIMARY KEY, SName TEXT NOT NULL DEFAULT '', SContent TEXT NOT NULL DEFAULT '', SImageName TEXT NOT NULL, SImageSize INTEGER NOT NULL DEFAULT 0, SSort INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE ProductSeriesGroup (GID INTEGER PRIMARY KEY, GName TEXT NOT NULL DEFAULT '', GSubName TEXT NOT NULL DEFAULT '', GImageName TEXT NOT NULL, GImageSize INTEGER NOT NULL DEFAULT 0, GSort INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE Product (PID INTEGER PRIMARY KEY, GID INTEGER NOT NULL, PName TEXT NOT NULL DEFAULT '', PSubName TEXT NOT NULL DEFAULT '', PDesc TEXT NOT NULL DEFAULT '', PImgName TEXT NOT NULL, PImgSize INTEGER NOT NULL DEFAULT 0, MiniProgramId TEXT NOT NULL DEFAULT '', PSort INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE ProductVideo (PVID INTEGER PRIMARY KEY, PID INTEGER NOT NULL, PvTitle TEXT NOT NULL DEFAULT '', PvImageName TEXT NOT NULL, PvImageSize INTEGER NOT NULL DEFAULT 0, PvYoukuUrl TEXT NOT NULL DEFAULT '', PvYoutubeUrl TEXT NOT NULL DEFAULT '', PvSort INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE ImageExist (ImageName TEXT PRIMARY KEY, ImageType INTEGER NOT NULL)"
    };
    /**
     * Pairs of table and primary-key column that deleteRecordNotInBrand prunes. ImageExist is left
     * out; its rows are cleaned through getNotUsedImageNameList and deleteImageExist instead.
     */
    private static final String[][] TABLE_KEYS = {
            {"Story", "SID"}, {"ProductSeriesGroup", "GID"}, {"Product", "PID"}, {"ProductVideo", "PVID"}
    };

    /**
     * The brand database is attached to the one shared connection, so one user at a time.
     */
    private static final Object BRAND_LOCK = new Object();

    /**
     * Cached helper and the context it was built with. getDatabase rebuilds the helper only when a
     * different application context arrives.
     */
    private static AppRecordOpenHelper openHelper;
    private static Context openHelperContext;

    /**
     * Creates every table in CREATE_TABLE_SQL the first time the database file is opened.
     * onUpgrade does nothing, since the version is 1.
     */
    private static class AppRecordOpenHelper extends SQLiteOpenHelper {

        AppRecordOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String sql : CREATE_TABLE_SQL) {
                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Builds one object from the cursor's current row. query calls it once per row, and the cursor
     * is moved and closed by query, not by the reader.
     */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * The readers look columns up by name, so they work the same on rows selected from the record
     * or from the attached brand tables, as long as the names match.
     */
    private static final RowReader<Story> STORY_READER = new RowReader<Story>() {
        @Override
        public Story read(Cursor cursor) {
            return new Story(getInt(cursor, "SID"), getString(cursor, "SName"), getString(cursor, "SContent"),
                    getString(cursor, "SImageName"), getInt(cursor, "SImageSize"), getInt(cursor, "SSort"));
        }
    };

    private static final RowReader<ProductSeriesGroup> SERIES_READER = new RowReader<ProductSeriesGroup>() {
        @Override
        public ProductSeriesGroup read(Cursor cursor) {
            return new ProductSeriesGroup(getInt(cursor, "GID"), getString(cursor, "GName"), getString(cursor, "GSubName"),
                    getString(cursor, "GImageName"), getInt(cursor, "GImageSize"), getInt(cursor, "GSort"));
        }
    };

    private static final RowReader<Product> PRODUCT_READER = new RowReader<Product>() {
        @Override
        public Product read(Cursor cursor) {
            return new Product(getInt(cursor, "PID"), getInt(cursor, "GID"), getString(cursor, "PName"),
                    getString(cursor, "PSubName"), getString(cursor, "PDesc"), getString(cursor, "PImgName"),
                    getInt(cursor, "PImgSize"), getString(cursor, "MiniProgramId"), getInt(cursor, "PSort"));
        }
    };

    private static final RowReader<ProductVideo> PRODUCT_VIDEO_READER = new RowReader<ProductVideo>() {
        @Override
        public ProductVideo read(Cursor cursor) {
            return new ProductVideo(getInt(cursor, "PVID"), getInt(cursor, "PID"), getString(cursor, "PvTitle"),
                    getString(cursor, "PvImageName"), getInt(cursor, "PvImageSize"), getString(cursor, "PvYoukuUrl"),
                    getString(cursor, "PvYoutubeUrl"), getInt(cursor, "PvSort"));
        }
    };

    /**
     * Opens (creating it on first use) the record database of the running application.
     */
    private static synchronized SQLiteDatabase getDatabase(Context context) {
        // The helper is bound to the application context rather than the caller's context, so it
        // never holds on to a short-lived Activity.
        Context applicationContext = context.getApplicationContext();
        if (openHelper == null || openHelperContext != applicationContext) {
            openHelper = new AppRecordOpenHelper(applicationContext);
            openHelperContext = applicationContext;
        }
        // The first call creates the file and runs onCreate. Later calls get the database the
        // helper already has open.
        return openHelper.getWritableDatabase();
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so a schema
     * mismatch fails at once instead of reading a wrong column.
     */
    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Returns every matching row in cursor order, or an empty list when none match. The cursor is
     * closed in finally even if a reader throws.
     */
    private static <T> List<T> query(SQLiteDatabase database, RowReader<T> reader, String sql, String... args) {
        List<T> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(reader.read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * "?, ?, ?" for count values.
     */
    private static String placeholders(int count) {
        // For example, a count of 3 gives "?, ?, ?", which goes inside an IN list whose arguments
        // come from toArgs.
        String[] marks = new String[count];
        Arrays.fill(marks, "?");
        return TextUtils.join(", ", marks);
    }

    /**
     * Converts the ids into the string selection arguments that rawQuery takes, keeping the order
     * of the ? marks. ids must not be null.
     */
    private static String[] toArgs(Integer[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        return args;
    }

    public static List<ProductSeriesGroup> getAllSerial(Context context) {
        // Sorts by the sort column first and breaks ties by id, so rows with equal sort values
        // still come back in a fixed order. The other list queries follow the same pattern.
        return query(getDatabase(context), SERIES_READER, "SELECT * FROM ProductSeriesGroup ORDER BY GSort, GID");
    }

    public static List<Story> getAllStories(Context context) {
        return query(getDatabase(context), STORY_READER, "SELECT * FROM Story ORDER BY SSort, SID");
    }

    public static List<Product> getProductBySerialID(Context context, int seriesId) {
        return query(getDatabase(context), PRODUCT_READER, "SELECT * FROM Product WHERE GID = ? ORDER BY PSort, PID", String.valueOf(seriesId));
    }

    /**
     * Null when there is no such product.
     */
    public static Product getProductDetailByProductID(Context context, int pId) {
        return first(query(getDatabase(context), PRODUCT_READER, "SELECT * FROM Product WHERE PID = ?", String.valueOf(pId)));
    }

    public static List<ProductVideo> getProductVideoByProductID(Context context, int pId) {
        return query(getDatabase(context), PRODUCT_VIDEO_READER, "SELECT * FROM ProductVideo WHERE PID = ? ORDER BY PvSort, PVID", String.valueOf(pId));
    }

    /**
     * Null when there is no such series.
     */
    public static ProductSeriesGroup getSerialDetailBySerialID(Context context, int gId) {
        return first(query(getDatabase(context), SERIES_READER, "SELECT * FROM ProductSeriesGroup WHERE GID = ?", String.valueOf(gId)));
    }

    /**
     * The products of series gId among pIds.
     */
    public static List<Product> getProductList(Context context, Integer gId, Integer[] pIds) {
        // The first argument is the series id, followed by each product id, matching the order of
        // the marks. For example, gId 2 and pIds {5, 9} give args {"2", "5", "9"} for "GID = ? AND
        // PID IN (?, ?)".
        String[] args = new String[pIds.length + 1];
        args[0] = String.valueOf(gId);
        System.arraycopy(toArgs(pIds), 0, args, 1, pIds.length);
        return query(getDatabase(context), PRODUCT_READER,
                "SELECT * FROM Product WHERE GID = ? AND PID IN (" + placeholders(pIds.length) + ") ORDER BY PSort, PID", args);
    }

    /**
     * The series among gIds, in a list the caller may change.
     */
    public static List<ProductSeriesGroup> getSeriesList(Context context, Integer[] gIds) {
        // query builds a new ArrayList on every call, which is why changing the returned list does
        // not affect the database or other callers.
        return query(getDatabase(context), SERIES_READER,
                "SELECT * FROM ProductSeriesGroup WHERE GID IN (" + placeholders(gIds.length) + ") ORDER BY GSort, GID", toArgs(gIds));
    }

    /**
     * Attaches the downloaded brand database as "brand"; the caller holds BRAND_LOCK and detaches
     * it. Throws when nothing has been downloaded.
     */
    private static SQLiteDatabase attachBrandDatabase(Context context) throws FileNotFoundException {
        File sqliteFile = BrandFileHelper.getSQLiteFile(context);
        if (!sqliteFile.exists()) {
            throw new FileNotFoundException(sqliteFile.getPath());
        }
        SQLiteDatabase database = getDatabase(context);
        // The path is bound as an argument rather than pasted into the SQL. The alias "brand" can
        // be attached only once per connection, which is why callers must hold BRAND_LOCK and
        // detach afterwards.
        database.execSQL("ATTACH DATABASE ? AS brand", new Object[]{sqliteFile.getPath()});
        return database;
    }

    /**
     * The rows of the brand database's table that the record lacks or holds otherwise.
     */
    private static <T> List<T> getDifferenceList(Context context, RowReader<T> reader, String table, String order) throws Exception {
        // The lock covers attach, query and detach together, so no other thread can attach or
        // detach "brand" on the shared connection in between.
        synchronized (BRAND_LOCK) {
            SQLiteDatabase database = attachBrandDatabase(context);
            try {
                // EXCEPT compares whole rows. A brand row whose key exists in the record with any
                // column changed is returned as well as a row the record lacks, while rows found
                // only in the record are not returned. For example, brand Story (1, 'A', ...)
                // against recorded (1, 'B', ...) yields the brand row. EXCEPT also drops duplicate
                // rows.
                return query(database, reader, "SELECT * FROM brand." + table + " EXCEPT SELECT * FROM main." + table + " ORDER BY " + order);
            } finally {
                // Detaching in finally frees the alias even when the query fails, so the next
                // attach does not fail.
                database.execSQL("DETACH DATABASE brand");
            }
        }
    }

    public static List<Story> getStoryDifferenceList(Context context) throws Exception {
        return getDifferenceList(context, STORY_READER, "Story", "SSort, SID");
    }

    public static List<ProductSeriesGroup> getSeriesDifferenceList(Context context) throws Exception {
        return getDifferenceList(context, SERIES_READER, "ProductSeriesGroup", "GSort, GID");
    }

    public static List<Product> getProductDifferenceList(Context context) throws Exception {
        return getDifferenceList(context, PRODUCT_READER, "Product", "PSort, PID");
    }

    public static List<ProductVideo> getProductsVideoDifferenceList(Context context) throws Exception {
        return getDifferenceList(context, PRODUCT_VIDEO_READER, "ProductVideo", "PvSort, PVID");
    }

    public static void replaceStory(Context context, Story story) {
        // INSERT OR REPLACE removes any row with the same SID and inserts the new values, so a
        // changed row from the difference list overwrites the recorded one.
        getDatabase(context).execSQL("INSERT OR REPLACE INTO Story (SID, SName, SContent, SImageName, SImageSize, SSort) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{story.getsID(), story.getsName(), story.getsContent(), story.getsImageName(), story.getsImageSize(), story.getsSort()});
    }

    public static void replaceSeries(Context context, ProductSeriesGroup series) {
        getDatabase(context).execSQL("INSERT OR REPLACE INTO ProductSeriesGroup (GID, GName, GSubName, GImageName, GImageSize, GSort) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{series.getGID(), series.getGName(), series.getGSubName(), series.getGImageName(), series.getGImageSize(), series.getGSort()});
    }

    public static void replaceProduct(Context context, Product product) {
        getDatabase(context).execSQL("INSERT OR REPLACE INTO Product (PID, GID, PName, PSubName, PDesc, PImgName, PImgSize, MiniProgramId, PSort) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{product.getPID(), product.getGID(), product.getPName(), product.getPSubName(), product.getPDesc(),
                        product.getPImgName(), product.getPImgSize(), product.getMiniProgramId(), product.getPSort()});
    }

    public static void replaceProductVideo(Context context, ProductVideo productVideo) {
        getDatabase(context).execSQL("INSERT OR REPLACE INTO ProductVideo (PVID, PID, PvTitle, PvImageName, PvImageSize, PvYoukuUrl, PvYoutubeUrl, PvSort) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{productVideo.getPVID(), productVideo.getPID(), productVideo.getPvTitle(), productVideo.getPvImageName(),
                        productVideo.getPvImageSize(), productVideo.getPvYoukuUrl(), productVideo.getPvYoutubeUrl(), productVideo.getPvSort()});
    }

    /**
     * Records that the image file is on disk. imageType: 1 story, 2 series, 3 product or product video.
     */
    public static void replaceImageExist(Context context, String imageName, int imageType) {
        // ImageName is the primary key, so recording the same file twice leaves a single row
        // carrying the latest type.
        getDatabase(context).execSQL("INSERT OR REPLACE INTO ImageExist (ImageName, ImageType) VALUES (?, ?)", new Object[]{imageName, imageType});
    }

    /**
     * Deletes the record rows whose key the brand database no longer has.
     */
    public static void deleteRecordNotInBrand(Context context) throws Exception {
        synchronized (BRAND_LOCK) {
            SQLiteDatabase database = attachBrandDatabase(context);
            try {
                for (String[] tableKey : TABLE_KEYS) {
                    // For each pair this builds, for example, "DELETE FROM main.Story WHERE SID
                    // NOT IN (SELECT SID FROM brand.Story)".
                    database.execSQL("DELETE FROM main." + tableKey[0] + " WHERE " + tableKey[1]
                            + " NOT IN (SELECT " + tableKey[1] + " FROM brand." + tableKey[0] + ")");
                }
            } finally {
                database.execSQL("DETACH DATABASE brand");
            }
        }
    }

    /**
     * The recorded image files that no record row uses.
     */
    public static List<String> getNotUsedImageNameList(Context context) {
        // The query selects only ImageName, so the reader takes column 0. The UNION of all four
        // image columns is the set of names still in use.
        return query(getDatabase(context), new RowReader<String>() {
            @Override
            public String read(Cursor cursor) {
                return cursor.getString(0);
            }
        }, "SELECT ImageName FROM ImageExist WHERE ImageName NOT IN (SELECT SImageName FROM Story UNION SELECT GImageName FROM ProductSeriesGroup"
                + " UNION SELECT PImgName FROM Product UNION SELECT PvImageName FROM ProductVideo)");
    }

    public static void deleteImageExist(Context context, String imageName) {
        // Removes only the record row; the image file on disk is not touched here.
        getDatabase(context).execSQL("DELETE FROM ImageExist WHERE ImageName = ?", new Object[]{imageName});
    }
}
