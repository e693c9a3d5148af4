// Stand-in for ImageShowPicker's ImageShowPickerBean (com.yzs.imageshowpickerview, JitPack
// com.github.yaozs:ImageShowPicker), not served here: one picked image; subclasses give its URL and
// delete icon.
package com.yzs.imageshowpickerview;

public abstract class ImageShowPickerBean {
    public String getImageShowPickerUrl() {
        return setImageShowPickerUrl();
    }

    public int getImageShowPickerDelRes() {
        return setImageShowPickerDelRes();
    }

    public abstract String setImageShowPickerUrl();

    public abstract int setImageShowPickerDelRes();
}
