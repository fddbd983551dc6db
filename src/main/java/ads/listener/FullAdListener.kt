package ads.listener

/**
 * Interface definition for an ad callback without additional events.
 */
public interface FullAdListener : AdListener
