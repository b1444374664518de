/*
 * Plays one status video. Its path is looked up in StatusFiles.list(VIDEOS), the same name-ordered
 * list the Videos tab shows, so position must still index that list when this screen opens.
 */
package com.melrolin.downloader.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melrolin.downloader.gallery.StatusFiles;

/**
 * Plays the status video at the tapped "position" full screen.
 */
public class VideoFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        int position = getIntent().getIntExtra("position", 0);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // The MediaController adds play, pause and seek controls anchored to the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(StatusFiles.list(StatusFiles.VIDEOS).get(position).getAbsolutePath());
        videoView.start();
    }
}
