/*
 * Checks both full-screen activities against files written through StatusFolder. The image pager
 * must open on the requested item, then save and share exactly that file. The video screen must
 * play the file at its position. Both tests rely on name order, so a.* is position 0 and b.* is
 * position 1.
 */
package com.melrolin.downloader.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.melrolin.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivitiesTest {

    /**
     * Builds the launch Intent with the position extra that both activities read.
     */
    private static Intent at(Class<?> activity, int position) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("position", position);
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the view that the activity passed to
        // setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void imagePagerOpensAtPositionAndSavesAndSharesThatImage() throws Exception {
        StatusFolder.write("a.jpg", new byte[]{1, 1});
        // Each file gets different bytes, so the saved copy can be traced back to b.jpg at
        // position 1.
        File second = StatusFolder.write("b.jpg", new byte[]{2, 3, 4});
        ImageFullScreenActivity activity = Robolectric.buildActivity(ImageFullScreenActivity.class,
                at(ImageFullScreenActivity.class, 1)).setup().get();
        // Idling lets the pager lay out its pages before they are searched.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) content(activity);
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // The pager also keeps neighbouring pages as children. The page on screen has its left
        // edge at the scroll offset: with page width w, item 1 sits at w and scrollX is w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }

        // The day is read before the click, so the expected name carries the day of the save.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        page.findViewById(R.id.icSave).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "SaveStatus/Images").listFiles();
        assertEquals(1, saved.length);
        // The name must be Image_, the day, an underscore, nine digits and .jpg, and the bytes
        // must be exactly those of b.jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches("Image_" + day + "_\\d{9}\\.jpg"));
        assertArrayEquals(new byte[]{2, 3, 4}, Files.readAllBytes(saved[0].toPath()));
        // The saved path must also reach the media scanner so that the gallery lists it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Image Saved in Gallery !!!", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.icShare).performClick();
        // Sharing must go through a chooser that wraps an ACTION_SEND of the file Uri of b.jpg.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(second), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoActivityPlaysTheVideoAtPosition() throws Exception {
        File first = StatusFolder.write("a.mp4", new byte[]{5});
        StatusFolder.write("b.mp4", new byte[]{6});
        VideoFullScreenActivity activity = Robolectric.buildActivity(VideoFullScreenActivity.class,
                at(VideoFullScreenActivity.class, 0)).setup().get();

        // Position 0 must map to a.mp4, and the START state shows that start() ran after
        // setVideoPath.
        ShadowVideoView video = shadowOf((VideoView) content(activity));
        assertEquals(first.getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
