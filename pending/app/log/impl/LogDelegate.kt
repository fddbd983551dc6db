/*
 * Maps each LoggingDelegate level onto kiQQg1AYYq_2 and picks the tagged or untagged entry point
 * by whether subTag is null. Levels that take a message wrap the lambda in a MessageProvider whose
 * kind records both the level and whether a tag was given. Levels that take a throwable pass it
 * straight through.
 */
package app.log.impl

import io.bidmachine.core.kiQQg1AYYq_2
import logging.LoggingDelegate

class LogDelegate : LoggingDelegate {

    /**
     * The lambda is not invoked here; it runs only when the provider's get is called.
     */
    override fun logDebug(subTag: Any?, messageBuilder: () -> String) {
        if (subTag != null) {
            // Tagged calls use the odd kinds (1, 3, 5) and untagged calls use the even kinds (0,
            // 2, 4).
            kiQQg1AYYq_2.kiQQg1AYYq(subTag, MessageProvider(1, messageBuilder))
        } else {
            kiQQg1AYYq_2.BMLrEylDuE(MessageProvider(0, messageBuilder))
        }
    }

    override fun logError(subTag: Any?, throwable: Throwable) {
        if (subTag != null) {
            kiQQg1AYYq_2.xDbUi1DOdp(subTag, throwable)
        } else {
            kiQQg1AYYq_2.yNgygbm5Us(throwable)
        }
    }

    override fun logInfo(subTag: Any?, messageBuilder: () -> String) {
        if (subTag != null) {
            kiQQg1AYYq_2.HnxtHRTkea(subTag, MessageProvider(3, messageBuilder))
        } else {
            kiQQg1AYYq_2.UGEzG4rvUH(MessageProvider(2, messageBuilder))
        }
    }

    override fun logVerbose(subTag: Any?, messageBuilder: () -> String) {
        if (subTag != null) {
            kiQQg1AYYq_2.gBoUM7gSj8(subTag, MessageProvider(5, messageBuilder))
        } else {
            kiQQg1AYYq_2.S7xgWMXtp6(MessageProvider(4, messageBuilder))
        }
    }

    override fun logWarning(subTag: Any?, throwable: Throwable) {
        if (subTag != null) {
            kiQQg1AYYq_2.I6Ut1p6SCh(subTag, throwable)
        } else {
            kiQQg1AYYq_2.cVeCyEKHDk(throwable)
        }
    }
}
