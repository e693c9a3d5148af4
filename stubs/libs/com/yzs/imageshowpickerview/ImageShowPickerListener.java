// Stand-in for ImageShowPicker's ImageShowPickerListener (com.yzs.imageshowpickerview), not served
// here. remainNum is how many more images may still be added (max number minus the images shown).
package com.yzs.imageshowpickerview;

import java.util.List;

public interface ImageShowPickerListener {
    void addOnClickListener(int remainNum);

    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);

    void delOnClickListener(int position, int remainNum);
}
