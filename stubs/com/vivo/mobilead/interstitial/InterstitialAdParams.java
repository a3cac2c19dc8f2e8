package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class InterstitialAdParams extends BaseAdParams {

    private InterstitialAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder {

        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public Builder setBackUrlInfo(BackUrlInfo value) {
            params.set("backUrlInfo", value);
            return this;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
