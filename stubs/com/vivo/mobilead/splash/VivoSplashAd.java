package com.vivo.mobilead.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.BaseAd;

/** Stand-in for the vivo ad SDK: a placeholder that covers the activity, dismissed after 3 s. */
public class VivoSplashAd extends BaseAd {

    private final SplashAdListener listener;
    private View view;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    protected void onReady() {
        view = placeholder(activity, v -> listener.onADClicked());
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        handler.postDelayed(listener::onADDismissed, 3000);
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onNoAD(new AdError(code, message));
    }

    public void close() {
        destroy();
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
