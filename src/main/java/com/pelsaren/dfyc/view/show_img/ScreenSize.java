/*
 * Static screen dimensions shared across the app. ImageShowDialog reads screenHeight and falls
 * back when it is still 0.
 */
package com.pelsaren.dfyc.view.show_img;

/**
 * Screen size in pixels, written by MainActivity at start. 0 until then.
 */
public class ScreenSize {
    public static int screenHeight;
    public static int screenWidth;
}
