package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class SplashAdParams extends BaseAdParams {

    private SplashAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder {

        private final SplashAdParams params;

        public Builder(String positionId) {
            params = new SplashAdParams(positionId);
        }

        public Builder setFetchTimeout(int value) {
            params.set("fetchTimeout", value);
            return this;
        }

        public Builder setAppTitle(String value) {
            params.set("appTitle", value);
            return this;
        }

        public Builder setAppDesc(String value) {
            params.set("appDesc", value);
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo value) {
            params.set("backUrlInfo", value);
            return this;
        }

        public Builder setSplashOrientation(int value) {
            params.set("orientation", value);
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
