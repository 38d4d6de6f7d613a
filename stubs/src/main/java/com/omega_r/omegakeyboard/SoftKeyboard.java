// Stand-in for SoftKeyboard (com.omega_r.omegakeyboard, not served by any registry): watches the
// activity's layout and tells its listener when the soft keyboard opens or closes (the visible part
// of the window shrinks by more than a quarter, or grows back).
package com.omega_r.omegakeyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyboard {

    public interface Listener {
        void onKeyboardChange(boolean isOpened);
    }

    private Listener listener;
    private Boolean opened;

    public void start(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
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
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
