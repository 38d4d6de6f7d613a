// Stand-in for ScaleRatingBar (com.willy.ratingbar, not served by any registry): a row of five stars;
// a tap on a star sets the rating to that star's number and tells the listener that the user chose it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    /** Told of every rating change, with whether a tap of the user made it. */
    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setContentDescription("Rate " + i);
            final int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star, new LayoutParams(96, 96));
        }
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        refreshStars();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        refreshStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        refreshStars();
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i < rating ? filledDrawable : emptyDrawable;
            ((ImageView) getChildAt(i)).setImageDrawable(
                    drawable == null ? null : drawable.getConstantState().newDrawable().mutate());
        }
    }
}
