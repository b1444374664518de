/*
 * Base of both tabs. The fragment's view is nothing but the grid, and subclasses only choose the
 * files and the adapter that fill it.
 */
package com.melrolin.downloader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of status thumbnails. The list is built again in onResume, so it fills as soon as the
 * storage permission is granted.
 */
public abstract class StatusListFragment extends Fragment {

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        // A span count of 3 puts three thumbnails in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView always runs before onResume, so recyclerView is set here. Every resume
        // replaces the adapter with one built from a fresh folder scan.
        recyclerView.setAdapter(createAdapter());
    }

    protected abstract RecyclerView.Adapter createAdapter();
}
