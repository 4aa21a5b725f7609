/*
 * Renders each preview frame on the GL thread by drawing a camera layer, then a watermark layer,
 * then an overlay layer, all sized to the surface. onSurfaceCreated initialises the three layers
 * and fires the creation listener, and onSurfaceChanged sets the viewport and records the size.
 * captureBitmap reads back the framebuffer at that recorded size. captureBitmap and setActive
 * reach into GL-owned objects, so MyGLView runs them through queueEvent.
 */
package com.draromex.education.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.render.gl.CameraRenderer;
import app.render.gl.OverlayRenderer;
import app.render.gl.WatermarkRenderer;

public class PreviewRenderer implements GLSurfaceView.Renderer {
    private final Context context;
    private final MyGLView view;
    // 相机着色器
    private CameraRenderer cameraRenderer;
    private WatermarkRenderer watermarkRenderer;
    // 宽高
    private int viewWidth, viewHeight;
    private OverlayRenderer overlay;
    private boolean surfaceCreated;
    private SurfaceCreatedListener surfaceListener;

    public PreviewRenderer(MyGLView view) {
        this.view = view;
        context = view.getContext();
        cameraRenderer = new CameraRenderer(view);
        watermarkRenderer = new WatermarkRenderer(context);
        overlay = new OverlayRenderer(context);
    }

    /**
     * 截图
     *
     * @return 位图
     */
    public Bitmap captureBitmap() {
        // One int holds one pixel, because RGBA with UNSIGNED_BYTE fills four bytes per pixel; for
        // example, 1080x1920 needs 2,073,600 ints. Both sizes stay zero until onSurfaceChanged has
        // run.
        final IntBuffer pixelBuffer = IntBuffer.allocate(viewWidth * viewHeight);

        GLES20.glReadPixels(0, 0, viewWidth, viewHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);

        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixelBuffer);

        Matrix matrix = new Matrix();
        // GL rows start at the bottom-left and Bitmap rows start at the top, so the copy is
        // flipped vertically; the unflipped bitmap is recycled once the flipped one exists.
        matrix.setScale(1, -1);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, viewHeight, matrix, true);
        bitmap.recycle();
        return result;
    }


    public SurfaceTexture getSurfaceTexture() {
        return cameraRenderer.getSurfaceTexture();
    }

    public void setActive(boolean active) {
        cameraRenderer.updateSettings(active);
        watermarkRenderer.updateVisibility(active);
        overlay.updateVisibility(active);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The draw order sets the layering: the watermark and then the overlay paint over the
        // camera image.
        cameraRenderer.onDrawFrame();
        watermarkRenderer.onDrawFrame();
        overlay.onDrawFrame();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        cameraRenderer.onSurfaceChanged(width, height);
        watermarkRenderer.setSize(width, height);
        overlay.setSize(width, height);

        // Recorded for captureBitmap, which must read exactly the area the viewport covers.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        cameraRenderer.onSurfaceCreated();
        watermarkRenderer.initGl();
        overlay.initGl();

        surfaceCreated = true;
        if (surfaceListener != null) {
            surfaceListener.onCreated();
        }
    }

    /**
     * If the surface already exists, the listener fires at once on the calling thread, so a late
     * registration still gets one call. Otherwise it fires later from onSurfaceCreated on the GL
     * thread.
     */
    public void setOnSurfaceCreateListener(SurfaceCreatedListener listener) {
        this.surfaceListener = listener;
        if (surfaceCreated) {
            listener.onCreated();
        }
    }


    public interface SurfaceCreatedListener {
        /**
         * 表面创建回调
         */
        void onCreated();
    }
}
