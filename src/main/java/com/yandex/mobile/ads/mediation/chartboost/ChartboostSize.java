/*
 * Value type for a banner width and height, with the area computed once and used to rank fitting
 * sizes. Equality and hashing use only width and height, so it works as a map key.
 */
package com.yandex.mobile.ads.mediation.chartboost;

public final class ChartboostSize {
    public final int width;
    public final int height;
    public final int area;

    public ChartboostSize(int width, int height) {
        this.width = width;
        this.height = height;
        // For example, 320 by 50 gives an area of 16000.
        this.area = width * height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChartboostSize)) {
            return false;
        }
        ChartboostSize other = (ChartboostSize) obj;
        if (this.width != other.width || this.height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, 320 by 50 hashes to 320*31+50 = 9970.
        int hash = this.width;
        return (hash * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "BannerSize(width = " + this.width + ", height = " + this.height + ")";
    }
}
