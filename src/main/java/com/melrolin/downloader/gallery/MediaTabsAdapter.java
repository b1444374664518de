/*
 * Supplies a two-tab pager: position 0 builds an ImagesFragment and every other position a
 * VideosFragment, and the tab titles come from string resources. getCount fixes the count at 2, so
 * only positions 0 and 1 are requested.
 */
package com.melrolin.downloader.gallery;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrolin.downloader.R;
import com.melrolin.downloader.fragment.ImagesFragment;
import com.melrolin.downloader.fragment.VideosFragment;

public class MediaTabsAdapter extends FragmentPagerAdapter {

    private Context context;

    public MediaTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // creating a new instance on each call is expected here.
        if (position == 0) {
            return new ImagesFragment();
        } else return new VideosFragment();

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = context.getString(R.string.title_image);
                break;

            case 1:
                title = context.getString(R.string.title_video);
                break;
            default:
                break;

        }
        // Stays null only for positions other than 0 and 1, which the count of 2 keeps out.
        return title;
    }
}
