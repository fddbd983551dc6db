/*
 * The common base of the ad listener interfaces in this package (Dismiss, Full, Reward and
 * PrivacySheet). None of them calls a member of its own on it, so it declares none.
 */
package ads.listener

public interface AdListener
