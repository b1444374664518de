/*
 * Shows a list of image files in a RecyclerView. Each row inflates image_list_item, Glide loads
 * that row's file into the row's ImageView, and a tap opens ImageFullScreenActivity with the
 * tapped index. The adapter keeps the caller's list by reference and reads it by position, so
 * changes to the list show only after a RecyclerView notify call. onCreateViewHolder and
 * onBindViewHolder only pass their work on to buildViewHolder and bindImage.
 */
package com.melrolin.downloader.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrolin.downloader.R;
import com.melrolin.downloader.activity.ImageFullScreenActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter {

    private ArrayList<File> images;
    private Context context;

    public ImageListAdapter(Context context, ArrayList<File> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder is the only place holders are made, so every
        // holder here is an ImageViewHolder whatever the viewType.
        bindImage((ImageListAdapter.ImageViewHolder) holder, position);
    }

    public void bindImage(final ImageListAdapter.ImageViewHolder imageViewHolder, final int position) {
        // Glide loads asynchronously and clears any earlier request on the same ImageView, so a
        // recycled row does not show a stale image when its load finishes late.
        Glide.with(context).load(Uri.fromFile(images.get(position))).into(imageViewHolder.imageView);

    }

    public ImageViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View picture = layoutInflater.inflate(R.layout.image_list_item, parent, false);
        return new ImageViewHolder(picture);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time rather than captured at bind, so
                    // the "position" extra follows later moves in the list; it is
                    // RecyclerView.NO_POSITION (-1) while the item is being removed or laid out.
                    context.startActivity(new Intent(context, ImageFullScreenActivity.class).putExtra("position", getAdapterPosition()));
                }
            });
        }
    }
}
