/*
 * Tests BrandData.init and BrandData.checkLocalBrandData on a bare Robolectric activity. Init runs
 * its callback exactly once and stores the SIM country in upper case. The local check throws when
 * a directory occupies the record database's path and passes once that path is empty again.
 */
package com.tordera.brandapp.controllers.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.tordera.common.helpers.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job 9: BrandData.init and checkLocalBrandData, as LoadingActivity calls them before the sync. */
@RunWith(RobolectricTestRunner.class)
public class BrandDataInitTest {

    @Test
    public void initSavesTheCountryOnceAndLocalCheckFailsOnlyOnUnusableData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The SIM reports "tw" in lower case, and LocaleHelper later returns "TW".
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("tw");
        // A one-slot array counts the callback's calls from inside the lambda.
        int[] calls = {0};
        BrandData.init(activity, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertEquals("TW", LocaleHelper.getInstance(activity).getCountry());

        File record = activity.getDatabasePath("app_record.db");
        // A directory at the database path cannot be opened as a database, which makes the local
        // check throw.
        assertTrue(record.mkdirs());
        assertThrows(Exception.class, () -> BrandData.checkLocalBrandData(activity));
        assertTrue(record.delete());
        BrandData.checkLocalBrandData(activity); // nothing synced yet: still usable
    }
}
