/*
 * Parses and tests version ranges written as an optional opening bracket, two versions joined by a
 * hyphen, and an optional closing bracket. parse strips the brackets to set each bound's
 * inclusiveness, then builds the bounds with Version.parse. contains checks a version against
 * those bounds through the static isAbove and isBelow helpers. A bound is null when its text is
 * empty or fails to parse, which leaves that side open.
 */
package version

class VersionRange(
    val from: Version?, val to: Version?, val inclusiveFrom: Boolean,
    val inclusiveTo: Boolean
) {
    companion object {
        @JvmStatic
        fun parse(versionRangeString: String?): VersionRange? {
            try {
                if (versionRangeString == null || versionRangeString.isEmpty()) {
                    return null
                }
                // Shadows the parameter with a mutable copy so the brackets can be stripped off.
                var versionRangeString: String = versionRangeString
                // "[" marks an inclusive lower bound, "(" an exclusive one; no bracket means inclusive
                var inclusiveFrom = versionRangeString.startsWith("[")
                val exclusiveFrom = versionRangeString.startsWith("(")
                if (!inclusiveFrom && !exclusiveFrom) {
                    inclusiveFrom = true
                } else {
                    // Only one character is removed, so "[1.0-2.0)" becomes "1.0-2.0)" here before
                    // the closing bracket is handled.
                    versionRangeString = versionRangeString.substring(1)
                }
                var inclusiveTo = versionRangeString.endsWith("]")
                val exclusiveTo = versionRangeString.endsWith(")")
                if (!inclusiveTo && !exclusiveTo) {
                    inclusiveTo = true
                } else {
                    versionRangeString =
                        versionRangeString.substring(0, versionRangeString.length - 1)
                }
                // Extra hyphen-separated pieces beyond the second are ignored, and a plain version
                // such as "1.2" yields a single piece.
                val components = versionRangeString.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (components.size < 2) {
                    // A lone version becomes a range with equal bounds. So "[1.2]" contains only
                    // 1.2.0, while "(1.2)" contains nothing because both checks are strict.
                    val single = Version.parse(versionRangeString)
                    return if (single != null) VersionRange(single, single, inclusiveFrom, inclusiveTo) else null
                }
                // Each side parses on its own and may be null. "-2.0" gives a null from, which
                // makes the range upper-bounded only. "1.0-" takes the single-version branch and
                // returns null, because "0-" fails toInt.
                val from = Version.parse(components[0])
                val to = Version.parse(components[1])
                return VersionRange(from, to, inclusiveFrom, inclusiveTo)
            } catch (ignored: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun isAbove(border: Version, version: Version, isInclusive: Boolean): Boolean {
            return isInclusive && version.isAtLeast(border) || !isInclusive && version.isGreaterThan(border)
        }

        @JvmStatic
        fun isBelow(border: Version, version: Version, isInclusive: Boolean): Boolean {
            return isInclusive && version.isAtMost(border) || !isInclusive && version.isLessThan(border)
        }
    }

    /**
     * With only from set, the result reduces to isAbove, and with only to set, to isBelow. With
     * both null, every version matches. For example, an inclusive from of 1.0.0 with a null to
     * contains 5.0.0.
     */
    operator fun contains(version: Version): Boolean {
        // The range is completely defined on both sides, we have to take the inclusiveness into account
        if (from != null && to != null) {
            return isAbove(from, version, inclusiveFrom) && isBelow(
                to,
                version,
                inclusiveTo
            )
        }
        // The range is half-defined or open on both sides
        return !((from == null || to != null || !isAbove(from, version, inclusiveFrom)) && (from != null || to == null || !isBelow(
            to,
            version,
            inclusiveTo
        )) && (from != null || to != null))
    }

    /**
     * Two ranges are equal only when both bounds, compared through Version's data-class equality,
     * and both inclusiveness flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VersionRange

        if (inclusiveFrom != other.inclusiveFrom) return false
        if (inclusiveTo != other.inclusiveTo) return false
        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from?.hashCode() ?: 0
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + inclusiveFrom.hashCode()
        result = 31 * result + inclusiveTo.hashCode()
        return result
    }
}
