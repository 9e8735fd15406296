/*
 * View contract for showing login success, a login error with its code, and loaded app
 * configuration.
 */
package app.login.view;

import com.rennezo.TextNow.entity.AppConfig;

import app.base.view.BaseView;

/**
 * 登录信息
 */
public interface LoginView extends BaseView {
    void showLoginSuccess();

    void showLoginError(int code, String msg);

    void showConfig(AppConfig appConfig);
}
