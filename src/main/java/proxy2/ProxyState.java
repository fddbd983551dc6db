/*
 * Holds a mutable proxy host and port, with host null and port 0 until set, plus mode codes 0 to
 * 4.
 */
package proxy2;

public class ProxyState {
  public final static int MODE_NONE = 0;
  public final static int MODE_FIRST = 1;
  public final static int MODE_SECOND = 2;
  public final static int MODE_THIRD = 3;
  public final static int MODE_FOURTH = 4;

  public String host;
  public int port = 0;

}
