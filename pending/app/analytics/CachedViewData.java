/*
 * Holds a weakly held view together with a label, a URL and a callback, and exposes them through
 * getters.
 */
package app.analytics;

import com.chartboost.sdk.impl.l3;

public class CachedViewData {
    public ViewRef viewRef;
    public String label;
    public String url;
    public l3 callback;

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public ViewRef getViewRef() {
        return viewRef;
    }

    public l3 getCallback() {
        return callback;
    }
}
