/*
 * Plays one gallery video in a VideoView with standard media controls, offers a share button, and
 * requests an interstitial ad when it opens. The GallaryData item comes as a Parcelable extra
 * under the key data. It is saved under the same key in onSaveInstanceState, so after recreation
 * onCreate takes it from the bundle before trying the intent.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.oldccdcam.databinding.VideoActivityBinding;
import com.draromex.education.data.GallaryData;
import com.draromex.utillib.activity.BaseActivity;

import ads.AdManager;

import utils.TimeFormatter;

public class VideoActivity extends BaseActivity {

    private VideoActivityBinding binding;
    private GallaryData data;

    public static void start(Context context, GallaryData data) {
        Intent intent = new Intent(context, VideoActivity.class);
        // Same key that onCreate and onSaveInstanceState use.
        intent.putExtra("data", data);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setLightStatusBar(true);
        binding = VideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // The saved state takes precedence. The intent extra is read only when nothing was
        // restored.
        if (savedInstanceState != null) {
            data = savedInstanceState.getParcelable("data");
        }
        if (data == null) {
            data = getIntent().getParcelableExtra("data");
        }

        // The MediaController supplies play, pause and seek controls. setVideoURI only sets the
        // source, and nothing in this class calls start.
        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setVideoURI(data.uri);
        binding.sendText.setOnClickListener(this::onShareClick);
        showAd();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data",data);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onShareClick(View v) {
        // Shares the content Uri with the item's MIME type, the same path ImageActivity uses.
        TimeFormatter.share(this, data.uri, data.mimeType);
    }

    private void showAd() {
        // The ad callbacks do nothing, so the screen stays usable whether or not the ad appears.
        AdManager.getInstance().showInterstitial(this, 1, new AdManager.AdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
