// Stand-in for SuperTextView 3.x (com.github.chenBingX:SuperTextView), not served here:
// a TextView whose solid fill and stroke are drawn by a GradientDrawable background (the layout's
// own GradientDrawable background, e.g. a <shape>, is kept and recoloured, so its corners stay).
// The stroke is 1dp wide, as the layout attributes that would give its width are not read here.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    public SuperTextView(Context context, AttributeSet attrs) {
        // None of the layout's stv_ attributes (solid, corner, stroke colour and width) are read,
        // whereas SuperTextView draws itself from them.
        super(context, attrs);
    }

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        background().setColor(solid);
        return this;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        }
        background().setStroke(strokeWidth, strokeColor);
        return this;
    }

    private GradientDrawable background() {
        Drawable current = getBackground();
        if (current instanceof GradientDrawable) {
            return (GradientDrawable) current.mutate();
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid);
        drawable.setStroke(strokeWidth, strokeColor);
        setBackground(drawable);
        return drawable;
    }
}
