/*
 * From a set of candidate sizes, selects the one with the largest area that still fits within a
 * requested size, using fits as the test.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.bravadex.domain.use_case.impl.IndexedFunction;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class ChartboostSizeMatcher {
    /**
     * A candidate fits when neither its width nor its height is larger than the request; equal
     * values fit.
     */
    public static final boolean fits(ChartboostSize requested, ChartboostSize candidate) {
        if (candidate.width <= requested.width) {
            return candidate.height <= requested.height;
        }
        return false;
    }

    // Picks the fitting candidate with the largest area.
    public static ChartboostSize findLargestFit(ChartboostSize requested, Set candidates) {
        // Candidates are filtered lazily with an IndexedFunction built from the request. If no
        // candidate survives, the result is null.
        Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(candidates),
                        new IndexedFunction(requested, 26))
                .iterator();

        Object best = iterator.hasNext() ? iterator.next() : null;

        if (best == null) {
            return null;
        }

        if (!iterator.hasNext()) {
            return (ChartboostSize) best;
        }

        int bestArea = ((ChartboostSize) best).area;

        do {
            Object next = iterator.next();
            int nextArea = ((ChartboostSize) next).area;
            // The strict comparison keeps the earlier candidate when areas are equal. For a
            // 320x250 request, 320x50 (16000) loses to 300x250 (75000).
            if (bestArea < nextArea) {
                best = next;
                bestArea = nextArea;
            }
        } while (iterator.hasNext());

        return (ChartboostSize) best;
    }
}
