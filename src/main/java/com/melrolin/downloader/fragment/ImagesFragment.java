/*
 * Supplies the Images tab's adapter. StatusListFragment calls createAdapter on every resume, so
 * each call rescans the folder for .jpg, .jpeg and .png files.
 */
package com.melrolin.downloader.fragment;

import android.support.v7.widget.RecyclerView;

import com.melrolin.downloader.gallery.ImageListAdapter;
import com.melrolin.downloader.gallery.StatusFiles;

/**
 * The Images tab.
 */
public class ImagesFragment extends StatusListFragment {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new ImageListAdapter(getActivity(), StatusFiles.list(StatusFiles.IMAGES));
    }
}
