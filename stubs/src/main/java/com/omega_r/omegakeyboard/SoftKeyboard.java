// Stand-in for SoftKeyboard (com.omega_r.omegakeyboard, not served by any registry): watches the
// activity's layout and tells its listener when the soft keyboard opens or closes (the visible part
// of the window shrinks by more than a quarter, or grows back).
package com.omega_r.omegakeyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboard {

    public interface Listener {
        void onKeyboardChange(boolean isOpened);
    }

    private Listener listener;
    private Boolean opened;
    private View root;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public void start(Activity activity) {
        View root = activity.getWindow().getDecorView();
        this.root = root;
        layoutListener = () -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight();
            boolean isOpened = height > 0 && height - visible.height() > height / 4;
            if (opened == null || opened != isOpened) {
                opened = isOpened;
                if (listener != null) {
                    listener.onKeyboardChange(isOpened);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Stops watching the layout that {@link #start} watches. */
    public void stop() {
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            root = null;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
