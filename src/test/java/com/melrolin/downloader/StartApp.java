/*
 * Stages real status files, then renders the launcher once its image thumbnails have loaded. The
 * copy fills the same folder that StatusFiles reads, and the grants keep MainActivity from asking
 * for access. A polling loop drives the main looper until every visible cell has a picture.
 */
package com.melrolin.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melrolin.downloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The README's start: does the phone's part only. Copies the files of -Dstatuses=FOLDER into the
 * statuses folder, grants storage, launches the app and writes its screen to target/screen.png.
 * Run by name (mvn -q test -Dtest=StartApp -Dstatuses=FOLDER); the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File[] files = new File(System.getProperty("statuses", ".")).listFiles();
        // A missing or non-directory -Dstatuses path gives null, which counts as no files, so the
        // app starts with empty lists.
        for (File file : files == null ? new File[0] : files) {
            // Sub-folders are skipped, and REPLACE_EXISTING lets repeated runs overwrite earlier
            // copies.
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Granting before launch makes the check in onCreate pass, so MainActivity makes no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first fragment's view is the Images grid, because StatusListFragment returns the
        // RecyclerView itself.
        RecyclerView images = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Up to 100 rounds of 100 ms, about 10 s. Each round idles the main looper so that posted
        // thumbnail results reach the views. With no images the grid has no children, so the loop
        // runs to its limit.
        for (int wait = 0; wait < 100 && !thumbnailsShown(images); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // The NATIVE graphics mode set on the class makes this draw produce real pixels. The
        // bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(images.getAdapter().getItemCount() + " images listed; screen written to target/screen.png");
    }

    private static boolean thumbnailsShown(RecyclerView images) {
        for (int i = 0; i < images.getChildCount(); i++) {
            // Every grid cell is cast to ImageView, so the item views must be ImageViews. A cell
            // without a drawable means loading is still going on.
            if (((ImageView) images.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        return images.getChildCount() > 0;
    }
}
