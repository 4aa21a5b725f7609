package com.draromex.utillib.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.draromex.utillib.entity.MyPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import utils.TimeFormatter;

/**
 * Base of the app's screens: runtime permissions with an explanation first, toasts, a loading
 * dialog, window look, and the subscriptions that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {
    /** Subscriptions of this screen, disposed in onDestroy. */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult);
    private PermissionCallback permissionCallback;
    private AlertDialog loadingDialog;
    private TextView loadingText;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Calls back onGranted at once when every permission is held. Otherwise it explains the
     * missing ones in a dialog, then asks the system for them; a refusal at either step is
     * onDenied.
     */
    public void askPermissions(List<MyPermission> permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        StringBuilder reasons = new StringBuilder();
        for (MyPermission permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission.permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.permission);
                reasons.append(permission.name).append("：").append(permission.description).append('\n');
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(reasons.toString().trim())
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    permissionCallback = callback;
                    permissionLauncher.launch(missing.toArray(new String[0]));
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onDenied())
                .show();
    }

    /** Runs the action once every permission is held, asking for the missing ones first. */
    public void runWithPermissions(List<MyPermission> permissions, Runnable action) {
        askPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                action.run();
            }

            @Override
            public void onDenied() {
                showToast("未获得所需权限");
            }
        });
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback == null) {
            return;
        }
        if (result.isEmpty() || result.containsValue(false)) {
            callback.onDenied();
        } else {
            callback.onGranted();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a dialog that blocks the screen until hideLoading. */
    public void showLoading() {
        if (loadingDialog == null) {
            int padding = TimeFormatter.dpToPx(this, 24f);
            LinearLayout layout = new LinearLayout(this);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setPadding(padding, 0, 0, 0);
            layout.addView(loadingText);
            loadingDialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
        }
        loadingText.setText("加载中...");
        loadingDialog.show();
    }

    public void updateLoading(String text) {
        if (loadingDialog != null) {
            loadingText.setText(text);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Lays the content under the status and navigation bars and hides them. */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Dark status bar icons on a light screen, or light icons. */
    public void setLightStatusBar(boolean light) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }

    /** Keeps the toolbar's content below the status bar when the window draws behind it. */
    public void adjustToolbar(Toolbar toolbar) {
        int top = toolbar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (View v, WindowInsetsCompat insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        disposables.dispose();
        super.onDestroy();
    }
}
