// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here.
package com.kongzue.dialog.util;

public class TextInfo {

    private int fontColor = -1;

    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
