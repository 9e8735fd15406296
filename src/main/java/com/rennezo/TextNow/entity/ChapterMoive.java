/*
 * One episode cell holding its order text and its selected flag.
 */
package com.rennezo.TextNow.entity;

/**
 * One episode cell; selected picks its background and text colour.
 */
public class ChapterMoive {

    public String chapterorder;
    public boolean selected;

    public String getChapterorder() {
        return chapterorder;
    }

    public boolean isSelected() {
        return selected;
    }
}
