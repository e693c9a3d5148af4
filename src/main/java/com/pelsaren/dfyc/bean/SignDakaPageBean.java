/*
 * Holds a title and HTML content pair, so the content needs an HTML-aware view to render properly.
 */
package com.pelsaren.dfyc.bean;

/**
 * Check-in explanation block. content is HTML.
 */
public class SignDakaPageBean {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
