// Stand-in for Google Analytics' hit builders (an analytics service, not rebuilt here).
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders {
    public static class EventBuilder {
        /**
         * Keys are plain words, not the library's parameter names.
         */
        final Map<String, String> params = new TreeMap<>();

        public EventBuilder setCategory(String category) {
            params.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            params.put("hitType", "event");
            return new TreeMap<>(params);
        }
    }

    public static class ScreenViewBuilder {
        final Map<String, String> params = new TreeMap<>();

        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            // The library parses the URL's campaign parameters, whereas this keeps it whole.
            params.put("campaignUrl", url);
            return this;
        }

        public Map<String, String> build() {
            params.put("hitType", "screenview");
            return new TreeMap<>(params);
        }
    }
}
