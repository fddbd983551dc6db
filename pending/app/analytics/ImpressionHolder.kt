/*
 * Pairs a possibly null impression with a possibly null impression error.
 */
package app.analytics

import com.chartboost.sdk.internal.Model.BMLrEylDuE_2
import com.chartboost.sdk.internal.Model.CBError

data class ImpressionHolder(
    val impression: BMLrEylDuE_2?,
    val error: CBError.CBImpressionError?,
)
