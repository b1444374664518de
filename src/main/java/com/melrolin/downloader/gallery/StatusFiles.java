/*
 * Scans one fixed statuses folder and filters it by extension. Each caller gets a new list from a
 * new scan, and nothing is cached between calls.
 */
package com.melrolin.downloader.gallery;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The status files that the messaging app leaves on external storage. The tabs and the
 * full-screen activities build their lists here, so a position indexes the same file in both.
 */
public class StatusFiles {

    public static final String[] IMAGES = {".jpg", ".jpeg", ".png"};
    public static final String[] VIDEOS = {".mp4"};

    /**
     * The files of the statuses folder whose names end with one of the extensions, sorted by
     * name; a missing folder gives an empty list.
     */
    public static ArrayList<File> list(String... extensions) {
        ArrayList<File> found = new ArrayList<>();
        // listFiles also returns null for a path that is not a directory or cannot be read, and
        // that too gives an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses").listFiles();
        if (files == null) {
            return found;
        }
        // File order is path order, and all the files share one folder, so this is name order. For
        // example, b.jpg, a.jpg, c.mp4 become a.jpg, b.jpg, c.mp4, and IMAGES then yields a.jpg,
        // b.jpg.
        Arrays.sort(files);
        for (File file : files) {
            // Lower-casing with the root locale lets Photo.JPG match .jpg whatever the device
            // language is.
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    found.add(file);
                    // Stopping at the first matching extension adds each file at most once.
                    break;
                }
            }
        }
        return found;
    }
}
