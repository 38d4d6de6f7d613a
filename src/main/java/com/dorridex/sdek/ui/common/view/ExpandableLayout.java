/*
 * Vertical LinearLayout that shows or hides its view_to_expand child on click, shows view_to_wrap
 * only while collapsed, and rotates view_to_animate between 0 and 180 degrees. Children are looked
 * up on the first layout pass, after they have been added. State runs CLOSED, EXPANDING, EXPANDED,
 * CLOSING and back to CLOSED; the two transitional states are finished by the LayoutTransition
 * listener when a child's visibility change ends. Clicks come from view_to_click when present,
 * otherwise from the layout itself.
 */
package com.dorridex.sdek.ui.common.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorridex.sdek.apk.R;
import com.dorridex.sdek.core.utils.Guard;

public class ExpandableLayout extends LinearLayout {

    @Nullable
    private View clickView;
    @Nullable
    private View animateView;

    @Nullable
    private View wrappedView;

    @NonNull
    private View expandView;

    /**
     * When true, clicks only expand; collapse() still closes an expanded layout.
     */
    private boolean preventAutoCollapsing;

    /**
     * Clicks made in EXPANDING or CLOSING are ignored until the transition ends.
     */
    private ExpandState expandState;

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, but initViews only does its work once because expandView
        // stays set after the first pass.
        initViews();
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        setClickable(true);
        setOrientation(VERTICAL);
        boolean isDisableDisappearing = false;

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            // Attribute index 1 defaults to true, so the layout starts closed unless it is set to
            // false; index 0 turns off the disappearing animation.
            expandState = typedArray.getBoolean(1, true) ? ExpandState.CLOSED : ExpandState.EXPANDED;
            isDisableDisappearing = typedArray.getBoolean(0, false);
            typedArray.recycle();
        } else {
            expandState = ExpandState.CLOSED;
        }

        final LayoutTransition transition = new LayoutTransition();
        if (isDisableDisappearing) {
            transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        }
        // Only this layout's children are animated; ancestors are resized without animation.
        transition.setAnimateParentHierarchy(false);
        transition.addTransitionListener(new MyTransitionListener(this));
        setLayoutTransition(transition);
    }

    private void initViews() {
        // view_to_expand is required and checked; the wrap, animate and click children are
        // optional and may stay null.
        if (expandView == null) {
            expandView = findViewById(R.id.view_to_expand);
            Guard.assertNotNull(expandView, "expandView can not be null");
            wrappedView = findViewById(R.id.view_to_wrap);
            animateView = findViewById(R.id.view_to_animate);
            clickView = findViewById(R.id.view_to_click);
            setInitialState();

            if (clickView != null) {
                clickView.setOnClickListener(view -> click());
            }
        }
    }

    private void setInitialState() {
        if (expandState == ExpandState.EXPANDED) {
            expandView.setVisibility(View.VISIBLE);
            // An initially expanded layout jumps straight to 180 degrees with no delay or
            // duration.
            animate(180f, false, false);
        } else {
            expandView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean performClick() {
        // With a dedicated click view, clicks on the rest of the layout do not toggle it.
        if (clickView == null) {
            click();
        }
        return super.performClick();
    }

    private void click() {
        if (expandState == ExpandState.CLOSED) {
            expandImpl();
        } else if (!preventAutoCollapsing && expandState == ExpandState.EXPANDED) {
            collapseImpl();
        }
    }

    private void collapseImpl() {
        expandState = ExpandState.CLOSING;
        expandView.setVisibility(GONE);
        // The wrapped view is shown when collapsed and hidden when expanded, the inverse of the
        // expand view.
        wrap(true);
        animate(0f, true, true);
    }

    private void expandImpl() {
        expandState = ExpandState.EXPANDING;
        expandView.setVisibility(VISIBLE);
        wrap(false);
        animate(180f, true, true);
    }

    private void wrap(boolean needWrap) {
        if (wrappedView != null) {
            wrappedView.setVisibility(needWrap ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * chain adds a 300 ms start delay and animated gives a 300 ms duration; with both false the
     * rotation is set at once.
     */
    private void animate(float angle, boolean chain, boolean animated) {
        if (animateView != null) {
            animateView.animate()
                    .rotation(angle)
                    .setDuration(animated ? 300 : 0)
                    .setStartDelay(chain ? 300 : 0)
                    .start();
        }
    }

    /**
     * Acts only in the EXPANDED state, ignoring preventAutoCollapsing; a call made in the middle
     * of a transition has no effect.
     */
    public void collapse() {
        if (ExpandState.EXPANDED == expandState) {
            collapseImpl();
        }
    }

    // The listener is not stored; this is a no-op.
    public void setOnExpandableListener(OnExpandableListener onExpandableListener) {
    }

    public void setPreventAutoCollapsing(boolean preventAutoCollapsing) {
        this.preventAutoCollapsing = preventAutoCollapsing;
    }

    public interface OnExpandableListener {
    }

    private enum ExpandState {
        CLOSED, EXPANDED, EXPANDING, CLOSING
    }

    private static class MyTransitionListener implements LayoutTransition.TransitionListener {

        private final ExpandableLayout layout;

        MyTransitionListener(ExpandableLayout layout) {
            this.layout = layout;
        }

        @Override
        public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        }

        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            // The first child transition to end finishes the state; the checks run in sequence,
            // but a state moved to EXPANDED cannot also match CLOSING.
            if (layout.expandState == ExpandState.EXPANDING) {
                layout.expandState = ExpandState.EXPANDED;
            }
            if (layout.expandState == ExpandState.CLOSING) {
                layout.expandState = ExpandState.CLOSED;
            }
        }
    }

}
