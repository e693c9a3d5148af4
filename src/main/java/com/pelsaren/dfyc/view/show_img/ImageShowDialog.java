/*
 * Builds a black full-screen dialog in code from a ViewPager and a counter TextView over it.
 * ImagePagerAdapter makes one ImageView per url when the pager asks for it, loads the image with
 * Glide, and removes the view when the pager drops it. The counter is set once for the first page
 * and then updated by onPageSelected. show() refuses to open when the list is empty.
 */
package com.pelsaren.dfyc.view.show_img;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for a list of image urls: swipe between them, the counter shows "n/total",
 * and a tap anywhere closes it. An empty or null list shows nothing.
 */
public class ImageShowDialog extends Dialog {
    private final List<String> images;

    public ImageShowDialog(Context context, List<String> images) {
        // The fullscreen theme hides the title and status bar, so the pager covers the whole
        // screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Kept as given, not copied. A null list becomes an empty one, so the count and show
        // checks never meet null.
        this.images = images == null ? new ArrayList<>() : images;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indexTxt = new TextView(context);
        indexTxt.setTextColor(Color.WHITE);
        indexTxt.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The margin is one twentieth of the screen height, so 1920 px gives 96 px. Before
        // ScreenSize is written it is 0, and 60 px is used instead.
        indexParams.bottomMargin = ScreenSize.screenHeight > 0 ? ScreenSize.screenHeight / 20 : 60;
        root.addView(indexTxt, indexParams);
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        // onPageSelected does not fire for the first page, so "1/n" is set here. An empty list
        // leaves the counter blank.
        indexTxt.setText(this.images.isEmpty() ? "" : "1/" + this.images.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0, so position 2 of 5 shows "3/5".
                indexTxt.setText((position + 1) + "/" + ImageShowDialog.this.images.size());
            }
        });
    }

    @Override
    public void show() {
        // An empty dialog never opens, so callers don't have to check the list themselves.
        if (images.isEmpty()) {
            return;
        }
        super.show();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page's key, so a plain identity
            // check matches a view to its page.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on an image closes the dialog.
            imageView.setOnClickListener(v -> dismiss());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view the pager no longer keeps near the current page.
            container.removeView((View) object);
        }
    }
}
