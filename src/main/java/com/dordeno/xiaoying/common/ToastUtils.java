/*
 * Shows Android toasts through one shared Toast that successive calls reuse by replacing its text.
 * Resource-id overloads resolve the string and feed the String overload, which defaults to
 * centered gravity. The shared toast and the thread of the last String-based show are static state
 * read by the next call, and hide cancels whatever toast is current.
 */
package com.dordeno.xiaoying.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {
    static Toast currentToast = null;
    static String lastMessage = "";
    static WeakReference<Thread> lastThreadRef = null;

    public static void show(Context context, int message, int duration, int gravity) {
        if(context != null) {
            // Unlike the two-int overload, the resource lookup here is not wrapped in a try, so a
            // failed lookup reaches the caller.
            show(context, context.getString(message), duration, gravity);
        }
    }

    public static void show(Context context, int message, int duration) {
        if(context != null) {
            try {
                String text = context.getString(message);
                // Gravity.CENTER is the default position for these overloads.
                show(context, text, duration, Gravity.CENTER);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void show(Context context, String message, int duration) {
        show(context, message, duration, Gravity.CENTER);
    }

    /**
     * Empty or null messages are ignored entirely, leaving the current toast and recorded thread
     * untouched.
     */
    public static void show(Context context, String message, int duration, int gravity) {
        if(!TextUtils.isEmpty(message)) {
            Thread thread = Thread.currentThread();

            try {
                lastMessage = message;
                // Reuse the toast only when it was created on the current thread
                if(currentToast == null || lastThreadRef == null || lastThreadRef.get() != thread) {
                    currentToast = Toast.makeText(context, message, duration);
                }
                else {
                    currentToast.setText(message);
                }

                // Toast.makeText normally returns a toast, so this guards only against a null
                // result.
                if(currentToast != null) {
                    currentToast.setGravity(gravity, 0, 0);
                    currentToast.show();
                }
            }
            catch (Exception ex) {
            }

            // Set after the try, so the thread is recorded even when creating or showing the toast
            // threw.
            lastThreadRef = new WeakReference<>(thread);
        }
    }

    public static void hide() {
        try {
            if(currentToast != null) {
                currentToast.cancel();
            }
        }
        catch (Exception ex) {
        }

    }

    public static void bottomShow(Context context, int strRes, int duration) {
        try {
            String text = context.getString(strRes);
            if(TextUtils.isEmpty(text)) {
                return;
            }

            lastMessage = text;
            // Unlike the String overload, this reuses any existing toast without checking the
            // thread, applies no gravity and does not update lastThreadRef.
            if(currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            }
            else {
                currentToast.setText(text);
            }

            if(currentToast != null) {
                currentToast.show();
            }
        }
        catch (Exception ex) {
        }

    }
}
