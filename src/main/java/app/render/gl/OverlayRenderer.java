package app.render.gl;

import android.content.Context;

import app.AppRuntime;
import utils.TimeFormatter;

/**
 * Draws the overlay art from AppRuntime over the preview when active, as a textured quad near the
 * top left corner. All but the constructor run on the GL thread.
 */
public class OverlayRenderer {
    private final int margin;
    private final int size;
    private final TextureQuad quad = new TextureQuad();
    private boolean visible;
    private int viewWidth;
    private int viewHeight;

    public OverlayRenderer(Context context) {
        margin = TimeFormatter.dpToPx(context, 16f);
        size = TimeFormatter.dpToPx(context, 24f);
    }

    public void initGl() {
        quad.initGl();
        // Visibility can be set before the GL surface exists; the new texture needs the art.
        if (visible) {
            uploadOverlay();
        }
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void updateVisibility(boolean visible) {
        this.visible = visible;
        if (visible) {
            uploadOverlay();
        } else {
            quad.clear();
        }
    }

    public void onDrawFrame() {
        if (visible) {
            quad.draw(margin, margin, size, size, viewWidth, viewHeight);
        }
    }

    private void uploadOverlay() {
        AppRuntime runtime = AppRuntime.getInstance();
        // Held while uploading, so that release cannot recycle the art meanwhile.
        synchronized (runtime) {
            quad.upload(runtime.getOverlay());
        }
    }
}
