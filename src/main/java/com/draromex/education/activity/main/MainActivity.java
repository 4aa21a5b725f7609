/*
 * Runs a camera screen in which a CameraX preview feeds the GL view, and a photo or video is
 * captured from it. A photo is taken as the GL view's processed frame, run through an effect pass
 * and saved. Each button handler vibrates and then runs its action through withCameraPermission.
 * Most actions return early unless the camera is bound and no countdown, capture or recording is
 * running. The flags capturing and recording, along with the countdown, timer and long-press
 * Disposables, are the shared state that keeps these flows from overlapping. capturing is cleared
 * only by the effect and save callbacks, and recording only by the video save callbacks. Each
 * onResume also loads an ad and, on the first resume only, checks for a new version that can be
 * downloaded and installed.
 */
package com.draromex.education.activity.main;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.beldetec.oldccdcam.R;
import com.beldetec.oldccdcam.databinding.MainActivityBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.GallaryActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.draromex.utillib.entity.MyPermission;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import camera.CameraSettings;
import media.ImageProcessor;
import media.ImageSaver;

import ads.AdManager;

import app.AppRuntime;

import utils.TimeFormatter;

import network.ApiClient;
import network.VersionService;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * binding is created in onCreate before any listener is attached, so every later callback can use
 * it without a null check.
 */
