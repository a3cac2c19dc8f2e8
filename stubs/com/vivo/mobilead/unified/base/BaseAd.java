package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK: what every kind of ad shares. Nothing is fetched: a load answers
 * later on the main looper, ready when a network is connected, else failed; the views handed over
 * are placeholders.
 */
public abstract class BaseAd {

    protected final Activity activity;
    private final Object params;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseAd(Activity activity, Object params) {
        this.activity = activity;
        this.params = params;
    }

    protected void request() {
        Log.i("VivoAd", getClass().getSimpleName() + " load " + params);
        handler.post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onReady();
            } else {
                onFailed(1001, "no network connected");
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(int code, String message);

    /** Stops any callback still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public static void play(MediaListener listener) {
        if (listener != null) {
            listener.onVideoStart();
            listener.onVideoCompletion();
        }
    }

    /** A placeholder ad: one solid shape with the word "AD". */
    public static View placeholder(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setOnClickListener(onClick);
        return view;
    }
}
