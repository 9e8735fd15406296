/*
 * Lazily created singleton that shares one OkHttpClient and one main-looper Handler.
 * loadWithPlaceholder optionally shows a placeholder, then fetches the url asynchronously, decodes
 * the body into a Bitmap on OkHttp's thread and posts the result to the main thread. The image,
 * avatar and cover loaders all delegate to it with no placeholder. loadBlur works only on a bitmap
 * already in memory.
 */
package app.movie.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches images off the main thread and sets them on the main thread. An empty url or a failed
 * fetch leaves what the view shows.
 */
public final class ImageLoader {

    public volatile static ImageLoader instance;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper because ImageViews must be changed on the UI thread, while the
     * response callbacks run on OkHttp's worker threads.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        loadWithPlaceholder(imageView, url, 0);
    }

    public void loadAvatar(ImageView imageView, String url) {
        loadWithPlaceholder(imageView, url, 0);
    }

    public void loadCover(ImageView imageView, String url) {
        loadWithPlaceholder(imageView, url, 0);
    }

    /**
     * placeholderRes 0 shows no placeholder.
     */
    public void loadWithPlaceholder(final ImageView imageView, String url, int placeholderRes) {
        // The placeholder is set right away on the caller's thread, before any network work.
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Enqueue returns at once; the callbacks below run later on a background thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection even when decoding fails or the
                // status is not successful.
                try (Response r = response) {
                    // A non-2xx status skips decoding; decodeStream gives null for bytes it cannot
                    // decode, and both cases leave the view unchanged.
                    final Bitmap bitmap = r.isSuccessful() ? BitmapFactory.decodeStream(r.body().byteStream()) : null;
                    if (bitmap != null) {
                        handler.post(() -> imageView.setImageBitmap(bitmap));
                    }
                }
            }
        });
    }

    /**
     * Shows a blurred copy of the bitmap: scaled far down with filtering, then stretched back.
     * show false clears the view.
     */
    public void loadBlur(ImageView imageView, Bitmap bitmap, boolean show) {
        if (!show) {
            imageView.setImageBitmap(null);
            return;
        }
        // Dividing by 16 with a floor of 1 keeps the small copy at least 1×1. For example, 640×360
        // shrinks to 40×22 and is then stretched back, and the filtered stretch produces the blur.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16),
                Math.max(1, bitmap.getHeight() / 16), true);
        imageView.setImageBitmap(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
    }
}
