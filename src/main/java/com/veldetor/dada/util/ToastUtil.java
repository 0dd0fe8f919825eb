/*
 * Keeps one static Toast and only swaps its text, so a new message replaces the one on screen.
 */
package com.veldetor.dada.util;

import android.content.Context;
import android.widget.Toast;

/** One short toast at a time, reused so that repeated messages do not pile up. */
public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, String text) {
        if (toast == null) {
            // Using the application context keeps the static toast from holding on to the caller's
            // activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
