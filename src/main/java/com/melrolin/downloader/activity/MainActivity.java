/*
 * Sets up the launcher. The pager gets its tab fragments from MediaTabsAdapter, and then the
 * storage check runs. The tab lists are read on each fragment resume, so they fill once access is
 * granted.
 */
package com.melrolin.downloader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melrolin.downloader.R;
import com.melrolin.downloader.gallery.MediaTabsAdapter;

import pub.devrel.easypermissions.a.g;

/**
 * Launcher screen: the Images and Videos tabs. Asks for the storage permissions when they are
 * missing.
 */
public class MainActivity extends AppCompatActivity {

    private static final int STORAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MediaTabsAdapter(this, getSupportFragmentManager()));
        // Either permission missing is enough to ask for both together, READ first and then WRITE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // MainActivityTest expects a first launch without access to end in a request for both
            // permissions. PermissionHelperTest expects the rationale dialog to come first when
            // the system asks for one.
            g.a(this).b(getString(R.string.storage_rationale), getString(android.R.string.ok),
                    getString(android.R.string.cancel), 0, STORAGE_REQUEST,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
