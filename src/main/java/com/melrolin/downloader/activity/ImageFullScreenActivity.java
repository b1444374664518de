/*
 * Shows every status image in a swipeable pager. The list comes from StatusFiles.list(IMAGES), the
 * same call the Images tab makes, so the tapped grid position selects the same file here.
 */
package com.melrolin.downloader.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melrolin.downloader.gallery.ImagePagerAdapter;
import com.melrolin.downloader.gallery.StatusFiles;

/**
 * The status images full screen, one a page, opened at the tapped "position".
 */
public class ImageFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // A missing extra falls back to the first image.
        int position = getIntent().getIntExtra("position", 0);
        ViewPager viewPager = new ViewPager(this);
        // position goes to the adapter as well as to setCurrentItem below, so both start from the
        // same item.
        viewPager.setAdapter(new ImagePagerAdapter(this, StatusFiles.list(StatusFiles.IMAGES), position));
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }
}
