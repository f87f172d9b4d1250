package com.tordera.brandapp.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.tordera.common.helpers.Trace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads downloaded image files (by name, from getFileStreamPath) and remote images (http or https
 * URLs) off the main thread, keeping the bitmaps in a memory cache.
 */
public class ImageLoader {
    private static final String TAG = ImageLoader.class.getSimpleName();
    private static ImageLoader instance = null;

    private final Context context;
    private final LruCache<String, Bitmap> memoryCache;
    /**
     * At most three loads run at once; further requests wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, since the singleton lives as long as the process.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    private ImageLoader(Context context) {
        this.context = context;
        // An eighth of the heap, counted in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // Sizes are in kilobytes: a 256 MB heap gives a 32768 KB cache, and a 1000 by 1000
        // ARGB_8888 bitmap counts 4,000,000 / 1024 = 3906 KB.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * The view's tag holds the key it wants, so a recycled view that has moved on to another image
     * ignores a late result.
     */
    public void displayImage(final ImageView imageView, final String key) {
        // The tag is set before the cache check, so a cache hit also cancels an earlier pending
        // load for this view.
        imageView.setTag(key);
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Blanking keeps a recycled view from showing its previous image while this one loads.
        imageView.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap loadedBitmap = loadBitmap(key);
                // A failed load caches nothing and leaves the view blank, so a later call tries
                // again.
                if (loadedBitmap == null) {
                    return;
                }
                memoryCache.put(key, loadedBitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(imageView.getTag())) {
                            imageView.setImageBitmap(loadedBitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap loadBitmap(String key) {
        try {
            // Any other key is taken as a file name.
            if (key.startsWith("http://") || key.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(key).openConnection();
                try (InputStream inputStream = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    connection.disconnect();
                }
            }
            File file = context.getFileStreamPath(key);
            // decodeFile gives null for data it cannot decode.
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        } catch (IOException e) {
            Trace.error(TAG, "loadBitmap => key:" + key + ", " + e);
            return null;
        }
    }

    /**
     * The bitmap already loaded for the key, or null.
     */
    public Bitmap getBitmap(String key) {
        // LruCache throws on a null key, hence the guard.
        return key == null ? null : memoryCache.get(key);
    }

    public void clearAllCache() {
        memoryCache.evictAll();
    }
}