public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    private Vibrator vibrator;
    /**
     * showAd runs on every onResume, and this flag lets the loaded ad be shown at most once per
     * activity instance.
     */
    private boolean adShown = false;
    /**
     * Makes checkVersion run only on the first onResume, even though checkUpdateOnce runs on every
     * resume.
     */
    private boolean updateChecked = false;
    /**
     * True from showSlider until hideSlider. onSliderHide swaps the visible layout but leaves this
     * flag true, so the panel still counts as open.
     */
    private boolean sliderVisible;

    // 长按连续放大
    private boolean zoomInHeld;
    // 长按连续缩小
    private boolean zoomOutHeld;
    /**
     * Ticker for the long-press zoom repeat. startRepeating cancels the previous one first, so at
     * most one runs at a time.
     */
    private Disposable longPressSubscription;

    // ---------------- CameraX 核心组件 ----------------
    private ProcessCameraProvider cameraProvider;
    /**
     * Resolved on the main executor, and read with get() only from the listener that
     * setupCameraUseCases registers.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private Preview preview;
    private ImageCapture imageCapture;
    private VideoCapture<Recorder> videoCapture;
    /**
     * Non-null from startRecording until stopRecording. stopRecording uses null to mean the
     * recording was already stopped.
     */
    private Recording activeRecording;
    private Camera camera;
    private CameraControl cameraControl;
    private CameraInfo cameraInfo;

    // ---------------- 模式与状态 ----------------
    private boolean photoMode = true;           // true=拍照, false=录像
    /**
     * Set in takePhoto and cleared only after the frame has been saved or the effect pass has
     * failed, so most controls stay locked in between.
     */
    private boolean capturing;                  // 正在拍照
    /**
     * Stays true after stopRecording until the video save callback ends, so the mode and camera
     * switches stay locked while the file is being written out.
     */
    private boolean recording;                  // 正在录像

    // 录像计时器（使用回调与 Disposable 模式）
    private long elapsedMillis;
    /**
     * Ticks once per second while recording and is disposed by cancelRecordTimer.
     */
    private Disposable timerSubscription;

    // 倒计时（使用回调与 Disposable 模式）
    private int countdownSeconds;
    /**
     * isCountingDown treats a live, undisposed subscription here as "countdown running".
     */
    private Disposable countdownSubscription;
    /**
     * Set fresh for each recording and read by saveVideo after the Finalize event.
     */
    private String videoPath;

    /**
     * The keep-screen-on flag is added before super.onCreate. Camera setup is deferred until the
     * GL view reports its surface, so camera stays null until then and the guards in every action
     * return early.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setFullScreen(true);

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initCameraProvider runs only once the GL view's surface exists, because the Preview use
        // case takes its surface provider from this view.
        binding.glView.setOnSurfaceCreateListener(this::initCameraProvider);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        binding.settingIcon.setOnClickListener(this::onSettingsClicked);
        binding.galleryIcon.setOnClickListener(this::onGalleryClicked);

        // The labels are drawn from the stored settings before their click listeners are attached.
        updateShutterIcon();
        binding.topIcon.setOnClickListener(this::onModeClicked);

        updateFlashLabel();
        binding.flashIcon.setOnClickListener(this::onFlashClicked);

        updateTimerLabel();
        binding.countdownIcon.setOnClickListener(this::onTimerClicked);

        binding.frontIcon.setOnClickListener(this::onSwitchCameraClicked);

        binding.filterIcon.setOnClickListener(this::onSliderToggleClicked);
        binding.adjustCloseIcon.setOnClickListener(this::onSliderHide);

        binding.resultIcon.setOnClickListener(this::onBackgroundClicked);

        binding.noiseText.setOnClickListener(this::onNoiseClicked);
        binding.vignetteText.setOnClickListener(this::onVignetteClicked);
        binding.exposureText.setOnClickListener(this::onExposureClicked);
        binding.unfocusText.setOnClickListener(this::onUnfocusClicked);
        binding.temperatureText.setOnClickListener(this::onTemperatureClicked);

        binding.resetText.setOnClickListener(this::onResetClicked);

        binding.zoomTText.setOnClickListener(this::onZoomInClicked);
        binding.zoomTText.setOnLongClickListener(this::onZoomInLongPress);
        // The touch listener returns false, so click and long-click detection still receive the
        // events; it only stops the zoom repeat on UP or CANCEL.
        binding.zoomTText.setOnTouchListener(this::onZoomInTouch);
        binding.zoomWText.setOnClickListener(this::onZoomOutClicked);
        binding.zoomWText.setOnLongClickListener(this::onZoomOutLongPress);
        binding.zoomWText.setOnTouchListener(this::onZoomOutTouch);

        binding.startIcon.setOnClickListener(this::onShutterClicked);

        // The first-launch prompt is skipped only after onDenied has recorded the request;
        // onGranted leaves the flag unchanged.
        if (!CameraSettings.isPermissionRequested()) {
            List<MyPermission> permissions = new ArrayList<>();
            permissions.add(new MyPermission(Manifest.permission.CAMERA, "摄像头", "我们需要摄像头权限，以便拍摄照片或录像"));
            permissions.add(new MyPermission(Manifest.permission.RECORD_AUDIO, "麦克风", "我们需要麦克风权限，以便拍摄录像时录音"));
            // Storage write permission is requested only below API 29 (Q).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(new MyPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储", "我们需要写入外部存储权限，以便保存照片或视频"));
            }
            askPermissions(permissions, new BaseActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied() {
                    CameraSettings.setPermissionRequested(true);
                }
            });
        }
    }

    // ========= 全局快门 =========

    private void onShutterClicked(View view) {
        // Vibration happens before the permission check, so it fires even when the action itself
        // is then refused.
        vibrateShort();
        withCameraPermission(this::onShutterAction);
    }

    /**
     * A second press while recording stops it. Otherwise a non-zero countdown setting delays the
     * capture; for example, 3 starts startCountdown, and takeOrRecord runs after three ticks.
     */
    private void onShutterAction() {
        if (camera == null || isCountingDown() || capturing) {
            return;
        }
        if (sliderVisible) {
            hideSlider();
        }
        // stopRecording returns at once when activeRecording is already null, so presses while the
        // previous video is still saving do nothing.
        if (recording) {
            stopRecording();
            return;
        }
        if (CameraSettings.getCountdown() != 0) {
            startCountdown();
        } else {
            takeOrRecord();
        }
    }

    // ========= 顶部按钮 =========

    // 闪光灯
    private void onFlashClicked(View view) {
        vibrateShort();
        withCameraPermission(this::cycleFlashMode);
    }

    // 倒计时
    private void onTimerClicked(View view) {
        vibrateShort();
        withCameraPermission(this::cycleTimer);
    }

    // 切换模式
    private void onModeClicked(View view) {
        vibrateShort();
        withCameraPermission(this::toggleMode);
    }

    // ========= 底部按钮 =========

    // 切换摄像头
    private void onSwitchCameraClicked(View view) {
        vibrateShort();
        withCameraPermission(this::switchCamera);
    }

    // 打开相册
    private void onGalleryClicked(View view) {
        // The ad is closed before the busy check, so it closes even when the gallery is not
        // opened.
        AdManager.getInstance().closeAd();
        vibrateShort();
        if (capturing || recording) {
            return;
        }
        // On API 29 and above the gallery opens directly; below that, both storage permissions are
        // required first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GallaryActivity.start(this);
        } else {
            List<MyPermission> permissions = new ArrayList<>();
            permissions.add(new MyPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储", "我们需要写入外部存储权限，以便修改图片。"));
            permissions.add(new MyPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "读取外部存储", "我们需要读取外部存储权限，以便读取图片。"));
            runWithPermissions(permissions, this::openGallery);
        }
    }

    // 打开设置
    private void onSettingsClicked(View view) {
        AdManager.getInstance().closeAd();
        vibrateShort();
        if (capturing || recording) {
            return;
        }
        SettingActivity.start(this);
    }

    // ========= 滤镜面板 =========

    private void onSliderToggleClicked(View view) {
        vibrateShort();
        withCameraPermission(this::toggleSlider);
    }

    private void toggleSlider() {
        // The filter panel opens only in photo mode, with a bound camera and no countdown, capture
        // or recording running.
        if (camera == null || isCountingDown() || capturing || recording || !photoMode) {
            return;
        }
        if (sliderVisible) {
            hideSlider();
        } else {
            showSlider();
        }
    }

    /**
     * Goes back from a single adjustment's seek bar to the filter list, leaving the panel open.
     */
    private void onSliderHide(View view) {
        vibrateShort();
        if (sliderVisible) {
            binding.adjustLayout.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.VISIBLE);
        }
    }

    // ========= 照片预览 =========

    private void onBackgroundClicked(View view) {
        // Tapping the result overlay only closes the filter panel.
        if (sliderVisible) {
            hideSlider();
        }
    }

    // ========= 滤镜 =========

    private void onNoiseClicked(View v) {
        vibrateShort();
        showAdjustment("noise");
    }

    private void onVignetteClicked(View v) {
        vibrateShort();
        showAdjustment("vignette");
    }

    private void onExposureClicked(View v) {
        vibrateShort();
        showAdjustment("exposure");
    }

    private void onUnfocusClicked(View v) {
        vibrateShort();
        showAdjustment("unfocus");
    }

    private void onTemperatureClicked(View v) {
        vibrateShort();
        showAdjustment("temperature");
    }

    /**
     * Restores the neutral values: vignette goes back to 1, the end of its range that
     * showAdjustment uses as min, and every other setting goes to 0. The preview is then
     * re-rendered.
     */
    private void onResetClicked(View v) {
        vibrateShort();
        hideSlider();
        CameraSettings.setExposure(0f);
        CameraSettings.setVignette(1f);
        CameraSettings.setTemperature(0f);
        CameraSettings.setNoise(0f);
        CameraSettings.setUnfocus(0f);
        binding.glView.refresh(photoMode);
    }

    // ========= 变焦 =========

    private void onZoomInClicked(View v) {
        vibrateShort();
        withCameraPermission(this::zoomInIfReady);
    }

    /**
     * A tap moves zoom by one step of 0.1 in linear zoom.
     */
    private void zoomInIfReady() {
        if (camera != null && !isCountingDown()) {
            zoomIn();
        }
    }

    /**
     * The held flag is set before the permission check. If the finger lifts before the check calls
     * back, zoomInHoldStart sees false and never starts repeating. Returning true consumes the
     * long click, so the plain click does not also fire.
     */
    private boolean onZoomInLongPress(View v) {
        zoomInHeld = true;
        vibrateShort();
        withCameraPermission(this::zoomInHoldStart);
        return true;
    }

    private void zoomInHoldStart() {
        if (camera == null || isCountingDown() || !zoomInHeld) {
            return;
        }
        startRepeating(this::zoomInStep);
    }

    /**
     * Runs on each 300 ms tick of the repeat, with a vibration on every step.
     */
    private void zoomInStep() {
        vibrateShort();
        zoomIn();
    }

    /**
     * Ends the hold only if one was active, so a normal tap does not cancel an unrelated ticker.
     */
    private boolean onZoomInTouch(View v, MotionEvent event) {
        if ((event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && zoomInHeld) {
            zoomInHeld = false;
            cancelLongPress();
        }
        return false;
    }

    private void onZoomOutClicked(View v) {
        vibrateShort();
        withCameraPermission(this::zoomOutIfReady);
    }

    private void zoomOutIfReady() {
        if (camera != null && !isCountingDown()) {
            zoomOut();
        }
    }

    /**
     * Same hold logic as zoom-in, driving zoomOut instead.
     */
    private boolean onZoomOutLongPress(View v) {
        zoomOutHeld = true;
        vibrateShort();
        withCameraPermission(this::zoomOutHoldStart);
        return true;
    }

    private void zoomOutHoldStart() {
        if (camera == null || isCountingDown() || !zoomOutHeld) {
            return;
        }
        startRepeating(this::zoomOutStep);
    }

    private void zoomOutStep() {
        vibrateShort();
        zoomOut();
    }

    private boolean onZoomOutTouch(View v, MotionEvent event) {
        if ((event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && zoomOutHeld) {
            zoomOutHeld = false;
            cancelLongPress();
        }
        return false;
    }

    // ========= 初始化 =========

    private void initCameraProvider() {
        // The provider arrives asynchronously; the listener runs on the main thread, where binding
        // to the lifecycle must happen.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(this::setupCameraUseCases,
                ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds the Preview, ImageCapture and VideoCapture use cases once; bindCamera later binds
     * Preview with only one of the two capture use cases. Any failure, including a failed get() or
     * bind, leaves camera null and shows a toast.
     */
    private void setupCameraUseCases() {
        try {
            cameraProvider = cameraProviderFuture.get();
            // Preview
            preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.glView.getSurfaceProvider());
            // ImageCapture
            imageCapture = new ImageCapture.Builder()
                    .setFlashMode(CameraSettings.getFlashMode())
                    .build();

            // VideoCapture
            List<Quality> qualities = new ArrayList<>();
            qualities.add(Quality.SD);
            qualities.add(Quality.HD);
            qualities.add(Quality.FHD);
            qualities.add(Quality.UHD);

            // fromOrderedList picks the first supported quality in list order, so SD is preferred
            // when available. The fallback applies when none of the four is supported.
            QualitySelector qualitySelector = QualitySelector.fromOrderedList(qualities, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD));
            // Recorder events and file work are dispatched on the main executor.
            Recorder recorder = new Recorder.Builder()
                    .setExecutor(ContextCompat.getMainExecutor(this))
                    .setQualitySelector(qualitySelector)
                    .build();
            videoCapture = VideoCapture.withOutput(recorder);

            bindCamera();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("相机启动失败！");
        }
    }

    // ========= 核心：绑定/切换摄像头 =========

    private void showSlider() {
        sliderVisible = true;
        binding.filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * camera is nulled first, so if bindToLifecycle throws, every guard that checks camera sees
     * null. unbindAll clears the previous set, so the photo and video capture use cases are never
     * bound together.
     */
    private void bindCamera() {
        camera = null;
        cameraProvider.unbindAll();
        CameraSelector sel = CameraSettings.isFrontCamera()
                ? CameraSelector.DEFAULT_FRONT_CAMERA
                : CameraSelector.DEFAULT_BACK_CAMERA;
        if (photoMode) {
            camera = cameraProvider.bindToLifecycle(this, sel, imageCapture, preview);
        } else {
            camera = cameraProvider.bindToLifecycle(this, sel, videoCapture, preview);
        }
        cameraControl = camera.getCameraControl();
        cameraInfo = camera.getCameraInfo();
        binding.glView.refresh(photoMode);
    }

    /**
     * The stored side is flipped before binding. bindToLifecycle throws IllegalArgumentException
     * when no camera matches the selector, so the setting is flipped back and the original side is
     * rebound. An exception from that second bind is not caught here.
     */
    private void switchCamera() {
        if (camera == null || isCountingDown() || capturing || recording) {
            return;
        }
        CameraSettings.setFrontCamera(!CameraSettings.isFrontCamera());
        try {
            bindCamera();
        } catch (IllegalArgumentException e) {
            // 设备没有这一侧的摄像头：换回原来的
            CameraSettings.setFrontCamera(!CameraSettings.isFrontCamera());
            bindCamera();
        }
    }

    /**
     * photoMode is flipped before the icon and flash label are updated, because both read it. The
     * rebind then attaches the other capture use case.
     */
    private void toggleMode() {
        if (camera == null || isCountingDown() || capturing || recording) {
            return;
        }
        photoMode = !photoMode;
        updateShutterIcon();
        updateFlashLabel();
        bindCamera();
    }

    private void hideSlider() {
        sliderVisible = false;
        binding.filterLayout.setVisibility(View.GONE);
        binding.adjustLayout.setVisibility(View.GONE);
    }

    /**
     * Video mode shows the duration text so the record timer has somewhere to write.
     */
    private void updateShutterIcon() {
        if (photoMode) {
            binding.startIcon.setImageResource(R.mipmap.main_image_start);
            binding.imageModeIcon.setVisibility(View.VISIBLE);
            binding.videoModeIcon.setVisibility(View.INVISIBLE);
            binding.durationText.setVisibility(View.GONE);
        } else {
            binding.startIcon.setImageResource(R.mipmap.main_video_start);
            binding.imageModeIcon.setVisibility(View.INVISIBLE);
            binding.videoModeIcon.setVisibility(View.VISIBLE);
            binding.durationText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * OFF hides the label, ON shows "On", and any other stored value shows "Auto". Video mode
     * always hides it.
     */
    private void updateFlashLabel() {
        if (photoMode) {
            switch (CameraSettings.getFlashMode()) {
                case ImageCapture.FLASH_MODE_ON:
                    binding.flashStateText.setText("On");
                    binding.flashStateText.setVisibility(View.VISIBLE);
                    break;
                case ImageCapture.FLASH_MODE_OFF:
                    binding.flashStateText.setVisibility(View.GONE);
                    break;
                default:
                    binding.flashStateText.setText("Auto");
                    binding.flashStateText.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.flashStateText.setVisibility(View.GONE);
        }
    }

    /**
     * A countdown of 0 hides the label; any other value is shown as a number of seconds.
     */
    private void updateTimerLabel() {
        if (CameraSettings.getCountdown() == 0) {
            binding.countdownStateText.setVisibility(View.GONE);
        } else {
            binding.countdownStateText.setText(String.valueOf(CameraSettings.getCountdown()));
            binding.countdownStateText.setVisibility(View.VISIBLE);
        }
    }

    // ========= 核心：拍照/录像开始 =========

    private void cycleFlashMode() {
        // Cycles ON, OFF, AUTO, then back to ON; an unrecognised stored value goes to ON. The new
        // mode is pushed to imageCapture so that the next takePicture uses it.
        if (camera == null
                || isCountingDown()
                || capturing || recording
                || !photoMode) {
            return;
        }
        switch (CameraSettings.getFlashMode()) {
            case ImageCapture.FLASH_MODE_ON:
                CameraSettings.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                break;
            case ImageCapture.FLASH_MODE_OFF:
                CameraSettings.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
                break;
            default:
                CameraSettings.setFlashMode(ImageCapture.FLASH_MODE_ON);
                break;
        }
        imageCapture.setFlashMode(CameraSettings.getFlashMode());
        updateFlashLabel();
    }

    /**
     * For a setting of 3, the text shows 3, then 2, 1 and 0 at one-second ticks. At 0 the text is
     * hidden, the ticker is disposed so no further ticks arrive and isCountingDown turns false,
     * and then the capture starts.
     */
    private void startCountdown() {
        cancelCountdown();
        countdownSeconds = CameraSettings.getCountdown();
        binding.tipText.setText(String.valueOf(countdownSeconds));
        binding.tipText.setVisibility(View.VISIBLE);

        countdownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(tick -> {
                    countdownSeconds--;
                    binding.tipText.setText(String.valueOf(countdownSeconds));
                    if (countdownSeconds <= 0) {
                        binding.tipText.setVisibility(View.GONE);
                        cancelCountdown();
                        takeOrRecord();
                    }
                });
    }

    /**
     * Routes to photo or video depending on the mode bound at the moment the countdown ends or the
     * shutter is pressed.
     */
    private void takeOrRecord() {
        if (photoMode) {
            takePhoto();
        } else {
            startRecording();
        }
    }

    /**
     * The saved photo is the GL view's frame requested after the shutter callback, not the
     * ImageProxy, which is closed at once to release its buffer. The error path also flashes and
     * grabs a frame, so a frame is saved even when ImageCapture fails.
     */
    private void takePhoto() {
        capturing = true;
        imageCapture.takePicture(ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageCapturedCallback() {
                    @Override
                    public void onCaptureSuccess(ImageProxy image) {
                        image.close();
                        flashScreen();
                        requestPreviewFrame();
                    }

                    @Override
                    public void onError(ImageCaptureException e) {
                        flashScreen();
                        requestPreviewFrame();
                    }
                });
    }

    /**
     * Without the audio permission this returns silently and leaves recording false. The file goes
     * to the cache dir and is named after the current epoch milliseconds.
     */
    private void startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        recording = true;
        binding.startIcon.setImageResource(R.mipmap.main_video_stop);
        videoPath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";

        File file = new File(videoPath);
        FileOutputOptions outputOptions = new FileOutputOptions.Builder(file).build();

        // The audio track requires RECORD_AUDIO, which the check above ensures. Events arrive on
        // the main executor.
        activeRecording = videoCapture.getOutput()
                .prepareRecording(this, outputOptions)
                .withAudioEnabled()
                .start(ContextCompat.getMainExecutor(this), event -> onRecordEvent(event));

        startRecordTimer();
    }

    /**
     * Finalize comes after a user stop or after the recording ends with an error. In the first
     * case stopRecording is a no-op because activeRecording is already null; in the second it
     * resets the icon and timer.
     */
    private void onRecordEvent(VideoRecordEvent event) {
        // 录像文件写完（或出错结束）后才停下并保存
        if (event instanceof VideoRecordEvent.Finalize) {
            stopRecording();
            saveVideo();
        }
    }

    /**
     * Does not clear recording; that waits for saveVideo's callbacks, so the saving phase still
     * counts as recording.
     */
    private void stopRecording() {
        // 上一段录像已停止、仍在保存中
        if (activeRecording == null) {
            return;
        }
        binding.startIcon.setImageResource(R.mipmap.main_video_start);
        activeRecording.stop();
        activeRecording.close();
        activeRecording = null;
        cancelRecordTimer();
    }

    /**
     * Both callbacks clear recording, so the controls unlock whether the save succeeds or fails.
     */
    private void saveVideo() {
        ImageSaver.saveVideo(this, videoPath, new ImageSaver.SaveCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess() {
                recording = false;
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                recording = false;
            }
        });
    }

    // ========= 录像计时 =========

    private void startRecordTimer() {
        // An initial delay of 0 means the first tick shows 0 immediately. The value is then
        // incremented, so the tick at two seconds shows 2000 ms.
        elapsedMillis = 0;
        cancelRecordTimer();
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(tick -> {
                    binding.durationText.setText(TimeFormatter.formatDuration(elapsedMillis));
                    elapsedMillis += 1000;
                });
    }

    /**
     * Clears the displayed duration as well as stopping the ticker, so the next recording starts
     * from an empty label.
     */
    private void cancelRecordTimer() {
        binding.durationText.setText(null);
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
        timerSubscription = null;
    }

    private boolean isCountingDown() {
        return countdownSubscription != null && !countdownSubscription.isDisposed();
    }

    /**
     * Cycles 0, 3, 5, 10, then back to 0; any other stored value goes to 3.
     */
    private void cycleTimer() {
        if (camera == null || isCountingDown() || capturing || recording) {
            return;
        }
        switch (CameraSettings.getCountdown()) {
            case 3:
                CameraSettings.setCountdown(5);
                break;
            case 5:
                CameraSettings.setCountdown(10);
                break;
            case 10:
                CameraSettings.setCountdown(0);
                break;
            default:
                CameraSettings.setCountdown(3);
                break;
        }
        updateTimerLabel();
    }

    // 快门闪烁效果
    private void flashScreen() {
        // Turns the overlay black for 100 ms as a shutter cue. The timer's Disposable goes into
        // disposables.
        binding.resultIcon.setBackgroundColor(Color.BLACK);
        disposables.add(Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(tick -> hideFlashOverlay()));
    }

    private void hideFlashOverlay() {
        binding.resultIcon.setBackgroundColor(Color.TRANSPARENT);
    }

    // ========= 请求并处理预览帧 =========

    private void requestPreviewFrame() {
        // The GL view hands back a Bitmap of its current frame through onFrameCaptured.
        binding.glView.captureFrame(this::onFrameCaptured);
    }

    private void onFrameCaptured(Bitmap bitmap) {
        applyFilter(bitmap);
    }

    // ========= 应用滤镜 =========

    private void applyFilter(Bitmap bitmap) {
        // Observable.just(1) only provides a trigger to run applyEffect on a computation thread;
        // the emitted value is ignored. onError must clear capturing itself, because saveImage
        // will not run.
        Observable.just(1)
                .map(t -> applyEffect(bitmap, t))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Bitmap result) {
                        saveImage(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showToast(throwable.getMessage());
                        capturing = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both callbacks clear capturing, which ends the lock set in takePhoto.
     */
    private void saveImage(Bitmap merged) {
        ImageSaver.saveImage(this, merged, new ImageSaver.SaveCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess() {
                capturing = false;
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                capturing = false;
            }
        });
    }

    /**
     * An IOException from process surfaces through map as the onError that applyFilter handles.
     */
    private Bitmap applyEffect(Bitmap effectBitmap, Integer integer) throws IOException {
        return ImageProcessor.process(this, effectBitmap);
    }

    // ========= 滤镜参数调节 =========

    private void showAdjustment(String key) {
        binding.filterLayout.setVisibility(View.GONE);
        float min, max, value;
        String label;
        Drawable icon;
        switch (key) {
            case "vignette":
                value = CameraSettings.getVignette();
                min = 1f;
                max = 0.5f;
                icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.main_vignette, null);
                label = "阴影";
                break;
            case "exposure":
                value = CameraSettings.getExposure();
                min = -3.0f;
                max = 3.0f;
                icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.main_exposure, null);
                label = "曝光";
                break;
            case "unfocus":
                value = CameraSettings.getUnfocus();
                min = 0.0f;
                max = 0.01f;
                icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.main_unfocus, null);
                label = "模糊";
                break;
            case "temperature":
                value = CameraSettings.getTemperature();
                min = -0.5f;
                max = 0.5f;
                icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.main_temperature, null);
                label = "色温";
                break;
            case "noise":
            default:
                value = CameraSettings.getNoise();
                min = 0f;
                max = 0.4f;
                icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.main_noise, null);
                label = "噪声";
                break;
        }
        binding.adjustText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        binding.adjustText.setText(label);
        // The cast truncates toward zero, so a value between steps lands on the lower progress.
        int progress = (int) ((value - min) / (max - min) * binding.adjustSeekBar.getMax());
        binding.adjustSeekBar.setProgress(progress);

        // The listener is replaced on each call, so it always writes to the setting chosen by the
        // key passed in most recently.
        binding.adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is written once, when the drag ends, so the preview re-renders once
                // per drag rather than on every progress change. For exposure with a max of 100,
                // progress 75 gives -3 + 6 * 0.75 = 1.5.
                float ratio = (float) seekBar.getProgress() / seekBar.getMax();
                float v = min + (max - min) * ratio;
                switch (key) {
                    case "vignette":
                        CameraSettings.setVignette(v);
                        break;
                    case "exposure":
                        CameraSettings.setExposure(v);
                        break;
                    case "unfocus":
                        CameraSettings.setUnfocus(v);
                        break;
                    case "temperature":
                        CameraSettings.setTemperature(v);
                        break;
                    case "noise":
                    default:
                        CameraSettings.setNoise(v);
                        break;
                }
                binding.glView.refresh(photoMode);
            }
        });

        binding.adjustLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the current zoom from the LiveData value, which can be null before the camera reports
     * a state. Linear zoom runs from 0 to 1; for example, 0.95 becomes 1.0 after clamping. At 1.0
     * no call is made.
     */
    private void zoomIn() {
        ZoomState zoomState = cameraInfo.getZoomState().getValue();
        if (zoomState == null) {
            return;
        }
        final float linearZoom = zoomState.getLinearZoom();
        if (linearZoom < 1.0f) {
            float zoom = linearZoom + 0.1f;
            if (zoom > 1.0f) {
                zoom = 1.0f;
            }
            cameraControl.setLinearZoom(zoom);
        }
    }

    /**
     * Mirror of zoomIn: for example, 0.05 clamps to 0, and at 0 no call is made.
     */
    private void zoomOut() {
        ZoomState zoomState = cameraInfo.getZoomState().getValue();
        if (zoomState == null) {
            return;
        }
        final float linearZoom = zoomState.getLinearZoom();
        if (linearZoom > 0.0f) {
            float zoom = linearZoom - 0.1f;
            if (zoom < 0.0f) {
                zoom = 0.0f;
            }
            cameraControl.setLinearZoom(zoom);
        }
    }

    /**
     * An initial delay of 0 runs the first step immediately, then repeats every 300 ms on the main
     * thread until cancelLongPress.
     */
    private void startRepeating(final Action action) {
        cancelLongPress();
        longPressSubscription = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(tick -> {
                    // 进入重复任务
                    action.run();
                });
    }

    private void cancelLongPress() {
        if (longPressSubscription != null && !longPressSubscription.isDisposed()) {
            longPressSubscription.dispose();
        }
        longPressSubscription = null;
    }

    /**
     * Re-renders the preview on each resume, so settings changed on other screens take effect;
     * only the first call also checks the version.
     */
    private void checkUpdateOnce() {
        binding.glView.refresh(photoMode);
        if (!updateChecked) {
            updateChecked = true;
            checkVersion();
        }
    }

    // ========= 辅助 =========

    private void openGallery() {
        GallaryActivity.start(this);
    }

    // 申请相机相关权限后执行操作
    private void withCameraPermission(Action action) {
        List<MyPermission> permissions = new ArrayList<>();
        permissions.add(new MyPermission(Manifest.permission.CAMERA, "摄像头", "我们需要摄像头权限，以便拍摄照片或录像"));
        permissions.add(new MyPermission(Manifest.permission.RECORD_AUDIO, "麦克风", "我们需要麦克风权限，以便拍摄录像时录音"));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(new MyPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储", "我们需要写入外部存储权限，以便保存照片或视频"));
        }
        runWithPermissions(permissions, () -> runAction(action));
    }

    private static void runAction(Action action) {
        if (action != null) {
            action.run();
        }
    }

    /**
     * A 100 ms pulse, played only when the vibrate setting is on.
     */
    private void vibrateShort() {
        if (CameraSettings.isVibrateEnabled()) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Expects a JSON body with code 200 and a data object holding is_enforce, version, content and
     * download_url. Errors are ignored, and a null data means nothing is shown.
     */
    private void checkVersion() {

        VersionService versionService = ApiClient.getInstance().getServiceFactory().create(VersionService.class);
        // 查询版本
        versionService.getLatestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        if (json.get("code").getAsInt() != 200) {
                            return;
                        }
                        if (!json.get("data").isJsonNull()) {
                            JsonObject data = json.get("data").getAsJsonObject();
                            int isEnforce = data.get("is_enforce").getAsInt();
                            final String version = data.get("version").getAsString();
                            String content = data.get("content").getAsString();
                            final String downloadUrl = data.get("download_url").getAsString();
                            String info = "新版本：" + version;
                            info += "\n类型：" + (isEnforce == 1 ? "强制" : "非强制");
                            info += "\n更新内容：" + content;
                            // When is_enforce is 1, cancelling the dialog closes this activity.
                            new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    downloadAndInstall(downloadUrl, isEnforce);
                                }

                                @Override
                                public void onCancel() {
                                    if (isEnforce == 1) {
                                        finish();
                                    }
                                }
                            }).show(info);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // ================= 下载并安装新版本 =================

    private void downloadAndInstall(String url, final int isEnforce) {
        showLoading();
        // 截取文件名
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // 存放路径
        final String path = new File(getCacheDir(), fileName).getAbsolutePath();
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            protected void onWarn(DownloadTask task) {
            }

            @Override
            protected void onPaused(DownloadTask task, int progress, int totalSize) {
            }

            @Override
            protected void onCompleted(DownloadTask task) {
                hideLoading();
                // 安装应用
                File file = new File(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The FileProvider authority is the package name plus ".fileprovider". The read
                // grant lets the installer open the cache file.
                intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this,
                        getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                startActivity(intent);
                finish();
            }

            @Override
            protected void onError(DownloadTask task, Throwable e) {
                hideLoading();
                showToast("网络连接错误，请重试！");
                if (isEnforce == 1) {
                    finish();
                }
            }

            @Override
            protected void onPending(DownloadTask task, int progress, int totalSize) {
            }

            @Override
            protected void onProgress(DownloadTask task, int progress, int totalSize) {
                // Converts bytes into a whole percentage; for example, 512 of 2048 gives 25.
                int p = (int) (progress * 100.0f / totalSize);
                updateLoading("下载新版本：" + p + "%");
            }

        };
        DownloadManager.getInstance().create(url).setPath(path).setListener(downloadListener).start();
    }

    /**
     * Stops the three tickers and closes any active recording without saving it. Then runtime
     * resources are released and pending downloads are cancelled, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        cancelRecordTimer();
        cancelLongPress();
        cancelCountdown();
        if (activeRecording != null) {
            activeRecording.close();
            activeRecording = null;
        }
        AppRuntime.getInstance().release();
        DownloadManager.getInstance().cancelAll();
        super.onDestroy();
    }

    /**
     * Nulls the field after disposing it, so isCountingDown reads false from then on.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        countdownSubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAd();
        checkUpdateOnce();
    }

    /**
     * Requests ad slot 1 on every resume, but adShown lets it be shown only once.
     */
    private void showAd() {
        AdManager.getInstance().loadAd(this, 1, new AdManager.AdCallback() {
            @Override
            public void onLoaded() {
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showAd(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    /**
     * Zero-argument callback shared by the permission-gated actions and the zoom repeat ticker.
     */
    interface Action {
        void run();
    }
}
