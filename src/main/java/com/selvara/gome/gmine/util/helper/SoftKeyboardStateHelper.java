package com.selvara.gome.gmine.util.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides: the activity's visible height shrinks by more
 * than a fifth of its root view when it is up.
 */
public class SoftKeyboardStateHelper {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int softKeyboardHeight);

        void keyBoardHide(int softKeyboardHeight);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        final int[] shown = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = root.getHeight() - r.height();
            if (height > root.getHeight() / 5) {
                if (shown[0] != height) {
                    shown[0] = height;
                    listener.keyBoardShow(height);
                }
            } else if (shown[0] != 0) {
                listener.keyBoardHide(shown[0]);
                shown[0] = 0;
            }
        });
    }
}
