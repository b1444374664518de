/*
 * Backs a full-screen ViewPager of image files. instantiateItem inflates view_pager_item for each
 * page and loads the file into a PhotoView with Glide. It also wires two buttons: share sends the
 * file through an ACTION_SEND chooser, and save copies it into SaveStatus/Images on external
 * storage. The save path runs from the click to copyToImagesDir to copyToGallery, and the click
 * sets the shared saveDir field before copyToImagesDir reads it. Each copied file is then passed
 * to the media scanner so gallery apps can list it.
 */
package com.melrolin.downloader.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.melrolin.downloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class ImagePagerAdapter extends PagerAdapter {


    /**
     * Shared by reference with the caller and read by page index, both for display and when a
     * button on that page is clicked.
     */
    private ArrayList<File> files;
    private Context context;


    public ImagePagerAdapter(Context context, ArrayList<File> files, int position) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a view belongs to a
        // page exactly when it is that object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view added in instantiateItem, so removing it from the
        // container is all the cleanup a page needs.
        container.removeView((View) object);
    }


    private Matrix drawMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int touchMode = 0;
    private PointF lastPoint = new PointF();
    private PointF startPoint = new PointF();
    private float scale = 1f;
    /**
     * Assigned on every save click; copyToImagesDir builds its path from this value, so the
     * assignment must come before that call.
     */
    private String saveDir;

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = layoutInflater != null
                ? layoutInflater.inflate(R.layout.view_pager_item, container, false)
                : null;
        TextView save = itemView.findViewById(R.id.icSave);
        TextView share = itemView.findViewById(R.id.icShare);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaveStatus";
                File direct = new File(saveDir);
                // Both branches go on to copy; mkdir runs only when the folder is missing.
                if (!direct.exists()) {
                    direct.mkdir();
                    copyToImagesDir(files.get(position).getAbsolutePath());
                } else {
                    copyToImagesDir(files.get(position).getAbsolutePath());
                }

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files.get(position)));
                share.setType("image/*");
                context.startActivity(Intent.createChooser(share, "Save Status"));
            }
        });
        PhotoView imageView = itemView.findViewById(R.id.icImage);
        // Glide.with(container) ties the load to the lifecycle of the host the container sits in.
        Glide.with(container).load(Uri.fromFile(files.get(position))).into(imageView);
        // ViewPager expects instantiateItem to add the page to the container itself, and inflate
        // was called with attach set to false.
        container.addView(itemView);
        return itemView;
    }

    private void copyToImagesDir(String path) {


        // mkdir creates only the last folder level, so this relies on the save click having
        // already created saveDir.
        File direct = new File(saveDir + "/Images");

        if (!direct.exists()) {
            direct.mkdir();
            copyToGallery(path, direct.getAbsolutePath());
        } else {

            copyToGallery(path, direct.getAbsolutePath());
        }


    }

    /**
     * Copies the file into destDir as "Image_" plus the current time plus ".jpg". The time goes
     * down to the millisecond, so two saves in a row get two names.
     */
    private void copyToGallery(String path, String destDir) {
        try {


            // Fields run year, month, day, an underscore, then 24-hour hours, minutes, seconds and
            // milliseconds, so names sort in time order.
            final String pattern = "yyyyMMdd_HHmmssSSS";
            final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

            // The name always ends in .jpg, whatever the format of the source file.
            String outputFile = destDir + "/Image_"
                    + dateFormat.format(calendar.getTime()) + ".jpg";
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = new FileOutputStream(outputFile)) {

                // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the bytes
                // actually read are written. Both streams are closed on success and on failure.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {

                    out.write(buffer, 0, length);
                }

                out.flush();
            }
            // scanFile works asynchronously, and its callback only logs the scanned path; the
            // success toast below is shown without waiting for the scan.
            MediaScannerConnection.scanFile(context, new String[]{outputFile},
                    new String[]{"image/*"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.e("onScanCompleted", "onScanCompleted   -   " + path);
                        }
                    });
            Toast.makeText(context, "Image Saved in Gallery !!!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("tag", "Image not saved", e);
            Toast.makeText(context, "Image not saved !!!", Toast.LENGTH_LONG).show();
        }

    }

}
