/*
 * Shows onboarding pages from a list of items, one page per item, each with a title, text and a
 * looping Lottie animation. Setting the list redraws every page, and each bind picks the drawable
 * and animation by page position rather than from the item. The view flipper shows its first child
 * until the animation has loaded, then switches to the second. Each bind also calls warmUp on the
 * service locator's API client.
 */
package com.bravadex.app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.bravadex.app.R
import com.bravadex.domain.model.OnboardingItem
import app.ui.binding.OnboardingContainerBinding
import app.context.ext.dpToPx

class OnboardingAdapter : BaseBindingAdapter<OnboardingContainerBinding>() {

    var items: List<OnboardingItem> = emptyList()
        set(value) {
            field = value
            // Full refresh with no diffing: every visible page is rebound after any assignment.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> OnboardingContainerBinding =
        OnboardingContainerBinding::inflate

    override fun OnboardingContainerBinding.bindItem(position: Int) {
        val item = items[position]
        val centralImage = item.centralImage
        val title = item.onBoardingTitle
        val text = item.onBoardingText
        run {
            // Only positions 0 to 2 set an animation; any later page keeps what the recycled view
            // already had.
            // Page 1's margin is cleared first, since the layout gives the animation none.
            (lottieView.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
            when (position) {
                0 -> {
                    plugImage.setImageResource(R.drawable.ic_onboarding_01)
                    lottieView.setAnimation(R.raw.icon_1)
                }
                1 -> {
                    val lp = lottieView.layoutParams as FrameLayout.LayoutParams
                    lottieView.setAnimation(R.raw.icon_2)
                    // Bottom margin of 8 dp; at density 2.0 this is 16 px.
                    lp.bottomMargin = dpToPx(8)
                }
                2 -> {
                    val lp = lottieView.layoutParams as FrameLayout.LayoutParams
                    lottieView.setAnimation(R.raw.icon_3)
                }
            }
            // Reset to the first child so a recycled page does not show the previous animation
            // before this one loads.
            viewFlipper.displayedChild = 0
            lottieView.removeAllLottieOnCompositionLoadedListener()
            lottieView.addLottieOnCompositionLoadedListener {
                // Set only once the composition exists, so the animation loops forever after it
                // loads.
                lottieView.repeatCount = LottieDrawable.INFINITE
                viewFlipper.displayedChild = 1
            }
            onboardingTitle.text = title
            onboardingText.text = text
        }
    }
}
