/*
 * Holds a three-part numeric version, built directly or parsed from a dot-separated string, and
 * orders versions by major, then minor, then patch. The comparison helpers and equals all rest on
 * those three ints, and toString always prints exactly three parts.
 */
package app.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Version implements Comparable<Version> {

  public final int major;
  public final int minor;
  public final int patch;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  @Nullable
  public static Version parse(@NonNull String version) {
    // Returns null for null or empty input, and the catch below turns any parse failure into null
    // instead of an exception.
    if (TextUtils.isEmpty(version)) {
      return null;
    }

    try {
      String[] parts = version.split("\\.");
      // A string made only of dots, such as ".", splits to an empty array.
      if (parts.length == 0) {
        return null;
      }
      int major = 0;
      int minor = 0;
      int patch = 0;
      // Missing parts stay 0, so "2" gives 2.0.0. split drops an empty trailing part, so "1.2."
      // gives 1.2.0, and a non-numeric part throws and yields null.
      for (int index = 0; index < parts.length; index++) {
        switch (index) {
          case 0:
            major = Integer.parseInt(parts[0]);
            break;
          case 1:
            minor = Integer.parseInt(parts[1]);
            break;
          case 2:
            patch = Integer.parseInt(parts[2]);
            break;
          default:
            // Components beyond the third are folded into patch, two decimal digits each
            int old = patch;
            patch = Integer.parseInt(parts[index]);
            patch += old * 100;
            break;
        }
      }
      return new Version(major, minor, patch);
    } catch (Throwable e) {
      return null;
    }
  }

  public boolean isLessThan(@NonNull Version version) {
    return compareTo(version) < 0;
  }

  public boolean isLessThanOrEqual(@NonNull Version version) {
    return compareTo(version) <= 0;
  }

  public boolean isGreaterThan(@NonNull Version version) {
    return compareTo(version) > 0;
  }

  public boolean isGreaterThanOrEqual(@NonNull Version version) {
    return compareTo(version) >= 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Version version = (Version) o;
    return major == version.major && minor == version.minor && patch == version.patch;
  }

  @Override
  public int hashCode() {
    return Objects.hash(major, minor, patch);
  }

  @Override
  public int compareTo(Version other) {
    // Each field is compared only when all earlier ones tie, so 2.0.0 sorts above 1.9.9.
    int result = Integer.compare(major, other.major);
    if (result == 0) {
      result = Integer.compare(minor, other.minor);
    }
    if (result == 0) {
      result = Integer.compare(patch, other.patch);
    }
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }
}
