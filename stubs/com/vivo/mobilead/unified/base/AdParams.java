package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class AdParams extends BaseAdParams {

    private AdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends BaseAdParams.Builder<AdParams> {

        public Builder(String positionId) {
            super(new AdParams(positionId));
        }

        public Builder setSplashOrientation(int value) {
            params.set("orientation", value);
            return this;
        }

        public Builder setVideoPolicy(int value) {
            params.set("videoPolicy", value);
            return this;
        }

        public Builder setNativeExpressWidth(int value) {
            params.set("nativeExpressWidth", value);
            return this;
        }

        public Builder setNativeExpressHegiht(int value) {
            params.set("nativeExpressHeight", value);
            return this;
        }
    }
}
