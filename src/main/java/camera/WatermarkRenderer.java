package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import utils.TimeFormatter;

/**
 * Draws the date stamp of each side: the side's selected text (the time, or the date in the
 * side's pattern) in the colour of the chosen watermark style, on a transparent bitmap.
 */
public final class WatermarkRenderer {
    /** Text colours of the styles 0, 1 and 2: the orange LED stamp, yellow and white. */
    private static final int[] STYLE_COLORS = {
            Color.rgb(255, 140, 0), Color.rgb(255, 214, 0), Color.WHITE};

    private WatermarkRenderer() {
    }

    public static String leftDatePattern() {
        return "yyyy.MM.dd";
    }

    public static String rightDatePattern() {
        return "''yy MM dd";
    }

    /** The stamp colour of the stored style; an unknown style falls back to the first. */
    public static int styleColor() {
        int style = CameraSettings.getWatermarkStyle();
        return STYLE_COLORS[style >= 0 && style < STYLE_COLORS.length ? style : 0];
    }

    public static Bitmap renderLeft(Context context, int padding) {
        return render(context, padding, CameraSettings.isLeftTimeSelected(),
                CameraSettings.isLeftDateSelected(), leftDatePattern());
    }

    public static Bitmap renderRight(Context context, int padding) {
        return render(context, padding, CameraSettings.isRightTimeSelected(),
                CameraSettings.isRightDateSelected(), rightDatePattern());
    }

    /** Returns null when the side shows neither the time nor the date. */
    private static Bitmap render(Context context, int padding, boolean time, boolean date,
                                 String datePattern) {
        if (!time && !date) {
            return null;
        }
        String text = TimeFormatter.format(System.currentTimeMillis(), time ? "HH:mm" : datePattern);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(styleColor());
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(TimeFormatter.dpToPx(context, 18f));
        paint.setShadowLayer(2f, 0f, 0f, Color.argb(160, 0, 0, 0));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + padding * 2,
                bounds.height() + padding * 2, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, padding - bounds.left, padding - bounds.top, paint);
        return bitmap;
    }
}
