/*
 * Draws a solid colored line beneath each RecyclerView item. getItemOffsets reserves dividerHeight
 * pixels under every child, and onDraw paints a rectangle into that gap, inset by the list's
 * padding plus horizontalMargin on each side. Height, margin and color are resolved once from
 * resources in the constructor.
 */
package com.pelsaren.dfyc.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint dividerPaint;
    private int horizontalMargin = 0;

    public ListDividerDecoration(Context context, int dividerHeightRes, int horizontalMarginRes, int dividerColorRes) {
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, dividerColorRes));
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightRes);
        horizontalMargin = context.getResources().getDimensionPixelSize(horizontalMarginRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap is reserved under every item, including the last, so the last item keeps an
        // empty strip even though onDraw paints no line there.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // no divider is drawn below the last visible child
        for (int i = 0; i < size - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            // Example: a 1080-pixel-wide list with no padding and a 16-pixel margin gets a
            // rectangle from x=16 to x=1064, starting at the child's bottom edge.
            c.drawRect(left + horizontalMargin, top, right - horizontalMargin, bottom, dividerPaint);

        }
    }
}
