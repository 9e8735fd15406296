/*
 * Plain holder for one video record: every value is a string with a public field, a getter and
 * setter, and no default, so unset values read back as null. VideoAdapter reads title, image,
 * look_number and up_number from it.
 */
package com.rennezo.TextNow.huahua.entity;

public class Video {

    public String up_number;
    public String tag;
    public String progress;
    public String look_number;
    public String image;
    /**
     * look_num and look_number are separate fields; VideoAdapter shows look_number, so setting
     * look_num alone leaves the displayed count unchanged.
     */
    public String look_num;
    public String created_at;
    public String id;
    public String title;
    public String column;
    public String sort;
    public String need;
    public String jump_url;

    public String getColumn() {
        return column;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    /**
     * Handed to ImageLoader.loadImage as the cover source in VideoAdapter.
     */
    public String getImage() {
        return image;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLook_num() {
        return look_num;
    }

    /**
     * Passed to AdManager.formatCount with true for the view-count label.
     */
    public String getLook_number() {
        return look_number;
    }

    public String getNeed() {
        return need;
    }

    public String getProgress() {
        return progress;
    }

    public String getSort() {
        return sort;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passed to AdManager.formatCount with true for the up-count label.
     */
    public String getUp_number() {
        return up_number;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setLook_number(String look_number) {
        this.look_number = look_number;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp_number(String up_number) {
        this.up_number = up_number;
    }
}
