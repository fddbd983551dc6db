/*
 * Parses dotted version strings into a major, minor and patch triple and orders versions field by
 * field, most significant first. parse returns null instead of throwing on null, empty or
 * malformed input. The comparison helpers all derive their result from compareTo.
 */
package version

data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    companion object {
        @JvmStatic
        fun parse(versionString: String?): Version? {
            try {
                if (versionString == null || versionString.isEmpty()) {
                    return null
                }
                // Splitting on literal dots and dropping trailing empty pieces means "1.2." parses
                // as 1.2.0. A leading or inner empty piece fails toInt, and the catch turns that
                // into null.
                val components = versionString.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Input made only of dots, such as "..", leaves no pieces at all.
                if (components.isEmpty()) {
                    return null
                }
                var _major = 0
                var _minor = 0
                var _patch = 0
                for (i in components.indices) {
                    when (i) {
                        0 -> _major = components[0].toInt()
                        1 -> _minor = components[1].toInt()
                        2 -> _patch = components[2].toInt()
                        else -> _patch = _patch * 100 + components[i].toInt()
                    }
                }
                return Version(_major, _minor, _patch)
            } catch (ignored: Throwable) {
            }
            return null
        }
    }

    fun isGreaterThan(version: Version): Boolean {
        return compareTo(version) > 0
    }

    /**
     * Compares numerically, not as text, so 1.10.0 ranks above 1.9.9.
     */
    override fun compareTo(other: Version): Int {
        var cmp = major.compareTo(other.major)
        if (cmp != 0) {
            return cmp
        }
        cmp = minor.compareTo(other.minor)
        if (cmp != 0) {
            return cmp
        }
        return patch.compareTo(other.patch)
    }

    fun isLessThan(version: Version): Boolean {
        return compareTo(version) < 0
    }

    fun isAtLeast(version: Version): Boolean {
        return compareTo(version) >= 0
    }

    fun isAtMost(version: Version): Boolean {
        return compareTo(version) <= 0
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
