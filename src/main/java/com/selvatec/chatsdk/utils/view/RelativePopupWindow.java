/*
 * Shows a focusable, wrap-content popup directly above an anchor view. It reads the anchor's
 * screen position, measures the content without limits, and places the popup's bottom edge at the
 * anchor's top.
 */
package com.selvatec.chatsdk.utils.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showOnTop(View anchor) {
        int[] location = getAnchorPosition(anchor);

        View contentView = getContentView();

        calculateSelfPosition();

        // Measuring must come first, because getMeasuredHeight returns zero before the first
        // measure. For example, an anchor at y 800 with content 200 pixels tall puts the popup at
        // y 600.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] - contentView.getMeasuredHeight());
    }

    private int[] getAnchorPosition(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return location;
    }

    private void calculateSelfPosition() {
        View container = getContentView();

        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        container.measure(specWidth, specWidth);
    }
}
