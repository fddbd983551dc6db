/*
 * Fixes the priority and adapter version at construction and returns them from getPriority and
 * getAdapterVersion. Support checks, initialization, version lookup and ad creation are left to
 * subclasses.
 */
package ads.bidmachine.adapter;

import androidx.annotation.NonNull;

import app.version.Version;

public abstract class BaseAdNetworkAdapter implements AdNetworkAdapter {

    public final int priority;
    public final Version adapterVersion;

    public BaseAdNetworkAdapter(int priority, @NonNull Version adapterVersion) {
        this.priority = priority;
        this.adapterVersion = adapterVersion;
    }

    @NonNull
    @Override
    public Version getAdapterVersion() {
        return adapterVersion;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
