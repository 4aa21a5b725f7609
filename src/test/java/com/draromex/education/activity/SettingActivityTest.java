package com.draromex.education.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.oldccdcam.R;
import com.draromex.education.activity.other.WatermarkActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import camera.CameraSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static SettingActivity open() {
        Activity host = Robolectric.setupActivity(Activity.class);
        SettingActivity.start(host);
        return Robolectric.buildActivity(SettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void switchesAreStoredAndShownAgain() {
        SettingActivity screen = open();
        SwitchMaterial mirror = screen.findViewById(R.id.sw_mirror);
        assertTrue(TextUtils.isEmpty(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
        SwitchMaterial vibrate = screen.findViewById(R.id.sw_vibrate);
        assertFalse(mirror.isChecked());
        assertTrue(vibrate.isChecked());

        mirror.performClick();
        vibrate.performClick();
        assertTrue(CameraSettings.isMirrorEnabled());
        assertFalse(CameraSettings.isVibrateEnabled());

        SettingActivity again = open();
        assertTrue(((SwitchMaterial) again.findViewById(R.id.sw_mirror)).isChecked());
        assertFalse(((SwitchMaterial) again.findViewById(R.id.sw_vibrate)).isChecked());
    }

    @Test
    public void watermarkRowOpensTheWatermarkScreen() {
        SettingActivity screen = open();
        screen.findViewById(R.id.tv_watermark).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WatermarkActivity.class.getName(), next.getComponent().getClassName());
    }
}
