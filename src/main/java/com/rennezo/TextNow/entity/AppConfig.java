/*
 * Root of the app config; toast_popup stays null until a config supplies it.
 */
package com.rennezo.TextNow.entity;

public class AppConfig {

    public ToastPopup toast_popup;

    public ToastPopup getToast_popup() {
        return toast_popup;
    }
}
