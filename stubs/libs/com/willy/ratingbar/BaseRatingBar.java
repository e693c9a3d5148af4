// Stand-in for SimpleRatingBar 1.5.x's BaseRatingBar (com.willy.ratingbar, JitPack
// com.github.ome450901:SimpleRatingBar), not served here: a row of five star ImageViews (Android's own
// star drawables), filled up to the rating. A click on a star sets the rating to that star's number;
// every change of rating calls the OnRatingChangeListener (fromUser true for clicks).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star);
        }
        fillStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float rating, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, rating));
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        fillStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private void fillStars() {
        // Stars are whole here: Math.round fills 3 stars for 2.5 and 2 for 2.4, where the library
        // draws the part-filled star.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
