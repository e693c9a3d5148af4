// Stand-in for BannerViewPager 3.1.x (com.github.zhpanvip:BannerViewPager), not served here.
// A FrameLayout that shows one page at a time from its adapter, moves to the next page every
// interval while resumed, and draws a simple slider indicator over the bottom edge.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    private static final int GRAVITY_CENTER = 0, GRAVITY_START = 2, GRAVITY_END = 4;
    private static final int STYLE_CIRCLE = 0, STYLE_DASH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
                handler.postDelayed(this, interval);
            }
        }
    };
    private final List<View> pages = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BaseBannerAdapter<T, VH> adapter;
    private int current;
    private int interval = 3000;
    private boolean looping;
    private int normalColor = 0x8C18171C, checkedColor = 0x8C6C6D72;
    private int normalWidth = BannerUtils.dp2px(8), checkedWidth = BannerUtils.dp2px(8);
    private int gap = BannerUtils.dp2px(8);
    private int indicatorStyle = STYLE_CIRCLE, indicatorGravity = GRAVITY_CENTER;
    /**
     * slideMode and pageStyle are only stored: the indicator jumps at once and each page fills the
     * view, where the library animates the indicator and lays pages out by the page style.
     */
    private int slideMode, pageStyle;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void create(List<T> data) {
        stopLoop();
        pages.clear();
        removeAllViews();
        current = 0;
        if (adapter != null && data != null) {
            for (int i = 0; i < data.size(); i++) {
                pages.add(adapter.createPage(this, data, i));
            }
        }
        if (!pages.isEmpty()) {
            showPage(0);
        }
        startLoop();
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.gap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        this.indicatorStyle = style;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public void onPause() {
        stopLoop();
    }

    public void onResume() {
        startLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        if (!looping && pages.size() > 1) {
            looping = true;
            handler.postDelayed(loop, interval);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loop);
    }

    /**
     * Pages change only here, by the timer or create(); there is no swipe, unlike the library's
     * pager, which the user can drag between pages.
     */
    private void showPage(int position) {
        current = position;
        removeAllViews();
        addView(pages.get(position));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pages.size();
        if (count < 2) {
            return;
        }
        int height = indicatorStyle == STYLE_CIRCLE ? normalWidth : Math.max(1, normalWidth / 2);
        int total = normalWidth * (count - 1) + checkedWidth + gap * (count - 1);
        float x = indicatorGravity == GRAVITY_START ? BannerUtils.dp2px(10)
                : indicatorGravity == GRAVITY_END ? getWidth() - total - BannerUtils.dp2px(10)
                : (getWidth() - total) / 2f;
        float bottom = getHeight() - BannerUtils.dp2px(10);
        for (int i = 0; i < count; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(x, bottom - height, x + w, bottom);
            float radius = indicatorStyle == STYLE_DASH ? 0 : height / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + gap;
        }
    }
}
