/*
 * Shows a short toast using the application context, so MoiveApplication must already be created.
 */
package app.util;

import android.widget.Toast;

import com.rennezo.TextNow.MoiveApplication;

public final class ToastUtil {

    public static void show(CharSequence text) {
        Toast.makeText(MoiveApplication.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
