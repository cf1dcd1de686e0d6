/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager. The hide methods
 * differ in where the window token comes from: an activity's focused view, a given view, or a
 * window's decor view. Each returns quietly on a null argument. The show methods focus the view
 * and post the request to run 100 ms later on that view.
 */
package ui.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class KeyboardUtils {
    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no token to hide against, so nothing happens.
        View view = activity.getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromDialog(@Nullable Dialog dialog) {
        if (dialog != null) {
            // Uses the dialog's own window, whose decor view supplies the token.
            hideKeyboardFromWindow(dialog.getWindow());
        }
    }

    public static void hideKeyboardFromView(@Nullable View view) {
        if (view == null) {
            return;
        }
        // Unlike hideKeyboard, no focus is needed: the given view's window token is used.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    public static void hideKeyboardFromWindow(@Nullable Window window) {
        if (window != null) {
            InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The decor view's token belongs to the whole window, so this works whichever view
                // has focus.
                imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
            }
        }
    }

    private static void showSoftInputNow(@NonNull View view, InputMethodManager imm, int flags) {
        view.requestFocus();
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }

    /**
     * Callers pass a non-null imm, unlike showSoftInputNow, which tolerates null.
     */
    private static void showSoftInputImmediately(@NonNull View view, @NonNull InputMethodManager imm) {
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    public static void showKeyboardDelayed(@NonNull Context context, @NonNull View view) {
        InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
        if (imm != null) {
            // Nothing is posted when the service is unavailable.
            view.postDelayed(() -> showSoftInputImmediately(view, imm), 100L);
        }
    }

    public static void showKeyboardWithFlagsDelayed(@NonNull Context context, @NonNull final View view, final int flags) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted even when imm is null, in which case the view only requests focus.
        view.postDelayed(() -> showSoftInputNow(view, imm, flags), 100L);
    }

    public static void hideKeyboardFromActivity(@Nullable Activity activity) {
        // Behaves exactly like hideKeyboard.
        hideKeyboard(activity);
    }
}
