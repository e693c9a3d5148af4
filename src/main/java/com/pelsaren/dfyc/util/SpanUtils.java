/*
 * Collects text in one SpannableStringBuilder and remembers where the last piece began, so a click
 * span can cover just that piece. create returns the live builder, not a copy, so later appends
 * still change it.
 */
package com.pelsaren.dfyc.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds a SpannableStringBuilder piece by piece. setClickSpan applies to the piece appended last,
 * so call it right after the append it belongs to.
 */
public class SpanUtils {
    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the last appended piece; its end is always the builder's current length.
     */
    private int lastStart = 0;

    public SpanUtils(Context context) {
        this.context = context;
    }

    public SpanUtils append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        // Example: append("Read ") then append("terms") gives lastStart 5 and length 10, so the
        // span covers "terms" only; the exclusive ends keep later appends outside it.
        builder.setSpan(clickSpan, lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
