package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before deleting; the callback runs only when the user confirms.
 */
public class DeleteDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public DeleteDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("删除")
                .setMessage("确定删除选中的内容吗？")
                .setPositiveButton("删除", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
