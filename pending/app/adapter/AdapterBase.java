/*
 * Stores an adapter's numeric id and SDK version once, at construction, and returns them for the
 * two AdNetworkAdapter getters. Subclasses supply the remaining methods.
 */
package app.adapter;

import androidx.annotation.NonNull;

import app.version.Version;

public abstract class AdapterBase implements AdNetworkAdapter {

    public final int adapterId;
    public final Version sdkInfo;

    public AdapterBase(int adapterId, @NonNull Version sdkInfo) {
        this.adapterId = adapterId;
        this.sdkInfo = sdkInfo;
    }

    @Override
    public @NonNull Version getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public int getAdapterId() {
        return adapterId;
    }
}
