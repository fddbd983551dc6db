/*
 * Holds integer codes as compile-time constants, with consecutive lifecycle statuses first and
 * error codes after them.
 */
package ads.status

object AdStatusCodes {
    public const val STATUS_REQUESTED: Int = 100
    public const val STATUS_LOADED: Int = 101
    public const val STATUS_SHOWN: Int = 102
    public const val STATUS_CLOSED: Int = 103

    /**
     * Error codes sit outside the 100–103 status range.
     */
    public const val ERROR_AD_NOT_READY: Int = 308
    public const val ERROR_SHOW_FAILED: Int = 307

    public const val ERROR_INVALID_CREATIVE: Int = 421
}
