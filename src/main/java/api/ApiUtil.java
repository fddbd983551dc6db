/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package api;

public final class ApiUtil {

  public ApiUtil() {
  }
}
