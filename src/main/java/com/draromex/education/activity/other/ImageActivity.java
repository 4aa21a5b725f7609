/*
 * Shows one gallery item full screen with Glide, offers a share button, and requests an
 * interstitial ad when it opens. The GallaryData item arrives as a Parcelable extra under the key
 * data. onSaveInstanceState stores it under that same key, so a recreated activity reads it from
 * the saved bundle first and falls back to the intent.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.beldetec.oldccdcam.databinding.ImageActivityBinding;
import com.draromex.education.data.GallaryData;
import com.draromex.utillib.activity.BaseActivity;

import ads.AdManager;

import utils.TimeFormatter;

public class ImageActivity extends BaseActivity {

    private ImageActivityBinding binding;
    private GallaryData data;

    public static void start(Context context, GallaryData data) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The key must match the one read in onCreate and written in onSaveInstanceState.
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = ImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // When both exist, the saved bundle takes precedence over the launching intent.
        if (savedInstanceState != null) {
            data = savedInstanceState.getParcelable("data");
        }
        if (data == null) {
            data = getIntent().getParcelableExtra("data");
        }
        Glide.with(this)
                .load(data.uri)
                .into(binding.ivImage);
        binding.sendText.setOnClickListener(this::onShareClick);
        showAd();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", data);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onShareClick(View v) {
        // Passes the content Uri together with its MIME type, so the share target is told what
        // kind of file it receives.
        TimeFormatter.share(this, data.uri, data.mimeType);
    }

    private void showAd() {
        // Both callbacks are empty, so nothing on this screen waits for the ad to show or close.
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
