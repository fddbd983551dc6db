/*
 * Renders a text ad element as one TextView that also serves as the element's root view.
 * applyTextStyle copies the text and each optional style setting from elementSettings onto that
 * view, then reports the element as prepared to adFormListener. applyAnimation either hands the
 * view, corner radius and border to the show animation, or, when there is none, builds the
 * background drawable and border padding itself.
 */
package app.textad

import adform.AdElementView
import adform.AdFormListener
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import io.bidmachine.rendering.internal.detector.brokencreative.a
import io.bidmachine.rendering.internal.i
import io.bidmachine.rendering.internal.y
import io.bidmachine.util.MPLwqT9tAa

internal class TextAdView(
    context: Context,
    assetsHolder: Any,
    repository: io.bidmachine.rendering.kiQQg1AYYq_2,
    adElementParams: io.bidmachine.rendering.model.BMLrEylDuE_2,
    adFormListener: AdFormListener,
    eventCallback: io.bidmachine.rendering.internal.event.kiQQg1AYYq_2,
    brokenCreativeDetector: a?
) : AdElementView(
    context,
    assetsHolder,
    repository,
    adElementParams,
    adFormListener,
    eventCallback,
    brokenCreativeDetector
) {

    /**
     * Created once per instance; getRootView, applyTextStyle and applyAnimation all work on this
     * same view.
     */
    private val textView: TextView = TextView(context)

    override fun getRootView(): View {
        return textView
    }

    override fun applyTextStyle() {
        textView.text = adElement.gBoUM7gSj8()
        elementSettings.TrSeUJQu3o()?.let {
            textView.setTextColor(it)
        }
        elementSettings.z7x1eCLQM7()?.let {
            // Zero or negative sizes are ignored, so the TextView keeps its default text size.
            if (it > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }
        elementSettings.S7xgWMXtp6()?.let {
            textView.typeface = Typeface.create(Typeface.DEFAULT, it.typeface)
        }
        elementSettings.kEVZRT65pG()?.let {
            // A non-positive line limit is skipped, leaving the line count unrestricted.
            if (it > 0) {
                textView.maxLines = it
            }
        }
        elementSettings.BbdrTUivoo(context)?.let {
            // Only extra spacing is added; the multiplier of 1 keeps the normal line height.
            textView.setLineSpacing(it.toFloat(), 1f)
        }
        // Vertical centering is always applied, and the setting's value supplies the remaining
        // gravity bits through a bitwise or.
        textView.gravity = Gravity.CENTER_VERTICAL or elementSettings.qTwBpuzIKM().value
        elementSettings.xDbUi1DOdp()?.let {
            // The value returned for 1f is used as the shadow's blur radius and as both its x and
            // y offsets.
            val pixel = context.MPLwqT9tAa(1f).toFloat()
            textView.setShadowLayer(pixel, pixel, pixel, it)
        }
        textView.includeFontPadding = false
        // Called last, so the listener is notified only after every style setting has been
        // applied.
        adFormListener.onElementPrepared(this)
    }

    override fun applyAnimation(view: View, showAnimation: y?) {
        val cornerRadius = elementSettings.eHlmU0Tkex(context)
        val border = elementSettings.XfspMOxVyA(context)
        if (showAnimation != null) {
            // With an animation, that object takes over drawing the background with the given
            // radius and border.
            showAnimation.zvwDlZsagO(
                assetsHolder,
                textView,
                cornerRadius,
                border
            )
        } else {
            // Without an animation the background and border are drawn directly
            textView.background = i().also { drawable ->
                drawable.I6Ut1p6SCh(elementSettings.HnxtHRTkea())
                drawable.Z1J1vPrI9p(cornerRadius)
                // Without a border the drawable keeps only its fill and corner radius, and the
                // padding is left untouched.
                border?.let {
                    drawable.XfspMOxVyA(
                        it.kiQQg1AYYq(),
                        it.BMLrEylDuE()
                    )
                    // Padding equals the border's first value on every side, except that the top
                    // is reduced and the bottom increased by the converted 2f, which shifts the
                    // text upward inside the border.
                    textView.setPadding(
                        it.kiQQg1AYYq(),
                        it.kiQQg1AYYq() - context.MPLwqT9tAa(2f),
                        it.kiQQg1AYYq(),
                        it.kiQQg1AYYq() + context.MPLwqT9tAa(2f)
                    )
                }
            }
        }
    }

    companion object

}
