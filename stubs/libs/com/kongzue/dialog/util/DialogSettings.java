// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here:
// the global settings the dialogs read (button text colours).
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE { STYLE_MATERIAL, STYLE_IOS }

    public enum THEME { LIGHT }

    public static boolean DEBUGMODE;
    /**
     * These dialogs ignore style and theme, unlike the real library.
     */
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static TextInfo buttonTextInfo;
    public static TextInfo buttonPositiveTextInfo;

    /** The library prepares its dialog pool here; these dialogs need nothing prepared. */
    public static void init() {
    }
}
