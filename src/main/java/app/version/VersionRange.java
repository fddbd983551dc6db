/*
 * Describes an interval of Version values whose two ends are each inclusive or exclusive, parsed
 * from text such as "[1.0-2.0)", and tests membership with contains. A null bound means that side
 * is unbounded.
 */
package app.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class VersionRange {

  public final Version lower;
  public final Version upper;
  public final boolean lowerInclusive;
  public final boolean upperInclusive;

  public VersionRange(@Nullable Version lower, @Nullable Version upper, boolean lowerInclusive, boolean upperInclusive) {
    this.lower = lower;
    this.upper = upper;
    this.lowerInclusive = lowerInclusive;
    this.upperInclusive = upperInclusive;
  }

  @Nullable
  public static VersionRange parse(@NonNull String versionRange) {
    if (TextUtils.isEmpty(versionRange)) {
      return null;
    }

    try {
      // A side without a bracket defaults to inclusive.
      boolean lowerInclusive = true;
      boolean upperInclusive = true;

      if (versionRange.startsWith("[") || versionRange.startsWith("(")) {
        lowerInclusive = versionRange.startsWith("[");
        versionRange = versionRange.substring(1);
      }
      if (versionRange.endsWith(")") || versionRange.endsWith("]")) {
        upperInclusive = versionRange.endsWith("]");
        versionRange = versionRange.substring(0, versionRange.length() - 1);
      }

      // A single part means one version used as both bounds: "1.2" contains only 1.2.0, while
      // "(1.2)" contains nothing.
      String[] parts = versionRange.split("-");
      if (parts.length < 2) {
        Version version = Version.parse(versionRange);
        return version != null ? new VersionRange(version, version, lowerInclusive, upperInclusive) : null;
      }

      // A side that fails to parse becomes null and so unbounded: "-2.0" splits to an empty first
      // part, giving no lower bound and an inclusive upper bound of 2.0.0. Parts after the second
      // are ignored.
      Version lower = Version.parse(parts[0]);
      Version upper = Version.parse(parts[1]);
      return new VersionRange(lower, upper, lowerInclusive, upperInclusive);

    } catch (Throwable e) {
      return null;
    }
  }

  public boolean contains(@NonNull Version version) {
    // With "[1.0-2.0)", 1.0.0 is inside because the lower end is inclusive, and 2.0.0 is outside
    // because the upper end is exclusive.
    if (lower != null && upper != null &&
            ((lowerInclusive && version.isGreaterThanOrEqual(lower)) || (!lowerInclusive && version.isGreaterThan(lower))) &&
            ((upperInclusive && version.isLessThanOrEqual(upper)) || (!upperInclusive && version.isLessThan(upper)))) {
      return true;
    }

    if (lower != null && upper == null &&
            ((lowerInclusive && version.isGreaterThanOrEqual(lower)) || (!lowerInclusive && version.isGreaterThan(lower)))) {
      return true;
    }

    if (lower == null && upper != null &&
            ((upperInclusive && version.isLessThanOrEqual(upper)) || (!upperInclusive && version.isLessThan(upper)))) {
      return true;
    }

    // Reached only after the bounded cases fail, so a range with both bounds null contains every
    // version.
    return lower == null && upper == null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    VersionRange that = (VersionRange) o;
    return lowerInclusive == that.lowerInclusive &&
            upperInclusive == that.upperInclusive &&
            Objects.equals(lower, that.lower) &&
            Objects.equals(upper, that.upper);
  }

  @Override
  public int hashCode() {
    return Objects.hash(lower, upper, lowerInclusive, upperInclusive);
  }
}
