/*
 * Keeps a pool of ads, re-sorted on every insert, plus a weak map that pairs ad units with pooled
 * ads. adsLock guards the list and mapLock guards the map. Where both are taken, adsLock always
 * comes first, so the two locks cannot deadlock each other. A typical cycle is addAd, then
 * assignAd for a unit, getAssignedAd to look it up, and removeAd, which also drops every pairing.
 * Each change is logged asynchronously through Logger2.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import DalsaTor.StringHelpers;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.Logger2;
import io.bidmachine.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

class AdPoolManager {

    @NonNull
    public final Logger logger;

    public final ArrayList<InternalAd> ads = new ArrayList<>();
    public final Object adsLock = new Object();

    /**
     * Keys are weak, so a pairing disappears once its ad unit is no longer referenced elsewhere,
     * and the ad becomes available again.
     */
    public final WeakHashMap<NetworkAdUnit, InternalAd> assignedAds = new WeakHashMap<>();
    public final Object mapLock = new Object();

    public AdPoolManager(@NonNull String tag) {
        logger = new Logger(StringHelpers.concatPair(tag, "AdManager"));
    }

    /**
     * Returns the last pooled ad of the given format that is not assigned to any ad unit,
     * or null if there is none.
     */
    @Nullable
    public final InternalAd findAvailableAd(@NonNull AdsFormat adsFormat) {
        synchronized (adsLock) {
            // Scans from the end, so it returns the last match in sorted order; assignAd takes the
            // first match instead.
            for (int i = ads.size() - 1; i >= 0; i--) {
                InternalAd internalAd = ads.get(i);
                // isAssigned takes mapLock while adsLock is held, which keeps the
                // adsLock-then-mapLock order.
                if (internalAd.getFormat() == adsFormat && !isAssigned(internalAd)) {
                    return internalAd;
                }
            }
            return null;
        }
    }

    /**
     * Removes the ad from the pool and unassigns it from every ad unit.
     */
    public final boolean removeAd(@NonNull InternalAd internalAd) {
        boolean remove;
        synchronized (adsLock) {
            remove = ads.remove(internalAd);
            // The removal is logged only if the ad was actually in the pool.
            if (remove) {
                Logger2.post(logger, new ConnectAdTimeoutRunnable(0, this, internalAd));
            }
            // Pairings are cleared even when the ad was not pooled, so none outlive a removal
            // attempt.
            unassignAd(internalAd);
        }

        return remove;
    }

    /**
     * Adds the ad to the pool if it is not there yet and re-sorts the pool.
     */
    public final void addAd(@NonNull InternalAd internalAd) {
        synchronized (adsLock) {
            // Duplicates are matched with equals and ignored without a log entry.
            if (ads.contains(internalAd)) {
                return;
            }
            ads.add(internalAd);
            // The pool is re-sorted after each insert, so the index order that findAvailableAd and
            // assignAd rely on always follows the comparator.
            Collections.sort(ads, new SearchViewHolder(1));
            Logger2.post(logger, new ConnectAdTimeoutRunnable(1, this, internalAd));
        }
    }

    public final boolean isAssigned(@NonNull InternalAd internalAd) {
        synchronized (mapLock) {
            // containsValue scans every entry, so this costs time linear in the number of
            // pairings.
            return assignedAds.containsValue(internalAd);
        }
    }

    /**
     * Assigns the first unassigned pooled ad of the given format to the ad unit.
     *
     * @see #findAvailableAd(AdsFormat)
     */
    @Nullable
    public final InternalAd assignAd(@NonNull NetworkAdUnit adUnit, @NonNull AdsFormat adsFormat) {
        synchronized (adsLock) {
            InternalAd internalAd = null;
            // Java monitors are reentrant, so re-entering adsLock here does not block.
            synchronized (adsLock) {
                for (InternalAd ad : ads) {
                    if (ad.getFormat() != adsFormat || isAssigned(ad)) {
                        continue;
                    }
                    internalAd = ad;
                    break;
                }
            }

            if (internalAd != null) {
                synchronized (mapLock) {
                    Logger2.post(logger, new UnitAdRunnable(this, adUnit, internalAd, 0));
                    // If the unit was already paired, put replaces the old ad without an unassign
                    // log entry.
                    assignedAds.put(adUnit, internalAd);
                }
                return internalAd;
            }
            return null;
        }
    }

    @Nullable
    public final InternalAd getAssignedAd(@NonNull NetworkAdUnit adUnit) {
        synchronized (mapLock) {
            return assignedAds.get(adUnit);
        }
    }

    /**
     * Unpairs the ad from all adUnit in which it is assigned.
     */
    public final void unassignAd(@NonNull InternalAd internalAd) {
        synchronized (mapLock) {
            // Keys are collected first because removing from the map while iterating its entry set
            // would throw ConcurrentModificationException.
            ArrayList<NetworkAdUnit> adUnits = new ArrayList<>();
            for (Map.Entry<NetworkAdUnit, InternalAd> entry : assignedAds.entrySet()) {
                if (entry.getValue().equals(internalAd)) {
                    adUnits.add(entry.getKey());
                }
            }

            for (NetworkAdUnit unit : adUnits) {
                unassignUnit(unit);
            }
        }
    }

    public final void unassignUnit(@NonNull NetworkAdUnit adUnit) {
        synchronized (mapLock) {
            InternalAd remove = assignedAds.remove(adUnit);
            // Logs only when a pairing really existed.
            if (remove != null) {
                Logger2.post(logger, new UnitAdRunnable(this, adUnit, remove, 1));
            }
        }
    }

    /**
     * Counts every pooled ad of the format, assigned or not. For example, with three pooled
     * banners of which one is paired, this returns 3 and countAssignedAds returns 1.
     */
    public final int countPooledAds(@NonNull AdsFormat adsFormat) {
        int counter = 0;
        synchronized (adsLock) {
            for (InternalAd internalAd : ads) {
                if (internalAd.getFormat() != adsFormat) {
                    continue;
                }
                counter++;
            }
        }
        return counter;
    }

    public final int countAssignedAds(@NonNull AdsFormat adsFormat) {
        int counter = 0;
        synchronized (mapLock) {
            // Counts pairings rather than distinct ads, and the result can shrink as weakly held
            // units are collected.
            for (InternalAd internalAd : assignedAds.values()) {
                if (internalAd.getFormat() != adsFormat) {
                    continue;
                }
                counter++;
            }
        }
        return counter;
    }
}
