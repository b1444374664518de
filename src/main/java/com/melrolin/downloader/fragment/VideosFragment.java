/*
 * Supplies the Videos tab's adapter. Each resume calls createAdapter again, so the .mp4 list is
 * read afresh from the statuses folder.
 */
package com.melrolin.downloader.fragment;

import android.support.v7.widget.RecyclerView;

import com.melrolin.downloader.gallery.StatusFiles;
import com.melrolin.downloader.gallery.VideoListAdapter;

/**
 * The Videos tab.
 */
public class VideosFragment extends StatusListFragment {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new VideoListAdapter(getActivity(), StatusFiles.list(StatusFiles.VIDEOS));
    }
}
