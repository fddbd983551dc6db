/*
 * Adapts Logger2 calls to ErrorReporter and does nothing while ErrorReporter is disabled. Errors
 * and warnings both report the throwable. Debug, verbose and info messages go to tagged or
 * untagged reports depending on whether subTag is null. Message builders run only after the
 * enabled check, so no message text is built while reporting is off.
 */
package io.bidmachine.rendering.utils

import io.bidmachine.rendering.internal.ErrorReporter
import logging.Logger2

class LogDelegate : Logger2 {

    override fun logError(subTag: Any?, throwable: Throwable) {
        if (ErrorReporter.isEnabled()) {
            ErrorReporter.reportThrowable(throwable)
        }
    }

    override fun logDebug(subTag: Any?, messageBuilder: () -> String) {
        if (ErrorReporter.isEnabled()) {
            if (subTag != null) {
                ErrorReporter.reportTaggedDebug(subTag, messageBuilder())
            } else {
                ErrorReporter.reportDebug(messageBuilder())
            }
        }
    }

    override fun logVerbose(subTag: Any?, messageBuilder: () -> String) {
        logLazy(subTag, messageBuilder)
    }

    override fun logInfo(subTag: Any?, messageBuilder: () -> String) {
        logLazy(subTag, messageBuilder)
    }

    override fun logWarning(subTag: Any?, throwable: Throwable) {
        if (ErrorReporter.isEnabled()) {
            ErrorReporter.reportThrowable(throwable)
        }
    }

    companion object {
        /**
         * Shared by verbose and info; unlike logDebug, it calls reportTagged and reportMessage
         * rather than the debug variants.
         */
        private inline fun logLazy(subTag: Any?, crossinline messageBuilder: () -> String) {
            if (ErrorReporter.isEnabled()) {
                if (subTag != null) {
                    ErrorReporter.reportTagged(subTag, messageBuilder())
                } else {
                    ErrorReporter.reportMessage(messageBuilder())
                }
            }
        }
    }
}
