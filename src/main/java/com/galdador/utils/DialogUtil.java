/*
 * Builds and shows a two-button alert that forwards each button's click to a listener.
 */
package com.galdador.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    /**
     * Each button calls its own method, so every implementer must supply both, even if one is
     * empty.
     */
    public interface AlertDialogListener {
        void OnPositiveClick();

        void OnNegativeClick();
    }

    /** An alert whose 确定 and 取消 buttons call the listener. */
    public static void showAlertDialog(Context context, String title, String message, final AlertDialogListener listener) {
        // The alert closes itself after either button; cancelling it with the back key calls
        // neither method.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPositiveClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnNegativeClick();
                    }
                })
                .show();
    }
}
