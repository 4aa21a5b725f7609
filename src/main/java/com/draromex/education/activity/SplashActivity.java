/*
 * onCreate shows the splash layout full screen and posts openCamera on the main looper after
 * SHOW_MILLIS. openCamera starts MainActivity and finishes this screen, so going back from the
 * camera does not return here.
 */
package com.draromex.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.beldetec.oldccdcam.databinding.SplashActivityBinding;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.activity.BaseActivity;

/**
 * The launcher screen: shows the logo for a moment, then opens the camera screen and closes.
 */
public class SplashActivity extends BaseActivity {
    private static final long SHOW_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(SplashActivityBinding.inflate(getLayoutInflater()).getRoot());
        handler.postDelayed(this::openCamera, SHOW_MILLIS);
    }

    private void openCamera() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending post on this handler, so leaving the splash early
        // stops openCamera from running afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
