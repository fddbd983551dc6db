/*
 * Tracks whether the user has become premium and calls reconnect only when the stored flag goes
 * from false to true. Signals arrive three ways: an external flag via onPremiumChanged,
 * order/check polling for the order saved by storeSignedOrder, and a throttled user/get started by
 * start() or refreshUser(). Every user/get funnels through fetchUser, then onUserResult, then
 * mergeUser, which saves the merged user and notifies. Paid order ids are de-duplicated in a
 * bounded set and published on paidOrders. The flags shared with the Rx callbacks are read and
 * written under lock.
 */
package com.bravadex.domain.premium

import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.User
import com.bravadex.domain.data.server.UserResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Единый каркас «как мы узнаём, что пользователь стал премиумом».
 *
 * Класс принимает сигналы (новый серверный флаг / paid-orderId / наступивший
 * момент проверки) и через коллбэк [reconnect] просит переподключиться.
 *
 * Источники сигналов:
 *  1) флаг premium, пришедший извне ([onPremiumChanged]);
 *  2) поллинг `order/check` для отслеживаемого заказа;
 *  3) ленивый `user/get` раз в [FREE_REFRESH_INTERVAL_MS] (бесплатный
 *     пользователь) или [PREMIUM_REFRESH_INTERVAL_MS] (премиум).
 *
 * Переподключение происходит только при переходе `false → true`.
 */
