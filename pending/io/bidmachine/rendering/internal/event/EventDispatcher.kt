/*
 * Routes ad lifecycle and playback callbacks to the listeners registered for each event type. Each
 * callback calls dispatchEvent with its EventType and arguments, which launches a coroutine on the
 * dispatcher that AdParams supplies. Inside it, the animation interceptor may consume the event.
 * If it does not, each listener for that type whose key the state-group interceptor does not claim
 * goes to the callback processor with the original arguments.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.AdParams
import io.bidmachine.rendering.model.EventListener
import io.bidmachine.rendering.model.EventType
import java.util.EnumMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventDispatcher(
    override val sourceName: String,
    private val stateGroupEventInterceptor: EventInterceptor,
    private val animationEventInterceptor: EventInterceptor,
    private val callbackProcessor: EventCallbackProcessor,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: AdParams,
    eventTypeMap: Map<EventType, List<EventListener>?>?,
) : MicrosConstants {

    /**
     * A null map becomes an empty EnumMap, so every event then reaches no listeners.
     */
    private val eventListeners = eventTypeMap ?: EnumMap(EventType::class.java)

    override fun onScheduled() = dispatchEvent(EventType.OnScheduled)

    override fun onImpression() = dispatchEvent(EventType.OnImpression)

    override fun onClick(num: Int) = dispatchEvent(EventType.OnClick, num)

    override fun onNavigate(url: String) = dispatchEvent(EventType.OnNavigate, url)

    override fun onStart() = dispatchEvent(EventType.OnStart)

    override fun onFirstQuartile() = dispatchEvent(EventType.OnFirstQuartile)

    override fun onMidpoint() = dispatchEvent(EventType.OnMidpoint)

    override fun onThirdQuartile() = dispatchEvent(EventType.OnThirdQuartile)

    override fun onComplete() = dispatchEvent(EventType.OnComplete)

    override fun onClose() = dispatchEvent(EventType.OnClose)

    override fun onSkip() = dispatchEvent(EventType.OnSkip)

    override fun onPause() = dispatchEvent(EventType.OnPause)

    override fun onResume() = dispatchEvent(EventType.OnResume)

    override fun onExpand() = dispatchEvent(EventType.OnExpand)

    override fun onCollapse() = dispatchEvent(EventType.OnCollapse)

    /**
     * Both values travel as separate params in this order, so listeners see position before
     * duration.
     */
    override fun onProgress(currentPosition: Long, totalDuration: Long) =
        dispatchEvent(EventType.OnProgress, currentPosition, totalDuration)

    override fun onUseCustomClose(num: Boolean) = dispatchEvent(EventType.OnUseCustomClose, num)

    /**
     * A null num still reaches the callback processor, but it is left out of the list the
     * animation interceptor sees.
     */
    override fun onMute(num: Int?) = dispatchEvent(EventType.OnMute, num)

    override fun onUnMute(num: Int?) = dispatchEvent(EventType.OnUnMute, num)

    /**
     * Returns at once; listeners run later in the launched coroutine, so callers can't rely on
     * delivery having finished.
     */
    fun dispatchEvent(eventType: EventType, vararg params: Any?) {
        val dispatcher = coroutineDispatchers.dispatcher()
        coroutineScope.launch(dispatcher) {
            // The event type followed by its non-null params is offered to the animation interceptor first
            val isAnimationAllowedToRun = animationEventInterceptor.intercept(
                arrayListOf<Any>(eventType).also { events ->
                    events.addAll(params.filterNotNull())
                }
            )
            // A true result consumes the event, and no listener is notified.
            if (isAnimationAllowedToRun) {
                return@launch
            }
            // A missing or empty list ends the work quietly; each listener whose key the
            // state-group interceptor returns true for is skipped.
            eventListeners[eventType]
                ?.takeUnless { eventListeners -> eventListeners.isEmpty() }
                ?.filterNot { eventListener ->
                    stateGroupEventInterceptor.intercept(eventListener.key())
                }
                ?.forEach { eventListener ->
                    callbackProcessor.dispatch(eventType, eventListener, *params)
                }
        }
    }
}
