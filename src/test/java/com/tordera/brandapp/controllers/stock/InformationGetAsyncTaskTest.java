/*
 * Checks that InformationGetAsyncTask stores the stock information in the StockHolder singleton
 * and that a failed fetch keeps what is already held. The first run compares the stored
 * description with the one read through BrandServer.admin from the same information path with
 * lang=en. The second run stops the server and expects a null task result and the very same
 * Information object. The finally block restarts the server so that later tests find it running.
 */
package com.tordera.brandapp.controllers.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordera.brandapp.BrandServer;
import com.tordera.brandapp.data.models.Information;
import com.tordera.brandapp.models.StockHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Job 8: the stock information LoadingActivity fetches beside the sync. */
@RunWith(RobolectricTestRunner.class)
public class InformationGetAsyncTaskTest {

    @Test
    public void fillsStockHolderAndKeepsItWhenTheServerIsDown() throws Exception {
        BrandServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the holder first means the assertion below can pass only if this run stored the
        // value.
        StockHolder.getInstance().setInformation(null);
        new InformationGetAsyncTask(context).execute().get(30, TimeUnit.SECONDS);
        Information information = StockHolder.getInstance().getInformation();
        String expected = new Gson().fromJson(BrandServer.admin("api/stock/information?lang=en", null), JsonObject.class).get("description").getAsString();
        assertEquals(expected, information.getDescription());

        BrandServer.stop();
        try {
            assertNull(new InformationGetAsyncTask(context).execute().get(30, TimeUnit.SECONDS));
            assertSame(information, StockHolder.getInstance().getInformation());
        } finally {
            BrandServer.start();
        }
    }
}
