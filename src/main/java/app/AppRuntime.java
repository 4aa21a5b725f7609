package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldetec.oldccdcam.R;

import camera.WatermarkRenderer;

/**
 * The app's runtime singleton. It holds the application context, handed in once by
 * CameraApplication, for the parts that have no context of their own (CameraSettings), and the
 * bitmaps the camera screen's preview draws: the overlay art and the watermark stamps. Those are
 * freed by release when the camera screen goes; whoever uses them holds this object's lock.
 */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();
    private Context context;
    private Bitmap overlay;
    private Bitmap leftStamp;
    private Bitmap rightStamp;

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The preview's overlay art, decoded on first use and kept until release. */
    public synchronized Bitmap getOverlay() {
        if (overlay == null) {
            overlay = BitmapFactory.decodeResource(context.getResources(), R.drawable.preview_overlay);
        }
        return overlay;
    }

    /**
     * Draws the left and right watermark stamps anew from the current settings and time, and
     * keeps them until the next call or release. An entry is null when its side shows nothing.
     */
    public synchronized Bitmap[] renderWatermarks(int padding) {
        recycle(leftStamp);
        recycle(rightStamp);
        leftStamp = WatermarkRenderer.renderLeft(context, padding);
        rightStamp = WatermarkRenderer.renderRight(context, padding);
        return new Bitmap[]{leftStamp, rightStamp};
    }

    /** Frees what only the camera screen used: the overlay art and the watermark stamps. */
    public synchronized void release() {
        recycle(overlay);
        recycle(leftStamp);
        recycle(rightStamp);
        overlay = null;
        leftStamp = null;
        rightStamp = null;
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
