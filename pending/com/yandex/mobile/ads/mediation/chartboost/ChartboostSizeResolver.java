/*
 * Chooses a Chartboost banner size for a request. resolveBannerSize reads width and height from
 * the server parameters as strings and from the local extras as Integers. It uses the server pair
 * only when both values parsed, and otherwise uses the extras pair. findBannerSize then rejects
 * requests larger than the screen in dp. From the leaderboard, medium and standard sizes, it picks
 * the largest one that fits inside the requested box.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.chartboost.sdk.ads.Banner;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ChartboostSizeResolver {
    public final Banner.BannerSize findBannerSize(Integer width, Integer height) {
        // If either dimension is missing, no size can be chosen.
        if (width == null || height == null) {
            return null;
        }

        ChartboostSize request = new ChartboostSize(width, height);

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density;
        // Screen size in dp, rounded. For example, 1080 px at density 2.625 gives 411.43, which
        // rounds to 411.
        int deviceWidth = MathKt.roundToInt(metrics.widthPixels / density);
        int deviceHeight = MathKt.roundToInt(metrics.heightPixels / density);

        // A request larger than the screen in either dimension returns null instead of falling
        // back to a smaller banner.
        if (request.width > deviceWidth || request.height > deviceHeight) {
            return null;
        }

        List<Banner.BannerSize> supportedSizes = CollectionsKt.listOf(
                Banner.BannerSize.LEADERBOARD,
                Banner.BannerSize.MEDIUM,
                Banner.BannerSize.STANDARD
        );

        // Keyed by ChartboostSize so the matcher's answer can be mapped back to the SDK size
        // value. Insertion order is kept, and that order settles ties in the matcher.
        LinkedHashMap<ChartboostSize, Banner.BannerSize> sizeMap =
                new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(
                        CollectionsKt.cVeCyEKHDk(supportedSizes)), 16));

        for (Banner.BannerSize size : supportedSizes) {
            ChartboostSize cbSize = new ChartboostSize(size.getWidth(), size.getHeight());
            sizeMap.put(cbSize, size);
        }

        ChartboostSize best = ChartboostSizeMatcher.findLargestFit(
                request,
                sizeMap.keySet()
        );

        return best == null ? null : sizeMap.get(best);
    }

    public final Banner.BannerSize resolveBannerSize(ChartboostRequestParams params) {
        Integer servWidth = null;
        Integer servHeight = null;

        // A value that is not a string or not numeric is swallowed here and leaves that dimension
        // null.
        try {
            String rawWidth = (String) params.serverParams.get("width");
            servWidth = rawWidth != null ? Integer.parseInt(rawWidth) : null;
        } catch (Exception ignored) {}

        try {
            String rawHeight = (String) params.serverParams.get("height");
            servHeight = rawHeight != null ? Integer.parseInt(rawHeight) : null;
        } catch (Exception ignored) {}

        Integer extWidth = null;
        Integer extHeight = null;

        try {
            extWidth = (Integer) params.extras.get("width");
        } catch (Exception ignored) {}

        try {
            extHeight = (Integer) params.extras.get("height");
        } catch (Exception ignored) {}

        // Server values are used only when both are present. A half-filled server pair falls back
        // to both extras values, so the two sources are never mixed.
        if (servWidth != null && servHeight != null) {
            return findBannerSize(servWidth, servHeight);
        } else {
            return findBannerSize(extWidth, extHeight);
        }
    }
}
