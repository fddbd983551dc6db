/*
 * Resolves a layout spec's start and end SideType by taking the first non-null of the primary,
 * secondary and plain side entries. It returns null when all three are absent.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.model.ElementLayoutSpec
import io.bidmachine.rendering.model.SideType

fun ElementLayoutSpec.resolveStartSide(): SideType? {
    return getStartPrimarySide()?.side
        ?: getStartSecondarySide()?.side
        ?: getStartSide()?.side
}

fun ElementLayoutSpec.resolveEndSide(): SideType? {
    return getEndPrimarySide()?.side
        ?: getEndSecondarySide()?.side
        ?: getEndSide()?.side
}
