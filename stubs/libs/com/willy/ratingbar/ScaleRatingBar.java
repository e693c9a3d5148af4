// Stand-in for SimpleRatingBar 1.5.x's ScaleRatingBar (com.willy.ratingbar), not served here: the
// BaseRatingBar without the scale animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
