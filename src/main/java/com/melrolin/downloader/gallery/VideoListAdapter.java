/*
 * Lists video files in a RecyclerView, showing for each a still frame that Glide decodes from the
 * file into the row's ImageView. A tap opens VideoFullScreenActivity with the tapped index. It
 * reuses the image row layout image_list_item and its imageView id. Like the image list, it keeps
 * the caller's list and reads it by position.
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
import com.melrolin.downloader.activity.VideoFullScreenActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    private ArrayList<File> videos;
    private Context context;

    public VideoListAdapter(Context context, ArrayList<File> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder creates every holder this adapter hands out,
        // regardless of viewType.
        bindVideo((VideoListAdapter.VideoViewHolder) holder, position);
    }

    public void bindVideo(final VideoListAdapter.VideoViewHolder videoViewHolder, final int position) {
        // asBitmap makes Glide decode a single still frame from the local video file rather than
        // treating it as animated content.
        Glide.with(context).asBitmap()
                .load(Uri.fromFile(videos.get(position)))
                .into(videoViewHolder.thumbnail);
    }

    public VideoViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View picture = layoutInflater.inflate(R.layout.image_list_item, parent, false);
        return new VideoViewHolder(picture);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read at click time, so it reflects the item's current place in
                    // the list, or -1 (NO_POSITION) while a change is pending.
                    context.startActivity(new Intent(context, VideoFullScreenActivity.class).putExtra("position", getAdapterPosition()));
                }
            });
        }
    }
}
