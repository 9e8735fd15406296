/*
 * One chat line's name, time, content and avatar, all kept as strings; Comment inherits all four.
 */
package com.rennezo.TextNow.entity;

public class ChatData {

    public String name;
    public String time;
    public String content;
    public String avatar;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
