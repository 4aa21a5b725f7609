/*
 * onCreate inflates the binding and makes the toolbar the action bar, with its navigation icon
 * acting as back. It then seeds each switch from CameraSettings and hooks up its listener. Nothing
 * is saved at any other point, because each listener writes straight through to CameraSettings.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.beldetec.oldccdcam.databinding.SettingActivityBinding;
import com.draromex.education.activity.other.WatermarkActivity;
import com.draromex.utillib.activity.BaseActivity;

import camera.CameraSettings;

/**
 * Settings screen: the front-camera mirror and tap vibration switches, each stored as soon as it
 * changes, and the way to the watermark screen.
 */
public class SettingActivity extends BaseActivity {
    private SettingActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        // Comes after setSupportActionBar, so that the toolbar is the bar whose title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Each switch is set before its listener is attached, so showing the stored value does not
        // write it back to CameraSettings.
        binding.mirrorSwitch.setChecked(CameraSettings.isMirrorEnabled());
        binding.mirrorSwitch.setOnCheckedChangeListener((button, checked) ->
                CameraSettings.setMirrorEnabled(checked));
        binding.vibrateSwitch.setChecked(CameraSettings.isVibrateEnabled());
        binding.vibrateSwitch.setOnCheckedChangeListener((button, checked) ->
                CameraSettings.setVibrateEnabled(checked));
        binding.watermarkText.setOnClickListener(this::onWatermarkClick);
    }

    /**
     * Takes the View only to fit the click listener's signature.
     */
    private void onWatermarkClick(View v) {
        WatermarkActivity.start(this);
    }
}
