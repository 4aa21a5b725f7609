package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The update dialog: the new version's info, with an update and a cancel button. */
public class VersionDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public VersionDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String info) {
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(info)
                .setCancelable(false)
                .setPositiveButton("更新", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }
}
