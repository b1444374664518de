/*
 * Checks a round trip through SaveStatusPrefs. A flag written with saveFlag must read back true,
 * and a key this test never writes must read false.
 */
package com.melrolin.downloader.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveStatusPrefsTest {

    @Test
    public void savedFlagReadsBackAndUnsavedKeyReadsFalse() {
        Context context = RuntimeEnvironment.getApplication();
        // Saving and loading use the same Context, so the read should see the write.
        SaveStatusPrefs.saveFlag(context, "shown", true);
        assertTrue(SaveStatusPrefs.loadFlag(context, "shown"));
        assertFalse(SaveStatusPrefs.loadFlag(context, "never"));
    }
}
