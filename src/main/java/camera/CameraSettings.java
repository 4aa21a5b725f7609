/*
 * Static accessors over a private SharedPreferences file named "camera_settings", reached through
 * the context that AppRuntime.init stores, so AppRuntime.init has to run before any call here;
 * CameraApplication.onCreate does that. Each getter supplies its own default for a key that has
 * never been written. Each setter writes one key. The two watermark sides are stored as plain
 * ints, and only the four is…Selected checks give them meaning.
 */
package camera;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.camera.core.ImageCapture;

import app.AppRuntime;

/**
 * The camera's stored settings, in one SharedPreferences file. The filter defaults are the values
 * the camera screen's reset restores.
 */
public final class CameraSettings {
    /** The flash mode before the user picks one. */
    private static final int FLASH_MODE_AUTO = ImageCapture.FLASH_MODE_AUTO;
    /** Watermark side selection: nothing, the time, or the date. */
    private static final int SELECTION_NONE = -1;
    /**
     * A side's stored int counts only when it equals one of these. An unset key reads as
     * SELECTION_NONE, and any other number, such as 5, matches neither check, so the side shows
     * nothing.
     */
    private static final int SELECTION_TIME = 0;
    private static final int SELECTION_DATE = 1;

    private CameraSettings() {
    }

    /**
     * Looked up anew on each call. Before AppRuntime.init, getContext returns null and this throws
     * NullPointerException.
     */
    private static SharedPreferences prefs() {
        return AppRuntime.getInstance().getContext()
                .getSharedPreferences("camera_settings", Context.MODE_PRIVATE);
    }

    /**
     * Each setter commits its own editor with apply, which updates the in-memory values at once
     * and writes to disk in the background. A get right after a set already sees the new value.
     */
    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean isPermissionRequested() {
        return prefs().getBoolean("permission_requested", false);
    }

    public static void setPermissionRequested(boolean requested) {
        putBoolean("permission_requested", requested);
    }

    public static int getFlashMode() {
        return prefs().getInt("flash_mode", FLASH_MODE_AUTO);
    }

    public static void setFlashMode(int flashMode) {
        putInt("flash_mode", flashMode);
    }

    public static int getCountdown() {
        return prefs().getInt("countdown", 0);
    }

    public static void setCountdown(int seconds) {
        putInt("countdown", seconds);
    }

    public static boolean isFrontCamera() {
        return prefs().getBoolean("front_camera", false);
    }

    public static void setFrontCamera(boolean front) {
        putBoolean("front_camera", front);
    }

    public static boolean isVibrateEnabled() {
        return prefs().getBoolean("vibrate", true);
    }

    public static void setVibrateEnabled(boolean enabled) {
        putBoolean("vibrate", enabled);
    }

    public static boolean isMirrorEnabled() {
        return prefs().getBoolean("mirror", false);
    }

    public static void setMirrorEnabled(boolean enabled) {
        putBoolean("mirror", enabled);
    }

    /**
     * Read in stops: the preview shader scales colour by exp2 of this, so 1 doubles brightness and
     * -1 halves it.
     */
    public static float getExposure() {
        return prefs().getFloat("exposure", 0f);
    }

    public static void setExposure(float value) {
        putFloat("exposure", value);
    }

    /**
     * 1 is the neutral vignette. The shader darkens by (1 - v) * 2 * smoothstep(0.4, 1.0, d), so v
     * = 0.5 at a corner (d = 1) gives a factor of 1 - 0.5 * 2 * 1 = 0.
     */
    public static float getVignette() {
        return prefs().getFloat("vignette", 1f);
    }

    public static void setVignette(float value) {
        putFloat("vignette", value);
    }

    public static float getTemperature() {
        return prefs().getFloat("temperature", 0f);
    }

    public static void setTemperature(float value) {
        putFloat("temperature", value);
    }

    public static float getNoise() {
        return prefs().getFloat("noise", 0f);
    }

    public static void setNoise(float value) {
        putFloat("noise", value);
    }

    public static float getUnfocus() {
        return prefs().getFloat("unfocus", 0f);
    }

    public static void setUnfocus(float value) {
        putFloat("unfocus", value);
    }

    /**
     * Stored without a range check. camera.WatermarkRenderer.styleColor maps any value outside
     * 0..2 to style 0.
     */
    public static int getWatermarkStyle() {
        return prefs().getInt("watermark_style", 0);
    }

    public static void setWatermarkStyle(int style) {
        putInt("watermark_style", style);
    }

    public static void setLeftSelection(int selection) {
        putInt("watermark_left", selection);
    }

    public static void setRightSelection(int selection) {
        putInt("watermark_right", selection);
    }

    public static boolean isLeftTimeSelected() {
        return prefs().getInt("watermark_left", SELECTION_NONE) == SELECTION_TIME;
    }

    public static boolean isLeftDateSelected() {
        return prefs().getInt("watermark_left", SELECTION_NONE) == SELECTION_DATE;
    }

    public static boolean isRightTimeSelected() {
        return prefs().getInt("watermark_right", SELECTION_NONE) == SELECTION_TIME;
    }

    public static boolean isRightDateSelected() {
        return prefs().getInt("watermark_right", SELECTION_NONE) == SELECTION_DATE;
    }
}
