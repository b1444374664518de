/*
 * Test helper that creates the statuses folder when needed and writes one file into it. It returns
 * the file so that tests can compare paths and bytes.
 */
package com.melrolin.downloader.activity;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes files into the statuses folder on Robolectric's external storage, as the messaging app
 * would.
 */
class StatusFolder {

    static File write(String name, byte[] bytes) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, name);
        // FileOutputStream truncates the file, so writing an existing name replaces its bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
