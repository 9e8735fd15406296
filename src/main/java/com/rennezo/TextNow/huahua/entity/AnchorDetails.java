/*
 * Plain data holder for one record: string fields, a list of Comment items of the kind
 * CommentAdapter displays, and a list of Barrage items. Each value is a public field with a getter
 * and setter. Only getUnlocked adds behaviour, substituting a default when the value is absent.
 * Because the fields are public, a direct read of unlocked bypasses that default until the getter
 * has run once.
 */
package com.rennezo.TextNow.huahua.entity;

import android.text.TextUtils;

import java.util.List;

public class AnchorDetails {

    public String id;
    public String descption;
    public List<Comment> comment;
    public String unlocked;
    public String countdown;
    public List<Barrage> barrage;
    public String movie;
    public String time;
    public String look_num;
    public String totalTime;
    public String mark ;

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getDescption() {
        return descption;
    }

    public String getId() {
        return id;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getMark() {
        return mark;
    }

    public String getMovie() {
        return movie;
    }

    public String getTime() {
        return time;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getUnlocked() {
        // A null or empty value is replaced by "0" and written back into the field, so the getter
        // never returns null or empty and later direct field reads also see "0".
        if (TextUtils.isEmpty(unlocked)) {
            unlocked = "0";
        }
        return unlocked;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }
}
