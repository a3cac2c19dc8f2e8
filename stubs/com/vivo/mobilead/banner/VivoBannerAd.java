package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.BaseAd;

/** Stand-in for the vivo ad SDK: loads when built; once ready shows a new ad every refresh interval. */
public class VivoBannerAd extends BaseAd {

    private final IAdListener listener;
    private final int refreshMillis;
    private final View view;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        super(activity, params);
        this.listener = listener;
        refreshMillis = (Integer) params.get("refreshIntervalSeconds") * 1000;
        view = placeholder(activity, v -> listener.onAdClick());
        request();
    }

    public View getAdView() {
        return view;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
        show();
    }

    private void show() {
        listener.onAdShow();
        handler.postDelayed(this::show, refreshMillis);
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onAdFailed(new VivoAdError(code, message));
    }
}
