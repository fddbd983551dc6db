/*
 * The onboarding pages of the first launch, the start destination of the splash navigation graph.
 * The presenter sends the slides' titles and texts with the button labels; continue turns the page
 * and, on the last page, finishes: the first start is marked done and the splash presenter opens
 * the main screen with the texts it has built. Skip finishes at once and the arrow turns back.
 */
package com.bravadex.app.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnBoardingContract
import app.onboarding.OnBoardingPresenterImpl
import app.prefs.AppComponent
import com.bravadex.app.R
import com.bravadex.app.base.adapter.OnboardingAdapter
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.app.databinding.FragmentOnboardingBinding
import com.bravadex.app.service.ServiceFactory
import com.bravadex.app.ui.SplashActivity
import com.bravadex.domain.model.OnboardingItem

class OnBoardingFragment : BaseFragmentMvp<OnBoardingContract.OnBoardingPresenter,
        OnBoardingContract.OnBoardingView, FragmentOnboardingBinding>(), OnBoardingContract.OnBoardingView {

    @Suppress("UNCHECKED_CAST")
    override val presenter by lazy(ServiceFactory(25) as () -> OnBoardingPresenterImpl)

    private val adapter = OnboardingAdapter()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentOnboardingBinding.inflate(inflater, container, attachToRoot)

    override fun initView(beginText: String) {
        binding?.run {
            onboardingViewPager.adapter = adapter
            onboardingArrowBack.setOnClickListener { onboardingViewPager.currentItem -= 1 }
            onboardingSkipText.setOnClickListener { finishOnBoarding() }
        }
    }

    override fun setupOnBoarding(listOfData: List<Pair<String, String>>, beginText: String, continueText: String, skipText: String) {
        val images = listOf(R.drawable.ic_onboarding_1, R.drawable.ic_onboarding_2, R.drawable.ic_onboarding_3)
        adapter.items = listOfData.mapIndexed { index, (title, text) -> OnboardingItem(images[index % images.size], title, text) }
        binding?.run {
            onboardingSkipText.text = skipText
            // One indicator per page; the current page's is the active one.
            linearLayoutIndicatorOfOnBoarding.removeAllViews()
            repeat(listOfData.size) {
                linearLayoutIndicatorOfOnBoarding.addView(ImageView(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { marginStart = 4; marginEnd = 4 }
                })
            }
            val pageChange = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val last = position == listOfData.size - 1
                    buttonContinue.text = if (last) beginText else continueText
                    onboardingArrowBack.isInvisible = position == 0
                    for (i in 0 until linearLayoutIndicatorOfOnBoarding.childCount) {
                        (linearLayoutIndicatorOfOnBoarding.getChildAt(i) as ImageView).setImageResource(
                            if (i == position) R.drawable.onboarding_indicator_active else R.drawable.onboarding_indicator_inactive
                        )
                    }
                }
            }
            onboardingViewPager.registerOnPageChangeCallback(pageChange)
            pageChange.onPageSelected(onboardingViewPager.currentItem)
            buttonContinue.setOnClickListener {
                if (onboardingViewPager.currentItem < listOfData.size - 1) {
                    onboardingViewPager.currentItem += 1
                } else {
                    finishOnBoarding()
                }
            }
        }
    }

    private fun finishOnBoarding() {
        AppComponent.instance.apiClient.setFirstStart(false)
        (requireActivity() as SplashActivity).presenter.loadMainInfo()
    }

    companion object {
        /** The presenter this screen uses, for the service factory. */
        fun createPresenter() = OnBoardingPresenterImpl()
    }
}
