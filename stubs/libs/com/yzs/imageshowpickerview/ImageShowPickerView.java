// Stand-in for ImageShowPicker's ImageShowPickerView (com.yzs.imageshowpickerview, JitPack
// com.github.yaozs:ImageShowPicker), not served here: a grid (four to a row) of the picked images, each
// with a delete icon, followed by an add cell while fewer than the max number are shown. show() builds
// the grid; addData adds images; a tap on a cell calls the picker listener.
package com.yzs.imageshowpickerview;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageShowPickerView extends FrameLayout {
    private static final int ONE_LINE_SHOW_NUM = 4;

    private final List<ImageShowPickerBean> dataList = new ArrayList<>();
    private final GridLayout grid;
    private ImageLoaderInterface imageLoaderInterface;
    private ImageShowPickerListener pickerListener;
    private boolean showAnim;
    private int maxNum = 9;
    private boolean shown;

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridLayout(context);
        grid.setColumnCount(ONE_LINE_SHOW_NUM);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoaderInterface(ImageLoaderInterface imageLoaderInterface) {
        this.imageLoaderInterface = imageLoaderInterface;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public List<ImageShowPickerBean> getDataList() {
        return dataList;
    }

    public void show() {
        shown = true;
        grid.setLayoutTransition(showAnim ? new LayoutTransition() : null);
        refresh();
    }

    public <T extends ImageShowPickerBean> void addData(List<T> list) {
        for (T bean : list) {
            if (dataList.size() < maxNum) {
                dataList.add(bean);
            }
        }
        refresh();
    }

    private int remainNum() {
        return maxNum - dataList.size();
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        if (!shown || imageLoaderInterface == null) {
            return;
        }
        grid.removeAllViews();
        Context context = getContext();
        int cell = DensityUtil.getInstance().dp2px(context, 80);
        int gap = DensityUtil.getInstance().dp2px(context, 4);
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            ImageShowPickerBean bean = dataList.get(i);
            FrameLayout item = new FrameLayout(context);
            View image = imageLoaderInterface.createImageView(context);
            imageLoaderInterface.displayImage(context, bean.getImageShowPickerUrl(), image);
            image.setOnClickListener(v -> {
                if (pickerListener != null) {
                    pickerListener.picOnClickListener(dataList, position, remainNum());
                }
            });
            item.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView del = new ImageView(context);
            int delRes = bean.getImageShowPickerDelRes();
            del.setImageResource(delRes != 0 ? delRes : android.R.drawable.ic_delete);
            del.setOnClickListener(v -> {
                dataList.remove(position);
                refresh();
                if (pickerListener != null) {
                    pickerListener.delOnClickListener(position, remainNum());
                }
            });
            item.addView(del, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            grid.addView(item, cellParams(cell, gap));
        }
        if (dataList.size() < maxNum) {
            View add = imageLoaderInterface.createImageView(context);
            imageLoaderInterface.displayImage(context, Integer.valueOf(android.R.drawable.ic_input_add), add);
            add.setOnClickListener(v -> {
                if (pickerListener != null) {
                    pickerListener.addOnClickListener(remainNum());
                }
            });
            grid.addView(add, cellParams(cell, gap));
        }
    }

    private static GridLayout.LayoutParams cellParams(int cell, int gap) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = cell;
        lp.height = cell;
        lp.setMargins(gap, gap, gap, gap);
        return lp;
    }
}
