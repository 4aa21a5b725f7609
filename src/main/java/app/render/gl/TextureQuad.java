package app.render.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;

/**
 * One bitmap drawn as a textured quad over the preview, at a pixel rectangle of the view, blended
 * over what is already drawn. Used on the GL thread only.
 */
final class TextureQuad {
    private static final String VERTEX_SHADER = ""
            + "attribute vec2 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(aPosition, 0.0, 1.0);\n"
            + "    vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";
    /** Texture corners in the order of the quad's corners: bitmap row 0 is at the top. */
    private static final FloatBuffer TEX_COORDS = GlPrograms.floats(0, 1, 1, 1, 0, 0, 1, 0);

    /** The quad's corners in GL coordinates, filled in for each draw. */
    private final FloatBuffer positions = GlPrograms.floats(new float[8]);

    private int program;
    private int texture;
    private int positionHandle;
    private int texCoordHandle;
    private int textureHandle;
    /** Size of the uploaded bitmap in pixels; 0 when there is nothing to draw. */
    private int width;
    private int height;

    void initGl() {
        program = GlPrograms.build(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        texture = GlPrograms.createTexture(GLES20.GL_TEXTURE_2D);
        width = 0;
        height = 0;
    }

    /** Copies bitmap into the texture, or leaves the quad empty when bitmap is null. */
    void upload(Bitmap bitmap) {
        if (bitmap == null) {
            clear();
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    void clear() {
        width = 0;
        height = 0;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /** Draws the bitmap scaled to drawWidth x drawHeight at (left, top) in view pixels. */
    void draw(int left, int top, int drawWidth, int drawHeight, int viewWidth, int viewHeight) {
        if (width == 0 || height == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float x0 = 2f * left / viewWidth - 1f;
        float x1 = 2f * (left + drawWidth) / viewWidth - 1f;
        float y0 = 1f - 2f * (top + drawHeight) / viewHeight;
        float y1 = 1f - 2f * top / viewHeight;
        positions.put(new float[]{x0, y0, x1, y0, x0, y1, x1, y1}).position(0);

        GLES20.glUseProgram(program);
        // GLUtils uploads premultiplied pixels, so the source is added as it is.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);
        GlPrograms.drawQuad(positionHandle, positions, texCoordHandle, TEX_COORDS);
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
