/*
 * The builder collects extras in a HashMap, and a repeated key keeps its last value.
 */
package com.quavalio.whptjob.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Extras for a screen to open, unpacked into the Intent by IntentHelper.
 */
public class IntentOptions {
    private final Map<String, Object> params;

    private IntentOptions(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder putOption(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public IntentOptions build() {
            // Passes the builder's own map rather than a copy, so later putOption calls on the
            // same builder also change options that were already built.
            return new IntentOptions(params);
        }
    }
}
