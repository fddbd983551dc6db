/*
 * Holds string constants: a domain key, dotted request method names, two encoded values and a
 * build type label.
 */
package api;

public final class ApiEndpoints {
  public final static String DOMAIN = "com.bravadex.domain";

  /**
   * As a compile-time constant, this is copied into every class that reads it, so changing it
   * means rebuilding those classes.
   */
  public final static boolean DEBUG = false;

  /**
   * Each key is a distinct dotted group.action string; server.get.no_auth differs from server.get
   * only by its suffix.
   */
  public final static String ADS_STAT = "ads.stat";
  public final static String AUTH_CODE = "auth.code";
  public final static String AUTH_START = "auth.start";
  public final static String BANNER_INFO = "banner.info";
  public final static String ERROR_LOG = "logs.error";
  public final static String GET_LANGFILE = "get.langfile";
  public final static String LOAD_MAIN = "load.main";
  public final static String PROXY_INFO = "proxy.info";
  public final static String SERVER_GET = "server.get";
  public final static String SERVER_GET_NO_AUTH = "server.get.no_auth";
  public final static String SOCIAL_AUTH = "auth.social";
  public final static String TASKS_COMPLETE = "tasks.complete";
  public final static String TICKET_SEND = "ticket.send";
  public final static String USER_DELETE = "user.delete";

  /**
   * These are kept exactly as written, and nothing in this class decodes them.
   */
  public final static String ENCODED_VALUE_A = "rKoyLhmjSrl4QCud8yGfJ9sMok8GUqYhAb4+b9cA5TA=";
  public final static String ENCODED_VALUE_B = "sJVT//u8+KAXhA8xFh5PWHpYVY57FY7QOBrVt2mdrjw=";

  public final static String TYPE_RELEASE = "release";
}
