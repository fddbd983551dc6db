/*
 * Callback run on each payment-status response for one pending order. With kind 0 it acts as a
 * test for stopping the checks; with any other kind it acts on the result. It reads and changes
 * state held by PremiumSync: the stored pending-order string, the last confirmed id and the
 * pending lock.
 */
package com.bravadex.domain.premium

import com.bravadex.domain.data.server.CheckPayResponse

/**
 * Handles a [CheckPayResponse] for a pending [order].
 *
 * With [kind] 0 it returns whether checking can stop: `false` only while the order is still unpaid,
 * checking is enabled, the order is recent, not yet confirmed, and still the stored pending order.
 * Otherwise it applies the result: a paid order is confirmed once, a rejected (-1) order is removed
 * from storage if it is still the stored pending order.
 */
class PaymentCheckAction(
    val sync: PremiumSync,
    val order: PendingPayOrder,
    val kind: Int,
) : (CheckPayResponse) -> Any {

    override fun invoke(response: CheckPayResponse): Any {
        return when (kind) {
            0 -> {
                var done = true
                // Any paid value other than 0, including -1, ends checking at once.
                if (response.paid == 0 && sync.pollingEnabled &&
                    order.isRecent(sync.clock()) &&
                    order.orderId != sync.lastConfirmedOrderId
                ) {
                    // Storage is read again, so a newer pending order or a cleared one also stops
                    // checking this order.
                    val stored = PendingPayOrder.parse(sync.store.readPendingOrder())
                    if (stored?.orderId == order.orderId) {
                        done = false
                    }
                }
                done
            }
            else -> {
                when (response.paid) {
                    -1 -> synchronized(sync.pendingLock) {
                        val stored = PendingPayOrder.parse(sync.store.readPendingOrder())
                        if (stored?.orderId == order.orderId) {
                            // The empty string then fails parse, so later reads see no pending
                            // order.
                            sync.store.writePendingOrder("")
                        }
                    }
                    // onOrderPaid runs only when tryMarkConfirmed returns true for this order id.
                    1 -> if (sync.tryMarkConfirmed(order.orderId)) {
                        sync.onOrderPaid(order.orderId)
                    }
                }
                // Other paid values, such as 0, change nothing, and this branch returns Unit
                // rather than a Boolean.
                Unit
            }
        }
    }
}
