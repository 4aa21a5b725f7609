package app.render.gl;

import android.content.Context;
import android.graphics.Bitmap;

import app.AppRuntime;
import utils.TimeFormatter;

/**
 * Draws the date stamps over the preview when active: the left side's stamp at the bottom left,
 * the right side's at the bottom right, as textured quads. The stamps come from AppRuntime and are
 * drawn again when the minute changes. All but the constructor run on the GL thread.
 */
public class WatermarkRenderer {
    private final int margin;
    private final int padding;
    private final TextureQuad left = new TextureQuad();
    private final TextureQuad right = new TextureQuad();
    private boolean visible;
    private int viewWidth;
    private int viewHeight;
    /** The minute (counted from the epoch) the uploaded stamps show. */
    private long stampMinute;

    public WatermarkRenderer(Context context) {
        margin = TimeFormatter.dpToPx(context, 16f);
        padding = TimeFormatter.dpToPx(context, 4f);
    }

    public void initGl() {
        left.initGl();
        right.initGl();
        // Visibility can be set before the GL surface exists; the new textures need the stamps.
        if (visible) {
            uploadStamps();
        }
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void updateVisibility(boolean visible) {
        this.visible = visible;
        if (visible) {
            // The watermark settings may have changed meanwhile.
            uploadStamps();
        } else {
            left.clear();
            right.clear();
        }
    }

    public void onDrawFrame() {
        if (!visible) {
            return;
        }
        if (System.currentTimeMillis() / 60000 != stampMinute) {
            uploadStamps();
        }
        left.draw(margin, viewHeight - margin - left.getHeight(),
                left.getWidth(), left.getHeight(), viewWidth, viewHeight);
        right.draw(viewWidth - margin - right.getWidth(), viewHeight - margin - right.getHeight(),
                right.getWidth(), right.getHeight(), viewWidth, viewHeight);
    }

    private void uploadStamps() {
        stampMinute = System.currentTimeMillis() / 60000;
        AppRuntime runtime = AppRuntime.getInstance();
        // Held while uploading, so that release cannot recycle the stamps meanwhile.
        synchronized (runtime) {
            Bitmap[] stamps = runtime.renderWatermarks(padding);
            left.upload(stamps[0]);
            right.upload(stamps[1]);
        }
    }
}
