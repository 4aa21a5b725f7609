/*
 * A GLSurfaceView that draws camera preview frames through a PreviewRenderer using OpenGL ES 2.0.
 * Work that touches GL state, such as grabbing a frame or toggling the active flag, is posted with
 * queueEvent so it runs on the GL thread. A captured bitmap is then posted back through a Handler,
 * so the callback runs on that Handler's looper and not on the GL thread.
 */
package com.draromex.education.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;

public class MyGLView extends GLSurfaceView {
    private final PreviewRenderer renderer;
    /**
     * Bound to the looper of the thread that constructs the view, which is normally the main
     * thread; deliverFrame posts results through it.
     */
    private Handler handler = new Handler();

    public MyGLView(Context context) {
        this(context, null);
    }

    public MyGLView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        setEGLContextClientVersion(2);

        renderer = new PreviewRenderer(this);
        setRenderer(renderer);
        // Frames are drawn only when a redraw is requested, for example through requestRender, or
        // when the surface changes.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Each call builds a new provider around whatever SurfaceTexture the renderer holds at that
     * moment.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        SurfaceTexture surface = renderer.getSurfaceTexture();
        return new MySurfaceProvider(surface);
    }

    /**
     * 截图
     *
     * @param callback 回调
     */
    public void captureFrame(BitmapCallback callback) {
        queueEvent(() -> deliverFrame(callback));
    }

    /**
     * 设置是否生效
     *
     * @param active 是否生效
     */
    public void refresh(boolean active) {
        queueEvent(() -> applyActive(active));
    }

    public void setOnSurfaceCreateListener(PreviewRenderer.SurfaceCreatedListener listener) {
        renderer.setOnSurfaceCreateListener(listener);
    }

    private void deliverFrame(BitmapCallback callback) {
        Bitmap bitmap = renderer.captureBitmap();
        handler.post(() -> notifyBitmap(callback, bitmap));
    }

    private static void notifyBitmap(BitmapCallback callback, Bitmap bitmap) {
        callback.onBitmap(bitmap);
    }

    private void applyActive(boolean active) {
        renderer.setActive(active);
    }


    public interface BitmapCallback {
        /**
         * 截图回调
         *
         * @param bitmap 图片
         */
        void onBitmap(Bitmap bitmap);
    }
}
