package app.render.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;

import camera.CameraSettings;

/**
 * Draws the camera image. The camera writes its frames into a SurfaceTexture over an external OES
 * texture; each frame is drawn over the whole view through the filter shader (blur, exposure,
 * colour temperature, grain, vignette), mirrored for the front camera. All but the constructor
 * and getSurfaceTexture run on the GL thread.
 */
public class CameraRenderer {
    private static final String VERTEX_SHADER = ""
            + "attribute vec2 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "uniform float uMirror;\n"
            + "varying vec2 vTexCoord;\n"
            + "varying vec2 vPosition;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(aPosition.x * uMirror, aPosition.y, 0.0, 1.0);\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "    vPosition = aPosition * 0.5 + 0.5;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "uniform float uExposure;\n"
            + "uniform float uVignette;\n"
            + "uniform float uTemperature;\n"
            + "uniform float uNoise;\n"
            + "uniform float uUnfocus;\n"
            + "uniform float uAspect;\n"
            + "uniform float uTime;\n"
            + "varying vec2 vTexCoord;\n"
            + "varying vec2 vPosition;\n"
            + "float grain(vec2 p) {\n"
            + "    return fract(sin(dot(p, vec2(12.9898, 78.233)) + uTime) * 43758.5453);\n"
            + "}\n"
            + "void main() {\n"
            + "    vec3 color = texture2D(uTexture, vTexCoord).rgb;\n"
            + "    if (uUnfocus > 0.0) {\n"
            + "        color += texture2D(uTexture, vTexCoord + vec2(uUnfocus, 0.0)).rgb;\n"
            + "        color += texture2D(uTexture, vTexCoord - vec2(uUnfocus, 0.0)).rgb;\n"
            + "        color += texture2D(uTexture, vTexCoord + vec2(0.0, uUnfocus)).rgb;\n"
            + "        color += texture2D(uTexture, vTexCoord - vec2(0.0, uUnfocus)).rgb;\n"
            + "        color /= 5.0;\n"
            + "    }\n"
            + "    color *= exp2(uExposure);\n"
            + "    color += vec3(uTemperature, 0.0, -uTemperature) * 0.2;\n"
            + "    color += (grain(gl_FragCoord.xy) - 0.5) * uNoise;\n"
            // Distance from the centre, 1 at the corners, measured round on screen.
            + "    vec2 p = (vPosition - 0.5) * vec2(uAspect, 1.0);\n"
            + "    float d = length(p) / length(vec2(0.5 * uAspect, 0.5));\n"
            + "    color *= 1.0 - (1.0 - uVignette) * 2.0 * smoothstep(0.4, 1.0, d);\n"
            + "    gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);\n"
            + "}\n";
    /** The view as a triangle strip, and the texture corners in the same order. */
    private static final FloatBuffer POSITIONS = GlPrograms.floats(-1, -1, 1, -1, -1, 1, 1, 1);
    private static final FloatBuffer TEX_COORDS = GlPrograms.floats(0, 0, 1, 0, 0, 1, 1, 1);

    private final GLSurfaceView view;
    private final float[] texMatrix = new float[16];
    private volatile SurfaceTexture surfaceTexture;
    private int program;
    private int textureId;
    // Locations in the program, looked up once it is built rather than on every frame.
    private int positionHandle;
    private int texCoordHandle;
    private int textureHandle;
    private int texMatrixHandle;
    private int mirrorHandle;
    private int exposureHandle;
    private int vignetteHandle;
    private int temperatureHandle;
    private int noiseHandle;
    private int unfocusHandle;
    private int aspectHandle;
    private int timeHandle;
    private float aspect = 1f;
    // Filter values; the neutral ones until updateSettings turns the filters on.
    private float exposure;
    private float vignette = 1f;
    private float temperature;
    private float noise;
    private float unfocus;
    private float mirror = 1f;

    public CameraRenderer(GLSurfaceView view) {
        this.view = view;
    }

    /** The texture the camera draws into; null until the GL surface is created. */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void onSurfaceCreated() {
        program = GlPrograms.build(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureHandle = uniform("uTexture");
        texMatrixHandle = uniform("uTexMatrix");
        mirrorHandle = uniform("uMirror");
        exposureHandle = uniform("uExposure");
        vignetteHandle = uniform("uVignette");
        temperatureHandle = uniform("uTemperature");
        noiseHandle = uniform("uNoise");
        unfocusHandle = uniform("uUnfocus");
        aspectHandle = uniform("uAspect");
        timeHandle = uniform("uTime");
        textureId = GlPrograms.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // A new GL context needs a new texture, and so a new SurfaceTexture over it.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        SurfaceTexture texture = new SurfaceTexture(textureId);
        texture.setOnFrameAvailableListener(t -> view.requestRender());
        surfaceTexture = texture;
    }

    public void onSurfaceChanged(int width, int height) {
        aspect = height == 0 ? 1f : (float) width / height;
    }

    /**
     * Reads the filter values from CameraSettings when active, else draws the plain image. The
     * front camera is mirrored either way, as a mirror shows the user.
     */
    public void updateSettings(boolean active) {
        exposure = active ? CameraSettings.getExposure() : 0f;
        vignette = active ? CameraSettings.getVignette() : 1f;
        temperature = active ? CameraSettings.getTemperature() : 0f;
        noise = active ? CameraSettings.getNoise() : 0f;
        unfocus = active ? CameraSettings.getUnfocus() : 0f;
        mirror = CameraSettings.isFrontCamera() ? -1f : 1f;
        view.requestRender();
    }

    public void onDrawFrame() {
        SurfaceTexture texture = surfaceTexture;
        if (texture == null) {
            return;
        }
        texture.updateTexImage();
        texture.getTransformMatrix(texMatrix);

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0);
        GLES20.glUniform1f(mirrorHandle, mirror);
        GLES20.glUniform1f(exposureHandle, exposure);
        GLES20.glUniform1f(vignetteHandle, vignette);
        GLES20.glUniform1f(temperatureHandle, temperature);
        GLES20.glUniform1f(noiseHandle, noise);
        GLES20.glUniform1f(unfocusHandle, unfocus);
        GLES20.glUniform1f(aspectHandle, aspect);
        // Changes the grain each frame; kept small so the sine in the shader stays precise.
        GLES20.glUniform1f(timeHandle, (System.currentTimeMillis() % 1000) / 1000f);

        GlPrograms.drawQuad(positionHandle, POSITIONS, texCoordHandle, TEX_COORDS);
    }

    private int uniform(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }
}
