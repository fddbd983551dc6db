/*
 * Runs work against the shared ConnectAd state, so the outcome depends on when it runs relative to
 * other ConnectAd calls.
 */
package com.bravadex.domain.ads

// kind 0 reports a failure when the attempt for the config is still open; other kinds store the creative id.
class AdTask(private val target: Any?, private val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val config = target as ConnectAdConfig
        val attempt = ConnectAd.pendingAttempt
        // Does nothing if another config's attempt is pending or this config has already loaded.
        if (attempt != null && attempt.config == config && !ConnectAd.isLoaded(config)) {
          ConnectAd.finish("fail", ConnectAd.lastFailureReason ?: "net", null)
        }
      }
      else -> {
        val ok = target as AdResponseParser.ParseResult.Ok
        // Any exception thrown by save is swallowed.
        runCatching {
          ConnectAd.store?.save(ok.config.creative.id)
        }
      }
    }
  }
}
