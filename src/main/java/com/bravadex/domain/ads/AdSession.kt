/*
 * One showing of a connect-ad creative on the main screen, from loading its page to closing it;
 * id is the impression id that the page's events and the server's ads.stat carry.
 */
package com.bravadex.domain.ads

class AdSession(val config: ConnectAdConfig, val id: String) {
    val creative: ConnectAdCreative get() = config.creative
}
