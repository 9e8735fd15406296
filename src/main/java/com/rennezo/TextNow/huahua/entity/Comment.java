package com.rennezo.TextNow.huahua.entity;

public class Comment {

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
