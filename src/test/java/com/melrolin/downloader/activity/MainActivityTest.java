/*
 * Drives MainActivity through Robolectric. One test launches without storage access and expects
 * both tabs, a request for both permissions and empty lists. The other stages four files, grants
 * access, and checks each tab's count and the activity that a tap opens.
 */
package com.melrolin.downloader.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrolin.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the work that the launch posted to the main thread before the views are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView tab(MainActivity activity, int position) {
        // The fragments come back in tab order: 0 is Images and 1 is Videos.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    @Test
    public void launchWithoutPermissionShowsTabsAndAsksForStorage() {
        MainActivity activity = launch();

        // The strip's TextViews hold the previous, current and next titles, so on tab 0 the
        // current one reads Images and the next one Videos.
        PagerTabStrip strip = (PagerTabStrip) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Images", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("Videos", ((TextView) strip.getChildAt(2)).getText().toString());
        // No grant was made, so onCreate must have asked for both permissions in READ, WRITE
        // order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // No statuses folder yet: both lists are empty.
        assertEquals(0, tab(activity, 0).getAdapter().getItemCount());
        assertEquals(0, tab(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void tabsListTheirStatusesAndOpenTheTappedOne() throws Exception {
        StatusFolder.write("a.jpg", new byte[]{1});
        StatusFolder.write("b.png", new byte[]{2});
        StatusFolder.write("c.mp4", new byte[]{3});
        // d.txt matches no extension, so it must appear in neither tab.
        StatusFolder.write("d.txt", new byte[]{4});
        // Granted before launch, so onCreate makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();

        RecyclerView images = tab(activity, 0);
        // a.jpg and b.png are images, and name order makes b.png position 1.
        assertEquals(2, images.getAdapter().getItemCount());
        // Clicking the second cell must start the image screen with that same position.
        images.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        RecyclerView videos = tab(activity, 1);
        // c.mp4 is the only video, so it sits at position 0.
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("position", -1));
    }
}
