/*
 * Marker listener that inherits DismissAdListener's dismiss callback and declares nothing new.
 */
package ads.listener

public interface PrivacySheetAdListener : DismissAdListener
