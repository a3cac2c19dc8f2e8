package com.vivo.mobilead.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the vivo ad SDK: the position id of an ad and the values set on its builder. */
public class BaseAdParams {

    private final String positionId;
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected BaseAdParams(String positionId) {
        this.positionId = positionId;
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return positionId + " " + values;
    }

    /** What the builder of every kind of ad params holds. */
    public static class Builder<P extends BaseAdParams> {

        protected final P params;

        protected Builder(P params) {
            this.params = params;
        }

        public Builder<P> setBackUrlInfo(BackUrlInfo value) {
            params.set("backUrlInfo", value);
            return this;
        }

        public P build() {
            return params;
        }
    }
}
