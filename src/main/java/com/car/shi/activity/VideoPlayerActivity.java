/*
 * Plays the "url" extra in a VideoView with standard media controls. The "image" extra stays on
 * top as a cover until the player is prepared, and then playback starts on its own.
 */
package com.car.shi.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;

/**
 * Plays the video of the "url" extra, showing the "image" extra until playback starts.
 */
public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    protected int setLayout() {
        return R.layout.activity_video_player;
    }

    public void initView() {
        // Adds the system play, pause and seek bar to the video.
        videoView.setMediaController(new MediaController(this));
        Glide.with(this).load(getIntent().getStringExtra("image")).into(ivPic);
    }

    protected void initListener() {
        // Registered in initListener, before initData sets the URI, so the prepared callback
        // cannot be missed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover is hidden only once the video is ready, so no blank frame shows before
                // it.
                ivPic.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    @Override
    protected void initData() {
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("汽车视频");
    }
}
