/*
 * Base for one rendered ad element. It builds an optional animator from the element settings, can
 * wrap the content view in a FrameLayout, and decides when the element counts as shown. Two states
 * must both hold before showElement runs: the requested visibility and the started state set
 * through d() and f(). An atomic flag makes each hidden-to-shown change fire showElement only
 * once. A pause set by HnxtHRTkea holds back later visibility requests until Z1J1vPrI9p replays
 * the last one, and a() releases the animator and detector before the onReleased hook.
 */
package adform

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import io.bidmachine.rendering.internal.B0LekySZ9H_2
import io.bidmachine.rendering.internal.VCWY6fVJIx_2
import io.bidmachine.rendering.internal.detector.brokencreative.a
import io.bidmachine.rendering.internal.kEVZRT65pG_2
import io.bidmachine.rendering.internal.y
import io.bidmachine.rendering.model.AdElementType
import io.bidmachine.rendering.model.BMLrEylDuE_2
import io.bidmachine.rendering.model.CMfOO2pB3k_2
import io.bidmachine.rendering.model.UGEzG4rvUH_2
import io.bidmachine.rendering.utils.u77BixLeef_2
import io.bidmachine.util.X7ZT8rDmzL_2
import io.bidmachine.util.qTwBpuzIKM
import io.bidmachine.util.z7x1eCLQM7
import io.bidmachine.util.TrSeUJQu3o
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdElementView(
    context: Context,
    val assetsHolder: Any,
    private val repository: io.bidmachine.rendering.kiQQg1AYYq_2,
    private val adElementParams: BMLrEylDuE_2,
    private val adFormListener: AdFormListener,
    eventCallback: io.bidmachine.rendering.internal.event.kiQQg1AYYq_2,
    private val brokenCreativeDetector: a?
) : VCWY6fVJIx_2(eventCallback), B0LekySZ9H_2, View.OnClickListener, u77BixLeef_2 {

    /**
     * Only the application context is kept, so the element and its animator do not hold on to the
     * caller's context.
     */
    val appContext: Context = context.applicationContext

    val elementSettings: UGEzG4rvUH_2 = adElementParams.IxneLin()
    /**
     * Null when the settings carry no animation info; every animator use below is then skipped.
     */
    private val animator: y? =
        elementSettings.kiQQg1AYYq()?.let { animationInfo ->
            kEVZRT65pG_2.BMLrEylDuE(animationInfo, appContext, repository)
        }
    /**
     * Guards showElement and resetBrokenCreative so each runs once per transition, even if
     * updateVisibility is called again with no change.
     */
    private val shown: AtomicBoolean = AtomicBoolean(false)
    @Volatile
    private var started = false
    // While set, visibility requests are only recorded, not applied
    @Volatile
    private var paused = false
    /**
     * Last visibility asked for, kept even while paused so Z1J1vPrI9p can replay it; it starts
     * true, so an element with no initial visibility setting is visible.
     */
    @Volatile
    private var visibilityRequested = true
    @Volatile
    private var visible = visibilityRequested

    private var wrapperLayout: FrameLayout? = null

    /**
     * Content view supplied by the subclass; while it is null, updateVisibility does nothing and
     * attachViews returns false.
     */
    abstract val rootView: View?

    override fun IxneLin(visible: Boolean) {
        // The request is recorded first, so it is kept even when paused. Example: while paused, a
        // request of false leaves visible unchanged until Z1J1vPrI9p applies it.
        visibilityRequested = visible
        if (!paused) {
            if (visible) {
                qTwBpuzIKM(j())
            } else {
                z7x1eCLQM7(j())
            }
            this.visible = visible
            updateVisibility()
        }
    }

    /**
     * The visibility is applied before paused is set, so this call takes effect and only later
     * requests are held back.
     */
    override fun HnxtHRTkea(visible: Boolean) {
        IxneLin(visible)
        paused = true
    }

    override fun I6Ut1p6SCh(): String = adElementParams.zvwDlZsagO()

    open fun onStarted() {
        started = true
        updateVisibility()
    }

    fun onStopped() {
        started = false
        updateVisibility()
    }

    open fun onReleased() {}

    /**
     * Example: with started false and visible true nothing happens; onStarted then flips shown to
     * true and calls showElement once, and a second onStarted finds shown already true. Losing
     * either state flips shown back and resets the detector.
     */
    fun updateVisibility() {
        val view: View = rootView ?: return
        if (visible && started) {
            if (shown.compareAndSet(false, true)) {
                showElement(view)
            }
        } else {
            if (shown.compareAndSet(true, false)) {
                resetBrokenCreative()
            }
        }
    }

    fun attachViews(): Boolean {
        val view: View = rootView ?: return false
        val elemntSettings = elementSettings
        val wrapperSettings = elemntSettings.u77BixLeef()
        // The wrapper is built only when wrapper settings exist and UGEzG4rvUH() is false; the
        // content then fills it (-1 is MATCH_PARENT) and j() returns the wrapper instead of
        // rootView.
        if (wrapperSettings != null && !wrapperSettings.UGEzG4rvUH()) {
            FrameLayout(appContext).apply {
                id = X7ZT8rDmzL_2.eHlmU0Tkex()
                CMfOO2pB3k_2.BMLrEylDuE(this, wrapperSettings)
                addView(view, FrameLayout.LayoutParams(-1, -1))
                wrapperLayout = this
            }
        }
        // Id, tag, click listener and initial visibility go on the outermost view, so with a
        // wrapper they land on the wrapper, not on rootView.
        val elementView: View = j() ?: return false
        elementView.apply {
            id = X7ZT8rDmzL_2.eHlmU0Tkex()
            tag = adElementParams.zvwDlZsagO()
            elemntSettings.I6Ut1p6SCh()?.let { isClickable ->
                if (isClickable) setOnClickListener(this@AdElementView)
            }
            // Goes through the visibility setter, which runs updateVisibility; nothing is shown
            // yet unless the element is already started.
            elemntSettings.IzcRfXW0Yq()?.let { initVisible ->
                IxneLin(initVisible)
            }
        }
        // Views of type HnxtHRTkea_2 receive the settings directly and skip applyAppearance and
        // its animator.
        if ((view as? io.bidmachine.rendering.internal.HnxtHRTkea_2) != null) {
            (view as io.bidmachine.rendering.internal.HnxtHRTkea_2).a(elemntSettings)
        } else {
            applyAppearance(view, animator)
        }
        return true
    }

    /**
     * A custom animator takes over appearance entirely; only without one is the padding value
     * applied, and never to Image or Label elements.
     */
    open fun applyAppearance(element: View, customAnimator: y?) {
        if (customAnimator != null) {
            customAnimator.zvwDlZsagO(assetsHolder, element)
        } else {
            elementSettings.Z1J1vPrI9p()?.let { padding ->
                if (adElementParams.BMLrEylDuE() !in PLAIN_ELEMENT_TYPES) {
                    TrSeUJQu3o(element, padding)
                }
            }
        }
    }

    /**
     * Runs the animator forward, hands the view to the detector, then reports the element to the
     * listener; updateVisibility calls it only on a hidden-to-shown change.
     */
    fun showElement(view: View) {
        animator?.let { animator ->
            animator.zvwDlZsagO(assetsHolder, view, reverse = false, params = y.BMLrEylDuE_2())
        }
        brokenCreativeDetector?.BMLrEylDuE(view)
        adFormListener.onAdElementShown(this)
    }

    override fun j(): View? = wrapperLayout ?: rootView

    override fun i(): Boolean = visible

    final override fun h(): BMLrEylDuE_2 = adElementParams

    override fun Z1J1vPrI9p() {
        // Clears the pause before replaying, otherwise the replayed request would only be recorded
        // again.
        paused = false
        IxneLin(visibilityRequested)
    }

    /**
     * Release order: base class, animator, detector, then the subclass hook.
     */
    override fun a() {
        super.a()
        animator?.BMLrEylDuE()
        brokenCreativeDetector?.IxneLin()
        onReleased()
    }

    override fun d() {
        onStarted()
    }

    override fun f() {
        onStopped()
    }

    override fun m() {
        onViewClicked()
    }

    override fun onClick(view: View?) {
        onViewClicked()
    }

    open fun onViewClicked() {
        // Uses the id of rootView, not of the wrapper that may hold the click listener; -1 when
        // rootView is null.
        XfspMOxVyA().a(rootView?.id ?: -1)
    }

    override fun toString(): String =
        "type - ${adElementParams.BMLrEylDuE()}, name - ${adElementParams.zvwDlZsagO()}"

    fun resetBrokenCreative() {
        brokenCreativeDetector?.HnxtHRTkea()
    }

    companion object {
        private val PLAIN_ELEMENT_TYPES = arrayOf(AdElementType.Image, AdElementType.Label)
    }
}
