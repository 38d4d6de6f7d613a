// Stand-in for TSnackbar (com.androidadvance.topsnackbar, not served by any registry): a bar with one
// text line that shows at the top of a CoordinatorLayout until it is dismissed or its time is up.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final FrameLayout view;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(24, 16, 24, 16);
        textView.setText(text);
        view.addView(textView);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
    }

    /** The bar goes into the given view, which must be a CoordinatorLayout as in the library. */
    public static TSnackbar make(ViewGroup view, @StringRes int resId, int duration) {
        return new TSnackbar(view, view.getResources().getText(resId), duration);
    }

    public ViewGroup getView() {
        return view;
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    public void show() {
        if (!isShown()) {
            parent.addView(view);
        }
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(this::dismiss, duration == LENGTH_LONG ? 2750 : 1500);
        }
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (isShown()) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
