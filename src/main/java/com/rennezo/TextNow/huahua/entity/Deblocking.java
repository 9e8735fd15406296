/*
 * Plain holder of string values with public fields and matching accessors; getLook_num is the only
 * accessor with logic.
 */
package com.rennezo.TextNow.huahua.entity;

import android.text.TextUtils;

public class Deblocking {

    public String num;
    public String coin;
    public String hold_coin;
    public String progress;
    public String look_num;

    public String getCoin() {
        return coin;
    }

    public String getHold_coin() {
        return hold_coin;
    }

    public String getLook_num() {
        // Null or empty look_num becomes "0" and is stored back, so this getter never returns null
        // or empty; the other getters return whatever was set, including null.
        if (TextUtils.isEmpty(look_num)) {
            look_num = "0";
        }
        return look_num;
    }

    public String getNum() {
        return num;
    }

    public String getProgress() {
        return progress;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setHold_coin(String hold_coin) {
        this.hold_coin = hold_coin;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