class PremiumSync(
    private val store: PremiumStore,
    private val api: PremiumApi,
    private val reconnect: () -> Unit,
    private val onUserUpdated: () -> Unit,
    private val io: Scheduler,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * Persistent storage; serializedOrder holds a PendingPayOrder string, and an empty string
     * means there is no active order.
     */
    interface PremiumStore {
        val user: User
        fun saveUser(user: User)
        var serializedOrder: String
    }

    interface PremiumApi {
        val user: Single<UserResponse>
        fun checkOrder(order: PendingPayOrder): Single<CheckPayResponse>
    }

    /**
     * Time of the last user/get or premium signal. start() compares it with the refresh interval,
     * and 0 means no check has happened yet.
     */
    @Volatile private var lastCheckMs = 0L
    /**
     * Serialized so onNext from different io threads is never concurrent.
     */
    private val paidOrdersSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    /**
     * Insertion-ordered so registerPaidOrder can evict the oldest id once there are more than 32.
     */
    private val processedOrderIds = linkedSetOf<String>()
    /**
     * Order ids covered by the in-flight user/get; if that request fails they are removed from
     * processedOrderIds so they can be handled again.
     */
    private val requestedOrderIds = hashSetOf<String>()
    private val lock = Any()
    /**
     * Together with refreshQueued, this allows at most one user/get at a time plus one queued
     * repeat.
     */
    private var userFetchPending = false
    private var refreshQueued = false
    @Volatile private var pollingDisposable: Disposable? = null
    /**
     * Order already confirmed paid; polling and onNewOrder skip it.
     */
    @Volatile var pendingOrderId: String? = null
    @Volatile private var started = false
    /**
     * While false, repeatWhen stops scheduling the next order/check.
     */
    @Volatile private var running = false

    /** The scheduler the sync's requests and delays run on. */
    val scheduler: Scheduler get() = io

    val paidOrders: Observable<String>
        get() = paidOrdersSubject

    /**
     * Мержит серверный ответ с сохранённым пользователем. Переподключает ТОЛЬКО
     * на переходе false→true.
     */
    fun mergeUser(fresh: User) {
        // Decided inside the lock but acted on after it, so callbacks never run while holding
        // lock.
        val transitionToPremium: Boolean
        synchronized(lock) {
            val prev = store.user
            // Example: a fresh email of "" and a stored "a@b" keeps "a@b"; if both are null the
            // email becomes "".
            val email = fresh.email
                ?.takeIf { it.isNotEmpty() }
                ?: prev.email
                ?: ""
            store.saveUser(
                prev.copy(
                    email = email,
                    isPremium = fresh.isPremium,
                    premiumEnd = fresh.premiumEnd,
                    premiumType = fresh.premiumType,
                )
            )
            transitionToPremium = isTransition(prev.isPremium, fresh.isPremium)
        }
        // Pushes back the next lazy refresh in start().
        lastCheckMs = clock()
        onUserUpdated.invoke()
        if (transitionToPremium) {
            reconnect.invoke()
        }
    }

    fun onNewOrder(orderId: String?) {
        // A null id becomes "", and "" is still non-null, so fetchUser will queue a repeat if a
        // request is already running.
        val key = orderId.orEmpty()
        // Returns when the id was already processed; registerPaidOrder also publishes it on
        // paidOrders the first time.
        if (key.isNotEmpty() && !registerPaidOrder(key)) return
        if (key.isNotEmpty() && key == pendingOrderId) return
        fetchUser(orderId = key)
    }

    fun forgetOrder(orderId: String) = synchronized(lock) { processedOrderIds.remove(orderId); Unit }

    /**
     * Результат `user/get`. [fresh]==null означает ошибку запроса — тогда
     * пометки «processed» для запрошенных заказов снимаются, чтобы тот же
     * orderId можно было обработать снова. Если во время запроса пришёл новый
     * сигнал, запрос повторяется.
     */
    fun onUserResult(fresh: User?) {
        // A queued repeat keeps requestedOrderIds intact, so the ids are settled by the next
        // result rather than this one.
        val runQueued = synchronized(lock) {
            userFetchPending = false
            val shouldRun = refreshQueued
            refreshQueued = false
            if (!shouldRun) {
                if (fresh == null) {
                    // Only a failed request with no queued repeat un-marks the orders, letting the
                    // same orderId be processed again.
                    processedOrderIds.removeAll(requestedOrderIds)
                }
                requestedOrderIds.clear()
            }
            shouldRun
        }
        if (fresh != null) mergeUser(fresh)
        if (runQueued) fetchUser(null)
    }

    private fun getActiveOrder(): PendingPayOrder? {
        val parsed = PendingPayOrder.parse(store.serializedOrder) ?: return null
        // An expired order is erased from the store, so later polls stop seeing it.
        if (parsed.isExpired(clock())) {
            store.serializedOrder = ""
            return null
        }
        return parsed
    }

    fun hasCredentials(): Boolean {
        val user = store.user
        // Both user id and token must be non-empty; otherwise every fetch and poll returns
        // immediately.
        return user.id.orEmpty().isNotEmpty() && user.token.orEmpty().isNotEmpty()
    }

    /** Перепроверить профиль через `user/get` без привязки к заказу. */
    fun refreshUser() { fetchUser(null) }

    fun onPremiumChanged(premium: Boolean) {
        handlePremiumFlag(premium)
        // Starts polling only if a saved, unexpired, not-yet-pending order exists and no poll is
        // alive.
        pollOrderStatus()
    }

    fun storeSignedOrder(orderId: String, orderIdSign: String) {
        if (orderId.isBlank() || orderIdSign.isBlank()) return
        // Overwrites any earlier order and stamps it with the current clock for the expiry check.
        store.serializedOrder =
            PendingPayOrder(orderId, orderIdSign, clock()).serialize()
    }

    /**
     * Точечный user/get. Непустой [orderId] запоминается как запрошенный.
     * Если запрос уже идёт, новый не запускается; при [orderId] != null
     * повторный запрос ставится в очередь.
     */
    private fun fetchUser(orderId: String?) {
        if (!hasCredentials()) return
        synchronized(lock) {
            if (!orderId.isNullOrEmpty()) {
                requestedOrderIds.add(orderId)
            }
            if (userFetchPending) {
                // A null orderId, such as from refreshUser, is dropped while a fetch is running;
                // any non-null value, even "", requests one more fetch.
                if (orderId != null) {
                    refreshQueued = true
                }
                return
            }
            userFetchPending = true
        }
        // Set before the request, so start() will not re-trigger while it is in flight.
        lastCheckMs = clock()
        api.user
            .subscribeOn(io)
            .subscribe(
                { response -> onUserResult(response.user) },
                { onUserResult(null) }
            )
    }

    /**
     * Поллинг `order/check` для активного заказа: повторяется через
     * `repeatWhen` каждые [RETRY_DELAY_SEC] секунд, пока [running], и
     * завершается на финальном статусе заказа.
     */
    private fun pollOrderStatus() {
        // All three guards return early, so at most one polling chain runs per active order.
        if (!hasCredentials()) return
        val active = getActiveOrder() ?: return
        if (active.orderId == pendingOrderId) return
        val existing = pollingDisposable
        if (existing != null && !existing.isDisposed) return
        pollingDisposable = Observable.defer { api.checkOrder(active).toObservable() }
            .subscribeOn(io)
            .repeatWhen { handler ->
                handler.flatMap {
                    // Each completed check waits 10 seconds and resubscribes the deferred call;
                    // once stop() clears running, an empty inner stream ends the repetition.
                    if (running) Observable.timer(RETRY_DELAY_SEC, TimeUnit.SECONDS)
                    else Observable.empty()
                }
            }
            .takeUntil { response ->
                val key = active.orderId
                // A failed, cancelled or expired order comes back as an error answer, which ends
                // the chain in the error callback.
                when (response.paid) {
                    1 -> {
                        // Whichever of takeUntil and onNext sees PAID first registers the order;
                        // the other gets false from registerPaidOrder and does nothing.
                        val process = registerPaidOrder(key)
                        if (process) {
                            pendingOrderId = key
                            fetchUser(orderId = key)
                        }
                        true
                    }
                    else -> false
                }
            }
            .subscribe(
                { response ->
                    when (response.paid) {
                        1 -> {
                            val key = active.orderId
                            if (registerPaidOrder(key)) {
                                pendingOrderId = key
                                fetchUser(orderId = key)
                            }
                        }
                    }
                },
                {}
            )
    }

    fun start() {
        running = true
        // After markStarted(), start() does nothing while no check has ever been recorded.
        if (lastCheckMs == 0L && started) return
        pollOrderStatus()
        // Example: a free user last checked 70,000 ms ago is refreshed because 70,000 ≥ 60,000; a
        // premium user waits 1,800,000 ms.
        val interval = if (store.user.isPremium) PREMIUM_REFRESH_INTERVAL_MS else FREE_REFRESH_INTERVAL_MS
        if (clock() - lastCheckMs >= interval) refreshUser()
    }

    fun stop() {
        running = false
        // Disposing ends any scheduled timer, and clearing the field lets pollOrderStatus start a
        // new chain later.
        pollingDisposable?.dispose()
        pollingDisposable = null
    }

    fun markStarted() { started = true }

    private fun registerPaidOrder(orderId: String): Boolean {
        // An empty id counts as new, so callers go on to fetch the user, but nothing is recorded
        // or published.
        if (orderId.isEmpty()) return true
        val added = synchronized(lock) {
            val stored = PendingPayOrder.parse(store.serializedOrder)
            // Removing the saved order prevents getActiveOrder from polling it again.
            if (stored?.orderId == orderId) {
                store.serializedOrder = ""
            }
            val added = processedOrderIds.add(orderId)
            // Bounds memory: the 33rd id evicts the first one inserted, which could then be
            // accepted again.
            if (processedOrderIds.size > 32) {
                processedOrderIds.remove(processedOrderIds.first())
            }
            added
        }
        // Emitted outside the lock so subscribers cannot block other callers.
        if (added) {
            paidOrdersSubject.onNext(orderId)
        }
        return added
    }

    private fun handlePremiumFlag(isPremium: Boolean) {
        // Counts as a fresh check, so start() postpones its lazy user/get.
        lastCheckMs = clock()
        if (isTransition(isPremium, store.user.isPremium)) {
            reconnect.invoke()
        }
    }

    companion object {
        const val FREE_REFRESH_INTERVAL_MS: Long = 60_000L
        const val PREMIUM_REFRESH_INTERVAL_MS: Long = 1_800_000L
        const val RETRY_DELAY_SEC: Long = 10L

        /**
         * True only for the false-to-true change; staying premium or losing premium never
         * reconnects.
         */
        fun isTransition(wasPremium: Boolean, isPremium: Boolean): Boolean = !wasPremium && isPremium
    }

}
