/*
 * Checks the watermark settings screen. Before each test the activity is built from the intent
 * WatermarkActivity.start records, and its private binding is read by reflection. Tests click the
 * style checks, the left and right time and date options and the section headers, then assert what
 * CameraSettings stores, which views are selected, that the preview bitmaps have visible pixels,
 * and that opened sections fit on screen. Native graphics mode is needed to draw and read those
 * bitmaps.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;


import com.beldetec.oldccdcam.databinding.WatermarkActivityBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import camera.CameraSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkActivityTest {
    private WatermarkActivityBinding binding;

    @Before
    public void openScreen() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        WatermarkActivity.start(host);
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The binding is private to the activity, so reflection is the only way to reach its
        // views.
        java.lang.reflect.Field field = WatermarkActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (WatermarkActivityBinding) field.get(activity);
    }

    @Test
    public void pickingAStyleMarksOnlyThatOne() {
        assertTrue(TextUtils.isEmpty(binding.toolbar.getTitle()));
        // Style 0 starts selected; clicking 2, 1 and 0 in turn must store that style and leave
        // only its check selected.
        assertTrue(binding.ivChk0.isSelected());
        View[] checks = {binding.ivChk0, binding.ivChk1, binding.ivChk2};
        for (int style : new int[]{2, 1, 0}) {
            checks[style].performClick();
            assertEquals(style, CameraSettings.getWatermarkStyle());
            for (int i = 0; i < checks.length; i++) {
                assertEquals(i == style, checks[i].isSelected());
            }
        }
    }

    @Test
    public void sideChoiceIsStoredMarkedAndRendered() {
        // Before any choice, both previews hold a drawable with no bitmap and neither left option
        // is selected.
        assertNull(((BitmapDrawable) binding.ivDatetime1.getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) binding.ivDatetime2.getDrawable()).getBitmap());
        assertFalse(binding.tvTime1.isSelected() || binding.tvDate1.isSelected());

        // Time and date on one side exclude each other: picking one stores it, selects it, clears
        // the other, and redraws that side's preview.
        binding.tvTime1.performClick();
        assertTrue(CameraSettings.isLeftTimeSelected() && binding.tvTime1.isSelected());
        assertFalse(binding.tvDate1.isSelected());
        assertDrawn(binding.ivDatetime1);

        binding.tvDate1.performClick();
        assertTrue(CameraSettings.isLeftDateSelected() && binding.tvDate1.isSelected());
        assertFalse(CameraSettings.isLeftTimeSelected() || binding.tvTime1.isSelected());
        assertDrawn(binding.ivDatetime1);

        binding.tvDate2.performClick();
        assertTrue(CameraSettings.isRightDateSelected() && binding.tvDate2.isSelected());
        assertDrawn(binding.ivDatetime2);
        binding.tvTime2.performClick();
        assertTrue(CameraSettings.isRightTimeSelected() && !binding.tvDate2.isSelected());
        assertDrawn(binding.ivDatetime2);
    }

    @Test
    public void samplesShowTodayInTheSidePattern() {
        // In SimpleDateFormat two quotes give one literal apostrophe, so the right pattern yields
        // a quote, a two-digit year, then month and day. Each sample must be its date, a newline
        // and two digit pairs joined by a colon.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        String right = new SimpleDateFormat("''yy MM dd", Locale.getDefault()).format(new Date());
        assertTrue(binding.tvWatermark1.getText().toString().matches(today + "\n\\d\\d:\\d\\d"));
        assertTrue(binding.tvWatermark2.getText().toString().matches(right + "\n\\d\\d:\\d\\d"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sectionsOpenAndClose() {
        assertEquals(View.GONE, binding.layoutShow1.getVisibility());
        // Each header toggles its section and turns its arrow to 180 degrees while open, 0 when
        // closed.
        binding.layoutTag1.performClick();
        assertEquals(View.VISIBLE, binding.layoutShow1.getVisibility());
        assertEquals(180f, binding.ivTag1.getRotation(), 0f);
        binding.layoutTag1.performClick();
        assertEquals(View.GONE, binding.layoutShow1.getVisibility());
        assertEquals(0f, binding.ivTag1.getRotation(), 0f);

        binding.layoutTag2.performClick();
        assertEquals(View.VISIBLE, binding.layoutShow2.getVisibility());
        assertEquals(180f, binding.ivTag2.getRotation(), 0f);
        binding.layoutTag2.performClick();
        assertEquals(View.GONE, binding.layoutShow2.getVisibility());

        // With both sections open, and after the left one is closed again, every option can be
        // scrolled to and is drawn whole.
        binding.layoutTag1.performClick();
        binding.layoutTag2.performClick();
        assertReachable(binding.tvTime1, binding.tvDate1, binding.tvTime2, binding.tvDate2);
        binding.layoutTag1.performClick();
        assertReachable(binding.tvTime2, binding.tvDate2);
    }

    /**
     * Each option is scrolled into view at once through its parents, after the layout settles. It
     * must have a nonzero height and a visible rect as tall as the view, meaning it is not
     * clipped.
     */
    private static void assertReachable(View... options) {
        for (View option : options) {
            shadowOf(Looper.getMainLooper()).idle();
            option.requestRectangleOnScreen(
                    new Rect(0, 0, option.getWidth(), option.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            assertTrue(option.getHeight() > 0 && option.getGlobalVisibleRect(shown));
            assertEquals(option.getHeight(), shown.height());
        }
    }

    /** The preview holds a bitmap with at least one visible pixel. */
    private static void assertDrawn(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Alpha is the top byte; the unsigned shift gives 0 to 255, and any nonzero alpha
                // means something was drawn.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    return;
                }
            }
        }
        throw new AssertionError("empty preview");
    }
}
