/*
 * Ad SDK error with four fields, all set in the constructor. Gson writes them in declaration
 * order, for example {"code":5004,"message":"no fill","ad_code":"ad-7","ad_type":"feed"} as the
 * report test expects.
 */
package com.rennezo.TextNow.google.entity;

/**
 * An ad SDK error as it goes to the crash log; Gson writes the fields under these names.
 */
public class AppException {

    public int code;
    public String message;
    public String ad_code;
    public String ad_type;

    public AppException(int code, String message, String ad_code, String ad_type) {
        this.code = code;
        this.message = message;
        this.ad_code = ad_code;
        this.ad_type = ad_type;
    }
}
