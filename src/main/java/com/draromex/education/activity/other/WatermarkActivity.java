/*
 * Lets the user pick one of three watermark styles and choose time or date separately for the left
 * and right watermark, saving each choice through CameraSettings. Each click handler first writes
 * a setting and then calls a refresh method that reads the settings back, so the checkmarks and
 * previews show the stored values. The refresh methods render preview bitmaps through
 * WatermarkRenderer, and the activity owns those bitmaps. Each redraw recycles the previous
 * bitmap, and onDestroy detaches both from their ImageViews before recycling them. Two collapsible
 * sections, each with an arrow icon, show or hide their option panels.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.beldetec.oldccdcam.databinding.WatermarkActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.util.Calendar;

import camera.CameraSettings;
import camera.WatermarkRenderer;

import utils.TimeFormatter;

public class WatermarkActivity extends BaseActivity {
    private WatermarkActivityBinding binding;
    /**
     * Left preview bitmap, recycled before it is replaced and again in onDestroy.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;

    public static void start(Context context) {
        Intent intent = new Intent(context, WatermarkActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = WatermarkActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.ivChk0.setOnClickListener(this::onStyle0Click);
        binding.ivChk1.setOnClickListener(this::onStyle1Click);
        binding.ivChk2.setOnClickListener(this::onStyle2Click);
        binding.layoutTag1.setOnClickListener(this::toggleSectionOne);
        binding.layoutTag2.setOnClickListener(this::toggleSectionTwo);
        binding.tvTime1.setOnClickListener(this::onLeftTimeClick);
        binding.tvDate1.setOnClickListener(this::onLeftDateClick);
        binding.tvTime2.setOnClickListener(this::onRightTimeClick);
        binding.tvDate2.setOnClickListener(this::onRightDateClick);
        // The initial checkmarks and previews come from the saved settings.
        refreshStyleSelection();
        refreshLeftWatermark();
        refreshRightWatermark();
        // Sample text from the current time: each side's date pattern from WatermarkRenderer on
        // the first line, and HH:mm below it. For example, 9:05 in the morning shows 09:05 on the
        // second line.
        long now = Calendar.getInstance().getTimeInMillis();
        binding.tvWatermark1.setText(TimeFormatter.format(now,
                WatermarkRenderer.leftDatePattern()
                        + "\nHH:mm"));
        binding.tvWatermark2.setText(TimeFormatter.format(now,
                WatermarkRenderer.rightDatePattern()
                        + "\nHH:mm"));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The three style handlers store indexes 0, 1 and 2, which refreshStyleSelection maps back to
     * ivChk0, ivChk1 and ivChk2.
     */
    private void onStyle0Click(View v) {
        CameraSettings.setWatermarkStyle(0);
        refreshStyleSelection();
    }

    private void onStyle1Click(View v) {
        CameraSettings.setWatermarkStyle(1);
        refreshStyleSelection();
    }

    private void onStyle2Click(View v) {
        CameraSettings.setWatermarkStyle(2);
        refreshStyleSelection();
    }

    private void toggleSectionOne(View v) {
        // Toggles between VISIBLE and GONE. The arrow is rotated 180 degrees while the section is
        // open and reset to 0 when it closes.
        int visibility = binding.layoutShow1.getVisibility()
                == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow1.setVisibility(visibility);
        binding.ivTag1.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    private void toggleSectionTwo(View v) {
        int visibility = binding.layoutShow2.getVisibility()
                == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.layoutShow2.setVisibility(visibility);
        binding.ivTag2.setRotation(visibility == View.VISIBLE ? 180f : 0f);
    }

    /**
     * Time clicks store 0 and date clicks store 1. The refresh methods then read the result back
     * through isLeftTimeSelected and isLeftDateSelected, or their right-hand versions.
     */
    private void onLeftTimeClick(View v) {
        CameraSettings.setLeftSelection(0);
        refreshLeftWatermark();
    }

    private void onLeftDateClick(View v) {
        CameraSettings.setLeftSelection(1);
        refreshLeftWatermark();
    }

    private void onRightTimeClick(View v) {
        CameraSettings.setRightSelection(0);
        refreshRightWatermark();
    }

    private void onRightDateClick(View v) {
        CameraSettings.setRightSelection(1);
        refreshRightWatermark();
    }

    // Marks the saved watermark style; any unknown value falls back to the first one
    private void refreshStyleSelection() {
        // All three are cleared first, so exactly one checkmark ends up selected.
        binding.ivChk0.setSelected(false);
        binding.ivChk1.setSelected(false);
        binding.ivChk2.setSelected(false);
        switch (CameraSettings.getWatermarkStyle()) {
            case 1:
                binding.ivChk1.setSelected(true);
                break;
            case 2:
                binding.ivChk2.setSelected(true);
                break;
            default:
                binding.ivChk0.setSelected(true);
                break;
        }
    }

    // Redraws the left preview, or clears it when neither option is selected
    private void refreshLeftWatermark() {
        // The button states are set from the settings, not from the click, so they match what
        // CameraSettings reports.
        binding.tvTime1.setSelected(CameraSettings.isLeftTimeSelected());
        binding.tvDate1.setSelected(CameraSettings.isLeftDateSelected());
        if (CameraSettings.isLeftTimeSelected()
                || CameraSettings.isLeftDateSelected()) {
            recycleLeftBitmap();
            // 12dp of padding, converted to pixels for the current screen density, is passed to
            // the renderer.
            int padding = TimeFormatter.dpToPx(this, 12.0f);
            leftBitmap = WatermarkRenderer.renderLeft(this, padding);
            binding.ivDatetime1.setImageBitmap(leftBitmap);
        } else {
            // Clearing the image leaves leftBitmap as it is until the next redraw or onDestroy
            // recycles it.
            binding.ivDatetime1.setImageBitmap(null);
        }
    }

    // Redraws the right preview, or clears it when neither option is selected
    private void refreshRightWatermark() {
        binding.tvTime2.setSelected(CameraSettings.isRightTimeSelected());
        binding.tvDate2.setSelected(CameraSettings.isRightDateSelected());
        if (CameraSettings.isRightTimeSelected()
                || CameraSettings.isRightDateSelected()) {
            recycleRightBitmap();
            // Rendered the same way as the left preview: 12dp padding, and the previous bitmap
            // recycled first.
            int padding = TimeFormatter.dpToPx(this, 12.0f);
            rightBitmap = WatermarkRenderer.renderRight(this, padding);
            binding.ivDatetime2.setImageBitmap(rightBitmap);
        } else {
            binding.ivDatetime2.setImageBitmap(null);
        }
    }

    /**
     * Calling this again is harmless: it skips recycle when the field is null or already recycled,
     * and it always resets the field to null.
     */
    private void recycleLeftBitmap() {
        if (leftBitmap != null && !leftBitmap.isRecycled()) {
            leftBitmap.recycle();
        }
        leftBitmap = null;
    }

    private void recycleRightBitmap() {
        if (rightBitmap != null && !rightBitmap.isRecycled()) {
            rightBitmap.recycle();
        }
        rightBitmap = null;
    }

    @Override
    protected void onDestroy() {
        // Each ImageView lets go of its bitmap before that bitmap is recycled, and super.onDestroy
        // runs only after both are released.
        binding.ivDatetime1.setImageBitmap(null);
        recycleLeftBitmap();
        binding.ivDatetime2.setImageBitmap(null);
        recycleRightBitmap();
        super.onDestroy();
    }
}
