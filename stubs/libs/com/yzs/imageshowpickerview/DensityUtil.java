// Stand-in for ImageShowPicker's DensityUtil (com.yzs.imageshowpickerview), not served here.
package com.yzs.imageshowpickerview;

import android.content.Context;

public class DensityUtil {
    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
