package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class SplashAdParams extends BaseAdParams {

    private SplashAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends BaseAdParams.Builder<SplashAdParams> {

        public Builder(String positionId) {
            super(new SplashAdParams(positionId));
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

        public Builder setSplashOrientation(int value) {
            params.set("orientation", value);
            return this;
        }
    }
}
